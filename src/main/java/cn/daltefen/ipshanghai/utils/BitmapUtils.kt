/*
 * Provides stateless bitmap helpers for merging, snapshotting views, tinting, cropping to circles
 * or rounded squares, scaling, and fading edges. Each helper takes a bitmap and returns a new
 * bitmap or drawable, so callers own the result. The resource, stream and path variants decode
 * first and then all hand off to bitmapToDrawable. That method does the shared scaling, centring
 * and rounding. centerCropScale does the geometry for loadScaledBitmap, and the fade helpers are
 * thin presets over the two gradient methods.
 */
package cn.daltefen.ipshanghai.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import java.io.File
import java.io.InputStream
import kotlin.math.min

object BitmapUtils {

    /**
     * 合并两个图片
     *
     * @param first  第一张
     * @param second 第二张
     */
    fun mergeVertically(first: Bitmap, second: Bitmap): Bitmap {
        // The canvas width is taken from first only, and second is drawn at x = 0, so any part of
        // second wider than first falls outside the canvas. RGB_565 has no alpha channel.
        val bitmap =
            Bitmap.createBitmap(first.width, first.height + second.height, Bitmap.Config.RGB_565)
        Canvas(bitmap).apply {
            drawBitmap(first, 0f, 0f, null)
            drawBitmap(second, 0f, first.height.toFloat(), null)
        }
        return bitmap
    }

    /**
     * view转bitmap
     *
     * @param view view
     * @param width view的宽 一般为视图的宽度，用 View.MeasureSpec.makeMeasureSpec(width,
     * View.MeasureSpec.EXACTLY)形式传递
     * @param height view的高 如果为0，实测高度进行测量 否则 用 View.MeasureSpec.makeMeasureSpec(height,
     * View.MeasureSpec.EXACTLY)形式传递
     */
    fun createViewBitmap(
        view: View,
        width: Int,
        @Px height: Int = 0
    ): Bitmap {
        // Width is always measured EXACTLY. A height of 0 becomes UNSPECIFIED, so the view picks
        // its own height; any other height is forced EXACTLY.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                width,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                height,
                if (height == 0) View.MeasureSpec.UNSPECIFIED else View.MeasureSpec.EXACTLY
            )
        )
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The view must be laid out at its measured size before draw, or it renders with its
        // previous bounds.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.draw(canvas)
        return bitmap
    }

    /**
     * 将Bitmap着色
     *
     * @param bitmap    需要着色的 Bitmap 对象
     * @param color     上色的颜色值
     * @return 着色后的 Bitmap 对象
     */
    fun tint(bitmap: Bitmap, @ColorInt color: Int): Bitmap {
        // Copying density keeps the tinted result drawn at the same physical size as the source.
        val tintBitmap = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height,
            Bitmap.Config.ARGB_8888
        ).apply { density = bitmap.density }
        val canvas = Canvas(tintBitmap)
        val paint = Paint().apply {
            isAntiAlias = true
            // SRC_ATOP paints the colour only where the source has alpha. Every visible pixel
            // becomes the tint colour, and transparency is kept.
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return tintBitmap
    }

    fun circleCrop(bitmap: Bitmap):Bitmap {
        val minDimension = min(bitmap.width, bitmap.height)
        // Crops the centred square, for example 300x200 gives side 200, left 50 and top 0.
        val left = (bitmap.width - minDimension) / 2
        val top = (bitmap.height - minDimension) / 2
        val squareBitmap =
            Bitmap.createBitmap(bitmap, left, top, minDimension, minDimension)

        val output = Bitmap.createBitmap(
            squareBitmap.width,
            squareBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, squareBitmap.width, squareBitmap.height)
        val rectF = RectF(rect)

        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = -0xbdbdbe
        // The oval is only a mask. Only its coverage matters to the SRC_IN draw below.
        canvas.drawOval(rectF, paint)

        // SRC_IN keeps the square bitmap only where the oval was painted, leaving the corners
        // transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(squareBitmap, rect, rect, paint)

        return output
    }

    /**
     * Works like circleCrop, with a rounded rectangle of radius pixels as the mask. The input is
     * still cropped to its centred square first.
     */
    fun roundCorners(bitmap: Bitmap, pixels:Int):Bitmap {
        val minDimension = min(bitmap.width, bitmap.height)
        val left = (bitmap.width - minDimension) / 2
        val top = (bitmap.height - minDimension) / 2
        val squareBitmap =
            Bitmap.createBitmap(bitmap, left, top, minDimension, minDimension)

        val output = Bitmap.createBitmap(
            squareBitmap.width,
            squareBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, squareBitmap.width, squareBitmap.height)
        val rectF = RectF(rect)

        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = -0xbdbdbe
        canvas.drawRoundRect(rectF, pixels.toFloat(), pixels.toFloat(), paint)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(squareBitmap, rect, rect, paint)

        return output
    }

    enum class ShapeType {
        CIRCLE,
        RECTANGLE
    }

    fun resourceToDrawable(
        context: Context,
        @DrawableRes resId: Int,
        shapeType: ShapeType?,
        width: Float,
        height: Float,
        cornerRadius: Float
    ): Drawable? =
        bitmapToDrawable(
            context,
            BitmapFactory.decodeResource(context.resources, resId),
            shapeType,
            width,
            height,
            cornerRadius
        )

    /**
     * Returns null when bitmap is null, and a null shapeType is treated as CIRCLE. If width or
     * height is 0, the bitmap is used unscaled. Otherwise it is scaled so its shorter side equals
     * min(width, height). For example, a 400x300 bitmap with targets 150x200 is scaled by 150/300
     * = 0.5 to 200x150.
     */
    fun bitmapToDrawable(
        context: Context,
        bitmap: Bitmap?,
        shapeType: ShapeType?,
        width: Float,
        height: Float,
        cornerRadius: Float
    ): Drawable? {
        return bitmap?.let { it1 ->
            when (shapeType ?: ShapeType.CIRCLE) {
                ShapeType.CIRCLE -> {
                    var bitmapWidth = it1.width
                    var bitmapHeight = it1.height
                    val realBitmap = let {
                        var tempBitmap = it1
                        if (width == 0F || height == 0F) return@let tempBitmap
                        val scale = if (min(bitmapWidth, bitmapHeight) > min(width, height)) {
                            min(width, height) / min(bitmapWidth, bitmapHeight)
                        } else if (min(bitmapWidth, bitmapHeight) <= min(width, height)) {
                            min(width, height) / min(bitmapWidth, bitmapHeight)
                        } else 0F
                        val matrix = Matrix()
                        matrix.postScale(
                            scale, scale
                        )
                        tempBitmap = Bitmap.createBitmap(
                            tempBitmap, 0, 0, bitmapWidth, bitmapHeight,
                            matrix, false
                        )
                        bitmapWidth = tempBitmap.width
                        bitmapHeight = tempBitmap.height
                        tempBitmap
                    }
                    // Circle output is a square of the shorter side. For the 200x150 example it is
                    // 150x150, left = -(100 - 75) = -25 and top = 0, so the bitmap is drawn
                    // centred.
                    val output = Bitmap.createBitmap(
                        min(bitmapWidth, bitmapHeight),
                        min(bitmapWidth, bitmapHeight),
                        Bitmap.Config.ARGB_8888
                    )
                    val outputWidth = output.width
                    val outputHeight = output.height
                    val left =
                        if (bitmapWidth > outputWidth) -(bitmapWidth / 2 - outputWidth / 2) else bitmapWidth / 2 - outputWidth / 2
                    val top =
                        if (bitmapHeight > outputHeight) -(bitmapHeight / 2 - outputHeight / 2) else bitmapHeight / 2 - outputHeight / 2
                    val canvas = Canvas(output)
                    canvas.drawBitmap(realBitmap, left.toFloat(), top.toFloat(), null)
                    // isCircular draws the square output as a circle.
                    RoundedBitmapDrawableFactory.create(context.resources, output).apply {
                        isCircular = true
                    }
                }
                ShapeType.RECTANGLE -> {
                    var bitmapWidth = it1.width
                    var bitmapHeight = it1.height
                    val realBitmap = let {
                        var tempBitmap = it1
                        if (width == 0F || height == 0F) return@let tempBitmap
                        val scale = if (min(bitmapWidth, bitmapHeight) > min(width, height)) {
                            min(width, height) / min(bitmapWidth, bitmapHeight)
                        } else if (min(bitmapWidth, bitmapHeight) <= min(width, height)) {
                            min(width, height) / min(bitmapWidth, bitmapHeight)
                        } else 0F
                        val matrix = Matrix()
                        matrix.postScale(
                            scale, scale
                        )
                        tempBitmap = Bitmap.createBitmap(
                            tempBitmap, 0, 0, bitmapWidth, bitmapHeight,
                            matrix, false
                        )
                        bitmapWidth = tempBitmap.width
                        bitmapHeight = tempBitmap.height
                        tempBitmap
                    }
                    // Output here matches the scaled bitmap size, so left and top come out 0 and
                    // the whole bitmap is copied before cornerRadius is applied.
                    val output = Bitmap.createBitmap(
                        bitmapWidth,
                        bitmapHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val outputWidth = output.width
                    val outputHeight = output.height
                    val left =
                        if (bitmapWidth > outputWidth) -(bitmapWidth / 2 - outputWidth / 2) else bitmapWidth / 2 - outputWidth / 2
                    val top =
                        if (bitmapHeight > outputHeight) -(bitmapHeight / 2 - outputHeight / 2) else bitmapHeight / 2 - outputHeight / 2
                    val canvas = Canvas(output)
                    canvas.drawBitmap(realBitmap, left.toFloat(), top.toFloat(), null)
                    RoundedBitmapDrawableFactory.create(context.resources, output).apply {
                        this.cornerRadius = cornerRadius
                    }
                }
            }
        }
    }

    /**
     * A stream that decodes to null yields a null drawable.
     */
    fun streamToDrawable(
        context: Context,
        stream: InputStream?,
        shapeType: ShapeType?,
        width: Float,
        height: Float,
        cornerRadius: Float
    ): Drawable? =
        bitmapToDrawable(
            context,
            BitmapFactory.decodeStream(stream),
            shapeType,
            width,
            height,
            cornerRadius
        )

    /**
     * An unreadable or missing path decodes to null, so this returns null.
     */
    fun pathToDrawable(
        context: Context,
        path: String?,
        shapeType: ShapeType?,
        width: Float,
        height: Float,
        cornerRadius: Float
    ): Drawable? =
        bitmapToDrawable(
            context,
            BitmapFactory.decodeFile(path),
            shapeType,
            width,
            height,
            cornerRadius
        )

    /**
     * When the size already matches, the input object itself is returned, not a copy.
     */
    fun centerCropScale(inBitmap: Bitmap, width: Int, height: Int): Bitmap {
        if (inBitmap.width == width && inBitmap.height == height) {
            return inBitmap
        } else {
            val matrix = Matrix()
            val scale: Float
            var px = 0f
            var py = 0f
            // Compares aspect ratios by cross-multiplying. A relatively wider source is scaled to
            // the target height and centred horizontally. For example, 200x100 into 100x100 gives
            // scale 1 and px = -50.
            if (inBitmap.width * height > width * inBitmap.height) {
                scale = height.toFloat() / inBitmap.height.toFloat()
                px = 0.5f * (width.toFloat() - inBitmap.width.toFloat() * scale)
            } else {
                scale = width.toFloat() / inBitmap.width.toFloat()
                // A taller source is scaled to the target width and centred vertically.
                py = 0.5f * (height.toFloat() - inBitmap.height.toFloat() * scale)
            }
            matrix.setScale(scale, scale)
            // Offsets are rounded to whole pixels so the drawn image lands on pixel boundaries.
            matrix.postTranslate((px + 0.5f).toInt().toFloat(), (py + 0.5f).toInt().toFloat())
            val outPutBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            outPutBitmap.density = inBitmap.density
            val canvas = Canvas(outPutBitmap)
            // Paint flags 6 are FILTER_BITMAP_FLAG plus DITHER_FLAG, for smoother scaling.
            canvas.drawBitmap(inBitmap, matrix, Paint(6))
            // Detaches the output from the canvas before returning it.
            canvas.setBitmap(null)
            return outPutBitmap
        }
    }

    /**
     * 解码 file，缩放裁剪为 width * height 大小的bitmap
     */
    fun loadScaledBitmap(file: File, width: Int, height: Int): Bitmap {
        val filePath = file.toString()
        // Throws NullPointerException if the file cannot be decoded.
        val orgBitmap = BitmapFactory.decodeFile(filePath)!!
        return centerCropScale(orgBitmap, width, height)
    }

    /**
     * 底部渐变
     */
    fun fadeBottom(srcBitmap: Bitmap, factor: Float): Bitmap? =
        applyBottomGradient(srcBitmap, factor, Color.WHITE, Color.WHITE and 0x00FFFFFF)

    /**
     * 底部渐变，从 height * factor 处开始按颜色的透明度渐变
     */
    fun applyBottomGradient(
        srcBitmap: Bitmap,
        factor: Float,
        startColor: Int,
        endColor: Int
    ): Bitmap? {
        val width = srcBitmap.width
        val height = srcBitmap.height
        // The return type is nullable, but a bitmap is always returned.
        val alphaBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        return Canvas(alphaBitmap).let {
            it.drawBitmap(srcBitmap, 0F, 0F, null)
            val paint = Paint().apply {
                // DST_IN keeps the already drawn source, scaled by the gradient's alpha. Only
                // startColor and endColor alpha matter, not their RGB.
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                shader = LinearGradient(
                    0F,
                    height * factor,
                    0F,
                    height.toFloat(),
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP
                )
            }
            // Only rows from height * factor downward are touched. With height 200 and factor 0.5,
            // rows 100 to 200 fade and the top half is unchanged.
            it.drawRect(0f, height * factor, width.toFloat(), height.toFloat(), paint)
            alphaBitmap
        }
    }

    /**
     * Mirrors fadeBottom: transparent at the top edge, becoming opaque at height * factor.
     */
    fun fadeTop(srcBitmap: Bitmap, factor: Float): Bitmap? =
        applyTopGradient(srcBitmap, factor, Color.WHITE and 0x00FFFFFF, Color.WHITE)

    fun applyTopGradient(
        srcBitmap: Bitmap,
        factor: Float,
        startColor: Int,
        endColor: Int
    ): Bitmap? {
        val width = srcBitmap.width
        val height = srcBitmap.height
        val alphaBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        return Canvas(alphaBitmap).let {
            it.drawBitmap(srcBitmap, 0F, 0F, null)
            val paint = Paint().apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                shader = LinearGradient(
                    0F,
                    0F,
                    0F,
                    height.toFloat() * factor,
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP
                )
            }
            // Rows below height * factor are left as drawn from the source.
            it.drawRect(0f, 0f, width.toFloat(), height * factor, paint)
            alphaBitmap
        }
    }

    fun getTintedDrawable(context: Context, @DrawableRes id: Int, @ColorInt color: Int): Drawable {
        // Throws if the resource cannot be loaded.
        val d = ContextCompat.getDrawable(context, id)!!
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        val wrapDrawable = DrawableCompat.wrap(d).mutate()
        DrawableCompat.setTint(wrapDrawable, color)
        return wrapDrawable
    }
}
