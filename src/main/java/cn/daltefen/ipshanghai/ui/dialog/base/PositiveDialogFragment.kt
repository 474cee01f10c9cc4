/*
 * Builds a dialog with a single positive button and an optional child view. addButton and
 * setOnCancelListener store the text and listener as the fragment is configured. onViewCreated
 * later copies them onto the inflated layout and adds childView to its container. A click calls
 * the stored listener, or dismisses the dialog when there is none. onStart sizes the window to the
 * display width minus a margin on each side.
 */
package cn.daltefen.ipshanghai.ui.dialog.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.BasePositiveDialogFragmentBinding
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.fragment.DialogFragment

open class PositiveDialogFragment : DialogFragment(), DialogActions {

    companion object {

        fun create(): PositiveDialogFragment {
            return PositiveDialogFragment()
        }

    }

    /**
     * Private and set only by this class's onCreateView, so a subclass that inflates its own
     * layout must not let this class's onViewCreated run.
     */
    private lateinit var binding: BasePositiveDialogFragmentBinding

    protected var positiveText: String? = null

    protected var positiveListener: View.OnClickListener? = null

    // Without a listener the button just closes the dialog.
    private fun onPositiveClick(view: View) {
        if (positiveListener != null) {
            positiveListener?.onClick(view)
        } else {
            dismiss()
        }
    }

    /**
     * Despite the name, this stores the listener that onPositiveClick invokes.
     */
    override fun setOnCancelListener(listener: View.OnClickListener?): DialogActions {
        positiveListener = listener
        return this
    }

    /**
     * Passing null text keeps the layout's default label, and passing a null listener keeps the
     * dismiss behaviour.
     */
    override fun addButton(proText: String?, listener: View.OnClickListener?): DialogActions {
        positiveText = proText
        this.setOnCancelListener(listener)
        return this
    }

    @CallSuper
    override fun registerView(chindView: View?): DialogActions {
        super.registerView(chindView)
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(STYLE_NORMAL, R.style.c)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BasePositiveDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        val width = ScreenUtils2.getDisplayWidth(this.requireContext())
        // For a 1080 px display and a 24 px dimension, the window is 1080 - 48 = 1032 px wide,
        // with the height wrapping its content.
        val padding =
            this.requireContext().resources.getDimensionPixelOffset(R.dimen.a) shl 1
        this.dialog?.window?.setLayout(
            width - padding,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.positiveBtn.setOnClickListener { onPositiveClick(it) }
        positiveText?.run {
            binding.positiveBtn.text = this
        }

        // Only added when a child view was set, so a dialog without one shows just the button.
        childView?.run {
            binding.container.addView(this)
        }
    }
}
