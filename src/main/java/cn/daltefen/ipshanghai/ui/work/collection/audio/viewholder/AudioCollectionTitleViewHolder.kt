/*
 * Binds the group header: cover image, title, and an expandable abstract. The abstract block is
 * hidden when the abstract is null or empty, so a group with no abstract shows only its cover and
 * title.
 */
package cn.daltefen.ipshanghai.ui.work.collection.audio.viewholder

import androidx.core.view.isVisible
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ItemAudioCollectionHeaderBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.utils.ImageLoader

class AudioCollectionTitleViewHolder(binding: ItemAudioCollectionHeaderBinding

) : ViewBindingViewHolder<ItemAudioCollectionHeaderBinding>(binding) {
    fun bindBody(body: GroupDetailBody) {
        val imageUrl = body.coverUrl
        ImageLoader.loadImageWithPlaceholders(imageUrl,binding.ivCover)
        binding.tvTitle.text = body.title
        // vShadow is nullable, so the background is set only when that view exists.
        binding.expandLayout.vShadow?.setBackgroundResource(R.drawable.u)
        binding.expandLayout.content = body.abstractInfo
        binding.expandLayout.isVisible = body.abstractInfo.isNullOrEmpty().not()
    }

}
