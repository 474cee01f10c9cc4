/*
 * Binds channel entries into discover channel cards and gives each holder a fixed width supplied
 * at construction. replaceChannels swaps the whole channel list and refreshes every row.
 */
package cn.daltefen.ipshanghai.ui.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemChannelCardHolderFromDiscoverBinding
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.ui.home.adapter.holder.CategoryViewHolder

/**
 * width is passed unchanged to every CategoryViewHolder created, so all cards share it.
 */
class CategoryAdapter(private val channels: ArrayList<ChannelBody>, private val width: Int) :
    RecyclerView.Adapter<CategoryViewHolder>() {

    override fun getItemCount(): Int {
        return channels.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val channel = channels[position]
        holder.bind(channel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val bind = ItemChannelCardHolderFromDiscoverBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CategoryViewHolder(bind, width)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceChannels(list: ArrayList<ChannelBody>?) {
        channels.clear()
        // A null or empty list leaves channels empty, and the full refresh below then clears the
        // rows on screen.
        if (!list.isNullOrEmpty()) {
            channels.addAll(list)
        }
        notifyDataSetChanged()
    }
}
