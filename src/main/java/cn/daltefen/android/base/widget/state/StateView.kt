/*
 * FrameLayout that switches among three state views, error, empty and loading, shown on top of its
 * other children. Menu values 0, 1 and 2 select error, empty and loading. showStateView removes
 * the other two and then appends the chosen view as the last child if this layout is not already
 * its parent. attachViews replaces all three views, and a null view turns showing that state into
 * a no-op.
 */
package cn.daltefen.android.base.widget.state

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import cn.daltefen.android.base.R

open class StateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    open var viewFromError: View? = null
    open var viewFromEmpty: View? = null
    open var viewFromLoading: View? = null

    init {
        val defaultLayoutRes = R.layout.c
        var errorLayoutRes = defaultLayoutRes
        var loadingLayoutRes = defaultLayoutRes
        var emptyLayoutRes = defaultLayoutRes
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.a)
            errorLayoutRes = typedArray.getResourceId(R.styleable.e, defaultLayoutRes)
            loadingLayoutRes = typedArray.getResourceId(R.styleable.e, defaultLayoutRes)
            emptyLayoutRes = typedArray.getResourceId(R.styleable.e, defaultLayoutRes)
            typedArray.recycle()
        }
        // Each state is inflated on its own without a parent, so the three are distinct View
        // instances even when they share a layout.
        viewFromLoading = View.inflate(context, loadingLayoutRes, null)
        viewFromError = View.inflate(context, errorLayoutRes, null)
        viewFromEmpty = View.inflate(context, emptyLayoutRes, null)
    }

    @JvmOverloads
    open fun attachViews(
        viewFromError: View? = null,
        viewFromEmpty: View? = null,
        viewFromLoading: View? = null
    ): StateView {
        // Every parameter defaults to null, so any state left out of the call is cleared and later
        // show calls for it do nothing.
        this.viewFromEmpty = viewFromEmpty
        this.viewFromError = viewFromError
        this.viewFromLoading = viewFromLoading
        return this
    }

    /**
     * menu对应的stateView是否已经添加到parent中
     *
     * @param menu menu对应的stateView
     * @return 是否已经添加到parent中
     */
    private fun isMenuViewAttached(@StateMenu menu: Int): Boolean {
        // 0: error, 1: empty, 2: loading
        val view: View? = when (menu) {
            0 -> viewFromError
            1 -> viewFromEmpty
            2 -> viewFromLoading
            else -> throw RuntimeException("menu must annotation class StateMenu's value")
        }
        // A view counts as attached once this StateView is its parent, even before it is in a window.
        return view != null && view.parent === this
    }

    /**
     * 移除异常，数据为空，加载中stateView
     *
     * @param menu 要移除的stateView的类型
     */
    open fun removeStateView(@StateMenu menu: Int) {
        // Unknown menu values become null here, so they never reach isMenuViewAttached, whose else
        // branch throws.
        val view: View? = when (menu) {
            0 -> viewFromError
            1 -> viewFromEmpty
            2 -> viewFromLoading
            else -> null
        }
        if (view != null && isMenuViewAttached(menu)) {
            removeView(view)
        }
    }

    /**
     * 显示异常，数据为空，加载中 stateView
     *
     * @param menu 要显示stateView类型
     */
    open fun showStateView(@StateMenu menu: Int) {
        val view: View? = when (menu) {
            0 -> viewFromError
            1 -> viewFromEmpty
            2 -> viewFromLoading
            else -> null
        }
        if (view != null) {
            // Example: showStateView(2) removes error (0) and empty (1), then adds loading if it
            // is not yet a child.
            for (i in 0..2) {
                if (i != menu) removeStateView(i)
            }
            if (!isMenuViewAttached(menu)) {
                // Index childCount appends the view, so the state view draws above this
                // FrameLayout's content children.
                addView(view, childCount)
            }
        }
    }
}
