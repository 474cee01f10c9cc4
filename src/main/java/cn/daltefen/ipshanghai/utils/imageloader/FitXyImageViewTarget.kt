/*
 * A Glide target that stretches placeholder and error drawables with FIT_XY and restores the
 * view's original scale type once the loaded image is set. It behaves like CallbackImageViewTarget
 * without load-stage callbacks.
 */
package cn.daltefen.ipshanghai.utils.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.ImageViewTarget

class FitXyImageViewTarget(
    imageView: ImageView,
    val tag: String?
) : ImageViewTarget<Drawable?>(imageView) {

    /**
     * Read before the init block switches the view to FIT_XY, so it holds the view's own setting.
     */
    private val originalScaleType: ImageView.ScaleType

    init {
        originalScaleType = view.scaleType
        view.scaleType = ImageView.ScaleType.FIT_XY
    }

    override fun onLoadFailed(drawable: Drawable?) {
        if (drawable != null) {
            view.scaleType = ImageView.ScaleType.FIT_XY
        }
        super.onLoadFailed(drawable)
    }

    override fun onLoadStarted(drawable: Drawable?) {
        if (drawable != null) {
            view.scaleType = ImageView.ScaleType.FIT_XY
        }
        super.onLoadStarted(drawable)
    }

    /**
     * The scale type is restored only for a non-null resource. A null leaves the view stretched.
     */
    override fun setResource(resource: Drawable?) {
        if (resource != null) {
            if (view.scaleType != originalScaleType) {
                view.scaleType = originalScaleType
            }
        }
        view.setImageDrawable(resource)
    }
}
