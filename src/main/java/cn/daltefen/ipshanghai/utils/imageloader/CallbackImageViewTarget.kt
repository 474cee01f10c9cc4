/*
 * A Glide target that stretches placeholder and error drawables with FIT_XY and then restores the
 * view's own scale type when the real image arrives. It reports each load stage to an optional
 * callback.
 */
package cn.daltefen.ipshanghai.utils.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.ImageViewTarget

class CallbackImageViewTarget(
    imageView: ImageView,
    val tag: String?,
    val callback: Callback? = null
) : ImageViewTarget<Drawable?>(imageView) {

    /**
     * Captured once at construction, before FIT_XY is forced. It is the value that setResource
     * restores.
     */
    private val originalScaleType: ImageView.ScaleType

    init {
        originalScaleType = view.scaleType
        view.scaleType = ImageView.ScaleType.FIT_XY
    }

    /**
     * The error drawable is stretched before the superclass shows it. The callback fires only
     * after the drawable is set.
     */
    override fun onLoadFailed(drawable: Drawable?) {
        if (drawable != null) {
            view.scaleType = ImageView.ScaleType.FIT_XY
        }
        super.onLoadFailed(drawable)
        callback?.onLoadFailed()
    }

    override fun onLoadStarted(drawable: Drawable?) {
        if (drawable != null) {
            view.scaleType = ImageView.ScaleType.FIT_XY
        }
        super.onLoadStarted(drawable)
        callback?.onLoadStarted()
    }

    /**
     * A null resource leaves FIT_XY in place. Only a real image brings back the original scale
     * type.
     */
    override fun setResource(resource: Drawable?) {
        if (resource != null) {
            if (view.scaleType != originalScaleType) {
                view.scaleType = originalScaleType
            }
        }
        view.setImageDrawable(resource)
        callback?.onResourceReady()
    }

    /**
     * The callbacks are called in load order: started first, then either failed or ready.
     */
    interface Callback {

        fun onLoadStarted()

        fun onLoadFailed()

        fun onResourceReady()
    }
}
