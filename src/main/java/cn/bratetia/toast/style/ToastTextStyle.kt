/*
 * Builds the TextView used as a toast, with centered text, a fixed color and 14sp text. It adds
 * 24dp by 16dp padding, a rounded GradientDrawable background and 3dp elevation. All sizes are
 * converted to pixels from the context's display metrics. Subclasses can change the color and
 * background by overriding textColor and createBackground, while the other sizes stay private.
 */
package cn.bratetia.toast.style

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

open class ToastTextStyle : config.Style<TextView> {

    private fun defaultGravity(context: Context): Int = Gravity.CENTER

    protected open fun textColor(context: Context?): Int = -0x11000001

    /**
     * Converted to pixels here and applied with COMPLEX_UNIT_PX in createView, so sp scaling is
     * not applied twice.
     */
    private fun textSize(context: Context): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics
    )

    /**
     * toInt truncates, so 24dp at density 1.33 gives 31.92 and becomes 31 px.
     */
    private fun horizontalPadding(context: Context): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics
    ).toInt()

    private fun verticalPadding(context: Context): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics
    ).toInt()

    protected fun elevation(context: Context): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 3f, context.resources.displayMetrics
    )

    /** 创建背景。 */
    protected open fun createBackground(context: Context): Drawable = GradientDrawable().apply {
        setColor(-0x78000000)
        cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics
        )
    }

    override fun createView(context: Context?): TextView? {
        // A null context fails with NullPointerException rather than returning null, although the
        // return type allows null.
        if (context == null) throw NullPointerException("context is null")
        return TextView(context).apply {
            // Uses the platform message id so the text view can be found by that id.
            id = android.R.id.message
            gravity = defaultGravity(context)
            setTextColor(textColor(context))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize(context))
            val vertical = verticalPadding(context)
            val horizontal = horizontalPadding(context)
            setPaddingRelative(horizontal, vertical, horizontal, vertical)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            background = createBackground(context)
            z = elevation(context)
        }
    }
}
