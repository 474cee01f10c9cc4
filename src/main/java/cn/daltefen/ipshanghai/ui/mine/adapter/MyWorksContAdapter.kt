/*
 * Shows work cards in a staggered grid, keeping the cards and an optional footer Pair in one
 * untyped list whose element class decides each row's view type. replaceCards and addCards load
 * data, and both call updateFooter so that a footer sits last when no more data exists. Each card
 * holder binds the cover, title, watermark, material count and audit state. Taps are routed back
 * through the adapter's two listener fields.
 */
package cn.daltefen.ipshanghai.ui.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ItemMyWorksContChildBinding
import cn.bratetia.android.utils.DateUtils
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.ImageBody
import cn.daltefen.ipshanghai.data.WaterfallFlowCardBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.work.utils.ViewUtils
import cn.daltefen.ipshanghai.utils.ImageLoader
import listener.ItemClickListener as OnItemClickListener

class MyWorksContAdapter(
    list: ArrayList<WaterfallFlowCardBody>,
    hasMoreData: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for WaterfallFlowCardBody rows; footer rows use the Int stored in the footer Pair.
     */
    val cardViewType = 1

    var cardClickListener: OnCardClickListener? = null

    var itemClickListener: OnItemClickListener? = null

    val cards = arrayListOf<Any>()

    /**
     * Created on the first call without more data and reused after that, so remove(footer) can
     * take the same footer out of cards.
     */
    var footer: Pair<Int, String>? = null

    init {
        // No notify here, because no RecyclerView can observe this adapter during construction.
        replaceCards(list, hasMoreData, false)
    }

    override fun getItemCount(): Int = cards.size

    override fun getItemViewType(position: Int): Int {
        return when (val card = cards[position]) {
            is WaterfallFlowCardBody -> {
                cardViewType
            }

            is Pair<*, *> -> {
                // Only footer Pairs are stored, so the first value is the view type, 10002.
                card.first as Int
            }

            else -> {
                -1000
            }
        }
    }

    fun addCards(newCards: ArrayList<WaterfallFlowCardBody>, hasMoreData: Boolean) {
        val startPosition = cards.size
        cards.addAll(newCards)
        updateFooter(hasMoreData)
        // The count is taken after updateFooter, so it includes a footer row that was re-added at
        // the end.
        notifyItemRangeInserted(startPosition, cards.size - startPosition)
    }

    fun updateFooter(hasMoreData: Boolean) {
        // With more data nothing changes, so an existing footer stays where it is. Without more
        // data, any footer is removed and then appended, which keeps a single footer at the end.
        if (!hasMoreData) {
            if (footer == null) {
                // 10002: footer item
                footer = Pair(10002, "")
            } else {
                cards.remove(footer!!)
            }
            cards.add(footer!!)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyWorksContViewHolder) {
            holder.bind(cards[position] as WaterfallFlowCardBody)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == cardViewType) {
            val binding = ItemMyWorksContChildBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            MyWorksContViewHolder(binding)
        } else if (viewType == 10002) {
            NormalFooterHolder.create(parent.context, parent).apply {
                // Replaces the footer's layout params with staggered-grid ones so that isFullSpan
                // can stretch it across every column instead of one cell.
                itemView.layoutParams = StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    isFullSpan = true
                }
            }
        } else {
            UnknownViewHolder.create(parent.context, parent)
        }
    }

    fun removeCard(body: WaterfallFlowCardBody) {
        // indexOf matches by equals; the first matching card is removed and only its position is
        // notified.
        val position = cards.indexOf(body)
        if (position >= 0) {
            cards.remove(body)
            notifyItemRemoved(position)
        }
    }

    fun replaceCards(
        newCards: ArrayList<WaterfallFlowCardBody>,
        hasMoreData: Boolean,
        notify: Boolean = true
    ) {
        cards.clear()
        cards.addAll(newCards)
        // Runs after clear and addAll, so any footer goes after the new cards.
        updateFooter(hasMoreData)
        if (notify) {
            notifyDataSetChanged()
        }
    }

    interface OnCardClickListener {
        fun onClick(view: View, card: WaterfallFlowCardBody)
    }

    /**
     * Inner so that its click handlers can reach the adapter's listener fields, which may be set
     * after holders exist.
     */
    inner class MyWorksContViewHolder(
        binding: ItemMyWorksContChildBinding
    ) : ViewBindingViewHolder<ItemMyWorksContChildBinding>(binding) {

        /**
         * Set by bind so that a moreImage click reports the card this recycled holder currently
         * shows.
         */
        var card: WaterfallFlowCardBody? = null

        init {
            binding.moreImage.setOnClickListener {
                onCoverClick(this, this@MyWorksContAdapter, it)
            }
            binding.root.setOnClickListener {
                onCardClick(this@MyWorksContAdapter, this, it)
            }
        }

        private fun onCoverClick(holder: MyWorksContViewHolder, adapter: MyWorksContAdapter, view: View) {
            adapter.cardClickListener?.run {
                // Nothing is reported before the first bind, while card is still null.
                if (holder.card != null) {
                    onClick(view, holder.card!!)
                }
            }
        }

        private fun onCardClick(adapter: MyWorksContAdapter, holder: MyWorksContViewHolder, view: View) {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) when the holder is no longer
            // tied to an item; the listener receives it unchanged.
            adapter.itemClickListener?.onItemClick(view, holder.adapterPosition)
        }

        private fun loadCover(cover: ImageBody?, holder: MyWorksContViewHolder) {
            val coverUrl = cover?.src ?: ""
            holder.binding.coverImage.apply {
                ImageLoader.loadImageWithPlaceholders(
                    url = coverUrl,
                    img = this,
                    placeholder = R.drawable.z3,
                    error = R.drawable.y3
                )
            }
        }

        fun bind(body: WaterfallFlowCardBody) {
            card = body

            // Only a width of exactly 0 hides the cover. A null cover does not hide it, since null
            // == 0 is false, and it falls back to a 1:1 ratio.
            val cover = body.images?.m_small
            if (cover?.width == 0) {
                binding.coverImage.isGone = true
            } else {
                binding.coverImage.isVisible = true
                ViewUtils.setDimensionRatio(binding.coverImage, cover?.width ?: 1, cover?.height ?: 1)
            }

            // Loading is queued on the view instead of run inline, so it happens after this bind
            // returns and after the ratio above is applied.
            binding.coverImage.post { loadCover(cover, this) }
            binding.titleText.text = body.title
            binding.watermarkView.run {
                // Visibility is reset on every bind because holders are recycled; watermarkBody is
                // assigned only when a watermark exists.
                isVisible = body.watermark != null
                body.watermark?.run { watermarkBody = this }
            }
            val context = itemView.context
            // Both extra texts start hidden so that a recycled holder does not keep a previous
            // card's description or audit note.
            binding.auditMoreText.isGone = true
            binding.descText.isGone = true
            if (body.materialCount > 0) {
                binding.descText.isVisible = true
                // Types 1, 2, 3 and 5 each pick their own format string with the count; any other
                // type hides the description again.
                when (body.materialType) {
                    1 -> {
                        binding.descText.text =
                            context.getString(R.string.B0, body.materialCount)
                    }
                    2 -> {
                        binding.descText.text =
                            context.getString(R.string.A0, body.materialCount)
                    }
                    3 -> {
                        binding.descText.text =
                            context.getString(R.string.z0, body.materialCount)
                    }
                    5 -> {
                        binding.descText.text =
                            context.getString(R.string.y0, body.materialCount)
                    }
                    else -> {
                        binding.descText.isGone = true
                    }
                }
            }

            when (body.auditStatus) {
                1 -> {
                    binding.auditText.text = context.getString(R.string.k)
                    binding.auditText.setTextColor(ContextCompat.getColor(context, R.color.p))
                }
                2 -> {
                    // published: show the publish time
                    binding.auditText.text = DateUtils.formatSlashMinute(body.publishTime)
                    binding.auditText.setTextColor(ContextCompat.getColor(context, R.color.r))
                }
                3 -> {
                    binding.auditText.text = context.getString(R.string.l)
                    binding.auditText.setTextColor(ContextCompat.getColor(context, R.color.q))

                    // The extra note appears only for status 3 with a non-empty audit message,
                    // which is formatted into R.string.m.
                    binding.auditMoreText.isVisible = !body.auditMessage.isNullOrEmpty()
                    if (!body.auditMessage.isNullOrEmpty()) {
                        binding.auditMoreText.text =
                            context.getString(R.string.m, body.auditMessage)
                    }
                }
            }
        }
    }
}
