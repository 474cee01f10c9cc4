/*
 * Renders one content node of an activity as a titled two-column staggered grid of its materials,
 * with a see-more button. bind stores the node and activity id in fields. The click listeners, set
 * once in init, read those fields, so a recycled holder opens the column of the node it currently
 * shows. The title and the button open the same column.
 */
package cn.daltefen.ipshanghai.ui.act.content.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.evderio.ningbo.databinding.ItemActDetailContListViewholderBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.NodeBody
import cn.daltefen.ipshanghai.ui.act.content.adapter.NodeAdapter
import router.RouterUtils

class ActDetailContListViewHolder(binding: ItemActDetailContListViewholderBinding) :
    ViewBindingViewHolder<ItemActDetailContListViewholderBinding>(binding) {

    var node: NodeBody? = null
    var activityId: Long = 0

    init {
        binding.tvTitle.setOnClickListener {
            // Taps before the first bind do nothing, since node is still null.
            node?.run { RouterUtils.openColumn(nodeId, activityId) }
        }
        binding.btSeeMore.setOnClickListener {
            node?.run { RouterUtils.openColumn(nodeId, activityId) }
        }
    }

    fun bind(body: NodeBody, activityId: Long) {
        node = body
        this.activityId = activityId
        body.run {
            binding.tvTitle.text = nodeName
            binding.rvContent.run {
                layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                // A null material list becomes an empty grid instead of failing.
                adapter = NodeAdapter(materialList ?: ArrayList(), activityId)
            }
            // The button shows only when the list is non-empty and the total count exceeds 10. For
            // example, count 11 with materials shows it, while count 10 or an empty list hides it.
            binding.btSeeMore.isVisible = !materialList.isNullOrEmpty() && materialCount > 10
        }
    }
}
