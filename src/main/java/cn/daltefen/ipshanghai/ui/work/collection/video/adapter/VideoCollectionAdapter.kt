/*
 * Builds a mixed list for the video collection screen: a group-detail header followed by its card
 * bodies, with the base class keeping the item list, the footer and the other view types.
 * setGroupDetail replaces the whole list, and appendGroupDetail adds the next page's cards at the
 * end. Both pass the page to updateFooter. Each item's runtime type picks its view type. Only
 * plain cards are inflated and bound here, and everything else goes to the base adapter.
 */
package cn.daltefen.ipshanghai.ui.work.collection.video.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemVideoCollectionContentBinding
import cn.daltefen.ipshanghai.data.CollectionCardBody
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.ui.work.collection.adpater.base.BaseCollectionAdapter
import cn.daltefen.ipshanghai.ui.work.collection.video.viewholder.VideoCollectionContentViewHolder

class VideoCollectionAdapter(body: GroupDetailBody?):BaseCollectionAdapter(){

    private val contentViewType = 1

    /**
     * A Pair item must carry an Int as its first value or the cast throws ClassCastException. Any
     * unknown item type gets -1000.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val data = items[position]) {
            is GroupDetailBody -> data.cardMode
            is Pair<*, *> -> data.first as Int
            is CollectionCardBody -> contentViewType
            else -> -1000
        }
    }

    /**
     * This runs after contentViewType is set because that property is declared above it. Notify is
     * false because no RecyclerView can be observing an adapter that is still being constructed.
     */
    init {
        setGroupDetail(body, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            contentViewType -> VideoCollectionContentViewHolder(
                ItemVideoCollectionContentBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VideoCollectionContentViewHolder -> holder.bind(items[position] as CollectionCardBody)
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * add next time page card
     */
    fun appendGroupDetail(bean: GroupDetailBody?) {
        // The size is read before adding so that only the new tail is announced. For example, 5
        // items plus 3 new cards gives notifyItemRangeInserted(5, 3). A null bean, or a call that
        // leaves the size unchanged, notifies nothing.
        val curSize = items.size
        bean?.let {
            bean.page?.list?.let {
                items.addAll(it)
            }
            bean.page?.let {
                updateFooter(it)
            }
            if (curSize < items.size) {
                notifyItemRangeInserted(curSize, items.size - curSize)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setGroupDetail(bean: GroupDetailBody?, notify: Boolean = true) {
        bean?.let {
            items.clear()
            // The header always sits at index 0, and its cardMode is forced to 10001, which
            // getItemViewType then returns as its view type.
            items.add(bean.apply { cardMode = 10001 })
            bean.page?.list?.let {
                items.addAll(it)
            }
            bean.page?.let {
                updateFooter(it)
            }
            if (notify) {
                // A null bean skips everything, leaving both the list and the display untouched.
                notifyDataSetChanged()
            }
        }
    }

}
