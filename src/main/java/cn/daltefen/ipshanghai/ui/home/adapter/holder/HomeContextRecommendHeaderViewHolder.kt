/*
 * Shows the title of a recommendation header row; the more icon is hidden once in init, and bind
 * only sets the title text.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.holder

import android.view.View
import cn.com.evderio.ningbo.databinding.ItemHomeContextHolderChildHeaderBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody

class HomeContextRecommendHeaderViewHolder(binding: ItemHomeContextHolderChildHeaderBinding) :
    ViewBindingViewHolder<ItemHomeContextHolderChildHeaderBinding>(binding) {

    init {
        // INVISIBLE still reserves the icon's space in the layout.
        binding.moreImage.visibility = View.INVISIBLE
    }

    fun bind(body: WaterfallFlowCardBody, position: Int) {
        binding.titleText.text = body.title
    }
}
