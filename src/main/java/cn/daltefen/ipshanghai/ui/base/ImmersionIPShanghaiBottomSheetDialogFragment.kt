/*
 * Bottom sheet dialog base that sets a fixed app theme with normal style in onCreate, before the
 * dialog itself is built.
 */
package cn.daltefen.ipshanghai.ui.base

import android.os.Bundle
import cn.com.evderio.ningbo.R
import cn.daltefen.android.base.fragment.immersion.ImmersionBottomSheetDialogFragment

open class ImmersionIPShanghaiBottomSheetDialogFragment :
    ImmersionBottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.c)
    }
}
