/*
 * Backs the two-column node list with one flat list that mixes WaterfallFlowCardBody cards and an
 * optional footer Pair whose first element is its view type. applyBodyItems replaces everything
 * with a body's page, and appendPage adds a following page. Both call updateFooter, so a footer
 * row ends the list once a page reports no next page. Cards map to cardViewType, the footer to
 * 10002 and anything else to an unknown holder.
 */
package cn.daltefen.ipshanghai.ui.act.column.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.evderio.ningbo.databinding.ItemRelatedSuggestionChildBinding
import cn.daltefen.ipshanghai.data.NodeListBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.act.content.viewholder.NodeViewHolder
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import java.util.ArrayList

class ColumnAdapter(
    body: NodeListBody,
    private val activityId: Long
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 卡片布局
     * */
    var cardViewType = 1

    /**
     * 底部 row 数据
     *
     * Pair<belowViewType, text>
     */
    var footer: Pair<Int, String>? = null
    /**
     * Cards and the footer pair share this list, so adapter positions count the footer as a row.
     */
    private val items = ArrayList<Any>()

    init {
        applyBodyItems(body)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun applyBodyItems(newBody: NodeListBody, notify: Boolean = true) {
        if (items.isNotEmpty()) {
            items.clear()
        }
        // With no page or list, items stay cleared.
        newBody.page?.list?.let { pageList ->
            items.addAll(pageList)
            updateFooter(newBody.page!!)
        }
        if (notify) {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The footer's type comes from its pair's first value, 10002; an item of any other class gets
     * -1000, which onCreateViewHolder routes to UnknownViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val data = items[position]
        return when (data) {
            is Pair<*, *> -> {
                data.first as Int
            }
            is WaterfallFlowCardBody -> {
                cardViewType
            }
            else -> {
                -1000
            }
        }
    }

    /**
     * Only card holders are bound; footer and unknown holders keep whatever their create call set
     * up.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NodeViewHolder -> {
                holder.bind(items[position] as WaterfallFlowCardBody)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            cardViewType -> {
                NodeViewHolder(
                    ItemRelatedSuggestionChildBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), activityId
                )
            }
            10002 -> {
                NormalFooterHolder.create(parent.context, parent).apply {
                    itemView.layoutParams =
                        StaggeredGridLayoutManager.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Full span stretches the footer across both staggered columns instead
                            // of one cell.
                            isFullSpan = true
                        }
                }
            }
            else -> {
                UnknownViewHolder.create(parent.context, parent)
            }
        }
    }

    /**
     * When a next page exists nothing changes. Otherwise the single cached footer pair is removed
     * from items if present, or created on first use, and then appended, so repeated calls never
     * leave two footers.
     */
    fun updateFooter(page: PageBody<*>) {
        if (!page.hasNext) {
            footer?.let {
                items.remove(it)
            } ?: run {
                footer = Pair(10002, "")
            }
            items.add(footer!!)
        }
    }

    fun appendPage(newBody: NodeListBody) {
        newBody.page?.list?.let { pageList ->
            val insertStart = items.size
            items.addAll(pageList)
            updateFooter(newBody.page!!)
            notifyItemRangeInserted(insertStart, items.size - insertStart)
        }
    }

    /**
     * Returns the live list, not a copy, so edits made through it skip adapter notifications.
     */
    fun getItems(): ArrayList<Any> {
        return items
    }
}
