/*
 * Inflates the recommended-information layout and fills in the avatar image and nickname from an
 * OrganizationBody, then returns the binding for the caller to attach.
 */
package organization

import android.view.LayoutInflater
import cn.com.evderio.ningbo.databinding.LayoutRecommendedInformationBinding
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.utils.ImageLoader

object RecommendedInformationInflater {
    fun inflateView(layoutInflater: LayoutInflater, orgBody: OrganizationBody): LayoutRecommendedInformationBinding {
        val binding: LayoutRecommendedInformationBinding = LayoutRecommendedInformationBinding.inflate(
            layoutInflater
        )
        // A missing head image URL is passed on as an empty string.
        val avatarUrl = orgBody.headImg ?: ""
        ImageLoader.loadImage(avatarUrl, binding.mImgUserHead)
        binding.mTvNickName.setText(orgBody.nickName)
        return binding
    }
}
