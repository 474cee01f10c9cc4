/*
 * Decides whether the text is cut off by laying out the whole content with the view's own paint at
 * its inner width. That answer exists only once the view has a width, so new content and width
 * changes re-check on a later post. Collapsing or expanding re-checks at once, and expanded text
 * never counts as cut off.
 */
package cn.daltefen.ipshanghai.widget

import android.content.Context
import android.text.StaticLayout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text that shows at most [COLLAPSED_MAX_LINES] lines while collapsed and all of it when expanded.
 * The listener hears whether the text is cut off: collapsed and longer than the collapsed lines.
 */
class ExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun interface OnExpandChangeListener {
        fun onExpand(collapsed: Boolean)
    }

    private var expandChangeListener: OnExpandChangeListener? = null

    var content: String = ""
        set(value) {
            field = value
            text = value
            // Posted so the check runs after the new text has been laid out, not against the old
            // width or state.
            post { dispatchExpand() }
        }

    var collapsed: Boolean = true
        set(value) {
            field = value
            maxLines = if (value) COLLAPSED_MAX_LINES else Int.MAX_VALUE
            dispatchExpand()
        }

    init {
        maxLines = COLLAPSED_MAX_LINES
    }

    fun setOnExpandChangeListener(listener: OnExpandChangeListener?) {
        expandChangeListener = listener
        dispatchExpand()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) post { dispatchExpand() }
    }

    private fun dispatchExpand() {
        expandChangeListener?.onExpand(collapsed && isLongerThanCollapsed())
    }

    private fun isLongerThanCollapsed(): Boolean {
        val width = width - paddingLeft - paddingRight
        // Before layout the width is 0 or less, and this counts as not cut off, as empty content
        // does. Example: content that takes 5 lines at this width, with a cap of 3, gives true.
        if (width <= 0 || content.isEmpty()) return false
        return StaticLayout.Builder.obtain(content, 0, content.length, paint, width)
            .build().lineCount > COLLAPSED_MAX_LINES
    }

    companion object {
        const val COLLAPSED_MAX_LINES = 3
    }
}
