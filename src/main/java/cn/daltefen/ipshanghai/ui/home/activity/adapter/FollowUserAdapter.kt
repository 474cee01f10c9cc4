/*
 * Supplies one card per OrganizationBody for the followed-users list that FollowCommunityAdapter
 * passes to its header-row holder. Data only arrives through replaceItems, which clears the list,
 * copies in the given entries, treats null as empty and refreshes every row.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemFollowCardHolderBinding
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.ui.home.activity.adapter.holder.ItemFollowCardViewHolder

class FollowUserAdapter : RecyclerView.Adapter<ItemFollowCardViewHolder>() {
    /**
     * Built lazily on first access; getItemCount reads it, so it exists before any row is laid
     * out.
     */
    private val items: ArrayList<OrganizationBody> by lazy {
        arrayListOf()
    }

    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: ItemFollowCardViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemFollowCardViewHolder {
        val binding = ItemFollowCardHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemFollowCardViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newItems: ArrayList<OrganizationBody>?) {
        if (items.isNotEmpty()) items.clear()
        if (newItems != null) {
            items.addAll(newItems)
        }
        notifyDataSetChanged()
    }
}
