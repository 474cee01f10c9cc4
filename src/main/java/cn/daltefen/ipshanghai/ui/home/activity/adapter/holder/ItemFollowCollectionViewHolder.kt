/*
 * Shows a followed account's logo, badge, nickname and profile text, and opens its personal page
 * on tap.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter.holder

import androidx.core.view.isVisible
import cn.com.evderio.ningbo.databinding.ItemFollowCollectionHolderBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.utils.ImageLoader
import router.RouterUtils

class ItemFollowCollectionViewHolder(binding: ItemFollowCollectionHolderBinding) :
    ViewBindingViewHolder<ItemFollowCollectionHolderBinding>(binding) {
    private var organization: OrganizationBody? = null

    init {

        // This is the only navigation handler; nickname and profile taps below call it, so all
        // three views share one path and do nothing before bind stores an account.
        binding.mUserLogo.setOnClickListener {
            organization?.let {

                RouterUtils.openPersonal(it.userId ?: 0)
            }
        }

        binding.mTvNickName.setOnClickListener { binding.mUserLogo.callOnClick() }
        binding.mTvProfile.setOnClickListener { binding.mUserLogo.callOnClick() }
    }

    fun bind(followBody: OrganizationBody, position: Int) {

        organization = followBody
        // The badge takes the account converted to a user body, not the raw OrganizationBody.
        val userBody = followBody.toUserBody()
        binding.mUserBadge.userBody = userBody
        binding.mTvProfile.text = followBody.profile
        // Profile text that is null, empty or only whitespace hides the view.
        binding.mTvProfile.isVisible = !followBody.profile.isNullOrBlank()
        binding.mTvNickName.text = followBody.nickName
        val headImage = followBody.headImg ?:""
        ImageLoader.loadImage(headImage, binding.mUserLogo)

    }

}
