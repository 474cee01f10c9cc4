/*
 * Lets the user edit their contact text in a dialog. The current value comes in through the
 * fragment arguments with newlines stored as <br /> tags. onViewCreated turns the tags back into
 * newlines for the edit box, and onConfirmClicked converts them again before comparing and saving.
 * Changed text goes to updateContactInfo, and on success the returned UserBody goes to the
 * consumer set by withConsumer.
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
import androidx.core.text.HtmlCompat
import callback.SuccessCallback
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.DialogFragmentContactBinding
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.ui.base.BaseInputDialogFragment
import cn.daltefen.ipshanghai.ui.mine.controller.UserProfileController
import cn.daltefen.ipshanghai.utils.ToastHelper

class DialogContactFragment : BaseInputDialogFragment() {

    private val controller: UserProfileController by lazy { UserProfileController() }

    /**
     * Optional receiver of the updated UserBody; it is read only after a successful save, so set
     * it through withConsumer before the dialog runs.
     */
    private var consumer: SuccessCallback<UserBody>? = null

    fun withConsumer(consumer: SuccessCallback<UserBody>?): DialogContactFragment {
        this.consumer = consumer
        return this
    }

    private lateinit var binding: DialogFragmentContactBinding

    /**
     * Holds the original text in <br /> form so an unchanged save can be skipped; it becomes null
     * if the arguments lack the key.
     */
    private var contact: String? = ""

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    companion object {
        fun newInstance(contactText: String?): DialogContactFragment {
            return DialogContactFragment().also {
                val bundle = Bundle()
                // Example: "a\nb" is stored as "a<br />b", and a null contact is stored as an
                // empty string.
                bundle.putString("USER_CONTACT", (contactText ?: "").replace("\n", "<br />"))
                it.arguments = bundle
            }
        }
    }

    private fun onConfirmClicked(view: View) {
        // Line breaks are stored as HTML <br /> tags
        val contact = binding.contactEdit.text.toString().replace("\n", "<br />")
        // Both sides are in <br /> form, so text the user left untouched matches and the dialog
        // closes without a request.
        if (contact == this.contact) {
            dismiss()
            return
        }
        // On failure, the first callback argument is shown as a toast if it is non-null, and the
        // dialog stays open so the user can retry.
        controller.updateContactInfo(contact, {
            this.consumer?.accept(it)
            ToastHelper.showLongToast("修改成功")
            dialog?.dismiss()
        }, { it, _ ->
            it?.let { ToastHelper.showShortToast(it) }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        contact = arguments?.getString("USER_CONTACT")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        DialogFragmentContactBinding.inflate(layoutInflater, container, false).also {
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
        binding.toolbar.titleText.text = getString(R.string.p2)
        binding.contactEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                // Counts the characters in the edit box, where a newline counts as one character
                // rather than the six of its stored tag.
                binding.descText.text = "$length/200"
                binding.toolbar.confirmButton.isEnabled = length > 0
            }
        })
        binding.contactEdit.showSoftInputOnFocus = true
        binding.contactEdit.requestFocus()
        // The button is disabled before the text is loaded, because assigning non-empty text below
        // fires afterTextChanged, which enables it again.
        binding.toolbar.confirmButton.isEnabled = false
        binding.contactEdit.text =
            SpannableStringBuilder((contact ?: "").replace("<br />", "\n"))
        binding.contactEdit.isFocusable = true
        binding.contactEdit.requestFocus()
        // Puts the cursor after the loaded text so typing continues at the end.
        binding.contactEdit.setSelection(binding.contactEdit.text?.length ?: 0)
    }
}
