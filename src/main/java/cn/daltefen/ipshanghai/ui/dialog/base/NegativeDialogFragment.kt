/*
 * Extends the single-button dialog into a two-button one with a negative action. Builder calls
 * store each button's text and listener before the dialog is shown, and onViewCreated copies them
 * onto the inflated views. A button with no listener just dismisses the dialog. This class
 * inflates its own layout and never calls the parent's onCreateView or onViewCreated. As a result,
 * the parent's private binding stays uninitialized and every view access goes through
 * negativeBinding.
 */
package cn.daltefen.ipshanghai.ui.dialog.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.BaseNegativeDialogFragmentBinding
import cn.bratetia.android.utils.ScreenUtils2

open class NegativeDialogFragment : PositiveDialogFragment(), DialogBuilder {

    companion object {

        fun create(): NegativeDialogFragment {
            return NegativeDialogFragment()
        }

    }

    /**
     * Assigned in onCreateView, which also backs getButtonBinding.
     */
    protected lateinit var negativeBinding: BaseNegativeDialogFragmentBinding

    /**
     * The two-button layout, or null before onCreateView has inflated it.
     */
    fun getButtonBinding(): BaseNegativeDialogFragmentBinding? =
        if (::negativeBinding.isInitialized) negativeBinding else null


    protected var negativeText: String? = null

    protected var negativeListener: View.OnClickListener? = null

    // Without a listener the button just closes the dialog.
    private fun positiveClick(view: View) {
        if (this.positiveListener != null) {
            this.positiveListener?.onClick(view)
        } else {
            dismiss()
        }
    }

    private fun negativeClick(view: View) {
        if (this.negativeListener != null) {
            this.negativeListener?.onClick(view)
        } else {
            dismiss()
        }
    }


    @CallSuper
    override fun registerView(chindView: View?): DialogBuilder {
        super.registerView(chindView)
        return this
    }

    /**
     * A null listener keeps the default close behaviour, while a null text keeps the layout's own
     * label.
     */
    override fun addAction(negText: String?, listener: View.OnClickListener?): DialogBuilder {
        negativeText = negText
        setOnCloseListener(listener)
        return this
    }

    override fun setOnCloseListener(listener: View.OnClickListener?): DialogBuilder {
        this.negativeListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.c)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // No super call, so the parent's binding is never inflated.
        negativeBinding = BaseNegativeDialogFragmentBinding.inflate(inflater, container, false)
        return negativeBinding.root
    }

    @CallSuper
    override fun onStart() {
        // The parent's onStart applies this same width first, and the call below sets it again.
        super.onStart()
        val width = ScreenUtils2.getDisplayWidth(this.requireContext())
        val padding =
            this.requireContext().resources.getDimensionPixelOffset(R.dimen.a) shl 1
        dialog?.window?.setLayout(
            width - padding,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Deliberately skips super: the parent's onViewCreated would read its own uninitialized
     * binding and throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        negativeBinding.run {
            positiveBtn.setOnClickListener { positiveClick(it) }
            positiveText?.run {
                negativeBinding.positiveBtn.text = this
            }

            // A child view set on the dialog is added into the layout's container.
            childView?.run {
                container.addView(this)
            }

            negativeBtn.setOnClickListener { negativeClick(it) }
            negativeText?.run {
                negativeBtn.text = this
            }
        }
    }
}
