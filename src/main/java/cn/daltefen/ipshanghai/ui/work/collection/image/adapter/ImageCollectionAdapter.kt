/*
 * Shows an image collection as a list whose first row is the group body itself and whose later
 * rows are its page's cards. The view type is chosen from each item's class: image cards get their
 * own view holder, and all other types are created and bound by the base adapter. setBody replaces
 * the whole list and appendBody adds the next page at the end; both pass the page to updateFooter.
 */
package cn.daltefen.ipshanghai.ui.work.collection.image.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemImageCollectionContentBinding
import cn.daltefen.ipshanghai.data.CollectionCardBody
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.ui.work.collection.adpater.base.BaseCollectionAdapter
import cn.daltefen.ipshanghai.ui.work.collection.image.viewholder.ImageCollectionContentViewHolder

class ImageCollectionAdapter(body: GroupDetailBody?) : BaseCollectionAdapter() {

    private val imageViewType = 1

    init {
        setBody(body, false)
    }

    override fun getItemViewType(position: Int): Int {
        // A GroupDetailBody takes its cardMode (10001 once setBody has run), a Pair takes its
        // first value cast to Int, a card takes 1, and any other item gets -1000.
        return when (val content = items[position]) {
            is GroupDetailBody -> content.cardMode
            is Pair<*, *> -> content.first as Int
            is CollectionCardBody -> imageViewType
            else -> -1000
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        // Only view type 1 creates this holder, so the cast holds as long as type 1 is given only
        // to cards.
        if (holder is ImageCollectionContentViewHolder) {
            holder.bind(data as CollectionCardBody)
        } else super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == imageViewType) {
            ImageCollectionContentViewHolder(
                ItemImageCollectionContentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    fun appendBody(body: GroupDetailBody?) {
        // With 5 items and a page of 3 cards, start is 5 and the call is
        // notifyItemRangeInserted(5, 3).
        val start = items.size
        if (body != null) {
            items.addAll(body.page?.list ?: mutableListOf())
            body.page?.run {
                updateFooter(this)
            }
            // A missing or empty page adds nothing, so no insert is announced.
            if (start < items.size) {
                notifyItemRangeInserted(start, items.size - start)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setBody(body: GroupDetailBody?, notify: Boolean = true) {
        if (body != null) {
            items.clear()
            // The group body itself is the header item
            items.add(body.apply {
                // This changes the caller's body object, not a copy.
                cardMode = 10001
            })
            items.addAll(body.page?.list ?: mutableListOf())
            body.page?.run {
                updateFooter(this)
            }
            if (notify) {
                notifyDataSetChanged()
            }
        }
    }
}
