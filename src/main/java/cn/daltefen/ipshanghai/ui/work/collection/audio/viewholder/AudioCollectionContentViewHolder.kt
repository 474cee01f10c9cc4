/*
 * Shows one audio item with its cover, title and formatted duration, and opens it on tap. The
 * click listener is set once in init and reads the body stored by the latest bind. A recycled
 * holder therefore routes to whatever item it currently shows.
 */
package cn.daltefen.ipshanghai.ui.work.collection.audio.viewholder

import android.util.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemAudoCollectionChildBinding
import cn.bratetia.android.utils.DateUtils
import cn.daltefen.ipshanghai.data.CollectionCardBody
import cn.daltefen.ipshanghai.utils.ImageLoader
import router.RouterUtils

class AudioCollectionContentViewHolder(
    val binding: ItemAudoCollectionChildBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays null until the first bind, and a tap before then does nothing.
     */
    private var body: CollectionCardBody? = null

    init {
        itemView.setOnClickListener {
            body?.let{ item ->
                RouterUtils.route(item.forwardType, ArrayMap<String, Any>().apply {
                    // The item's materialId is passed under the "contId" key, with forwardType
                    // choosing the destination.
                    put("contId", item.materialId)
                })
            }
        }
    }


    fun bind(body: CollectionCardBody) {
        this.body = body
        val imageUrl = body.coverUrl
        ImageLoader.loadImageWithPlaceholders(imageUrl,binding.ivCover)
        binding.tvTitle.text = body.title
        // The description slot shows the duration rather than descriptive text.
        binding.tvDesc.text = DateUtils.formatDuration(body.duration)
    }
}
