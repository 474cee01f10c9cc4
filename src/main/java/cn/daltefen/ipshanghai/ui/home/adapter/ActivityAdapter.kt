/*
 * Shows waterfall-flow cards in a RecyclerView, one ActivityViewHolder per card, inflated from the
 * discover news item layout. replaceCards swaps the whole contents and redraws every row.
 */
package cn.daltefen.ipshanghai.ui.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemChannelNewsHolderFromDiscoverBinding
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.home.adapter.holder.ActivityViewHolder

/**
 * dataSet is used by reference, so replaceCards and any outside change to this list alter what the
 * adapter shows.
 */
class ActivityAdapter(val dataSet: ArrayList<WaterfallFlowCardBody>) :
    RecyclerView.Adapter<ActivityViewHolder>() {

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        val data = dataSet[position]
        holder.bind(data, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        val bind = ItemChannelNewsHolderFromDiscoverBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ActivityViewHolder(bind)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun replaceCards(list: ArrayList<WaterfallFlowCardBody>?) {
        dataSet.clear()
        // A null or empty input leaves the list cleared and still refreshes, so old rows
        // disappear.
        if (list.isNullOrEmpty()) {
            notifyDataSetChanged()
        } else {
            dataSet.addAll(list)
            notifyDataSetChanged()
        }
    }


}
