/*
 * Adds a TextView extension that, on the next pre-draw pass, checks whether the laid-out text runs
 * past a line limit, swaps in a shortened copy ending with a suffix when it does, and reports the
 * result through collapsedChange.
 */
package cn.daltefen.ipshanghai.ex

import android.view.ViewTreeObserver
import android.widget.TextView
import cn.daltefen.ipshanghai.utils.TextViewUtils

/**
 * 在[TextView]中折叠文本
 *
 * @param lines 折叠行数
 * @param deleteWords 结尾删除字符数
 * @param endIcon 结尾字符
 */
fun TextView.collapseWithEllipsis(
    lines: Int,
    deleteWords: Int = 0,
    endIcon: String? = "",
    collapsedChange: (Boolean) -> Unit
) {
    val vto = viewTreeObserver
    vto.addOnPreDrawListener(
        object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener is removed first so the check runs once, because setText below
                // causes another layout and pre-draw.
                viewTreeObserver.removeOnPreDrawListener(this)
                if (lineCount > lines) {
                    val text = TextViewUtils.ellipsizeToLines(
                        text.toString(),
                        paint,
                        lines,
                        layout.width
                    )
                    val endText = text.substring(0, text.length - deleteWords).plus(endIcon)
                    setText(endText)
                    collapsedChange.invoke(true)
                } else {
                    collapsedChange.invoke(false)
                }
                return true
            }
        }
    )
}
