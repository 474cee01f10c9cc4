/*
 * Lists downloaded cards in a staggered grid, with a full-width footer row when more pages remain.
 * Rows are kept as pairs of a view type and a card. appendItems adds a page and notifies just the
 * inserted range, while replaceItems swaps the whole list and redraws it. Card rows are bound
 * without a removal callback, so the list changes only through these two methods.
 */
package cn.daltefen.ipshanghai.ui.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.com.evderio.ningbo.databinding.ItemRelatedSuggestionChildNoPaddingBinding
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.work.viewholder.ItemRelatedSuggestionChildNoPaddingViewHolder

class MineDownloadsAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // view type 10000: card item, 10002: footer
    private val items = ArrayList<Pair<Int, WaterfallFlowCardBody>>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].first
    }

    /**
     * A null list does nothing. A null or true isLast, or an empty page, adds no footer row.
     */
    fun appendItems(
        newItems: ArrayList<WaterfallFlowCardBody>?,
        isLast: Boolean?
    ) {
        newItems?.let {
            val size = items.size
            var itemCount = it.size
            for (item in it) {
                items.add(10000 to item)
            }
            if (isLast == false && it.isNotEmpty()) {
                itemCount += 1
                items.add(10002 to WaterfallFlowCardBody())
            }
            // After 4 rows, appending 3 cards and a footer inserts 4 rows starting at 4.
            notifyItemRangeInserted(size, itemCount)
        }
    }

    /**
     * Clears, refills and redraws all rows. A null list leaves the grid empty, and a footer
     * follows only a non-empty list with isLast false.
     */
    fun replaceItems(
        newItems: ArrayList<WaterfallFlowCardBody>?,
        isLast: Boolean?
    ) {
        if (items.isNotEmpty()) {
            items.clear()
        }
        newItems?.let {
            for (item in it) {
                items.add(10000 to item)
            }
        }
        if (isLast == false && newItems?.isNotEmpty() == true) {
            items.add(10002 to WaterfallFlowCardBody())
        }
        notifyDataSetChanged()
    }

    /**
     * Any view type other than 10000 or 10002 gets the placeholder holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            10000 -> {
                ItemRelatedSuggestionChildNoPaddingViewHolder(
                    ItemRelatedSuggestionChildNoPaddingBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            10002 -> {
                NormalFooterHolder.create(parent.context, parent)
            }
            else -> {
                UnknownViewHolder.create(parent.context, parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Card rows take one column of the grid, while the footer spans the full width.
        if (holder is ItemRelatedSuggestionChildNoPaddingViewHolder) {
            val (_, cardInfo) = items[position]
            // Unlike the collection adapter, cards are bound here without any consumer, so the
            // holder has nothing to report a removal to.
            holder.bindCard(cardInfo, position, false)
            (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan =
                false
        } else if (holder is NormalFooterHolder) {
            (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan =
                true
        }
    }

}
