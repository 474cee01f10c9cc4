/*
 * Shows a home search list made of up to three sections plus a footer, each taking one row.
 * updateData rebuilds the rows as (view type, payload) pairs, and getItemViewType,
 * onCreateViewHolder and onBindViewHolder all dispatch on the pair's first value. Channel and card
 * data are kept in their own lists, while their rows carry empty Any() payloads, so
 * SearchViewHolder reads the shared lists at bind time. mode reaches a holder only through its
 * constructor, so it must be set before holders are created.
 */
package cn.daltefen.ipshanghai.ui.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemDailySignChildBinding
import cn.com.evderio.ningbo.databinding.ItemHomeSearchHolderBinding
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.holder.DailySignViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.holder.SearchViewHolder

/**
 * 搜索适配器
 *
 * @property items list of Int to Any the Int is viewType
 */
class SearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows are added in a fixed order: daily sign, then category, then activities, then footer,
     * with one row for each non-null input.
     */
    private val items: ArrayList<Pair<Int, Any>> = ArrayList()

    private val channels: ArrayList<ChannelBody> = ArrayList()

    private val waterfallCards: ArrayList<WaterfallFlowCardBody> = ArrayList()

    /**
     * Read only in onCreateViewHolder, so changing it later does not affect holders that already
     * exist.
     */
    var mode = 0

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].first
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(channelInfo: ArrayList<ChannelBody>?, activities: ArrayList<WaterfallFlowCardBody>?, dailySignBody: DailySignBody?) {
        // All three lists are cleared first, so a null argument removes its section. For example,
        // updateData(list, null, null) leaves [CATEGORY, FOOTER] and a count of 2.
        items.clear()
        channels.clear()
        waterfallCards.clear()
        dailySignBody?.run {
            items.add(Pair(TYPE_DAILY_SIGN, this))
        }
        // A non-null but empty channel list still adds a category row.
        channelInfo?.run {
            channels.addAll(this)
            items.add(Pair(TYPE_CATEGORY, Any()))
        }
        activities?.run {
            waterfallCards.addAll(this)
            items.add(Pair(TYPE_ACTIVITIES, Any()))
        }
        // If all three arguments are null, no footer is added and the count is 0.
        if (items.isNotEmpty()) {
            items.add(Pair(TYPE_FOOTER, Any()))
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer and unknown holders fall through and need no binding.
        when (holder) {
            is SearchViewHolder -> {
                // Both section types share SearchViewHolder, so the type is read again from the
                // row to choose the bind call.
                val viewType = items[position].first
                when (viewType) {
                    TYPE_CATEGORY -> {
                        holder.bindCategories(viewType, channels, position)
                    }

                    TYPE_ACTIVITIES -> {
                        holder.bindActivities(viewType, position, waterfallCards)
                    }
                }
            }
            is DailySignViewHolder ->{
                // The cast holds because only TYPE_DAILY_SIGN rows carry a DailySignBody, and only
                // that type creates a DailySignViewHolder.
                val item = (items[position].second as DailySignBody)
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CATEGORY, TYPE_ACTIVITIES -> {
                val binding =
                    ItemHomeSearchHolderBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                SearchViewHolder(binding, mode, viewType)
            }

            TYPE_DAILY_SIGN -> {
                val binding = ItemDailySignChildBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                DailySignViewHolder(binding)
            }

            TYPE_FOOTER -> {
                NormalFooterHolder.create(parent.context, parent)
            }

            else -> {
                UnknownViewHolder.create(parent.context, parent)
            }
        }
    }

    companion object {
        const val TYPE_DAILY_SIGN = 10010

        // channel
        const val TYPE_CATEGORY = 10006

        // waterfall flow card
        const val TYPE_ACTIVITIES = 10007

        const val TYPE_FOOTER = 10002
    }
}
