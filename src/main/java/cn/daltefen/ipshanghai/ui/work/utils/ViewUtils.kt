package cn.daltefen.ipshanghai.ui.work.utils

import android.view.View
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmStatic

object ViewUtils {
    @JvmStatic
    fun findRecyclerView(parent: ViewParent?): RecyclerView? {
        // Walks up the parent chain and returns null when no ancestor is a RecyclerView.
        if (parent == null) return null
        if (parent is RecyclerView) return parent
        return findRecyclerView(parent.parent)
    }

    @JvmStatic
    fun setDimensionRatio(view: View, width: Int, height: Int) {
        val layoutParams = view.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            if (width != 0 && height != 0) {
                // The "h," prefix makes height follow width. For example, 16 and 9 give height =
                // width * 9 / 16.
                layoutParams.dimensionRatio = "h,$width:$height"
            } else {
                // If either side is zero, the ratio is cleared instead of being set to a ratio
                // with a zero side.
                layoutParams.dimensionRatio = null
            }
            view.layoutParams = layoutParams
        }
    }
}
