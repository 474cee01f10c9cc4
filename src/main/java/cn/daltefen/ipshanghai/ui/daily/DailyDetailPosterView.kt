/*
 * Shows one daily sign entry as a poster: date lines, a remote image, and up to three abstract
 * rows separated by divider views. Assigning body rebinds the inflated layout when the value
 * changes, and a null body blanks the dates and hides the abstract rows. setImageBitmap replaces
 * the poster image directly.
 */
package cn.daltefen.ipshanghai.ui.daily

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.LayoutDailyDetailPosterBinding
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.ui.photo.utils.DisplayOptions
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoader2
import cn.daltefen.ipshanghai.utils.StringUtils

class DailyDetailPosterView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    CoordinatorLayout(context, attributeSet) {

    private val binding = LayoutDailyDetailPosterBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Rebinding is skipped when the new body equals the current one, so setting the same value, or
     * null twice, leaves the views untouched.
     */
    var body: DailySignBody? = null
        set(value) {
            if (field != value) {
                field = value
                bindData(value)
            }
        }

    @SuppressLint("SetTextI18n")
    private fun bindData(field: DailySignBody?) {
        if (null != field) {
            // 日期信息
            field.dateInfo?.let { dateInfo ->
                binding.tvYearMonth.text = "${dateInfo.year} / ${dateInfo.month}"
                binding.tvDay.text = dateInfo.day
                binding.tvWeek.text = dateInfo.week

                binding.tvEraYear.text = dateInfo.eraYear
                binding.tvEraDate.text = "${dateInfo.eraMonth} ${dateInfo.eraDay}"

                binding.tvLunarDate.text = "${dateInfo.lunarMonth}${dateInfo.lunarDay}"
            }

            // 图片
            binding.root.scaleX = 1f
            binding.root.scaleY = 1f
            // A missing bootImgMid is passed as an empty URL. The loader shows z3 while loading
            // and y3 on error, with caching enabled, including on disk.
            ImageLoader2.getInstance().displayUrl(
                (field.bootImgMid) ?: "", binding.ivPoster, DisplayOptions()
                    .setCacheable(true)
                    .cacheOnDisk(true)
                    .setPlaceHolder(R.drawable.z3)
                    .setScaleType(ImageView.ScaleType.CENTER_CROP)
                    .apply { error(R.drawable.y3) }
            )

            // 摘要
            field.abstractInfo?.takeIf { it.isEmpty() }?.let {
                // Reached only for an empty list. A null abstractInfo goes to the run branch,
                // where tvFirst is shown with empty text and, since size counts as 0, the other
                // rows are hidden.
                binding.tvFirst.isGone = true
                binding.vFirstLine.isGone = true
                binding.tvSecond.isGone = true
                binding.vSecondLine.isGone = true
                binding.tvThird.isGone = true
            } ?: run {
                // Without abstractInfoColor, the text and divider colors keep their current
                // values.
                if (null != field.abstractInfoColor) {
                    val color = Color.parseColor(field.abstractInfoColor)
                    val colorList = ColorStateList.valueOf(color)
                    binding.tvFirst.setTextColor(color)
                    binding.tvSecond.setTextColor(color)
                    binding.tvThird.setTextColor(color)
                    // Dividers use the abstract color at alpha 60 of 255, about 24% opacity.
                    binding.vFirstLine.backgroundTintList = colorList.withAlpha(60)
                    binding.vSecondLine.backgroundTintList = colorList.withAlpha(60)
                }

                // Each entry is converted by StringUtils.toHtml and then parsed as HTML in legacy
                // mode, so its markup is shown as styled text.
                binding.tvFirst.isVisible = true
                binding.tvFirst.text = HtmlCompat.fromHtml(
                    StringUtils.toHtml(field.abstractInfo?.get(0) ?: "").toString(),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                // Row count drives visibility: size 1 shows only tvFirst, size 2 adds vFirstLine
                // and tvSecond, and size 3 or more adds vSecondLine and tvThird. Entries past
                // index 2 are not shown.
                val abstractSize = field.abstractInfo?.size ?: 0
                when {
                    abstractSize > 1 -> {
                        binding.vFirstLine.isVisible = true
                        binding.tvSecond.isVisible = true
                        binding.tvSecond.text = HtmlCompat.fromHtml(
                            StringUtils.toHtml(field.abstractInfo?.get(1) ?: "").toString(),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    }

                    else -> {
                        binding.vFirstLine.isGone = true
                        binding.tvSecond.isGone = true
                    }
                }
                when {
                    abstractSize > 2 -> {
                        binding.vSecondLine.isVisible = true
                        binding.tvThird.isVisible = true
                        binding.tvThird.text =
                            HtmlCompat.fromHtml(
                                StringUtils.toHtml(field.abstractInfo?.get(2) ?: "").toString(),
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                    }

                    else -> {
                        binding.vSecondLine.isGone = true
                        binding.tvThird.isGone = true
                    }
                }
            }
        } else {
            // With no body, the poster image is left as it was.
            binding.tvYearMonth.text = ""
            binding.tvDay.text = ""
            binding.tvWeek.text = ""
            binding.tvEraYear.text = ""
            binding.tvEraDate.text = ""
            binding.tvLunarDate.text = ""

            binding.tvFirst.isGone = true
            binding.vFirstLine.isGone = true
            binding.tvSecond.isGone = true
            binding.vSecondLine.isGone = true
            binding.tvThird.isGone = true
        }
    }

    /**
     * Bypasses the loader. A null bitmap shows y3, the same drawable the loader uses on error.
     */
    fun setImageBitmap(bitmap: Bitmap?) {
        if (null != bitmap) {
            binding.ivPoster.setImageBitmap(bitmap)
        } else {
            binding.ivPoster.setImageResource(R.drawable.y3)
        }

    }
}
