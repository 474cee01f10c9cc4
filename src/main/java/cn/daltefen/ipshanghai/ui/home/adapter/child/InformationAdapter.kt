/*
 * Shows waterfall cards, one per row, each bound by InformationViewHolder. The adapter keeps the
 * constructor's list object itself, so replaceItems changes the caller's list in place and then
 * redraws everything.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.child

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemInformationHolderAbsolutelyBinding
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.home.adapter.child.holder.InformationViewHolder

class InformationAdapter(dataSet: ArrayList<WaterfallFlowCardBody>) :
    RecyclerView.Adapter<InformationViewHolder>() {
    /**
     * This is the same list object that was passed in, not a copy.
     */
    val items :ArrayList<WaterfallFlowCardBody>  = dataSet

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: InformationViewHolder, position: Int) {
        // The position is passed through to the holder along with the card.
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InformationViewHolder {
        val binding = ItemInformationHolderAbsolutelyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return InformationViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newItems: ArrayList<WaterfallFlowCardBody>) {
        if (items.isNotEmpty()){
            this.items.clear()
        }
        this.items.addAll(newItems)
        // The whole list is refreshed because any number of rows may have changed.
        notifyDataSetChanged()
    }
}
