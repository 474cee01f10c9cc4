/*
 * Shows a followed account's avatar and nickname; tapping anywhere on the row opens that account's
 * personal page.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter.holder

import cn.com.evderio.ningbo.databinding.ItemFollowCardHolderBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.utils.ImageLoader
import router.RouterUtils

class ItemFollowCardViewHolder(binding: ItemFollowCardHolderBinding) :
    ViewBindingViewHolder<ItemFollowCardHolderBinding>(binding) {
    private var organization: OrganizationBody? = null

    init {
        itemView.setOnClickListener {
            // Reads the account stored by bind at click time; before any bind, or when userId is
            // missing, 0 is passed.
            RouterUtils.openPersonal(organization?.userId ?:0)
        }
    }

    fun bind(followBody: OrganizationBody, position: Int) {
        organization = followBody
        val headImage = followBody.headImg ?:""
        ImageLoader.loadImage(headImage, binding.mImgUserHead)
        binding.mTvNickName.text = followBody.nickName
    }
}
