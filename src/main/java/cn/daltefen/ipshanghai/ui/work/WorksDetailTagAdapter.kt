/*
 * Shows each TagItemBody as underlined text that opens that tag's page through RouterUtils when
 * tapped. The adapter passes the tag at each position to an inner holder. The holder keeps the tag
 * for the click handler and formats the shown text from the string resource R.string.E3 with the
 * tag name.
 */
package cn.daltefen.ipshanghai.ui.work

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ItemWorksDetailTagBinding
import cn.daltefen.ipshanghai.data.TagItemBody
import router.RouterUtils

/**
 * 作品详情标签适配器
 */
class WorksDetailTagAdapter(conList: List<TagItemBody>) :
    RecyclerView.Adapter<WorksDetailTagAdapter.WorksDetailTagViewHolder>() {
    /**
     * Public and mutable; replacing it changes what the count and bind read, but this adapter
     * sends no change notification itself.
     */
    var tags: List<TagItemBody> = conList

    override fun getItemCount(): Int = tags.size

    override fun onBindViewHolder(holder: WorksDetailTagViewHolder, position: Int) {
        holder.bind(tags[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorksDetailTagViewHolder {
        // Inflated without a parent view, so the item root's XML layout attributes are not
        // resolved against the RecyclerView.
        val itemBinding =
            ItemWorksDetailTagBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        return WorksDetailTagViewHolder(itemBinding)
    }

    inner class WorksDetailTagViewHolder(val binding: ItemWorksDetailTagBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Null until the first bind; a tap before then does nothing.
         */
        private var tag: TagItemBody? = null

        init {
            binding.tag.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            tag?.let {
                RouterUtils.openLabel(it.tagId)
            }
        }

        fun bind(body: TagItemBody, position: Int) {
            this.tag = body
            val underlineSpan = UnderlineSpan()
            // The name is read from tags[position] rather than from body; both are the same entry
            // when called from onBindViewHolder.
            val spannableString = SpannableString(
                binding.root.context.getString(
                    R.string.E3,
                    tags[position].tagName
                )
            )
            // The underline covers the whole formatted string, from index 0 to its length.
            spannableString.setSpan(
                underlineSpan,
                0,
                spannableString.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tag.text = spannableString
        }

    }
}
