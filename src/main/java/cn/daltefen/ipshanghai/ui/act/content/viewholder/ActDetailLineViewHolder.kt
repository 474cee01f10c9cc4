/*
 * Holds a layout that binds no data and serves as a plain line row in the activity detail list.
 * create inflates it with the parent's layout params but without attaching it, because the
 * RecyclerView adds the view itself.
 */
package cn.daltefen.ipshanghai.ui.act.content.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.evderio.ningbo.databinding.ItemActDetailLineViewHolderBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder

class ActDetailLineViewHolder(binding: ItemActDetailLineViewHolderBinding) :
    ViewBindingViewHolder<ItemActDetailLineViewHolderBinding>(binding) {
    companion object {
        fun create(parent: ViewGroup): ActDetailLineViewHolder {
            val binding = ItemActDetailLineViewHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ActDetailLineViewHolder(binding)
        }
    }
}
