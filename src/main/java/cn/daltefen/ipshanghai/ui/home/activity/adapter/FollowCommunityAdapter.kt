/*
 * Drives the follow feed, which can mix a header row holding a nested list of followed users,
 * community cards, a footer and an empty-state row. resetItems rebuilds everything: users go to
 * the shared FollowUserAdapter, then come the header row if there are users, the cards, and either
 * a footer or the empty row. appendItems adds later pages after first removing any empty row. The
 * listener from setListener is handed to card holders at bind time, so a new listener reaches a
 * card only when it is bound again.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listener.ItemClickListener as CommunityItemClickListener
import cn.com.evderio.ningbo.databinding.ItemCommunityCardViewHolderBinding
import cn.com.evderio.ningbo.databinding.ItemFollowUserCollectionHolderBinding
import cn.com.evderio.ningbo.databinding.ItemStateComponentsEmptyBinding
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.home.activity.adapter.holder.CommunityViewHolder
import cn.daltefen.ipshanghai.ui.home.activity.adapter.holder.ItemFollowUserCollectionViewHolder
import cn.daltefen.ipshanghai.ui.home.activity.adapter.holder.ItemStateComponentsEmptyViewHolder

class FollowCommunityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: CommunityItemClickListener? = null
    // 条目类型: 10000 普通卡片, 10002 尾布局, 10008 关注用户列表, 10009 空布局
    private val items: ArrayList<Pair<Int, WaterfallFlowCardBody>> = arrayListOf()
    /**
     * Built once on first use and given to every header holder, so users passed to resetItems
     * reach the header without rebuilding it.
     */
    private val userAdapter by lazy {
        FollowUserAdapter()
    }

    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int {
        return items[position].first
    }

    fun appendItems(newItems: ArrayList<WaterfallFlowCardBody>?, hasMore: Boolean?) {
        val itemCount = this.itemCount
        // Removes the empty-state row before cards are added so it cannot sit among them; break
        // ends the loop right after removal, before indices shift.
        for (index in 0 until itemCount) {
            if (items[index].first == 10009) {
                items.removeAt(index)
                notifyItemRemoved(index)
                break
            }
        }
        // Taken after the removal so the inserted range starts at the real end of the list.
        val oldSize = items.size
        var addCount = newItems?.size ?: 0
        newItems?.forEach {
            items.add(Pair(10000, it))
        }
        // 如果hasMore=false，那么显示尾布局
        if (hasMore == false && this.itemCount > 0) {
            val body = WaterfallFlowCardBody()
            items.add(Pair(10002, body))
            addCount++
        }
        // 如果没有数据就放置空布局
        if (this.itemCount <= 0) {
            val body = WaterfallFlowCardBody()
            items.add(Pair(10009, body))
            addCount++
        }
        notifyItemRangeInserted(oldSize, addCount)
    }

    fun getItem(position: Int): WaterfallFlowCardBody {
        return items[position].second
    }

    fun getListener(): CommunityItemClickListener? {
        return listener
    }

    fun setListener(listener: CommunityItemClickListener?) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetItems(
        newItemsUser: ArrayList<OrganizationBody>?,
        newItems: ArrayList<WaterfallFlowCardBody>?,
        hasMore: Boolean?
    ) {
        if (items.isNotEmpty()) {
            items.clear()
        }
        // The header row's body is a placeholder; the users themselves are held by userAdapter.
        if (!newItemsUser.isNullOrEmpty()){
            userAdapter.replaceItems(newItemsUser)
            val body = WaterfallFlowCardBody()
            items.add(Pair(10008, body))
        }
        // noData stays 1 only when newItems is null, the case that shows the empty-state row and
        // suppresses the footer.
        var noData = 1
        if (newItems != null) {
           newItems.forEach {
               items.add(Pair(10000, it))
           }
           noData = 0
        }else{
           val body = WaterfallFlowCardBody()
           items.add(Pair(10009, body))
       }
        // 如果hasMore=false，那么显示尾布局
        if (hasMore == false && noData == 0) {
            val body = WaterfallFlowCardBody()
            items.add(Pair(10002, body))
        }
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommunityViewHolder) {
            val body = items[position].second
            holder.bind(body, position)
            // Set on every bind so recycled holders pick up the current listener; other holder
            // types get neither data nor listener here.
            holder.itemClickListener = listener
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            10000 -> {
                val binding = ItemCommunityCardViewHolderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CommunityViewHolder(binding)
            }
            // 加载footer
            10002 -> NormalFooterHolder.create(parent.context, parent)

            10008 -> {
                val binding = ItemFollowUserCollectionHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val usersAdapter=userAdapter
                ItemFollowUserCollectionViewHolder(binding, usersAdapter)
            }
            10009 -> {
                val binding = ItemStateComponentsEmptyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemStateComponentsEmptyViewHolder(binding)
            }
            else -> UnknownViewHolder.create(parent.context, parent)
        }
    }
}
