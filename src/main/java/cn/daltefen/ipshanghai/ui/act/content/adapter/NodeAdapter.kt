/*
 * Shows a list of WaterfallFlowCardBody cards using a single view type, inflating the
 * related-suggestion child layout for each row and giving each NodeViewHolder the same activityId.
 * itemList is read directly, so whoever changes it must notify the adapter.
 */
package cn.daltefen.ipshanghai.ui.act.content.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemRelatedSuggestionChildBinding
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.act.content.viewholder.NodeViewHolder

/**
 * @Description 活动节点适配器
 */
class NodeAdapter(val itemList: ArrayList<WaterfallFlowCardBody>,  val activityId: Long) :
    RecyclerView.Adapter<NodeViewHolder>() {
    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: NodeViewHolder, position: Int) {
        val item = itemList[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NodeViewHolder {
        val binding=ItemRelatedSuggestionChildBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // activityId is passed at creation rather than at bind time because it is the same for
        // every row.
        return NodeViewHolder(binding,activityId)
    }
}
