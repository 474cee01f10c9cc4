/*
 * Backs a RecyclerView with a list of image paths, one row per path, and binds each row through
 * attachBody. updateData replaces the contents of the caller's list in place and redraws every
 * row.
 */
package cn.daltefen.ipshanghai.share.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemShareHolderBinding
import cn.daltefen.ipshanghai.share.ShareMoreCardDialogFragment

class ShareAdapter(
    private val dataSet: ArrayList<String>,
    private val callback: ShareMoreCardDialogFragment.ShareActionListener
) :
    RecyclerView.Adapter<ItemShareViewHolder>() {

    override fun getItemCount(): Int = dataSet.size

    override fun onBindViewHolder(holder: ItemShareViewHolder, position: Int) {
        holder.attachBody(dataSet[position], position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: ArrayList<String>) {
        // Clearing first means that passing dataSet itself as data would leave the list empty.
        dataSet.clear()
        dataSet.addAll(data)
        // Rebinds every row because the new list may differ at any position.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemShareViewHolder(
            ItemShareHolderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), callback
        )
}
