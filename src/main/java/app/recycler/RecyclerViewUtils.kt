/*
 * Overwrites RecyclerView's private fling speed limit through reflection, and prints and ignores
 * any failure.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setMaxFlingVelocity(velocity: Int) {
    try {
        // 字段声明在 RecyclerView 本身，子类上取不到
        val field = RecyclerView::class.java.getDeclaredField("mMaxFlingVelocity")
        field.isAccessible = true
        field[this] = velocity
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
