/*
 * FrameLayout whose height can be capped through maxHeight.
 */
package cn.daltefen.ipshanghai.ui.dialog

import android.content.Context
import android.widget.FrameLayout

class MaxHeightFrameLayout(context: Context) : FrameLayout(context) {
    var maxHeight = -1
    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * A maxHeight above 0, say 600, measures with AT_MOST 600, so the layout is never taller than
     * that; 0 or the default -1 keeps the parent's height spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            if (maxHeight > 0) {
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            } else {
                heightMeasureSpec
            }
        )
    }
}
