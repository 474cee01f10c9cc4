/*
 * Shows one channel card with English and local titles and a cover image, and opens that channel's
 * collection on tap. The constructor sizes the cover from the given width and installs the click
 * listener. bind stores the channel for that listener and picks a drawable from a shared six-entry
 * table by the channel's resource type.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.holder

import android.view.View
import androidx.collection.SimpleArrayMap
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ItemChannelCardHolderFromDiscoverBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.ui.home.activity.CategoryCollectionActivity
import cn.daltefen.ipshanghai.utils.ImageLoader
import router.RouterUtils
import tracker.EventTracker

/**
 * 类描述:分类holder
 */
class CategoryViewHolder(binding: ItemChannelCardHolderFromDiscoverBinding, width: Int) :
    ViewBindingViewHolder<ItemChannelCardHolderFromDiscoverBinding>(binding) {

    companion object {
        /**
         * Shared by every instance and filled once in the companion init, with keys 1 to 6.
         */
        private val resIdMap = SimpleArrayMap<Int, Int>()

        val colorMap2: SimpleArrayMap<Int, Int>
            get() = resIdMap

        init {
            resIdMap.put(1, R.drawable.k3)
            resIdMap.put(2, R.drawable.j3)
            resIdMap.put(3, R.drawable.h3)
            resIdMap.put(4, R.drawable.i3)
            resIdMap.put(5, R.drawable.g3)
            resIdMap.put(6, R.drawable.l3)
        }
    }

    private var channel: ChannelBody? = null

    private val cardWidth = width

    init {
        binding.cardCover.apply {
            layoutParams = layoutParams.apply {
                this.width = cardWidth
                // Keeps a 111:83 ratio with integer division: width 333 gives height 333*83/111 =
                // 249.
                height = cardWidth * 83 / 111
            }
        }
    }

    init {
        binding.root.setOnClickListener {
            onItemClick(it)
        }
    }

    private fun onItemClick(view: View) {
        // Nothing happens if no channel is bound or it has no id.
        val channelId = channel?.channelId ?: return
        // forwardType 6 opens the staggered layout and 12 the linear one. Any other value only
        // shows the unsupported tip and records no event.
        if (channel?.forwardType == 6) {
            RouterUtils.openCategoryCollection(channelId, CategoryCollectionActivity.STAGGERED_CARD_TYPE)
            EventTracker.trackWithParams("10", hashMapOf("channel" to channel?.title))
        } else if (channel?.forwardType == 12) {
            RouterUtils.openCategoryCollection(channelId, CategoryCollectionActivity.LINEAR_CARD_TYPE)
            EventTracker.trackWithParams("10", hashMapOf("channel" to channel?.title))
        } else {
            RouterUtils.showUnsupportedTip()
        }
    }

    fun bind(
        body: ChannelBody,
        position: Int
    ) {
        channel = body
        binding.apply {
            tvTitleEn.text = body.titleEn
            tvTitle.text = body.title
            // A null type becomes 0, which is not a key, so like any unknown type it gets a random
            // drawable. Type 3 always gives h3, while type 9 may differ on each bind.
            val resId = if (resIdMap.containsKey(body.channelResType ?: 0)) {
                resIdMap[body.channelResType ?: 0]!!
            } else {
                resIdMap[(1..6).random()]!!
            }
            ImageLoader.loadImageWithPlaceholders(
                body.picCard.orEmpty(),
                mImgCategory,
                resId,
                resId
            )
        }
    }
}
