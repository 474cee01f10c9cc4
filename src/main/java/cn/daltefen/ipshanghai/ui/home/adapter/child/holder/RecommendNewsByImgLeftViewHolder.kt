/*
 * Binds a waterfall card into a row with the small image, a title, an optional description and
 * author, and a watermark, and logs each bind. The stored card lets a click open it and record an
 * event. setMargins returns the holder so margin changes can be chained. Apart from its binding
 * class and the log call, it works the same way as RecommendNewsByImgGigViewHolder.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.child.holder

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cn.com.evderio.ningbo.databinding.ItemRecommendNewsHolderByImgLeftBinding
import cn.bratetia.android.utils.LogUtils
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.work.utils.ViewUtils
import cn.daltefen.ipshanghai.utils.ImageLoader
import router.RouterUtils
import tracker.EventTracker

class RecommendNewsByImgLeftViewHolder(binding: ItemRecommendNewsHolderByImgLeftBinding) :
    ViewBindingViewHolder<ItemRecommendNewsHolderByImgLeftBinding>(binding) {
    /**
     * Null until the first bind, so an earlier click is ignored.
     */
    private var card: WaterfallFlowCardBody? = null

    init {
        itemView.setOnClickListener { onItemClick(it) }
    }

    private fun onItemClick(view: View) {
        card?.let { c ->
            RouterUtils.openWaterfallCard(c)
            EventTracker.track("5")
        }
    }

    fun bind(body: WaterfallFlowCardBody, position: Int) {
        card = body
        // Writes the whole card and its position to the debug log on every bind.
        LogUtils.debug("body:${body}, position:${position}")
        // Uses the small image spec.
        val imgSpec = body.images?.m_small
        ImageLoader.loadImageWithPlaceholders(
            imgSpec?.src,
            binding.image,
            width = ImageLoader.unboxOrDefault(imgSpec?.width),
            height = ImageLoader.unboxOrDefault(imgSpec?.height),
        )
        // A missing dimension falls back to 1, so with both missing the image is square.
        ViewUtils.setDimensionRatio(binding.image, imgSpec?.width?:1, imgSpec?.height?:1)
        binding.titleText.text = body.title
        // A null abstract is not blank by this test, so the description stays visible with null
        // text; only a non-null blank abstract hides it.
        if (body.abstractInfo?.isBlank() == true) {
            binding.descText.isGone = true
        } else {
            binding.descText.text = body.abstractInfo
            // Visibility is restored here because the recycled row may have hidden it for an
            // earlier card.
            binding.descText.isVisible = true
        }

        val userInfo = body.userInfo
        if (userInfo != null) {
            binding.authorText.text = userInfo.nickName
            binding.authorText.isVisible = true
        } else {
            // Hiding the author when userInfo is null keeps a recycled row from showing an earlier
            // name.
            binding.authorText.isGone = true
        }
        // A null watermark is assigned as well, which clears the previous card's watermark.
        binding.watermarkView.watermarkBody = body.watermark
    }

    /**
     * 对itemView设置margin
     */
    fun setMargins(start: Int, top: Int, end: Int, bottom: Int): RecommendNewsByImgLeftViewHolder{
        // Params of any other type are left alone and the call has no effect.
        if (itemView.layoutParams is MarginLayoutParams) {
            val p = itemView.layoutParams as MarginLayoutParams
            p.marginStart = start
            p.marginEnd = end
            p.topMargin = top
            p.bottomMargin = bottom
            itemView.layoutParams = p
        }
        return this
    }
}
