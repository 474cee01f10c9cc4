package cn.daltefen.ipshanghai.widget.gray

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import cn.daltefen.ipshanghai.store.ProtoLoadConfigDataStore

/**
 * 灰白模式的FrameLayout
 *
 * 实现灰白模式需要拦截onDraw和dispatchDraw两个方法的caller进行处理
 */
class GrayFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), GrayController {
    /**
     * Draws its children and its own content desaturated while gray mode is enabled. The level
     * comes from the stored blackAndWhiteMode: values 1 to 4 are kept, and anything else maps to
     * 0, which means off. grayEnabled is set once at construction and later changed by open and
     * close. Both draw methods wrap the super call in an offscreen layer whose paint carries a
     * saturation colour matrix.
     */
    private val grayPaint = Paint()
    private val colorMatrix = ColorMatrix()
    private var grayLevel = 0
    private var grayEnabled = false
    override fun refreshLevel(): Int {
        // For example, a stored mode of 7 maps to 0, so isGray is false.
        grayLevel = when (ProtoLoadConfigDataStore.blackAndWhiteMode) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> 0
        }
        return grayLevel
    }

    init {
        // The layout preview skips reading the data store, so it draws in full colour.
        if (!isInEditMode) {
            refreshLevel()
            grayEnabled = isGray
        }
    }

    override val isGray: Boolean
        get() = grayLevel != 0


    override fun close() {
        // Disables graying whatever the level, then refreshes the level for a later open.
        grayEnabled = false
        refreshLevel()
        invalidate()
    }

    override fun open() {
        // isGray here reads the level cached at the last refresh, before this call refreshes it.
        if (!grayEnabled && isGray) {
            grayEnabled = true
            refreshLevel()
            invalidate()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (grayEnabled) {
            // Saturation 0 gives grayscale; saturation 1 leaves the colours unchanged.
            colorMatrix.setSaturation(0f)
        } else {
            colorMatrix.setSaturation(1f)
        }
        grayPaint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        // A null bounds rectangle saves the whole canvas, and the paint's filter is applied when
        // restore composites the layer back.
        canvas.saveLayer(null, grayPaint, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    protected override fun onDraw(canvas: Canvas) {
        if (grayEnabled) {
            colorMatrix.setSaturation(0f)
        } else {
            colorMatrix.setSaturation(1f)
        }
        grayPaint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        canvas.saveLayer(null, grayPaint, Canvas.ALL_SAVE_FLAG)
        super.onDraw(canvas)
        canvas.restore()
    }
}
