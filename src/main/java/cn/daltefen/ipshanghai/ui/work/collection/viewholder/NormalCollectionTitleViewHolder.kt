/*
 * Binds a collection's title and its optional abstract into a collapsible layout.
 */
package cn.daltefen.ipshanghai.ui.work.collection.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ItemCollectionTitleBinding
import cn.daltefen.ipshanghai.data.GroupDetailBody

class NormalCollectionTitleViewHolder(private val binding: ItemCollectionTitleBinding):RecyclerView.ViewHolder(binding.root){
    fun bind(body: GroupDetailBody){
        binding.title.text = body.title
        // The layout is collapsed on every bind so that a recycled holder does not keep the
        // previous item's expanded state. It is hidden when the abstract is null or empty.
        binding.expandLayout.setCollapsed(true)
        binding.expandLayout.vShadow?.setBackgroundResource(R.drawable.u)
        binding.expandLayout.isVisible = !body.abstractInfo.isNullOrEmpty()
        binding.expandLayout.content = body.abstractInfo
    }
}
