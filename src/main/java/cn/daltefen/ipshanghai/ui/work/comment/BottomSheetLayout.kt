/*
 * Lets the user drag a child of this FrameLayout vertically, between fully open at top 0 and its
 * own height, using ViewDragHelper. On release, the child animates to open or closed, driven frame
 * by frame through computeScroll, and the listener receives the new state. Each layout pass finds
 * the first nested-scrolling view. A drag is captured only while that view cannot scroll further
 * up, so an inner list scrolls before the sheet moves.
 */
package cn.daltefen.ipshanghai.ui.work.comment

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import java.lang.ref.WeakReference

class BottomSheetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
):
    FrameLayout(context, attrs) {
    companion object{
        const val TAG = "BottomSheetLayout"

        const val STATE_EXPANDED = 1
        const val STATE_COLLAPSED = 2

        const val SETTLE_DURATION = 5000
    }

    var bottomSheetCallback:BottomSheetCallback? = null

    private var scrollTargetRef:WeakReference<View>? = null

    /**
     * lazy delays creation until first use, by which time mCallback, declared below, has been
     * initialized. Eager creation here would not yet have the callback.
     */
    private val viewDragHelper:ViewDragHelper by lazy {
        ViewDragHelper.create(this, mCallback)
    }

    private val mCallback = object : ViewDragHelper.Callback(){
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            Log.d(TAG,"clampViewPositionVertical, child:$child,top:$top,dy:$dy")
            // This keeps top within 0..height. For an 800 px child, -20 becomes 0 and 900 becomes
            // 800.
            return child.height.coerceAtMost(top.coerceAtLeast(0))
        }

        override fun getViewVerticalDragRange(child: View): Int {
            // A nonzero range lets the helper start vertical drags even over clickable children.
            return child.height
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)
            Log.d(TAG,"onViewReleased ,releasedChild: top:${releasedChild.top}" +
                    " ,height:${releasedChild.height}")
            Log.d(TAG,"onViewReleased ,xvel:$xvel , yvel:$yvel")

            // Any upward velocity settles expanded and reports the expanded state.
            if (yvel<0){
                //笔直向上滑动
                settleCapturedView(0,0)
                bottomSheetCallback?.onStateChanged(this@BottomSheetLayout,STATE_EXPANDED)
            }else {
                //拖动不足高度的四分之一时展开
                val expand = releasedChild.top * 4 < releasedChild.height
                settleCapturedView(0,if (expand) 0 else releasedChild.height)
                //状态
                val state = if (expand) STATE_EXPANDED else STATE_COLLAPSED
                bottomSheetCallback?.onStateChanged(this@BottomSheetLayout,state)
            }
        }

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            Log.d(TAG,"tryCaptureView ,child:$child")

            val scrollTarget = scrollTargetRef?.get()

            // canScrollVertically(-1) is false when the target is at its top, so only then does
            // the sheet take the drag. When there is no target, any drag is captured.
            return scrollTarget==null || !scrollTarget.canScrollVertically(-1)
        }
    }

    /**
     * Depth-first search that returns the first view with nested scrolling enabled, including this
     * layout itself, or null if none is found.
     */
    private fun findNestedScrollView(view: View):View?{
        if (ViewCompat.isNestedScrollingEnabled(view)){
            return view
        }

        if (view is ViewGroup){
            for (i in 0 until view.childCount){
                val childView = view.getChildAt(i)
                val target = findNestedScrollView(childView)
                if (target!=null){
                    return target
                }
            }
        }

        return null
    }

    override fun computeScroll() {
        // Advances the settle animation one step and redraws until the animation finishes.
        if (viewDragHelper.continueSettling(true)){
            invalidate()
        }
    }

    /**
     * ViewDragHelper accepts settleCapturedViewAt only during onViewReleased and throws otherwise,
     * so calling this outside that callback fails.
     */
    fun settleCapturedView(finalLeft:Int,finalTop:Int){
        viewDragHelper.settleCapturedViewAt(finalLeft, finalTop)
        invalidate()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return viewDragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Refreshed on each layout because the children may change. The weak reference does not
        // keep a removed view alive.
        scrollTargetRef = WeakReference(findNestedScrollView(this))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        viewDragHelper.processTouchEvent(event)
        // Returning true keeps the rest of the gesture coming to this layout once a drag starts
        // here.
        return true
    }

    interface BottomSheetCallback{
        fun onStateChanged(sheet: BottomSheetLayout, state:Int)
    }

}
