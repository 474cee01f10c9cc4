/*
 * Message dialog built on NegativeDialogFragment whose content view is inflated as soon as the
 * object is constructed, so callers can set the message, title text and buttons before showing it.
 * The overridden builder methods call the base version and return this type so calls chain. A copy
 * that is recreated with saved state closes itself in onCreate. setSingleButton hides the negative
 * button and its spacer once the view is created.
 */
package cn.daltefen.ipshanghai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import cn.com.evderio.ningbo.databinding.DialogMessageBinding
import cn.daltefen.ipshanghai.App
import cn.daltefen.ipshanghai.ui.dialog.base.NegativeDialogFragment

class MessageDialogFragment constructor(private val mContext: Context) : NegativeDialogFragment() {

    /**
     * For the fragment manager, which makes a showing dialog again when its activity is recreated.
     * The message and buttons that the caller set are gone then, so that copy closes in onCreate.
     */
    constructor() : this(App.appContext!!)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun setOnCloseListener(listener: View.OnClickListener?): MessageDialogFragment {
        super.setOnCloseListener(listener)
        return this
    }

    override fun addAction(
        negativeText: String?,
        listener: View.OnClickListener?
    ): MessageDialogFragment {
        super.addAction(negativeText, listener)
        return this
    }

    override fun setOnCancelListener(listener: View.OnClickListener?): MessageDialogFragment {
        super.setOnCancelListener(listener)
        return this
    }

    override fun addButton(
        positiveText: String?,
        listener: View.OnClickListener?
    ): MessageDialogFragment {
        super.addButton(positiveText, listener)
        return this
    }

    /**
     * Property initializers run in the constructor, so the binding exists before any setter is
     * called; registerView passes its root to the base class.
     */
    private val binding = DialogMessageBinding.inflate(LayoutInflater.from(mContext)).apply {
        registerView(root)
    }

    /**
     * Each message setter also makes messageText visible.
     */
    fun setMessageRes(@StringRes msgResId: Int) {
        binding.messageText.text = mContext.getString(msgResId)
        binding.messageText.visibility = View.VISIBLE
    }

    fun setMessage(msg: CharSequence) {
        binding.messageText.text = msg
        binding.messageText.visibility = View.VISIBLE
    }

    private var singleButton = false

    /**
     * Calling it with no argument turns single-button mode on; it is read only in onViewCreated,
     * so it has to be set before the view is created.
     */
    fun setSingleButton(single: Boolean = true): MessageDialogFragment {
        singleButton = single
        return this
    }

    /**
     * Writes into titleText.
     */
    fun setNegativeTextRes(@StringRes negativeTextRes: Int) {
        binding.titleText.text = mContext.getString(negativeTextRes)
    }

    fun setNegativeText(negativeText: CharSequence) {
        binding.titleText.text = negativeText
    }

    fun showWithTag(fragmentManager: FragmentManager): MessageDialogFragment {
        super.show(fragmentManager, MessageDialogFragment::class.java.simpleName)
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val buttonBinding = getButtonBinding()
        // Skipped when the base class has no button binding.
        if (buttonBinding != null && singleButton) {
            buttonBinding.negativeBtn.visibility = View.GONE
            buttonBinding.spaceButton.visibility = View.GONE
        }
    }

}
