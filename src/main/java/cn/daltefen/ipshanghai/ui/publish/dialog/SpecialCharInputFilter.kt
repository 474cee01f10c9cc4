package cn.daltefen.ipshanghai.ui.publish.dialog

import android.text.InputFilter
import android.text.Spanned

/**
 * Drops typed or pasted emoji and other symbols (outside the letters, digits, punctuation and
 * spaces of any script) from an input.
 */
class SpecialCharInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        var i = start
        while (i < end) {
            val codePoint = Character.codePointAt(source, i)
            if (!isSpecial(codePoint)) kept.appendCodePoint(codePoint)
            i += Character.charCount(codePoint)
        }
        // null keeps the source as it is
        return if (kept.length == end - start) null else kept
    }

    private fun isSpecial(codePoint: Int): Boolean = when (Character.getType(codePoint)) {
        Character.OTHER_SYMBOL.toInt(), Character.SURROGATE.toInt(), Character.PRIVATE_USE.toInt(),
        Character.UNASSIGNED.toInt(), Character.CONTROL.toInt(), Character.FORMAT.toInt() -> true
        else -> false
    }
}
