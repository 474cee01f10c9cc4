/*
 * Shows an input dialog for editing the profile text passed to newInstance. The text is read from
 * arguments in onAttach and placed in the edit field in onViewCreated, and a watcher keeps the
 * length counter and the confirm button's state in step with the field. Confirm closes without a
 * request when nothing changed. Otherwise it sends the text to UserProfileController; success
 * forwards the returned UserBody to the caller's callback and closes the dialog, and an error
 * shows the message.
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
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.DialogFragmentProfileBinding
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.ui.base.BaseInputDialogFragment
import cn.daltefen.ipshanghai.ui.mine.controller.UserProfileController
import cn.daltefen.ipshanghai.utils.ToastHelper
import callback.ResultCallback
import callback.SuccessCallback

class DialogProfileFragment : BaseInputDialogFragment() {
    companion object {
        private const val USER_PROFILE = "USER_PROFILE"

        /**
         * Passes the profile through fragment arguments so it survives fragment recreation;
         * onAttach reads it back.
         */
        fun newInstance(profile: String): DialogProfileFragment {
            return DialogProfileFragment().apply {
                arguments = Bundle().apply {
                    putString(USER_PROFILE, profile)
                }
            }
        }
    }

    private lateinit var binding: DialogFragmentProfileBinding

    private var callback: SuccessCallback<UserBody>? = null

    /**
     * Returns this so it can be chained after newInstance; the stored callback receives the
     * UserBody once a save succeeds.
     */
    fun setCallback(consumer: SuccessCallback<UserBody>?): DialogProfileFragment {
        this@DialogProfileFragment.callback = consumer
        return this
    }

    private val controller by lazy {
        UserProfileController()
    }

    /**
     * onAttach replaces this with the argument, which is null when no profile was supplied;
     * confirm compares the edited text against it.
     */
    private var userProfile: String? = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userProfile = arguments?.getString(USER_PROFILE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogFragmentProfileBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.cancelButton.setOnClickListener {
                this@DialogProfileFragment.dismiss()
            }
            toolbar.confirmButton.setOnClickListener {
                val newProfile = binding.profileEdit.text?.toString() ?: ""
                // Nothing changed, so there is nothing to submit
                if (newProfile == userProfile) {
                    this@DialogProfileFragment.dismiss()
                    return@setOnClickListener
                }
                controller.updateProfile(binding.profileEdit.text.toString(), ProfileSaveCallback(
                    this@DialogProfileFragment
                ), ProfileErrorCallback()
                )
            }
            toolbar.titleText.text = getString(R.string.s3)

            profileEdit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Counts characters after every edit, or 0 when the Editable is null. For
                    // example, five characters show 5/600 and enable confirm, while an empty field
                    // disables it, so empty text is never sent.
                    val minLength = (editable?.run {
                        this.length
                    } ?: 0)
                    binding.descText.text = "$minLength/600"
                    toolbar.confirmButton.isEnabled = (minLength > 0)
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int,
                    before: Int, count: Int
                ) {
                }
            })
            profileEdit.showSoftInputOnFocus = true
            profileEdit.requestFocus()
            // Order matters here: the watcher is already attached, so setting the text below fires
            // afterTextChanged. That enables confirm again when the stored profile is non-empty,
            // and leaves it disabled when the profile is empty.
            toolbar.confirmButton.isEnabled = false
            profileEdit.text =
                SpannableStringBuilder(userProfile)
            profileEdit.isFocusable = true
            profileEdit.requestFocus()
            // Puts the cursor after the last character.
            profileEdit.setSelection(profileEdit.text?.length ?: 0)
        }
    }

    private fun ProfileSaveCallback(fragment: DialogProfileFragment) =
        SuccessCallback<UserBody> { consumer ->
            fragment.callback?.accept(consumer)
            ToastHelper.showLongToast("修改成功")
            fragment.dialog?.dismiss()
        }

    /**
     * Only the message argument is used; a null message shows no toast.
     */
    private fun ProfileErrorCallback() =
        ResultCallback<String, Boolean> { t, _ ->
            if (t != null) {
                ToastHelper.showShortToast(t)
            }
        }
}
