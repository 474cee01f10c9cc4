/*
 * Binds one headline card's title and large image into a carousel page. A missing image source
 * becomes an empty string, and the stored width and height pass through ImageLoader.safeSize.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.holder

import cn.com.evderio.ningbo.databinding.ItemHeadlineBannerHolderBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.utils.ImageLoader

class HeadlineViewHolder(binding: ItemHeadlineBannerHolderBinding)
    : ViewBindingViewHolder<ItemHeadlineBannerHolderBinding>(binding) {

    fun bind (cardBody: WaterfallFlowCardBody, position: Int) {


        binding.bannerTitleText.text = cardBody.title
        ImageLoader.loadImageWithPlaceholders(
            cardBody.images?.m_big?.src ?: "",
            binding.bannerImage,
            width = ImageLoader.safeSize(cardBody.images?.m_big?.width),
            height = ImageLoader.safeSize(cardBody.images?.m_big?.height)
        )

    }
}
