/*
 * Drives a modal dialog that reports progress of a submission and offers a retry after failure.
 * onViewCreated wires the retry and cancel texts and puts the dialog into the submitting state.
 * The caller then pushes percentages through updateProgress and switches to showFailure if the
 * submission fails. Retry is forwarded to the SubmitCallback, cancel dismisses, and onDismiss
 * reports the dismissal once and then drops the callback. Every state method writes through the
 * binding, so it may only run after onCreateView has inflated it.
 */
package cn.daltefen.ipshanghai.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.DialogSubmitFeedbackBinding
import cn.daltefen.android.base.fragment.BaseDialogFragment

class SubmitDialogFragment : BaseDialogFragment() {

    companion object {

        fun newInstance(): SubmitDialogFragment {
            return SubmitDialogFragment()
        }

    }

    interface SubmitCallback {
        fun onRetry()
        fun onDismissed()
    }

    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogSubmitFeedbackBinding

    private var listener: SubmitCallback? = null

    private fun onRetryClick(view: View) {
        listener?.onRetry()
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    /**
     * Returns this so the listener can be chained onto newInstance() before showing.
     */
    fun setListener(l: SubmitCallback?): SubmitDialogFragment {
        this.listener = l
        return this
    }

    /**
     * Reveals retry, hides the animation and swaps the image, leaving the progress values as they
     * were when the failure happened.
     */
    fun showFailure() {
        binding.run {
            retryText.visibility = View.VISIBLE
            contentText.text = "提交失败"
            contentText.setTextColor(Color.parseColor("#ffc8102e"))
            submitAnimation.visibility = View.GONE
            imageView.setImageResource(R.drawable.b3)
        }
    }

    fun showNowIn(manager: FragmentManager) {
        // showNow commits the transaction immediately rather than scheduling it, and the simple
        // class name serves as the fragment tag.
        super.showNow(manager, SubmitDialogFragment::class.java.simpleName)
    }


    fun showSubmitting() {
        binding.run {
            // Resetting text and bar means a retry starts from an empty progress display instead
            // of the last failed value.
            progressText.text = ""
            progressBar.progress = 0
            contentText.text = "正在提交"
            contentText.setTextColor(Color.parseColor("#ff000000"))
            retryText.visibility = View.GONE
            imageView.setImageResource(R.drawable.d3)
            submitAnimation.visibility = View.VISIBLE
        }
    }

    /**
     * For example, updateProgress(42) sets the label to "42%" and the bar's progress to 42.
     */
    fun updateProgress(process: Int) {
        binding.run {
            progressText.text = "${process}%"
            progressBar.progress = process
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.o)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogSubmitFeedbackBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cleared right after notifying, so the callback is reported to once and is not held past
        // dismissal.
        listener?.onDismissed()
        listener = null
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Wrap-content in both directions sizes the window to the inflated layout, and the gravity
        // keeps it centred on screen.
        this.dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        this.dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.retryText.setOnClickListener { onRetryClick(it) }
        binding.cancelText.setOnClickListener { onDismissClick(it) }

        // Each new view starts in the submitting state with progress reset.
        showSubmitting()
    }
}
