/*
 * Feeds a RecyclerView list of messages, keeping each row as a pair of view type and MessageBody
 * so one list drives both the row layout and the bound data. setMessages replaces everything with
 * a full refresh, while appendMessages adds a page and reports only the inserted range. Both add a
 * trailing footer row once the caller says there is no more data. Binding gives each message
 * holder a callback that clears that row's red dot in the shared list.
 */
package cn.daltefen.ipshanghai.ui.mine.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemMineMessageViewHolderBinding
import cn.com.evderio.ningbo.databinding.ItemMineMessageViewHolderFromUnknownBinding
import cn.daltefen.ipshanghai.data.MessageBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.mine.adapter.holder.ItemMineMessageViewHolder
import cn.daltefen.ipshanghai.ui.mine.adapter.holder.ItemMineMessageViewHolderFromUnknown

class MineMessageAdapter(list: ArrayList<MessageBody>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * First is the view type (10000 for a message, 10002 for the footer), second the body; footer
     * rows carry an empty MessageBody.
     */
    private val items = arrayListOf<Pair<Int, MessageBody>>()

    init {
        addMessages(list)
    }

    private fun addMessages(list: ArrayList<MessageBody>) {
        list.forEach {
            // 10000: message item
            items.add(Pair(10000, it))
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].first
    }

    fun appendMessages(t: ArrayList<MessageBody>?, hasMore: Boolean?) {
        val itemStart = items.size
        // Counts only the new messages at first; a footer row added below is counted too, so the
        // notified range covers every appended row. Example: with 20 rows, 5 new messages and
        // hasMore false, 6 rows are inserted starting at 20.
        var itemCount = (t?.size ?: 0)
        // A null hasMore counts as more data, so only an explicit false adds the footer.
        val hasMoreData = hasMore != false
        if (null != t) {
            addMessages(t)
        }
        if (items.size > 0 && !hasMoreData) {
            // 10002: footer item
            items.add(Pair(10002, MessageBody()))
            itemCount++
        }
        notifyItemRangeInserted(
            itemStart,
            itemCount
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMessages(t: ArrayList<MessageBody>?, hasMore: Boolean?) {
        if (items.isNotEmpty()) {
            items.clear()
        }
        if (null != t) {
            addMessages(t)
        }
        val hasMoreData = hasMore != false
        // Unlike appendMessages, an empty or null page gets no footer, so the list stays fully
        // empty.
        if (null != t && t.size > 0 && !hasMoreData) {
            items.add(Pair(10002, MessageBody()))
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position].second
        when (holder) {
            is ItemMineMessageViewHolder -> {
                holder.bind(data, position) {
                    // The holder reports a position, which is checked against the current item
                    // count so that a position past the end is ignored.
                    if (it in 0..<itemCount) {
                        items[it].second.redDot = "0"
                    }
                }
            }

            is ItemMineMessageViewHolderFromUnknown -> {
                holder.bind(data, position) {
                    if (it in 0..<itemCount) {
                        items[it].second.redDot = "0"
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -1000 -> {
                val binding = ItemMineMessageViewHolderFromUnknownBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemMineMessageViewHolderFromUnknown(binding)
            }

            10000 -> {
                val binding = ItemMineMessageViewHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemMineMessageViewHolder(binding)
            }

            10002 -> {
                NormalFooterHolder.create(parent.context, parent)
            }

            else -> {
                UnknownViewHolder.create(parent.context, parent)
            }
        }
    }

}
