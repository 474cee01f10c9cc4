/*
 * Contract for a view that is attached to a ForwardingPlayerControl, gets progress, state, screen
 * and visibility callbacks through optional empty defaults, and must release itself.
 */
package cn.daltefen.android.ui

import android.view.View
import android.view.ViewParent

/**
 * View层
 */
interface PlayerView {
    fun getView(): View?
    /**
     * 对 View 的所有父布局生效，不包含 View 本身
     */
    public fun setTouchInterceptAllowed(view: View, allow: Boolean) {
        // Walks from the direct parent up to the root, so passing false asks every ancestor not to
        // intercept touches.
        var parent: ViewParent? = view.parent
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(!allow)
            parent = parent.parent
        }
    }

    fun attach(control: ForwardingPlayerControl)

    fun onProgress(duration: Long, position: Long) {}

    fun onRenderedFirstFrame() {}

    fun onStateChanged(state: Int) {}

    fun onScreenTypeChanged(screenType: Int) {}

    fun onVisibilityChanged(visible: Boolean) {}

    fun release()
}
