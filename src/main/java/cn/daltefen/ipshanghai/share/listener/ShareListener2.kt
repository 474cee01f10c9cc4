package cn.daltefen.ipshanghai.share.listener

import android.view.View
import cn.daltefen.ipshanghai.ui.base.ImmersionIPShanghaiBottomSheetDialogFragment

/**
 * Told by a share dialog that one of its buttons or areas was tapped (the listener closes it), and
 * that it has gone.
 */
interface ShareListener2 {
    fun onItemClick(dialog: ImmersionIPShanghaiBottomSheetDialogFragment, v: View)

    fun onDismiss()
}
