/*
 * Shows highlight banner cards in a RecyclerView, each bound to a HighlightViewHolder inflated
 * from the highlight banner item layout. replaceCards swaps the whole card list and refreshes
 * every row.
 */
package cn.daltefen.ipshanghai.ui.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemHighlightBannerHolderBinding
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.home.adapter.holder.HighlightViewHolder

/**
 * cards is held by reference, so replaceCards edits the list the caller passed in.
 */
class HighlightAdapter(val cards: ArrayList<WaterfallFlowCardBody>) :
    RecyclerView.Adapter<HighlightViewHolder>() {

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun onBindViewHolder(holder: HighlightViewHolder, position: Int) {
        val data = cards[position]
        holder.bind(data, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightViewHolder {
        val bind = ItemHighlightBannerHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HighlightViewHolder(bind)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun replaceCards(list: ArrayList<WaterfallFlowCardBody>?) {
        if (cards.isNotEmpty()) {
            cards.clear()
        }
        // A null list skips the add and an empty one adds nothing, so in either case the adapter
        // ends up empty and the refresh clears the rows.
        if (list != null) {
            cards.addAll(list)
        }
        notifyDataSetChanged()
    }

}
