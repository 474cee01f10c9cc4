/*
 * Lists the user's collected cards in a staggered grid, with a full-width footer row while more
 * pages remain. Rows are pairs of a view type and a card. appendItems adds a page and notifies
 * only the new range, while replaceItems rebuilds the whole list. Every card row is bound with one
 * shared RemoveCallback, through which the holder reports a removal. The callback deletes that
 * row, notifies the removal and then calls consumer0.
 */
package cn.daltefen.ipshanghai.ui.mine.adapter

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

import callback.ResultCallback
import callback.ShareCallback

class MineCollectionAdapter(
    val consumer0: ShareCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // view type 10000: card item, 10002: footer
    private val items = ArrayList<Pair<Int, WaterfallFlowCardBody>>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].first
    }

    /**
     * A null list changes nothing. A footer is added only when isLast is exactly false and the
     * page has cards, so a null isLast adds none.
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
            // With 10 rows before and 5 new cards plus a footer, this inserts 6 rows starting at
            // 10.
            notifyItemRangeInserted(size, itemCount)
        }
    }

    /**
     * Clears, refills and redraws every row. A null list leaves the grid empty, and a footer
     * follows only a non-empty list with isLast false.
     */
    @SuppressLint("NotifyDataSetChanged")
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
     * Any view type other than the two known ones gets the placeholder holder.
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

    /**
     * Built on the first bind and then shared by all card rows, so the adapter holds a single
     * callback instance.
     */
    private val callbackLazy = lazy { RemoveCallback(this) }

    private val consume by callbackLazy

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Card rows take one column of the grid, while the footer row spans every column.
        if (holder is ItemRelatedSuggestionChildNoPaddingViewHolder) {
            val (_, cardInfo) = items[position]
            // On removal the holder reports its current position, and RemoveCallback removes the
            // row at that index.
            holder.bindWithConsumer(cardInfo, position, consume, true)
            (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan =
                false
        } else if (holder is NormalFooterHolder) {
            (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan =
                true
        }
    }

    private class RemoveCallback(private val adapter: MineCollectionAdapter) :
        ResultCallback<WaterfallFlowCardBody?, Int?> {
        @SuppressLint("NotifyDataSetChanged")
        override fun onResult(cardInfo: WaterfallFlowCardBody?, position: Int?) {
            // Null or negative input is ignored. For example, removing position 3 out of 8 rows
            // leaves 7 rows, and the notification tells the view that rows after 3 shift up by
            // one.
            if (cardInfo == null || position == null || position < 0) return
            adapter.items.removeAt(position)
            adapter.notifyItemRangeRemoved(position, 1)
            // consumer0 is called only after both the list and the view have been updated.
            adapter.consumer0.onCallback()

        }
    }

}
