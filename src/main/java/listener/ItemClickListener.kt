package listener

import android.view.View

/**
 * Click on a list item: the clicked view and the item's adapter position.
 */
fun interface ItemClickListener {
    fun onItemClick(v: View, position: Int)
}
