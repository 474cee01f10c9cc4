/*
 * Backs a paged list of OrganizationBody rows, each stored as a pair of view type and data, with a
 * footer row once no more pages exist. replaceItems handles a fresh load and appendItems later
 * pages. The view type stored in the pair is what onCreateViewHolder uses to pick the holder.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemFollowCollectionHolderBinding
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.home.activity.adapter.holder.ItemFollowCollectionViewHolder

class FollowCollectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 条目类型: 10000 普通条目, 10002 尾布局
    private val items: ArrayList<Pair<Int, OrganizationBody>> = arrayListOf()
    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int {
        return items[position].first
    }

    fun appendItems(newItems: ArrayList<OrganizationBody>?, hasMore: Boolean?) {
        // The inserted range starts at the old size: with 20 rows, 10 new ones and hasMore false,
        // notifyItemRangeInserted(20, 11) is sent.
        val oldSize = items.size
        var addCount = newItems?.size ?: 0
        newItems?.forEach {
            items.add(Pair(10000, it))
        }
        // 如果hasMore=false，那么显示尾布局
        if (hasMore == false) {
            val footerBody = OrganizationBody()
            items.add(Pair(10002, footerBody))
            addCount++
        }
        if (addCount > 0) {
            notifyItemRangeInserted(oldSize, addCount)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newItems: ArrayList<OrganizationBody>?, hasMore: Boolean?) {
        if (items.isNotEmpty()) {
            items.clear()
        }
        newItems?.forEach {
            items.add(Pair(10000, it))
        }
        // 如果hasMore=false，那么显示尾布局
        if (hasMore == false) {
            val footerBody = OrganizationBody()
            items.add(Pair(10002, footerBody))
        }
        // A full refresh is sent because any position may have changed.
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer and unknown holders need no data, so only item holders are bound.
        if (holder is ItemFollowCollectionViewHolder) {
            val body = items[position].second
            holder.bind(body, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            10000 -> {
                val binding = ItemFollowCollectionHolderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemFollowCollectionViewHolder(binding)
            }
            // 加载footer
            10002 -> NormalFooterHolder.create(parent.context, parent)
            else ->  UnknownViewHolder.create(parent.context, parent)
        }
    }
}
