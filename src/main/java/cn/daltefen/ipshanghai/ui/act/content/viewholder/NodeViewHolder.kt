/*
 * Binds one waterfall card, showing its cover, author avatar and name, title, optional watermark
 * and vote button. Tapping the card opens its detail, the avatar or name opens the author's
 * profile, and the vote button casts a vote. bind stores the card in a field that the listeners
 * set in init read, so recycled holders act on the current card. Voting goes through the login
 * check and then the lazily created controller's request. Only that request's success callback
 * sets hasVote and refreshes the button.
 */
package cn.daltefen.ipshanghai.ui.act.content.viewholder

import androidx.core.view.isVisible
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ItemRelatedSuggestionChildBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.act.content.controller.ActDetailContController
import cn.daltefen.ipshanghai.ui.act.helper.VoteManager
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.ui.work.utils.setDimensionRatio
import cn.daltefen.ipshanghai.utils.ImageLoader
import cn.daltefen.ipshanghai.utils.ToastHelper
import router.RouterUtils

class NodeViewHolder(binding: ItemRelatedSuggestionChildBinding, val activityId: Long) :
    ViewBindingViewHolder<ItemRelatedSuggestionChildBinding>(binding) {

    var card: WaterfallFlowCardBody? = null
    val controller by lazy { ActDetailContController() }

    init {
        binding.vote.setOnClickListener {
            // Taps before bind do nothing, and a card that has already voted ignores further taps.
            val current = card ?: return@setOnClickListener
            if (current.hasVote.not()) {
                // 未投票
                LoginHelper.instance.checkLogin({
                    vote(current)
                })
            }
        }
        binding.avatar.setOnClickListener {
            card ?: return@setOnClickListener
            // A missing user id falls back to 0.
            card?.userInfo?.let { RouterUtils.openPersonal(it.userId ?: 0L) }
        }
        binding.name.setOnClickListener {
            card ?: return@setOnClickListener
            card?.userInfo?.let { RouterUtils.openPersonal(it.userId ?: 0L) }
        }
        itemView.setOnClickListener {
            card?.let { RouterUtils.openWaterfallCard(it) }
        }
    }

    fun vote(body: WaterfallFlowCardBody) {
        controller.loadCards(activityId, body.cardType, body.materialId, { _ ->
            ToastHelper.showLongResToast(R.string.P3)
            body.hasVote = true
            // isSelected is the inverse of hasVote, so a voted card shows unselected, the same
            // mapping bind uses.
            binding.vote.isSelected = body.hasVote.not()
            binding.vote.text =
                itemView.context.getString(if (body.hasVote) R.string.Q3 else R.string.N3)
            // VoteManager is told the material id only after the local state has been updated.
            VoteManager.vote(body.materialId)
        }, {
            // On failure a short toast appears and hasVote stays unchanged.
            ToastHelper.showShortResToast(R.string.O3)
        })
    }

    fun bind(body: WaterfallFlowCardBody) {
        card = body
        // A missing image size gives 0 by 0, which is passed as is to setDimensionRatio.
        val width = body.images?.m_small?.width ?: 0
        val height = body.images?.m_small?.height ?: 0
        binding.cover.setDimensionRatio(width, height)
        ImageLoader.loadImage(body.userInfo?.headImg, binding.avatar)
        ImageLoader.loadImageWithPlaceholders(
            body.images?.m_small?.src,
            binding.cover,
            R.drawable.z3,
            R.drawable.y3
        )
        binding.title.text = body.title
        binding.name.text = body.userInfo?.nickName
        // The watermark body is set only when present, so a recycled view can keep an old body
        // while it is hidden.
        binding.watermark.isVisible = body.watermark != null
        body.watermark?.let { binding.watermark.watermarkBody = it }
        // When voting is closed the button is hidden, but its text and selection are still set.
        binding.vote.isVisible = body.openVote
        binding.vote.isSelected = body.hasVote.not()
        binding.vote.text =
            itemView.context.getString(if (body.hasVote) R.string.Q3 else R.string.N3)
    }
}
