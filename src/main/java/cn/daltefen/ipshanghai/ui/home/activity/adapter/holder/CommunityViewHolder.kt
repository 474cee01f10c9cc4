/*
 * Shows one community card: a cover image sized to its aspect ratio, the author's avatar and name,
 * a badge, a watermark, stats and a comment count. Click listeners are set once in init and read
 * the card field at click time, so they act on whatever bind last stored.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter.holder

import android.util.ArrayMap
import androidx.core.view.isVisible
import cn.com.evderio.ningbo.databinding.ItemCommunityCardViewHolderBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import listener.ItemClickListener
import cn.daltefen.ipshanghai.ui.work.utils.ViewUtils
import cn.daltefen.ipshanghai.utils.ImageLoader
import router.RouterUtils

class CommunityViewHolder(binding: ItemCommunityCardViewHolderBinding) :
    ViewBindingViewHolder<ItemCommunityCardViewHolderBinding>(binding) {
    /**
     * Stays null until bind runs; until then avatar and name clicks do nothing, while the
     * whole-item click passes null to RouterUtils.openWaterfallCard.
     */
    var card: WaterfallFlowCardBody? = null

    var itemClickListener: ItemClickListener? = null

    init {
        binding.mBtnAction.setOnClickListener {
            // Only this action button is forwarded to the external listener, along with the
            // holder's current adapter position.
            itemClickListener?.onItemClick(it, adapterPosition)
        }

        binding.mImgUserHead.setOnClickListener {
            card?.let {
                // A card without userInfo does nothing; a missing userId falls back to 0.
                it.userInfo?.let { info ->
                    RouterUtils.openPersonal(info.userId ?: 0)
                }
            }
        }
        binding.mTvUserName.setOnClickListener {
            card?.let {
                it.userInfo?.let { info ->
                    RouterUtils.openPersonal(info.userId ?: 0)
                }
            }
        }


        itemView.setOnClickListener { RouterUtils.openWaterfallCard(card) }
        binding.llComment.setOnClickListener {
            // Goes to the same destination as the whole-item click, plus an isComment extra set to
            // true.
            val extras = ArrayMap<String, Any>().apply {
                put("isComment", true)
            }
            RouterUtils.openWaterfallCard(card, extras)
        }
    }

    fun bind(body: WaterfallFlowCardBody, position: Int) {
        card = body
        binding.mTvTitle.text = body.title
        binding.mTvAbstract.text = body.abstractInfo

        val bigImage = body.images?.m_big
        // A missing width or height counts as 1, so a card without an image size gets a 1:1 ratio.
        ViewUtils.setDimensionRatio(
            binding.mImgNewsCover,
            bigImage?.width ?: 1,
            bigImage?.height ?: 1
        )
        ImageLoader.loadImageWithPlaceholders(
            bigImage?.src,
            binding.mImgNewsCover,
            width = ImageLoader.unboxOrDefault(bigImage?.width),
            height = ImageLoader.unboxOrDefault(bigImage?.height)
        )

        val userInfo = body.userInfo
        val headImg = userInfo?.headImg ?: ""
        ImageLoader.loadImage(headImg, binding.mImgUserHead)
        binding.mTvUserName.text = userInfo?.nickName
        binding.mUserBadge.userBody = userInfo
        binding.mWatermark.watermarkBody = body.watermark
        binding.mCardDataView.setData(body)

        binding.llComment.isVisible = body.hasComment
        // The count text is always set but shown only when it is above zero, e.g. 0 comments hides
        // the number while hasComment can still show the comment area.
        binding.tvCommentNumber.text = "${body.commentCount}"
        binding.tvCommentNumber.isVisible = body.commentCount > 0

    }
}
