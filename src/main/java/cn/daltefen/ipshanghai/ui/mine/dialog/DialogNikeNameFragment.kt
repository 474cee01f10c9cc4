/*
 * Lets the user edit their nickname in a dialog. The current name comes in through the fragment
 * arguments, is read in onAttach, and fills the edit box in onViewCreated. Confirming an unchanged
 * name only closes the dialog, while a changed one goes to UserProfileController.updateNickName. A
 * successful save passes the returned UserBody to the consumer from withConsumer and closes the
 * dialog.
 */
package cn.daltefen.ipshanghai.ui.mine.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callback.SuccessCallback
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.DialogFragmentNikeNameBinding
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.ui.base.BaseInputDialogFragment
import cn.daltefen.ipshanghai.ui.mine.controller.UserProfileController
import cn.daltefen.ipshanghai.utils.ToastHelper

class DialogNikeNameFragment : BaseInputDialogFragment() {

    private val controller: UserProfileController by lazy { UserProfileController() }

    /**
     * Optional receiver of the updated UserBody; withConsumer returns this fragment, so the call
     * can be chained after newInstance.
     */
    private var consumer: SuccessCallback<UserBody>? = null

    fun withConsumer(consumer: SuccessCallback<UserBody>?): DialogNikeNameFragment {
        this.consumer = consumer
        return this
    }

    private lateinit var binding: DialogFragmentNikeNameBinding

    /**
     * Original name used to detect an unchanged save; it becomes null if the arguments lack the
     * key.
     */
    private var nikeName: String? = ""

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    companion object {
        fun newInstance(nikeName: String?): DialogNikeNameFragment {
            return DialogNikeNameFragment().also {
                val bundle = Bundle()
                // A null name is stored as an empty string, so the edit box starts empty instead
                // of failing.
                bundle.putString("USER_NIKE_NAME", nikeName ?: "")
                it.arguments = bundle
            }
        }
    }

    private fun onConfirmClicked(view: View) {
        val nikeName = binding.nikeNameEdit.text?.toString() ?: ""
        // Example: if "Tom" was passed in and left as is, the names match and no update request is
        // sent.
        if (nikeName == this.nikeName) {
            dismiss()
            return
        }
        // On failure, the error message is toasted if present and the dialog stays open; on
        // success it is closed through dialog.
        controller.updateNickName(nikeName, {
            this.consumer?.accept(it)
            ToastHelper.showLongToast("修改成功")
            dialog?.dismiss()
        }, { it, _ ->
            it?.let { ToastHelper.showShortToast(it) }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        nikeName = arguments?.getString("USER_NIKE_NAME")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        DialogFragmentNikeNameBinding.inflate(
            inflater,
            container,
            false
        ).also {
            binding = it
            return it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.cancelButton.setOnClickListener {
            onCancelClicked(it)
        }
        binding.toolbar.confirmButton.setOnClickListener {
            onConfirmClicked(it)
        }
        binding.toolbar.titleText.text = getString(R.string.r3)
        binding.nikeNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                // Shows the current length against 20; this updates the counter and the button
                // state but does not cut the text.
                binding.descText.text = "$length/20"
                binding.toolbar.confirmButton.isEnabled = length > 0
            }
        })
        binding.nikeNameEdit.showSoftInputOnFocus = true
        binding.nikeNameEdit.requestFocus()
        // The button is disabled before the name is set, because assigning a non-empty name fires
        // afterTextChanged and enables it again.
        binding.toolbar.confirmButton.isEnabled = false
        binding.nikeNameEdit.text = SpannableStringBuilder(nikeName)
        binding.nikeNameEdit.isFocusable = true
        binding.nikeNameEdit.requestFocus()
        // Moves the cursor to the end of the loaded name.
        binding.nikeNameEdit.setSelection(binding.nikeNameEdit.text?.length ?: 0)
    }
}
