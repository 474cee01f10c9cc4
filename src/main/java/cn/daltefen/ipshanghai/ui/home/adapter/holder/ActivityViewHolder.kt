/*
 * Binds one waterfall card into a discover news item with title, abstract, small cover image and
 * recommend badge, and opens that card on tap. bind stores the card in a field that the click
 * listener, set once at construction, reads later, so a tap acts on the card bound most recently.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.holder

import android.view.View
import cn.com.evderio.ningbo.databinding.ItemChannelNewsHolderFromDiscoverBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.utils.ImageLoader
import router.RouterUtils
import tracker.EventTracker

/**
 * 类描述:活动
 */
class ActivityViewHolder(binding: ItemChannelNewsHolderFromDiscoverBinding) :
    ViewBindingViewHolder<ItemChannelNewsHolderFromDiscoverBinding>(binding) {

    /**
     * Null until bind runs, so a tap before binding passes null to the router.
     */
    private var card: WaterfallFlowCardBody? = null

    init {
        itemView.setOnClickListener {
            onItemClick(it)
        }
    }

    private fun onItemClick(view: View) {
        RouterUtils.openWaterfallCard(card)
        EventTracker.track("11")
    }


    fun bind(
        body: WaterfallFlowCardBody,
        position: Int
    ) {
        this.card = body
        binding.apply {
            tvTitle.text = body.title
            tvAbstract.text = body.abstractInfo
            val mSmall = body.images?.m_small
            ImageLoader.loadImageWithPlaceholders(
                mSmall?.src,
                mImgCategoryBanner,
                width = ImageLoader.safeSize(mSmall?.width),
                height = ImageLoader.safeSize(mSmall?.height)
            )

            // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift
            // between recommended and plain cards.
            tvRecommend.visibility = if (body.recommend == true) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            tvAbstract.visibility = if (body.abstractInfo.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }
}
