/*
 * Shows a tag's cards in a staggered grid, with a header row holding the tag name first, then the
 * cards, and a footer row when there are no more pages. One list, `items`, holds every row. Cards
 * are stored as themselves, while the header and footer are stored as `Pair`s whose first value is
 * their view type. `setData` rebuilds the list and `appendItems` extends it, and both call
 * `updateFooter` last. `getItemViewType` reads each row's type from `items`, and
 * `onCreateViewHolder` and `onBindViewHolder` act on that type.
 */
package cn.daltefen.ipshanghai.ui.label.adpater

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.evderio.ningbo.databinding.ItemLabelContentBinding
import cn.com.evderio.ningbo.databinding.ItemLabelHeaderBinding
import cn.daltefen.ipshanghai.data.TagBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.label.viewholder.LabelContentViewHolder
import cn.daltefen.ipshanghai.ui.label.viewholder.LabelHeaderViewHolder

class LabelAdapter(
    list: ArrayList<WaterfallFlowCardBody>,
    tag: TagBody?,
    hasNext: Boolean
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Holds the row types side by side: the header `Pair` at index 0, then `WaterfallFlowCardBody`
     * cards, then the footer `Pair` last when present.
     */
    val items = ArrayList<Any>()
    /**
     * The same footer instance is kept so that `items.remove` can find it by equality and move it
     * to the end.
     */
    var footer: Pair<Int, String>? = null

    init {
        // Passes false so the list is filled without a notify call while the adapter is being
        // built.
        setData(list, tag, hasNext, false)
    }

    companion object {
        private const val ITEM_LABEL_CONTENT = 10000
        private const val ITEM_LABEL_HEADER = 10001
        private const val ITEM_LABEL_FOOTER = 10002
    }

    /**
     * When `hasNext` is false, the footer is removed if it is already present and then re-added,
     * so it stays the last row after appends. When `hasNext` is true, nothing is added.
     */
    private fun updateFooter(hasNext: Boolean) {
        if (!hasNext) {
            footer?.let {
                items.remove(it)
            } ?: kotlin.run { footer = Pair(ITEM_LABEL_FOOTER, "") }
            items.add(footer!!)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (item is Pair<*, *>) {
            // The header `Pair` yields 10001 and the footer `Pair` yields 10002.
            return item.first!! as Int
        } else if (item is WaterfallFlowCardBody) {
            return ITEM_LABEL_CONTENT
        }
        // Any other object falls back to the default type 0. That type matches no case in
        // `onCreateViewHolder`, so it gets an `UnknownViewHolder`.
        return super.getItemViewType(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(
        body: ArrayList<WaterfallFlowCardBody>,
        tag: TagBody?,
        hasNext: Boolean,
        notify: Boolean = true
    ) {
        // For example, 3 cards with `hasNext` false give 5 rows: the header, 3 cards and the
        // footer. With `hasNext` true they give 4 rows.
        items.clear()
        // The header row is always added, with an empty name when `tag` is null.
        items.add(Pair(ITEM_LABEL_HEADER, tag?.name ?: ""))
        items.addAll(body)
        updateFooter(hasNext)
        if (notify) notifyDataSetChanged()
    }

    fun appendItems(newItems: ArrayList<WaterfallFlowCardBody>, hasNext: Boolean) {
        // For example, with 4 rows and 2 new cards while `hasNext` is true, this notifies an
        // insert at 4 with a count of 2.
        val start = items.size
        items.addAll(newItems)
        updateFooter(hasNext)
        notifyItemRangeInserted(start, items.size - start)
    }

    /**
     * Footer and unknown holders need no data, so they are not bound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is LabelContentViewHolder) {
            val body = items[position] as WaterfallFlowCardBody
            holder.bindCard(body, position)
        } else if (holder is LabelHeaderViewHolder) {
            val item = items[position] as Pair<*, *>
            holder.bindTitle(item.second as String, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            ITEM_LABEL_CONTENT -> LabelContentViewHolder(
                ItemLabelContentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            ITEM_LABEL_HEADER -> LabelHeaderViewHolder(
                ItemLabelHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).apply {
                (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
            }

            ITEM_LABEL_FOOTER -> NormalFooterHolder.create(parent.context, parent).apply {
                (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
            }

            else -> UnknownViewHolder.create(parent.context, parent)
        }
    }
}
