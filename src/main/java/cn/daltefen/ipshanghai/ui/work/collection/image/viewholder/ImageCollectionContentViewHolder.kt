/*
 * Binds one collection card: it sizes the cover to the card's width-to-height ratio and then loads
 * its image. The click listener is set once in init and reads whatever card was bound last, so a
 * holder reused for another row routes to the new card. A click before the first bind does
 * nothing.
 */
package cn.daltefen.ipshanghai.ui.work.collection.image.viewholder

import android.util.ArrayMap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.databinding.ItemImageCollectionContentBinding
import cn.daltefen.ipshanghai.data.CollectionCardBody
import cn.daltefen.ipshanghai.ui.work.utils.ViewUtils
import cn.daltefen.ipshanghai.utils.ImageLoader
import router.RouterUtils

class ImageCollectionContentViewHolder(val binding: ItemImageCollectionContentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        private fun onItemClick(holder: ImageCollectionContentViewHolder, view: View) {
            with(holder) {
                // The route is chosen by forwardType, and the card's materialId goes in as contId.
                cardBody?.run {
                    val params = ArrayMap<String, Any?>()
                    params["contId"] = materialId
                    RouterUtils.route(forwardType, params)
                }
            }
        }
    }

    private var cardBody: CollectionCardBody? = null

    init {
        itemView.setOnClickListener { onItemClick(this, it) }
    }

    fun bind(body: CollectionCardBody) {
        this.cardBody = body

        binding.cover.run {
            ViewUtils.setDimensionRatio(this, body.coverWidth, body.coverHeight)
            ImageLoader.loadImageWithPlaceholders(body.coverUrl, this)
        }
    }
}
