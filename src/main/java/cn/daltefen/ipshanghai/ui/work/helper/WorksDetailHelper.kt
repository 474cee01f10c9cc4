package cn.daltefen.ipshanghai.ui.work.helper

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.DialogWorksDetailNormalBinding
import cn.com.evderio.ningbo.databinding.LayoutWorksDetailTopContentBinding
import cn.bratetia.android.utils.DateUtils
import cn.daltefen.android.base.activity.BaseActivity
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.ui.dialog.base.PositiveDialogFragment
import router.RouterUtils

class WorksDetailHelper(val context: BaseActivity) {

    /**
     * Open so that DismissUrlSpan can extend it and still be a URLSpan.
     */
    open class MyUrlSpan(url: String) : URLSpan(url)

    private class TitleMarkSpan(private val activity: BaseActivity) : ClickableSpan() {

        override fun onClick(widget: View) {
            RouterUtils.openUserPolicy()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(activity, R.color.link_color)
            ds.isUnderlineText = false
        }
    }

    private fun setLinkClickable(
        dialog: PositiveDialogFragment?,
        ssb: SpannableStringBuilder,
        span: URLSpan
    ) {
        // Position and flags are read before removeSpan, because a removed span no longer reports
        // them; the new span then covers exactly the same characters.
        val start = ssb.getSpanStart(span)
        val end = ssb.getSpanEnd(span)
        val flags = ssb.getSpanFlags(span)
        val clickableSpan = DismissUrlSpan(dialog, this, span.url)
        ssb.removeSpan(span)
        ssb.setSpan(clickableSpan, start, end, flags)
    }

    private fun showContactDialog(activity: BaseActivity, worksDetailData: WorksDetailBody) {
        val dialogViewBinding = DialogWorksDetailNormalBinding.inflate(LayoutInflater.from(activity))
        dialogViewBinding.titleText.text = activity.getString(R.string.contact_dialog_title)
        val contactInfo = Html.fromHtml(worksDetailData.contactInfo)
        val ssb = SpannableStringBuilder(contactInfo)
        // created before the link spans so that clicking a link can dismiss it
        val dialog = PositiveDialogFragment()
        // The array is taken once, so the DismissUrlSpans added in the loop, themselves URLSpans,
        // are not visited again.
        val spans = ssb.getSpans(0, contactInfo.length, URLSpan::class.java)
        spans.forEach {
            setLinkClickable(dialog, ssb, it)
        }
        dialogViewBinding.contentText.text = ssb
        // LinkMovementMethod routes taps to the spans' onClick; without it the links are only
        // drawn.
        dialogViewBinding.contentText.movementMethod = LinkMovementMethod.getInstance()
        // The view and the button are attached before showNow commits the dialog synchronously,
        // tagged with the class's simple name.
        dialog
            .registerView(dialogViewBinding.root)
            .addButton(activity.getString(R.string.dialog_confirm)) { dismissContactDialog(dialog, it) }
            .showNow(
                activity.supportFragmentManager,
                PositiveDialogFragment::class.java.simpleName
            )
    }

    private fun dismissContactDialog(dialog: PositiveDialogFragment?, v: View) {
        dialog?.dismiss()
    }

    private fun showCopyrightDialog(activity: BaseActivity) {
        if (activity.isDestroyed) return
        val dialogViewBinding = DialogWorksDetailNormalBinding.inflate(LayoutInflater.from(activity))
        dialogViewBinding.titleText.text = activity.getString(R.string.copyright_dialog_title)

        val needReplaceContent = activity.getString(R.string.copyright_dialog_content)
        val target = SpannableStringBuilder(needReplaceContent)
        // The span runs from 《 through 》 inclusive, hence the +1; for "see 《Policy》." the start is
        // 4 and the end is 12.
        target.setSpan(
            TitleMarkSpan(activity),
            needReplaceContent.indexOf('《'),
            needReplaceContent.indexOf('》') + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        dialogViewBinding.contentText.movementMethod = LinkMovementMethod.getInstance()
        dialogViewBinding.contentText.text = target

        val dialog = PositiveDialogFragment()
        dialog
            .registerView(dialogViewBinding.root)
            .addButton(activity.getString(R.string.dialog_confirm)) {
                dismissCopyrightDialog(dialog, it)
            }
            .showNow(
                activity.supportFragmentManager,
                PositiveDialogFragment::class.java.simpleName
            )
    }

    private fun dismissCopyrightDialog(dialog: PositiveDialogFragment?, v: View) {
        dialog?.dismiss()
    }

    fun bindDetailInfo(
        body: WorksDetailBody,
        binding: LayoutWorksDetailTopContentBinding
    ) {
        // The row is hidden for a null or empty author, but tvAuthor is still filled either way.
        binding.llAuthor.isVisible = !body.materialAuthor.isNullOrEmpty()
        binding.tvAuthor.text =
            context.getString(R.string.works_author_format, body.materialAuthor)

        // 版权方信息
        binding.ivCopyright.isVisible =
            body.empowerType == 1 || body.empowerType == 3
        binding.tvCopyright.text = context.getString(
            R.string.works_copyright_format,
            when (body.empowerType) {
                1 -> {
                    context.getString(R.string.copyright_dialog_title)
                }
                2 -> {
                    body.empowerPrice ?: ""
                }
                3 -> {
                    context.getString(R.string.contact_dialog_title)
                }
                else -> {
                    ""
                }
            }
        )

        // 尺寸
        binding.tvSize.isVisible = false
        // The size row starts hidden and shows only if either extra info exists; when both exist,
        // the video size, set last, wins.
        body.pictureExtraInfo?.let {
            binding.tvSize.isVisible = true
            binding.tvSize.text =
                context.getString(R.string.works_size_format, it.imageWidth, it.imageHeight)
        }
        body.videoExtraInfo?.let {
            binding.tvSize.isVisible = true
            binding.tvSize.text =
                context.getString(R.string.works_size_format, it.width, it.height)
        }

        // 创作时间
        binding.tvCreationTime.isVisible = body.materialTime > 0
        // A materialTime of 0 or below counts as unset and keeps the row hidden.
        if (body.materialTime > 0) {
            binding.tvCreationTime.text =
                context.getString(
                    R.string.works_creation_time_format,
                    DateUtils.formatDay(body.materialTime)
                )
        }
    }

    /**
     * Any empowerType other than 1, including 2 and unknown values, goes to the contact dialog.
     */
    fun showDetailDialog(activity: BaseActivity, body: WorksDetailBody) {
        if (body.empowerType == 1) {
            showCopyrightDialog(activity)
        } else {
            showContactDialog(activity, body)
        }
    }
}
