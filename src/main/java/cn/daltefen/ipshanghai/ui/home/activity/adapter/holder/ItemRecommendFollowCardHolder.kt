/*
 * Shows one recommended organization card with avatar, nickname and a follow view, and opens its
 * personal page from either the avatar or the nickname. bindData stores the body so that the click
 * handlers, set once in init, act on whichever item was bound last.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter.holder

import android.view.View
import cn.com.evderio.ningbo.databinding.ItemRecommendFollowCardHolderBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.utils.ImageLoader
import router.RouterUtils

class ItemRecommendFollowCardHolder(
    binding: ItemRecommendFollowCardHolderBinding
) : ViewBindingViewHolder<ItemRecommendFollowCardHolderBinding>(binding) {


    /**
     * Null until bindData runs, so taps before the first bind do nothing.
     */
    private var organization: OrganizationBody? = null

    init {
        binding.userAvatar.setOnClickListener(::onFollowClick)
        binding.authorText.setOnClickListener(::onCardClick)
    }


    /**
     * 点击跳转到个人主页
     */
    private fun onFollowClick(it: View) {
        organization?.apply {
            // A missing userId falls back to 0L, so the page is still opened, with id 0.
            RouterUtils.openPersonal(userId ?: 0L)
        }
    }

    /**
     * 点击昵称，同点击头像
     */
    private fun onCardClick(it: View) {
        // Reuses the avatar's listener so that both taps share one navigation path.
        binding.userAvatar.callOnClick()
    }


    fun bindData(body: OrganizationBody, position: Int) {
        organization = body
        ImageLoader.loadImage(body.headImg.orEmpty(), binding.userAvatar)
        binding.authorText.text = body.nickName
        binding.followView.userBody = body.toUserBody()
    }

}
