/*
 * Binds one highlight card, showing its image, its title and a mask behind the title. The card is
 * sized by HighlightBannerViewHolder.computeSize so it matches the strip's height. Clicking the
 * row opens the last bound card through RouterUtils and reports an event.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.holder

import tracker.EventTracker
import android.view.View
import cn.com.evderio.ningbo.databinding.ItemHighlightBannerHolderBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.utils.ImageLoader
import router.RouterUtils

class HighlightViewHolder(binding: ItemHighlightBannerHolderBinding) :
    ViewBindingViewHolder<ItemHighlightBannerHolderBinding>(binding) {

    /**
     * Null until bind is first called; onItemClick does nothing while it is null.
     */
    private var body : WaterfallFlowCardBody? = null

    init {

        val (itemWidth, itemHeight) = HighlightBannerViewHolder.computeSize()

        binding.cardView.layoutParams = binding.cardView.layoutParams.apply {
            height = itemHeight
            width = itemWidth
        }

        itemView.setOnClickListener(::onItemClick)
    }

    private fun onItemClick(view: View) {
        body?.also {
            RouterUtils.openWaterfallCard(it)
            // 上报
            EventTracker.track("3")
        }
    }

    fun bind(body: WaterfallFlowCardBody, position: Int) {
        this.body = body

        // 处理数据
        val imageUrl = body.images?.m_big?.src ?: ""

        // 处理UI
        ImageLoader.loadImageWithPlaceholders(
            imageUrl,
            binding.bannerImage,
            width = ImageLoader.unboxOrDefault(body.images?.m_big?.width),
            height = ImageLoader.unboxOrDefault(body.images?.m_big?.height)
        )
        binding.titleText.text = body.title

        // top背景蒙版
        binding.backgroundMask.visibility = if (body.title.isEmpty()) {
            // INVISIBLE rather than GONE keeps the mask's space in the layout when the title is
            // empty.
            View.INVISIBLE
        } else View.VISIBLE

    }
}
