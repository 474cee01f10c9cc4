/*
 * Holds a single list of (view type, card) pairs that drives a RecyclerView of cards with an
 * optional trailing footer. replaceCardsHasNotify rebuilds the list and refreshes every row, while
 * appendCards adds one page and reports only the inserted range. Both add a footer when hasMore is
 * false. getItemViewType reads the stored type, onCreateViewHolder turns it into a holder, and
 * onBindViewHolder fills only card holders from the same list.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemChannelNewsHolderFromDiscoverBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.home.adapter.holder.ActivityViewHolder

// 视图类型：10000 为卡片，10002 为页脚
class CategoryLinearAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Footer entries carry an empty WaterfallFlowCardBody so that every pair has a body. The type
     * in first is what decides how the row is drawn.
     */
    private val cards by lazy {
        arrayListOf<Pair<Int, WaterfallFlowCardBody>>()
    }

    override fun getItemCount(): Int = cards.size

    /**
     * The type is fixed when a pair is added, so onCreateViewHolder must handle every type that
     * the add methods use.
     */
    override fun getItemViewType(position: Int): Int {
        return cards[position].first
    }

    // 替换全部卡片
    @SuppressLint("NotifyDataSetChanged")
    fun replaceCardsHasNotify(allCards: ArrayList<WaterfallFlowCardBody>?, hasMore: Boolean?) {
        cards.clear()
        // Null or empty input leaves the list empty with no footer, even when hasMore is false.
        if (allCards.isNullOrEmpty()) {
            notifyDataSetChanged()
            return
        }
        allCards.forEach {
            cards.add(Pair(10000, it))
        }
        if (hasMore == false) {
            cards.add(Pair(10002, WaterfallFlowCardBody()))
        }
        notifyDataSetChanged()
    }

    /**
     * 追加卡片
     */
    fun appendCards(allCards: ArrayList<WaterfallFlowCardBody>?, hasMore: Boolean?) {
        // Example: with 5 existing entries, 3 appended and hasMore false, the inserted range starts
        // at 5 and covers 4 items.
        var count = cards.size
        // Null input counts as 0 cards, so a null last page still inserts the footer alone. For
        // example, with 5 existing entries the range is (5, 1).
        val size: Int = allCards?.size ?: 0
        allCards?.forEach { card ->
            cards.add(Pair(10000, card))
        }
        if (hasMore == false) {
            cards.add(Pair(10002, WaterfallFlowCardBody()))
            notifyItemRangeInserted(count, size + 1)
        } else {
            notifyItemRangeInserted(count, size)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer and unknown holders get no binding.
        when (holder) {
            is ActivityViewHolder -> {
                val card = cards[position].second
                holder.bind(card, position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: ViewBindingViewHolder<*>
        viewHolder = when (viewType) {
            10002 -> {
                NormalFooterHolder.create(parent.context, parent)
            }

            10000 -> {
                val binding =
                    ItemChannelNewsHolderFromDiscoverBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ActivityViewHolder(binding)
            }

            else -> {
                UnknownViewHolder.create(parent.context, parent)
            }
        }
        return viewHolder
    }
}
