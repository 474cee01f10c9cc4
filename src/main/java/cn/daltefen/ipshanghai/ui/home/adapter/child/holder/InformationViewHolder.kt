/*
 * Binds one waterfall card into a row showing its small image and title. The card is stored so the
 * row's click listener can open it through RouterUtils and record an event. A click before the
 * first bind does nothing.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.child.holder

import android.view.View
import cn.com.evderio.ningbo.databinding.ItemInformationHolderAbsolutelyBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.work.utils.ViewUtils
import cn.daltefen.ipshanghai.utils.ImageLoader
import router.RouterUtils
import tracker.EventTracker

class InformationViewHolder(binding: ItemInformationHolderAbsolutelyBinding) :
    ViewBindingViewHolder<ItemInformationHolderAbsolutelyBinding>(binding) {
    /**
     * Stays null until bind runs; each later bind replaces it, so a click always opens the most
     * recently bound card.
     */
    private var card: WaterfallFlowCardBody? = null

    init {
        itemView.setOnClickListener {
            onItemClick(it)
        }
    }

    private fun onItemClick(view: View) {
        card?.let { c ->
            RouterUtils.openWaterfallCard(c)
            // Recorded only after a card is bound and opened.
            EventTracker.track("4")
        }
    }

    fun bind(body: WaterfallFlowCardBody, position: Int) {
        card = body
        val imgSpec = body.images?.m_small
        ImageLoader.loadImageWithPlaceholders(
            imgSpec?.src,
            binding.image,
            width = ImageLoader.unboxOrDefault(imgSpec?.width),
            height = ImageLoader.unboxOrDefault(imgSpec?.height),
        )
        // A missing width or height falls back to 1, so with both missing the image is set to a
        // 1:1 ratio.
        ViewUtils.setDimensionRatio(binding.image, imgSpec?.width?:1, imgSpec?.height?:1)
        binding.textTitle.text = body.title
    }
}
