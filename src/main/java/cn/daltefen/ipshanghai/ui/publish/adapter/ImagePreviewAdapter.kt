/*
 * Binds image entries to zoomable banner pages: each page loads its image source with Glide and
 * reports taps back through the itemClick callback given at construction.
 */
package cn.daltefen.ipshanghai.ui.publish.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.evderio.ningbo.R
import cn.daltefen.android.banner.adapter.BannerAdapter
import cn.daltefen.ipshanghai.data.ImageBody

import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView

class ImagePreviewAdapter(
    data: List<ImageBody>,
    private val itemClick: (View) -> Unit
) :
    BannerAdapter<ImageBody, ImagePreviewAdapter.ViewHolder>(data) {

    override fun onBindView(holder: ViewHolder, data: ImageBody, position: Int, size: Int) {
        // Glide is bound to this view, so when a page is recycled its earlier load is replaced by
        // this one.
        Glide.with(holder.photoView)
            .load(data.src)
            .into(holder.photoView)

        // Taps on the photo and taps outside it both pass the tapped view to itemClick, so any tap
        // on a page reaches the caller.
        holder.photoView.setOnPhotoTapListener { view, _, _ ->
            itemClick(view)
        }

        holder.photoView.setOnOutsidePhotoTapListener {
            itemClick(it)
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(parent?.context)
            .inflate(R.layout.L1, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val photoView: PhotoView = itemView.findViewById(R.id.u8)
    }
}
