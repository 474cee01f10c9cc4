/*
 * Shows a bottom-anchored comment input dialog that posts a new comment, a reply to a parent
 * comment or a reply quoting another comment. The caller passes the target ids through setData and
 * the result handlers through setCallbacks before calling showComment. Unsent text is handed to
 * inputListener on cancel, on tapping outside and on the cancel button, and is read back from it
 * when the view is built. Sending goes through a login check, then CommentController, whose result
 * re-enables the confirm button and runs the stored callbacks.
 */
package cn.daltefen.ipshanghai.ui.comment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.DialogCommentInputBinding
import cn.bratetia.android.utils.KeyboardUtils
import cn.bratetia.android.utils.LoginUtils
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.ui.base.BaseInputDialogFragment
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.utils.click.ClickUtils

class CommentInputFragment : BaseInputDialogFragment() {
    /**
     * Filled in onCreateView, so every access is null-safe to cover calls made before the view
     * exists.
     */
    private var binding: DialogCommentInputBinding? = null
    private var hint: String? = null
    private var draft: String? = null

    /**
     * Stays 0 unless setData runs first, and sendComment sends it unchanged.
     */
    private var materialId: Long = 0
    private var parentComment: CommentBody? = null
    private var quoteComment: CommentBody? = null
    private val controller = CommentController(lifecycle)
    private var successCallback: ((CommentBody) -> Unit)? = null
    private var errorCallback: ((Throwable) -> Unit)? = null

    var mode: Int = 0

    var inputListener: PendingCommentText? = null

    fun setData(contId: Long, parent: CommentBody? = null, quote: CommentBody? = null) {
        materialId = contId
        parentComment = parent
        quoteComment = quote
    }

    fun setCallbacks(
        onSuccess: (CommentBody) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        successCallback = onSuccess
        errorCallback = onError
    }

    fun showComment(manager: FragmentManager) {
        show(manager, "comment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.e)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogCommentInputBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        binding?.input?.setText("")
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        binding?.input?.let(KeyboardUtils::hideKeyboard)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EditText::class.java.simpleName, binding?.input?.text.toString())
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setDimAmount(0.4f)
            it.setWindowAnimations(R.style.a)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setGravity(Gravity.BOTTOM)
        }
        binding?.input?.let(KeyboardUtils::showKeyboard)

        dialog?.setOnCancelListener(::onDialogCancel)
    }

    /**
     * An explicit hint wins. Otherwise the quoted user's nickname is preferred over the parent's.
     * For example, with no quote and a parent nickname "A", the result is R.string.N1 formatted
     * with "A", and with neither nickname it is R.string.K.
     */
    private fun buildHint(): String {
        val providedHint = hint
        if (!TextUtils.isEmpty(providedHint)) return providedHint!!

        val targetNickname = quoteComment?.userInfo?.nickName ?: parentComment?.userInfo?.nickName
        return if (!targetNickname.isNullOrEmpty()) {
            getString(R.string.N1, targetNickname)
        } else {
            getString(R.string.K)
        }
    }

    private fun setupViews(savedInstanceState: Bundle?) {
        binding?.also { vb ->
            vb.cancel.setOnClickListener { v ->
                inputListener?.setText(vb.input.text.toString())
                dismiss()
            }
            // The draft is set before the watcher is attached, so the button state has to be set
            // by hand here.
            vb.confirm.isEnabled = false
            draft=inputListener?.takeText()
            if (!TextUtils.isEmpty(draft)) {
                vb.input.setText(draft)
                if (!TextUtils.isEmpty(draft)) {
                    vb.confirm.isEnabled = true
                }
            }

            vb.input.requestFocus()
            vb.input.hint = buildHint()
            // Attached before the saved-state restore below, so restoring that text also updates
            // the confirm button.
            vb.input.addTextChangedListener(CommentTextWatcher(vb))
            vb.confirm.setOnClickListener {
                handleSend(it)
            }
            // The fast-click guard stops a quick second tap from storing the text and dismissing
            // again.
            vb.container.setOnClickListener {
                if (!ClickUtils.isFastClick(it.id)) {
                    inputListener?.setText(vb.input.text.toString())
                    dismiss()
                }
            }

            // Saved text is applied last, so it replaces any draft taken from inputListener.
            if (savedInstanceState != null) {
                vb.input.setText(savedInstanceState.getString(EditText::class.java.simpleName))
            }
        }
    }

    private fun handleSend(v: View) {
        if (ClickUtils.isFastClick(v.id)) return

        KeyboardUtils.hideKeyboard(v)
        // The send only runs inside the login helper's callback.
        LoginHelper.instance.checkLogin { sendIfLoggedIn() }
    }

    private fun sendIfLoggedIn() {
        // Login is checked again here because the callback may run without a completed login, and
        // then only a toast is shown.
        if (!LoginUtils.isLogin()) {
            ToastHelper.showShortResToast(R.string.f1)
            return
        }

        val content = binding?.input?.text?.toString()
        if (!content.isNullOrEmpty()) {
            sendComment(content)
            // Disabled while the request is in flight to block duplicate posts, and re-enabled by
            // either result handler.
            binding?.confirm?.isEnabled = false
        }
    }

    // Keeps the unsent text when the dialog is cancelled
    private fun onDialogCancel(di: DialogInterface) {
        // Dialog.cancel signals cancel before it dismisses, so the text is stored before onDismiss
        // clears the field.
        inputListener?.setText(binding?.input?.text?.toString())
    }

    private class CommentTextWatcher(private val binding: DialogCommentInputBinding) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            // The button is enabled for any non-empty text, including whitespace only.
            binding.confirm.isEnabled = (editable != null && editable.isNotEmpty())
        }
    }

    private fun sendComment(content: String) {
        // The lambda fills the request map: parentId and quoteId are added only when those
        // comments are set, and commentFloor takes the parent's childNum when it has one.
        controller.postComment(
            {
                this["materialId"] = materialId
                parentComment?.let { this["parentId"] = it.commentId }
                quoteComment?.let { this["quoteId"] = it.commentId }
                this["content"] = content
                parentComment?.childNum?.let { this["commentFloor"] = it }
            },
            onSuccess = { comment ->
                binding?.confirm?.isEnabled = true
                successCallback?.invoke(comment)
                ToastHelper.showShortResToast(R.string.E1)
                dismiss()
            },
            onError = { throwable, _ ->
                throwable.message?.let(ToastHelper::showShortToast)
                binding?.confirm?.isEnabled = true
                errorCallback?.invoke(throwable)
            }
        )
    }

    companion object {
        fun create(): CommentInputFragment {
            val args = Bundle()
            val fragment = CommentInputFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
