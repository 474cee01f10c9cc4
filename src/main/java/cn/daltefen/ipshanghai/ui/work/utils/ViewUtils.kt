/*
 * Helpers that edit a view's layout parameters in place, plus a walk up the view tree. Each margin
 * setter goes through updateMargins, which changes only MarginLayoutParams and writes them back to
 * the view. setDimensionRatio does the same for ConstraintLayout params, and the View extension at
 * the end forwards to it.
 */
package cn.daltefen.ipshanghai.ui.work.utils

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmStatic

object ViewUtils {
    @JvmStatic
    fun findRecyclerView(parent: ViewParent?): RecyclerView? {
        // Climbs one parent per call and returns the nearest RecyclerView ancestor, or null once
        // the chain runs out.
        if (parent == null) return null
        if (parent is RecyclerView) return parent
        return findRecyclerView(parent.parent)
    }

    /** Sets one margin (px) of a view whose parent lays it out with margins; others are left alone. */
    @JvmStatic
    fun setLeftMargin(view: View, margin: Int) = updateMargins(view) { it.leftMargin = margin }

    @JvmStatic
    fun setTopMargin(view: View, margin: Int) = updateMargins(view) { it.topMargin = margin }

    @JvmStatic
    fun setRightMargin(view: View, margin: Int) = updateMargins(view) { it.rightMargin = margin }

    @JvmStatic
    fun setBottomMargin(view: View, margin: Int) = updateMargins(view) { it.bottomMargin = margin }

    private fun updateMargins(view: View, update: (ViewGroup.MarginLayoutParams) -> Unit) {
        // Views whose params carry no margins are left untouched instead of failing.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        update(params)
        // Setting layoutParams again makes the view request a new layout, so the change shows.
        view.layoutParams = params
    }

    @JvmStatic
    fun setDimensionRatio(view: View, width: Int, height: Int) {
        val layoutParams = view.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            // With width 16 and height 9 the ratio becomes "h,16:9", so height follows width. A
            // zero on either side clears the ratio.
            if (width != 0 && height != 0) {
                layoutParams.dimensionRatio = "h,$width:$height"
            } else {
                layoutParams.dimensionRatio = null
            }
            view.layoutParams = layoutParams
        }
    }
}

fun View.setDimensionRatio(width: Int, height: Int) = ViewUtils.setDimensionRatio(this, width, height)
