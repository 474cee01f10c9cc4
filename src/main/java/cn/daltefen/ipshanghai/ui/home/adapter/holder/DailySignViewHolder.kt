/*
 * Fills a daily sign card with a cover, the date and lunar date, and up to three HTML-formatted
 * abstract lines. It opens the daily detail for that date on tap. bind keeps the body in sign for
 * the click handler, and with no abstract it shows the lunar row instead of the lines.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.holder

import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cn.com.evderio.ningbo.databinding.ItemDailySignChildBinding
import cn.bratetia.android.utils.ScreenUtils2 as ScreenUtils
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.utils.ImageLoader
import cn.daltefen.ipshanghai.utils.StringUtils
import router.RouterUtils
import tracker.EventTracker

/**
 * 类描述:每日签到
 */
class DailySignViewHolder(binding: ItemDailySignChildBinding) :
    ViewBindingViewHolder<ItemDailySignChildBinding>(binding) {

    var sign: DailySignBody? = null

    init {
        itemView.setOnClickListener {
            onItemClick(it)
        }
    }

    private fun onItemClick(view: View) {
        // A tap does nothing until a body that has date info is bound.
        sign?.run {
            dateInfo?.let {
                RouterUtils.openDailyDetail(it)
                EventTracker.track("9")
            }
        }
    }

    fun bind(sign: DailySignBody) {
        this.sign = sign

        ImageLoader.loadImageWithPlaceholders(sign.discoverImg, binding.ivCover)
        // Everything optional is hidden first, since a reused holder may still show lines from an
        // earlier, longer abstract.
        binding.tvFirst.isGone = true
        binding.tvSecond.isGone = true
        binding.tvThird.isGone = true
        binding.vSpace.isGone = true

        val param = binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
        // Null and an empty list both take the lunar branch with a 15 dp top margin. Otherwise the
        // margin is 11 dp and the spacer is shown.
        if (sign.abstractInfo.isNullOrEmpty()) {
            binding.llLunar.isVisible = true
            param.topMargin = ScreenUtils.dpToPx(itemView.context, 15f)
        } else {
            binding.llLunar.isVisible = false
            param.topMargin = ScreenUtils.dpToPx(itemView.context, 11f)
            binding.vSpace.isVisible = true
            binding.tvFirst.isVisible = true
            // Each entry passes through StringUtils.toHtml and is then parsed by HtmlCompat, so
            // its markup appears as styled text.
            binding.tvFirst.text =
                HtmlCompat.fromHtml(StringUtils.toHtml(sign.abstractInfo?.get(0).orEmpty()).toString(), 0)
            // Extra lines appear only when the list is long enough. With two entries, tvFirst and
            // tvSecond show and tvThird stays gone from the reset above.
            if (sign.abstractInfo!!.size > 1) {
                binding.tvSecond.isVisible = true
                binding.tvSecond.text =
                    HtmlCompat.fromHtml(StringUtils.toHtml(sign.abstractInfo?.get(1).orEmpty()).toString(), 0)
            }

            if (sign.abstractInfo!!.size > 2) {
                binding.tvThird.isVisible = true
                binding.tvThird.text =
                    HtmlCompat.fromHtml(StringUtils.toHtml(sign.abstractInfo?.get(2).orEmpty()).toString(), 0)
            }
        }

        sign.dateInfo?.run {
            binding.tvYearMonth.text = "$year / $month"
            binding.tvDay.text = day
            binding.tvWeek.text = week
            binding.tvEraYear.text = eraYear
            binding.tvEraDate.text = "$eraMonth $eraDay"
            binding.tvLunar.text = "$lunarMonth$lunarDay"
        }
    }
}
