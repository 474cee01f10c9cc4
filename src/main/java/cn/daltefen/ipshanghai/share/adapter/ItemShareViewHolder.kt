/*
 * Shows one share image, given as a local file path, inside a list row. A blank path shows a fixed
 * placeholder. Otherwise the image is loaded and the view width is set to keep the file's aspect
 * ratio. Tapping the image passes the current path to the share callback.
 */
package cn.daltefen.ipshanghai.share.adapter

import android.graphics.BitmapFactory
import androidx.core.content.res.ResourcesCompat
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ItemShareHolderBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.ipshanghai.share.ShareMoreCardDialogFragment
import cn.daltefen.ipshanghai.utils.ImageLoader
import kotlinx.coroutines.runBlocking

class ItemShareViewHolder(
    binding: ItemShareHolderBinding,
    callback: ShareMoreCardDialogFragment.ShareActionListener
) : ViewBindingViewHolder<ItemShareHolderBinding>(binding) {
    private val imageMaxWidth = itemView.resources.getDimensionPixelOffset(R.dimen.i)
    private var currentBody: String? = null

    init {
        binding.shareImage.setOnClickListener {
            // Rows with a placeholder ignore taps, so the callback only ever gets a non-blank
            // path.
            if (currentBody.isNullOrBlank()) return@setOnClickListener
            callback.onShare(currentBody ?: "")
        }
    }

    fun attachBody(body: String, position: Int) {
        currentBody = body
        if (body.isBlank()) {
            binding.shareImage.setImageDrawable(
                ResourcesCompat.getDrawable(
                    itemView.context.resources,
                    R.drawable.U,
                    null
                )
            )
            // Returns before resizing, so the view keeps whatever width it already had.
            return
        }
        // The file is decoded a second time below only to read its dimensions.
        ImageLoader.loadImageWithPlaceholders(body, binding.shareImage, cacheFlag = 1)

        // Width that keeps the decoded image's aspect ratio
        runBlocking {
            // runBlocking runs the decode on the calling thread. The width comes from integer
            // arithmetic: with imageMaxWidth 600 and a 1080×1920 file, 600*1080/1920 = 337.
            val imagePixels = BitmapFactory.decodeFile(body)
            (imageMaxWidth * imagePixels.width / imagePixels.height)
        }.let {
            binding.shareImage.layoutParams =
                binding.shareImage.layoutParams.also { params -> params.width = it }
        }
    }
}
