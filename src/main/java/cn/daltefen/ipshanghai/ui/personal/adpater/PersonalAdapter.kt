/*
 * Feeds a staggered-grid RecyclerView from a PersonalBody: an optional user header first, then the
 * page's card items, then at most one marker row that is either an end-of-list footer or an empty
 * placeholder. All rows share one list of Any, and getItemViewType maps each element's class to a
 * view type; marker Pairs carry their view type as the first value. setBody rebuilds the list and
 * appendBody adds later pages, with the marker chosen by updateFooter or addEmptyItem. Header,
 * footer and empty rows get full-span layout params so they stretch across every column.
 */
package cn.daltefen.ipshanghai.ui.personal.adpater

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.com.evderio.ningbo.databinding.ItemPersonalHeaderBinding
import cn.daltefen.ipshanghai.data.PersonalBody
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.holder.EmptyViewHolder
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.personal.viewholder.PersonalTitleViewHolder
import cn.daltefen.ipshanghai.ui.work.viewholder.ItemRelatedSuggestionChildViewHolder

class PersonalAdapter(body: PersonalBody) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = arrayListOf<Any>()

    // Marker items whose first value is the view type
    var footerItem: Pair<Int, String>? = null
    var emptyItem: Pair<Int, String>? = null
    /**
     * Card view type; 1 stays clear of -1000 and 10001 to 10003, so the when branches never
     * collide.
     */
    val waterfallViewType = 1

    /**
     * Reuses one Pair instance. The first call creates it, and later calls remove it from wherever
     * it is and append it again, so the list holds it at most once and at the end.
     */
    private fun addEmptyItem() {
        if (emptyItem == null) {
            emptyItem = Pair(VIEW_TYPE_EMPTY, "")
        } else {
            items.remove(emptyItem!!)
        }
        items.add(emptyItem!!)
    }

    /**
     * Fills items without notifying, since no observer is attached while the adapter is still
     * being constructed.
     */
    init {
        setBody(body, false)
    }

    override fun getItemCount() = items.size

    /**
     * A Pair element must have an Int first value or the cast throws. Any other element type falls
     * through to VIEW_TYPE_UNKNOWN.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is UserBody -> VIEW_TYPE_USER_INFO
            is WaterfallFlowCardBody -> waterfallViewType
            is Pair<*, *> -> {
                item.first as Int
            }
            else -> VIEW_TYPE_UNKNOWN
        }
    }

    /**
     * Returns unchanged when the page has no list. Otherwise it appends the cards, lets
     * updateFooter add or move the footer, and notifies the range from the old size to the new
     * end.
     */
    fun appendBody(body: PersonalBody) {
        val list = body.pageInfo?.list ?: return
        val positionStart = items.size
        items.addAll(list)
        updateFooter(body.pageInfo!!)
        notifyItemRangeInserted(positionStart, items.size - positionStart)
    }

    /**
     * Acts only when the page reports no next page. While hasNext is true, no footer is added and
     * an existing one stays where it is.
     */
    fun updateFooter(pageBody: PageBody<*>) {
        if (!pageBody.hasNext) {
            if (footerItem == null) {
                footerItem = Pair(VIEW_TYPE_FOOTER, "")
            } else {
                items.remove(footerItem!!)
            }
            items.add(footerItem!!)
        }
    }

    /**
     * Only header and card holders receive data; footer, empty and unknown holders show their
     * layouts unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is PersonalTitleViewHolder -> {
                holder.bindUser(item as UserBody)
            }
            is ItemRelatedSuggestionChildViewHolder -> {
                holder.bind(item as WaterfallFlowCardBody, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_USER_INFO -> {
                val headerBinding = ItemPersonalHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val holder = PersonalTitleViewHolder(headerBinding)
                val params = StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Full span makes the header occupy the whole row across all staggered columns.
                params.isFullSpan = true
                holder.itemView.layoutParams = params
                holder
            }
            waterfallViewType -> {
                ItemRelatedSuggestionChildViewHolder.create(parent)
            }
            VIEW_TYPE_FOOTER -> {
                NormalFooterHolder.create(parent.context, parent).apply {
                    val params = StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.isFullSpan = true
                    itemView.layoutParams = params
                }
            }
            VIEW_TYPE_EMPTY -> {
                EmptyViewHolder.create(parent).apply {
                    (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
                }
            }
            else -> {
                UnknownViewHolder.create(parent.context, parent)
            }
        }
    }

    /**
     * Swaps the header in place only when index 0 already holds a UserBody. A list without a
     * header, or a null body, is left as it is.
     */
    fun updateUserInfo(body: UserBody?) {
        if (items.size == 0) return
        if (body != null && items[0] is UserBody) {
            items[0] = body
            notifyItemChanged(0)
        }
    }

    /**
     * Example: userInfo plus three cards with hasNext false gives [user, c1, c2, c3, footer], five
     * items. A null or empty list under a non-null pageInfo gives [user, empty]. A null pageInfo
     * adds no marker at all.
     */
    fun setBody(body: PersonalBody, notify: Boolean = true) {
        if (items.isNotEmpty()) items.clear()
        body.userInfo?.let { items.add(it) }
        body.pageInfo?.list?.let { items.addAll(it) }
        if (body.pageInfo != null) {
            if (!body.pageInfo?.list.isNullOrEmpty()) updateFooter(body.pageInfo!!) else addEmptyItem()
        }
        if (notify) notifyDataSetChanged()
    }

    companion object {
        private const val VIEW_TYPE_UNKNOWN = -1000
        private const val VIEW_TYPE_USER_INFO = 10001
        private const val VIEW_TYPE_FOOTER = 10002
        private const val VIEW_TYPE_EMPTY = 10003
    }
}
