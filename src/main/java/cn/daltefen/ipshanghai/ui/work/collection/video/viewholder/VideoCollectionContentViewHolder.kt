/*
 * Shows one video card (cover, title and duration) and opens its target when tapped. bind stores
 * the card so that the single click listener set in init routes whichever card is currently bound.
 */
package cn.daltefen.ipshanghai.ui.work.collection.video.viewholder

import android.util.ArrayMap
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemVideoCollectionContentBinding
import cn.bratetia.android.utils.DateUtils
import cn.daltefen.ipshanghai.data.CollectionCardBody
import cn.daltefen.ipshanghai.ui.work.utils.ViewUtils
import cn.daltefen.ipshanghai.utils.ImageLoader
import router.RouterUtils

class VideoCollectionContentViewHolder(val binding: ItemVideoCollectionContentBinding):RecyclerView.ViewHolder(binding.root) {

    private var cardBody:CollectionCardBody? = null

    init {
        // Before the first bind, cardBody is null and a tap does nothing. Otherwise the route
        // receives forwardType plus the card's materialId under the key contId.
        itemView.setOnClickListener {
            cardBody?.let { data ->
                val params = ArrayMap<String, Any?>()
                params["contId"] = data.materialId
                RouterUtils.route(
                    data.forwardType, params
                )
            }
        }
    }

    fun bind(body: CollectionCardBody) {
        this.cardBody = body
        // The cover's aspect ratio is set from the card's dimensions before the image loads, so
        // the slot keeps its shape while loading.
        ViewUtils.setDimensionRatio(binding.cover,body.coverWidth,body.coverHeight)
        ImageLoader.loadImageWithPlaceholders(body.coverUrl,binding.cover)
        binding.title.text = body.title
        binding.duration.isVisible = body.duration > 0
        // The text is set even when the label is hidden. A zero or negative duration hides the
        // label.
        binding.duration.text = DateUtils.formatDuration(body.duration)
    }
}
