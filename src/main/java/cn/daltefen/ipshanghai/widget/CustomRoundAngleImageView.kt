/*
 * Draws the image through a rounded-rectangle clip that is rebuilt from the view's current size on
 * every draw, so the corners stay round after any resize.
 */
package cn.daltefen.ipshanghai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose four corners are cut round (a poster's cover).
 */
class CustomRoundAngleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * The radius is 8 dp converted to pixels: at density 3 it is 24 px.
     */
    private val radius = 8 * resources.displayMetrics.density
    private val clipPath = Path()
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        // Saving the canvas first lets restore() lift the clip, so anything drawn on this canvas
        // afterwards isn't cut.
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
    }
}
