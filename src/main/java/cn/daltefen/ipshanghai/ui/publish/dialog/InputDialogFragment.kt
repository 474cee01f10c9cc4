/*
 * Shows a full-screen dialog with one text field, a title, a hint, optional preset text and a
 * character limit, and hands the typed text to a listener on confirm. newInstance puts these
 * values into the fragment arguments. The caller then chains setListener and showDialog.
 * onViewCreated reads the arguments to fill the views and attach the filters, plus a watcher that
 * keeps the counter and the confirm button in step with the text. The listener is dropped when the
 * dialog is dismissed.
 */
package cn.daltefen.ipshanghai.ui.publish.dialog

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.PublishInputDialogBinding
import cn.bratetia.android.utils.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import android.content.DialogInterface

class InputDialogFragment : BaseDialogFragment() {
    /**
     * Kept only as a field, not in the arguments, and cleared in onDismiss, so confirm calls it
     * null-safely and a missing listener just closes the dialog.
     */
    private var listener: InputConfirmListener? = null
    private lateinit var binding: PublishInputDialogBinding

    companion object {
        /**
         * maxIndex is both the LengthFilter limit and the number shown in the counter; a null
         * content leaves the field empty.
         */
        fun newInstance(title: String, hint: String, maxIndex: Int, content: String? = null) =
            InputDialogFragment().apply {
                arguments =
                    Bundle().apply {
                        putString("title", title)
                        putString("hint", hint)
                        putInt("maxIndex", maxIndex)
                        putString("content", content)
                    }
            }
    }

    /**
     * Returns this so the call can be chained between newInstance and showDialog.
     */
    fun setListener(l: InputConfirmListener): InputDialogFragment {
        listener = l
        return this
    }

    fun showDialog(manager: FragmentManager) {
        // showNow commits the transaction at once, so the dialog is attached when this returns;
        // the class's simple name is the tag.
        showNow(manager, InputDialogFragment::class.java.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.PublishDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PublishInputDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener = null
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, once the dialog window exists, to stretch it to the full
        // screen; nothing happens if the dialog or window is null.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).barColor(R.color.publish_dialog_bar_color).init()
        setupContent()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.cancelText.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.inputEdit)
            dismiss()
        }
        binding.confirmText.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.inputEdit)
            // The listener is called before dismiss, because onDismiss clears it.
            listener?.onConfirm(binding.inputEdit.text.toString())
            dismiss()
        }
    }

    private fun updateCountHint() {
        // Confirm is enabled only while the field holds text; for example, with maxIndex 20 and
        // text "abc" the counter string is formatted with 3 and 20.
        binding.confirmText.isEnabled = binding.inputEdit.text.isNotEmpty()
        binding.counterText.text =
            context?.getString(
                R.string.publish_input_count,
                binding.inputEdit.text.toString().length,
                arguments?.getInt("maxIndex")
            )
    }

    /**
     * 内容编辑
     */
    private fun setupContent() {
        binding.titleText.text = arguments?.getString("title")
        // The preset text is set before the filters are installed, so the filters do not cut it;
        // only later edits are limited.
        binding.inputEdit.setText(arguments?.getString("content"))
        binding.inputEdit.hint = arguments?.getString("hint")
        binding.inputEdit.filters =
            arrayOf(
                InputFilter.LengthFilter(arguments?.getInt("maxIndex") ?: 20),
                SpecialCharInputFilter(),
            )
        // Called once here so the counter and the confirm state match the preset text before any
        // edit.
        updateCountHint()
        binding.inputEdit.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) = Unit

                override fun onTextChanged(
                    sequence: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) = Unit

                override fun afterTextChanged(p0: Editable?) {
                    updateCountHint()
                }
            },
        )
        binding.inputEdit.isFocusable = true
        binding.inputEdit.requestFocus()
        // Focus is requested first, and the keyboard is shown 300 ms later from a runnable posted
        // on the field's view.
        binding.inputEdit.postDelayed({
            KeyboardUtils.showSoftInput(binding.inputEdit)
        }, 300)
    }

    interface InputConfirmListener {
        fun onConfirm(text: String)
    }
}
