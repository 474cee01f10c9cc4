/*
 * Feeds a staggered grid of cards from a list of (view type, card) pairs. The list ends with a
 * footer once hasMore is false and the page brought cards. appendCards adds a page and notifies
 * only the new range, while replaceCards rebuilds the list and refreshes all of it.
 * onBindViewHolder fills card holders and sets each row's span, so the footer stretches across
 * every column and each card takes one.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.evderio.ningbo.databinding.ItemRelatedSuggestionChildNoPaddingBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.work.viewholder.ItemRelatedSuggestionChildNoPaddingViewHolder

// 视图类型：10000 为卡片，10002 为页脚
class CategoryStaggeredAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list is the only state, and its indexes are the adapter positions used by every
     * override.
     */
    private val cards = arrayListOf<Pair<Int, WaterfallFlowCardBody>>()


    override fun getItemCount(): Int = cards.size

    override fun getItemViewType(position: Int): Int {
        return cards[position].first
    }

    fun appendCards(allCards: ArrayList<WaterfallFlowCardBody>?, hasMore: Boolean?) {
        // Null input returns with no change and no notification. An empty list instead notifies a
        // zero-length range at the current end.
        if (allCards != null) {
            var count = cards.size
            val size = allCards.size
            allCards.forEach { card ->
                cards.add(Pair(10000, card))
            }
            // The footer is added only when this page brought cards, so an empty last page adds
            // none. Example: 6 existing, 2 appended, hasMore false gives range start 6, count 3.
            if (hasMore == false && allCards.isNotEmpty()) {
                cards.add(Pair(10002, WaterfallFlowCardBody()))
                notifyItemRangeInserted(count, size + 1)
            } else {
                notifyItemRangeInserted(count, size)
            }
        }
    }

    // 替换全部卡片
    @SuppressLint("NotifyDataSetChanged")
    fun replaceCards(allCards: ArrayList<WaterfallFlowCardBody>?, hasMore: Boolean?) {
        val isEmpty = cards.isNotEmpty()
        if (isEmpty) {
            cards.clear()
        }
        allCards?.forEach {
            cards.add(Pair(10000, it))
        }
        // Null or empty input gives an empty grid with no footer, whatever hasMore says.
        if (hasMore == false && allCards != null && allCards.isNotEmpty()) {
            cards.add(Pair(10002, WaterfallFlowCardBody()))
        }
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemRelatedSuggestionChildNoPaddingViewHolder -> {
                val card = cards[position].second
                holder.bindCard(card, position, false)
                // Span is set on every bind because holders are recycled between rows. A holder
                // laid out by another layout manager has other params, so the cast gives null and
                // the span is left unchanged.
                val lp = holder.itemView.layoutParams
                val lParams: StaggeredGridLayoutManager.LayoutParams? =
                    if (lp is StaggeredGridLayoutManager.LayoutParams) lp else null
                lParams?.isFullSpan = false
            }

            is NormalFooterHolder -> {
                val lp = holder.itemView.layoutParams
                val lParams: StaggeredGridLayoutManager.LayoutParams? =
                    if (lp is StaggeredGridLayoutManager.LayoutParams) lp else null
                // Full span makes the footer one row wide across the whole grid instead of sitting
                // in a single column.
                lParams?.isFullSpan = true
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: ViewBindingViewHolder<*>
        viewHolder = when (viewType) {
            // Any type other than 10000 or 10002 gets an UnknownViewHolder, which onBindViewHolder
            // leaves unbound.
            10002 -> {
                NormalFooterHolder.create(parent.context, parent)
            }

            10000 -> {
                val binding = ItemRelatedSuggestionChildNoPaddingBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemRelatedSuggestionChildNoPaddingViewHolder(binding)
            }

            else -> {
                UnknownViewHolder.create(parent.context, parent)
            }
        }
        return viewHolder
    }
}
