/*
 * Shows recommended cards in a staggered grid followed by a single footer row. The constructor
 * copies the cards into a mixed list and appends a Pair whose first value, 10002, is the footer's
 * view type. getItemViewType maps cards to type 1 and pairs to their first value, and
 * onCreateViewHolder builds the matching holder. Only card holders are bound; the footer and
 * unknown holders receive no data.
 */
package cn.daltefen.ipshanghai.ui.work

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.evderio.ningbo.databinding.ItemRelatedSuggestionChildBinding
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.work.viewholder.ItemRelatedSuggestionChildViewHolder

/**
 * 相关推荐列表适配器
 */
class RelatedSuggestionAdapter(recommendList: ArrayList<WaterfallFlowCardBody>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds both cards and marker pairs, so the item count is the number of cards plus one; for
     * example, 6 recommendations give 7 rows with the footer at position 6.
     */
    private val items = ArrayList<Any>()
    private val cardViewType = 1

    init {
        items.addAll(recommendList)
        //加载更多
        items.add(Pair(10002, ""))
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val it = items[position]
        if (it is Pair<*, *>) {
            return it.first as Int
        }
        if (it is WaterfallFlowCardBody) {
            return cardViewType
        }
        // Any other element type falls through to -1000, which onCreateViewHolder turns into an
        // UnknownViewHolder.
        return -1000
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemRelatedSuggestionChildViewHolder) {
            val item = items[position] as WaterfallFlowCardBody
            holder.bind(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == cardViewType) {
            val binding = ItemRelatedSuggestionChildBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            holder = ItemRelatedSuggestionChildViewHolder(binding)
        } else if (viewType == 10002) {
            holder = NormalFooterHolder.create(parent.context, parent)
            val layoutParams =
                holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            // Full span stretches the footer across all columns. The cast requires the holder's
            // layout params to be StaggeredGridLayoutManager.LayoutParams, so the list must use
            // that layout manager.
            layoutParams.isFullSpan = true
        } else {
            holder = UnknownViewHolder.create(parent.context, parent)
        }
        return holder
    }

}
