/*
 * Shows the tag name from the header row in `tvTitle`. The `position` argument is not used.
 */
package cn.daltefen.ipshanghai.ui.label.viewholder

import cn.com.evderio.ningbo.databinding.ItemLabelHeaderBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder

class LabelHeaderViewHolder(binding: ItemLabelHeaderBinding) :
    ViewBindingViewHolder<ItemLabelHeaderBinding>(binding) {

    fun bindTitle(name: String, position: Int) {
        binding.tvTitle.text = name
    }
}
