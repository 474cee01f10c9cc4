package cn.daltefen.ipshanghai.ui.base

import android.view.WindowManager
import cn.daltefen.android.base.fragment.BaseDialogFragment

/**
 * Base of the dialogs that take typed input (comment, nickname, profile, contact): the window
 * resizes for the soft keyboard, so the field stays above it.
 */
open class BaseInputDialogFragment : BaseDialogFragment() {
    override fun onStart() {
        super.onStart()
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
