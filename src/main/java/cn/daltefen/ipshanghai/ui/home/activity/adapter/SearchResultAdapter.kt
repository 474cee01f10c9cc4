/*
 * Holds search results for a RecyclerView as a list of (view type, card) pairs and turns them into
 * card rows plus an optional trailing footer. setItems replaces the whole list and redraws
 * everything, while appendItems adds a page at the end and notifies only the inserted range. The
 * footer is added only when the caller passes hasMore as false and the page is non-empty.
 * onBindViewHolder makes the footer span every column of a staggered grid, while each card takes
 * one column.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.evderio.ningbo.databinding.ItemRelatedSuggestionChildNoPaddingBinding
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.work.viewholder.ItemRelatedSuggestionChildNoPaddingViewHolder

class SearchResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each entry's first value is the view type that getItemViewType returns, so this list alone
     * decides which holder is created for a position.
     */
    private val items = ArrayList<Pair<Int, WaterfallFlowCardBody>>()

    override fun getItemViewType(position: Int): Int {
        return items[position].first
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun appendItems(t: ArrayList<WaterfallFlowCardBody>?, hasMore: Boolean?) {
        t?.let {
            // The inserted range starts at the old size; e.g. 4 existing rows plus 3 cards with
            // hasMore false give posStart 4 and appendCount 4, covering positions 4 to 7 with the
            // footer at 7.
            val posStart = items.size
            var appendCount: Int = it.size
            // This is the same list object as items, so adding here grows the adapter's data
            // directly.
            val imagePositions = items
            it.forEach { cardBody ->
                imagePositions.add(ITEM_KEY to cardBody)
            }
            // A null hasMore is treated like true, so no footer is added.
            if (hasMore == false) {
                if (it.isNotEmpty()) {
                    appendCount++
                    imagePositions.add(
                        FOOTER_KEY to WaterfallFlowCardBody()
                    )
                }
            }
            notifyItemRangeInserted(posStart, appendCount)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(t: ArrayList<WaterfallFlowCardBody>?, hasMore: Boolean?) {
        // A null list leaves the adapter empty with no footer.
        if (items.isNotEmpty()) items.clear()
        t?.forEach {
            items.add(ITEM_KEY to it)
        }
        if (hasMore == false) {
            if (t != null) {
                if (t.isNotEmpty()) {
                    items.add(FOOTER_KEY to WaterfallFlowCardBody())
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemViewHolder: RecyclerView.ViewHolder = when (viewType) {
            ITEM_KEY -> {
                val binding = ItemRelatedSuggestionChildNoPaddingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemRelatedSuggestionChildNoPaddingViewHolder(binding)

            }

            FOOTER_KEY -> NormalFooterHolder.create(parent.context, parent)
            else -> UnknownViewHolder.create(parent.context, parent)
        }
        return itemViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemRelatedSuggestionChildNoPaddingViewHolder) {
            val body = items[position].second

            holder.bindCard(body, position, false)

            // Get the LayoutParams for the item view and set full span to false for non-footer items
            val layoutParams = holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams
            layoutParams?.isFullSpan = false
        } else if (holder is NormalFooterHolder) {
            // Only handle full-span for the footer holder
            val layoutParams = holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams
            layoutParams?.isFullSpan = true
        }
    }

    companion object {
        private const val ITEM_KEY = 10000
        private const val FOOTER_KEY = 10002
    }
}
