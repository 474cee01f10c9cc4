/*
 * Binds a card row in the tag grid by passing the data to an
 * `ItemRelatedSuggestionChildViewHolder`. That holder is built once on the binding's `card` view
 * and is reused each time this holder is bound.
 */
package cn.daltefen.ipshanghai.ui.label.viewholder

import cn.com.evderio.ningbo.databinding.ItemLabelContentBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.work.viewholder.ItemRelatedSuggestionChildViewHolder

class LabelContentViewHolder(binding: ItemLabelContentBinding) :
    ViewBindingViewHolder<ItemLabelContentBinding>(binding) {

    val suggestionHolder: ItemRelatedSuggestionChildViewHolder =
        ItemRelatedSuggestionChildViewHolder(binding.card)

    fun bindCard(body: WaterfallFlowCardBody, position: Int) {
        suggestionHolder.bind(body, position)
    }
}
