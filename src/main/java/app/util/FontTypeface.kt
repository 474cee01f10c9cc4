package app.util

import android.graphics.Typeface
import android.os.Build
import android.widget.TextView

/**
 * Sets the text's font weight in hundreds, as in CSS: 4 regular, 5 medium, 7 bold. The family
 * stays the one the view has. Before Android 9 only bold (6 and up) or regular can be told apart.
 */
fun TextView.setFontTypeface(weight: Int) {
    typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Typeface.create(typeface, weight * 100, false)
    } else {
        Typeface.create(typeface, if (weight >= 6) Typeface.BOLD else Typeface.NORMAL)
    }
}
