/*
 * Holds the inflated empty-state list item. create inflates it with the parent's context and the
 * parent's layout params, but does not attach it, which leaves attaching to the parent.
 */
package cn.daltefen.ipshanghai.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.evderio.ningbo.databinding.ItemStateComponentsEmptyBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder

class EmptyViewHolder(
    binding: ItemStateComponentsEmptyBinding
) : ViewBindingViewHolder<ItemStateComponentsEmptyBinding>(binding) {
    companion object {
        fun create(parent: ViewGroup) =
            EmptyViewHolder(
                ItemStateComponentsEmptyBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
    }
}
