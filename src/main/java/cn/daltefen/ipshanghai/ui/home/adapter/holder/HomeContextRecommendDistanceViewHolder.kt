/*
 * Holds a spacer row whose outer margins the caller sets through setMargins.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.holder

import android.view.ViewGroup
import cn.com.evderio.ningbo.databinding.ItemHomeContextRecommendDistancBinding
import cn.daltefen.android.base.adapter.ViewBindingViewHolder

/**
 * 设置View的边距
 */
class HomeContextRecommendDistanceViewHolder(binding: ItemHomeContextRecommendDistancBinding) :
    ViewBindingViewHolder<ItemHomeContextRecommendDistancBinding>(binding) {

    /**
     * Writes all four margins and returns the holder for chaining. If the layout params are null
     * or not margin params, the `is` check fails and nothing changes. Reassigning layoutParams
     * makes the view lay out again with the new values.
     */
    fun setMargins(
        start: Int,
        top: Int,
        end: Int,
        bottom: Int
    ): HomeContextRecommendDistanceViewHolder {
        if (itemView.layoutParams is ViewGroup.MarginLayoutParams) {
            val mlp  = itemView.layoutParams as ViewGroup.MarginLayoutParams
            mlp.marginStart = start
            mlp.topMargin = top
            mlp.marginEnd = end
            mlp.bottomMargin = bottom
            itemView.layoutParams = mlp
        }
        return this
    }

}
