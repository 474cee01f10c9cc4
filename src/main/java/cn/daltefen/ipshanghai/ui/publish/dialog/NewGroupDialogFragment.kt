/*
 * Shows a full-screen dialog for entering a new group's name and description, then passes both
 * texts to a listener on confirm. The name is capped at 28 characters by a LengthFilter, and the
 * description's counter reads out of 600. newInstance stores the title and preset texts in the
 * arguments. onViewCreated runs setupViews, which sets up the name field before the description,
 * so focus and the delayed keyboard go to the name. Two separate watchers keep each counter
 * current, but only the name decides whether confirm is enabled. The listener is cleared on
 * dismiss.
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
import cn.com.evderio.ningbo.databinding.PublishNewGroupDialogBinding
import cn.bratetia.android.utils.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import android.content.DialogInterface

class NewGroupDialogFragment : BaseDialogFragment() {
    /**
     * Plain field outside the arguments; cleared in onDismiss and called null-safely on confirm.
     */
    private var listener: NewGroupConfirmListener? = null
    private lateinit var binding: PublishNewGroupDialogBinding

    companion object {
        /**
         * content and desc default to empty strings; an explicit null is stored too and leaves the
         * field empty.
         */
        fun newInstance(
            title: String,
            content: String? = "",
            desc: String? = "",
        ) = NewGroupDialogFragment().apply {
            arguments =
                Bundle().apply {
                    putString("title", title)
                    putString("content", content)
                    putString("desc", desc)
                }
        }
    }

    fun setListener(l: NewGroupConfirmListener): NewGroupDialogFragment {
        listener = l
        return this
    }

    fun showDialog(manager: FragmentManager) {
        // showNow commits at once, so the dialog is attached when this returns.
        showNow(manager, NewGroupDialogFragment::class.java.simpleName)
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
        binding = PublishNewGroupDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener = null
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Applied after super.onStart, once the dialog window exists, to make it fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).barColor(R.color.publish_dialog_bar_color).init()
        setupViews()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.cancelText.setOnClickListener {
            // Both buttons hide the keyboard through the name field before closing.
            KeyboardUtils.hideSoftInput(binding.inputEdit)
            dismiss()
        }
        binding.confirmText.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.inputEdit)
            // Both texts are passed before dismiss, since onDismiss clears the listener; the
            // description may be empty because it does not affect the confirm button.
            listener?.onConfirm(binding.inputEdit.text.toString(), binding.descInput.text.toString())
            dismiss()
        }
    }

    private fun updateContentCount() {
        // Only the name gates confirm; for example, the name "Team" gives a counter formatted with
        // 4 and 28, which matches the LengthFilter limit in setupContent.
        binding.confirmText.isEnabled = binding.inputEdit.text.isNotEmpty()
        binding.counterText.text =
            context?.getString(
                R.string.publish_input_count,
                binding.inputEdit.text.toString().length,
                28
            )
    }

    private fun bindDesc() {
        // Unlike the name, the description gets no filter here; 600 appears only in its counter.
        binding.descInput.setText(arguments?.getString("desc"))
        // Called once here so the counter reflects the preset description before any edit.
        updateDescCount()
        binding.descInput.addTextChangedListener(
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
                    updateDescCount()
                }
            },
        )
    }

    private fun updateDescCount() {
        // For example, a description of 120 characters is shown as 120 against 600.
        binding.descCounterText.text =
            context?.getString(
                R.string.publish_input_count,
                binding.descInput.text.toString().length,
                600
            )
    }

    private fun setupContent() {
        binding.titleText.text = arguments?.getString("title")
        // The preset name is set before the filters are installed, so the filters do not trim it;
        // only later edits are capped at 28.
        binding.inputEdit.setText(arguments?.getString("content"))
        binding.inputEdit.filters =
            arrayOf(
                InputFilter.LengthFilter(28),
                SpecialCharInputFilter(),
            )
        // Sets the initial counter and confirm state from the preset name.
        updateContentCount()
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
                    updateContentCount()
                }
            },
        )
        binding.inputEdit.isFocusable = true
        binding.inputEdit.requestFocus()
        // The keyboard is requested 300 ms after focus, from a runnable posted on the name field.
        binding.inputEdit.postDelayed({
            KeyboardUtils.showSoftInput(binding.inputEdit)
        }, 300)
    }

    private fun setupViews() {
        // The order matters for focus: setupContent requests focus on the name field and schedules
        // the keyboard for it, while bindDesc only fills and watches the description.
        setupContent()
        bindDesc()
    }

    interface NewGroupConfirmListener {
        fun onConfirm(
            content: String,
            desc: String,
        )
    }
}
