/*
 * Fills the profile header row: avatar, nickname, IP place, optional profile text, and either a
 * follow control or an edit button. The edit click listener is set once in init. bindUser may run
 * many times on a recycled holder, and it sets the visibility of each view on every call so no
 * state is left over from an earlier user.
 */
package cn.daltefen.ipshanghai.ui.personal.viewholder

import android.view.View
import androidx.core.view.isVisible
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ItemPersonalHeaderBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.utils.ImageLoader
import router.RouterUtils

class PersonalTitleViewHolder(binding: ItemPersonalHeaderBinding) :
    ViewBindingViewHolder<ItemPersonalHeaderBinding>(binding) {

    init {
        binding.tvEditUser.setOnClickListener(::onEditClick)
    }

    /**
     * 编辑资料
     */
    private fun onEditClick(view: View) {
        RouterUtils.openEditUser()
    }

    fun bindUser(userBody: UserBody) {
        ImageLoader.loadImage(userBody.headImg, binding.sivAvatar)
        binding.tvName.text = userBody.nickName
        // A null ipPlace is passed as an empty string into the R.string.G0 template.
        binding.tvIp.text = binding.tvIp.context.getString(R.string.G0, userBody.ipPlace ?: "")
        // The expand view is hidden when the profile is null or empty.
        binding.expandView.isVisible = !userBody.profile.isNullOrEmpty()
        binding.expandView.content = userBody.profile
        binding.followView.userBody = userBody
        // A null userId is checked as 0. The current user sees the edit button, and anyone else
        // sees the follow control.
        if (AppSettingsDataStore.isUser(userBody.userId ?: 0L)) {
            binding.followView.isVisible = false
            binding.tvEditUser.isVisible = true
        } else {
            binding.followView.isVisible = true
            binding.tvEditUser.isVisible = false
        }
    }

}
