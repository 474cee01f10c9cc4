package cn.daltefen.ipshanghai.share.listener

import android.view.View
import cn.daltefen.ipshanghai.ui.base.ImmersionIPShanghaiBottomSheetDialogFragment

/**
 * Told by the preview card dialog when the user asks to close it ([v] the tapped view) and when
 * it is gone.
 */
interface ShareListener2 {
    fun onItemClick(dialog: ImmersionIPShanghaiBottomSheetDialogFragment, v: View) = onDialogButtonClick(dialog, v)

    fun onDialogButtonClick(dialog: ImmersionIPShanghaiBottomSheetDialogFragment, v: View) {}

    fun onDismiss()
}
