/*
 * Backs a paged list of news cards stored as pairs of view type and WaterfallFlowCardBody, ending
 * with a footer row when no further pages exist. replaceItems rebuilds the list for a fresh load,
 * and appendItems adds later pages. getItemViewType reads each pair's type, onCreateViewHolder
 * maps it to a holder, and onBindViewHolder fills only the card holders.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemHomeNewsCollectionHolderBinding
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.home.activity.adapter.holder.NewsCollectionViewHolder

class NewsCollectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 条目类型: 10000 普通卡片, 10002 尾布局
    private val items: ArrayList<Pair<Int, WaterfallFlowCardBody>> = arrayListOf()
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].first
    }

    fun appendItems(newItems: ArrayList<WaterfallFlowCardBody>?, hasMore: Boolean?) {
        // The range starts at the old count: 15 rows plus 5 new cards with hasMore false sends
        // notifyItemRangeInserted(15, 6).
        val oldSize = this.itemCount
        var addCount = newItems?.size ?: 0
        newItems?.forEach {
            items.add(Pair(10000, it))
        }
        // Here a footer is added even when newItems is null or empty, unlike in replaceItems.
        if (hasMore == false) {
            val body = WaterfallFlowCardBody()
            items.add(Pair(10002, body))
            addCount++
        }
        notifyItemRangeInserted(oldSize, addCount)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newItems: ArrayList<WaterfallFlowCardBody>?, hasMore: Boolean?) {
        items.clear()
        // A null or empty page leaves the list with no rows at all, not even a footer, whatever
        // hasMore says.
        if (!newItems.isNullOrEmpty()) {
            newItems.forEach {
                items.add(Pair(10000, it))
            }
            if (hasMore == false) {
                val body = WaterfallFlowCardBody()
                items.add(Pair(10002, body))
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // bindCard runs only for card holders, so the footer's placeholder body is never read.
        if (holder is NewsCollectionViewHolder) {
            val body = items[position].second
            holder.bindCard(body, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            10000 -> {
                val binding = ItemHomeNewsCollectionHolderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                NewsCollectionViewHolder(binding)
            }
            // 加载footer
            10002 -> NormalFooterHolder.create(parent.context, parent)
            else ->  UnknownViewHolder.create(parent.context, parent)
        }
    }
}
