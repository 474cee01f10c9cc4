/*
 * Renders one daily card image. On each bind it builds an off-screen poster view for the given
 * body and loads the body's bootImgMid image on the IO dispatcher. It places that image in the
 * poster, turns the poster into a bitmap and shows the result in cardImage. Both the image load
 * and the poster rendering fall back to the same bundled drawable on any exception, so the card
 * always ends up with some image.
 */
package cn.daltefen.ipshanghai.ui.daily.adapter

import android.graphics.BitmapFactory
import android.view.ViewGroup
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ItemDailyCardHolderBinding
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.android.base.adapter.ViewBindingViewHolder
import cn.daltefen.android.base.glide.module.GlideHelper
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.ui.daily.DailyDetailPosterView
import cn.daltefen.ipshanghai.utils.BitmapUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DailyCardHolder(binding: ItemDailyCardHolderBinding) :
    ViewBindingViewHolder<ItemDailyCardHolderBinding>(binding) {

    /**
     * Job of the latest bind; it is cancelled at the next bind so a recycled holder does not end
     * up showing the image of an earlier body.
     */
    private var loadJob: Job? = null

    fun bindData(coroutineScope: CoroutineScope, body: DailySignBody?) {
        // A null body returns before the cancel, so any earlier load keeps running and the old
        // image stays in place.
        body ?: return
        loadJob?.cancel()
        loadJob = coroutineScope.launch {
            val posterView = DailyDetailPosterView(itemView.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                this.body = body
            }
            // 开始异步获取Bitmap
            val job =
                async(Dispatchers.IO) {
                    try {
                        // submit().get() blocks until the bitmap is ready, which is why this runs
                        // on the IO dispatcher rather than on the scope's own dispatcher.
                        GlideHelper.getRetrieverForContext(ActivityUtils.getApplication())
                            .asBitmap()
                            .load(body.bootImgMid)
                            .submit()
                            .get()
                    } catch (e: Exception) {
                        BitmapFactory.decodeResource(itemView.context.resources, R.drawable.y3)
                    }
                }

            posterView.setImageBitmap(job.await())
            // 获取图片后放入view，再把view异步转为Bitmap
            val task =
                async(Dispatchers.IO) {
                    try {
                        BitmapUtils.createViewBitmap(posterView, 852, 1746)
                    } catch (e: Exception) {
                        BitmapFactory.decodeResource(itemView.context.resources, R.drawable.y3)
                    }
                }
            // 异步转为bitmap后使用
            binding.cardImage.setImageBitmap(task.await())
        }
    }
}
