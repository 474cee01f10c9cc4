/*
 * Shows community cards in a list that can open with one header row for organization
 * recommendations and end with a footer. replaceCardsWithOrganizations stores the two organization
 * lists and adds the header when either list has entries, while replaceCards and appendCards
 * handle only cards. Binding reads the stored lists for the header and passes the stored click
 * callback to each card holder. getCard reads the same list by position, so a header or footer
 * position returns the empty placeholder body.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemCommunityCardViewHolderBinding
import cn.com.evderio.ningbo.databinding.ItemCommunityCardViewHolderHeadBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.home.activity.adapter.holder.CommunityHeaderViewHolder
import cn.daltefen.ipshanghai.ui.home.activity.adapter.holder.CommunityViewHolder
import listener.ItemClickListener

// 视图类型：10000 为卡片，10002 为页脚，10003 为机构推荐头部
class CommunityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is handed to card holders at bind time, so a callback set after rows are shown reaches
     * them only when they are bound again.
     */
    private var callback: ItemClickListener? = null
    /**
     * Only replaceCardsWithOrganizations sets these, and they are read when the header row is
     * bound.
     */
    private var firstOrganizations: ArrayList<OrganizationBody>? = null
    private var secondOrganizations: ArrayList<OrganizationBody>? = null
    private val cards = arrayListOf<Pair<Int, WaterfallFlowCardBody>>()

    override fun getItemCount(): Int = cards.size

    override fun getItemViewType(position: Int): Int {
        return cards[position].first
    }

    /**
     * 追加卡片
     */
    fun appendCards(allCards: ArrayList<WaterfallFlowCardBody>?, hasMore: Boolean?) {
        // count is taken before anything is added, so it is the start of the inserted range.
        val count = cards.size
        var size = allCards?.size ?: 0
        allCards?.forEach { card ->
            cards.add(Pair(10000, card))
        }
        // The check is on the whole list, so an empty last page still gets a footer if earlier
        // cards exist. Example: 4 existing, 0 appended, hasMore false gives size 1 and range start
        // 4.
        if (cards.size > 0 && hasMore == false) {
            cards.add(Pair(10002, WaterfallFlowCardBody()))
            size++
        }
        notifyItemRangeInserted(count, size)
    }

    /**
     * 替换全部卡片
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceCards(allCards: ArrayList<WaterfallFlowCardBody>?, hasMore: Boolean?) {
        // The clear is skipped when the list is already empty, and the result is the same either
        // way.
        val isEmpty = cards.isNotEmpty()
        if (isEmpty) {
            cards.clear()
        }
        var size = allCards?.size ?: 0
        allCards?.forEach {
            cards.add(Pair(10000, it))
        }
        // The check runs after the clear and the adds, so null or empty input leaves an empty list
        // with no footer.
        if (cards.size > 0 && hasMore == false) {
            cards.add(Pair(10002, WaterfallFlowCardBody()))
        }
        notifyDataSetChanged()
    }

    /**
     * This indexes the list directly, so a position outside the list throws
     * IndexOutOfBoundsException.
     */
    fun getCard(position: Int): WaterfallFlowCardBody = cards[position].second

    fun getCallback(): ItemClickListener? {
        return callback
    }

    fun setCallback(d: ItemClickListener?) {
        this.callback = d
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CommunityViewHolder -> {
                val card = cards[position].second
                holder.bind(card, position)
                // The callback is set on each bind because a recycled holder may have been bound
                // while a different callback was stored.
                holder.itemClickListener = callback
            }
            is CommunityHeaderViewHolder -> {
                holder.bindRecommendations(firstOrganizations, secondOrganizations)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceCardsWithOrganizations(
        firstOrgs: ArrayList<OrganizationBody>?,
        secondOrgs: ArrayList<OrganizationBody>?,
        allCards: ArrayList<WaterfallFlowCardBody>?,
        hasMore: Boolean?
    ) {
        val isEmpty = cards.isNotEmpty()
        if (isEmpty) {
            cards.clear()
        }

        // 保存机构数据
        firstOrganizations = firstOrgs
        secondOrganizations = secondOrgs

        // 添加头部（如果有机构推荐）
        if ((firstOrgs?.isNotEmpty() == true) || (secondOrgs?.isNotEmpty() == true)) {
            cards.add(Pair(10003, WaterfallFlowCardBody()))
        }

        allCards?.forEach {
            cards.add(Pair(10000, it))
        }
        // There is no check on cards here, so hasMore false with no cards and no organizations
        // still yields a lone footer row.
        if (hasMore == false) {
            cards.add(Pair(10002, WaterfallFlowCardBody()))
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: ViewBindingViewHolder<*>
        viewHolder = when (viewType) {
            10003 -> {
                val binding = ItemCommunityCardViewHolderHeadBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CommunityHeaderViewHolder(binding)
            }
            10002 -> {
                NormalFooterHolder.create(parent.context, parent)
            }

            10000 -> {
                val binding = ItemCommunityCardViewHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CommunityViewHolder(binding)
            }

            else -> {
                UnknownViewHolder.create(parent.context, parent)
            }
        }
        return viewHolder
    }
}
