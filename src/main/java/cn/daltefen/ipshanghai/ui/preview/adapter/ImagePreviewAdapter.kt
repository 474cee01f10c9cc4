/*
 * Shows each ImageBody as a zoomable PhotoView page inside a banner, with Glide loading the bitmap
 * into a custom target that belongs to the holder. The holder keeps its current target, so when a
 * recycled holder is bound again the earlier request is cleared first. That stops a late bitmap
 * from a previous position from appearing on the new page. Taps on the photo and taps beside it
 * both pass the tapped view to itemClick.
 */
package cn.daltefen.ipshanghai.ui.preview.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evderio.ningbo.R
import cn.daltefen.android.banner.adapter.BannerAdapter
import cn.daltefen.ipshanghai.data.ImageBody
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.PhotoView

class ImagePreviewAdapter(data: List<ImageBody>, private val itemClick: (view: View) -> Unit) : BannerAdapter<ImageBody, ImagePreviewAdapter.ViewHolder>(data) {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoView: PhotoView = itemView.findViewById(R.id.photo_view)
        /**
         * Set on each bind. Null only before a holder's first bind.
         */
        var target: ImagePreviewBitmapTarget? = null
    }

    override fun onBindView(holder: ViewHolder, data: ImageBody, position: Int, size: Int) {
        // Clearing cancels the previous page's load and resets the view through onLoadCleared.
        holder.target?.let { Glide.with(holder.photoView).clear(it) }
        // into returns the target it was given, so the holder can clear this exact request on its
        // next bind.
        holder.target = Glide.with(holder.photoView)
            .asBitmap()
            .load(data.src)
            .into(ImagePreviewBitmapTarget(holder))
        holder.photoView.setOnPhotoTapListener { view: View, _, _ ->
            itemClick.invoke(view)
        }

        // Taps in the empty area around a scaled-down image get the same handling as taps on it.
        holder.photoView.setOnOutsidePhotoTapListener {
            itemClick.invoke(it)
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.l_image_preview, parent, false)
        return ViewHolder(view)
    }

    /**
     * onLoadCleared must stop showing the bitmap, because Glide may reuse it after clearing.
     */
    class ImagePreviewBitmapTarget(private val holder: ViewHolder) : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {
            holder.photoView.setImageDrawable(placeholder)
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            holder.photoView.setImageBitmap(resource)
        }
    }
}
