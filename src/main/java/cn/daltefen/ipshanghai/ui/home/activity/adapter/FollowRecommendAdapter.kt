/*
 * Shows a flat list of OrganizationBody recommendation cards with a single view type. replaceItems
 * swaps the whole list: it clears old entries, copies in the new ones, leaves the list empty on
 * null and requests a full refresh. onBindViewHolder passes each entry with its position to the
 * card holder.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemRecommendFollowCardHolderBinding
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.ui.home.activity.adapter.holder.ItemRecommendFollowCardHolder

class FollowRecommendAdapter : RecyclerView.Adapter<ItemRecommendFollowCardHolder>() {
    private val items: ArrayList<OrganizationBody> = arrayListOf()
    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: ItemRecommendFollowCardHolder, position: Int) {
        holder.bindData(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemRecommendFollowCardHolder {
        val binding = ItemRecommendFollowCardHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemRecommendFollowCardHolder(binding)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newItems: ArrayList<OrganizationBody>?) {
        if (items.isNotEmpty()) items.clear()
        if (newItems != null) {
            items.addAll(newItems)
        }
        // A full refresh is used because old and new lists can differ at any position.
        notifyDataSetChanged()
    }
}
