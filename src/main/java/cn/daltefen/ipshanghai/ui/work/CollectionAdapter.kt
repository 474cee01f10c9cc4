/*
 * Shows a list of GroupMaterialBody entries as cards with a cover image, a duration label and a
 * click that routes by the entry's forwardType. The adapter keeps the list it was given and hands
 * each position's entry to its inner ViewHolder. The holder stores that entry for the click
 * handler and reads the same position again from the adapter's list to set the cover and duration.
 * The first card gets a 15dp start margin and every other card gets 10dp.
 */
package cn.daltefen.ipshanghai.ui.work

import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ItemCollectionChildBinding
import cn.bratetia.android.utils.DateUtils
import cn.bratetia.android.utils.ScreenUtils2
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.data.GroupMaterialBody
import cn.daltefen.ipshanghai.utils.ImageLoader
import router.RouterUtils

/**
 * 合辑列表适配器
 */
class CollectionAdapter(itemList: List<GroupMaterialBody>) :
    RecyclerView.Adapter<CollectionAdapter.ViewHolder>() {
    /**
     * The list is held by reference and not copied, so the count and the bindings follow whatever
     * the caller passed in.
     */
    private val items: List<GroupMaterialBody> = itemList

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCollectionChildBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: ItemCollectionChildBinding) :
        ViewBindingViewHolder<ItemCollectionChildBinding>(binding) {

        /**
         * Set on each bind and read by the click handler; it is null until the first bind, and a
         * click before then does nothing.
         */
        var material: GroupMaterialBody? = null

        init {
            // Registered once per holder, so the listener reads material at click time and follows
            // whichever entry the holder was last bound to.
            binding.card.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            material?.let {
                val map = ArrayMap<String, Any?>()
                // The material id goes under the key "contId", and the entry's forwardType picks
                // the route.
                map["contId"] = it.materialId
                RouterUtils.route(it.forwardType, map)
            }
        }

        /**
         * 绑定数据
         */
        fun bind(material: GroupMaterialBody) {
            this.material = material
            val layoutParams = binding.card.layoutParams
            // Margins are set on every bind because holders are recycled; for example, a holder
            // that showed item 0 with 15dp gets 10dp when it is rebound at position 3.
            if (position == 0) {
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.marginStart =
                        ScreenUtils2.dpToPx(binding.card.context, 15f)
                    binding.card.layoutParams = layoutParams
                }
            } else {
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.marginStart =
                        ScreenUtils2.dpToPx(binding.card.context, 10f)
                    binding.card.layoutParams = layoutParams
                }
            }
            // Reads items[position] again instead of the material parameter; when called from
            // onBindViewHolder, both are the same entry.
            val item = items[position]
            val imageUrl = item.coverUrl
            ImageLoader
                .loadImageWithPlaceholders(
                    imageUrl,
                    binding.ivCover,
                    R.drawable.z3,
                    R.drawable.y3,
                )
            binding.tvDuration.text = DateUtils.formatDuration(item.duration)
            // The text is always set, but the label is hidden when the duration is zero or
            // negative.
            binding.tvDuration.visibility = if (item.duration > 0L) View.VISIBLE else View.GONE
        }

    }
}
