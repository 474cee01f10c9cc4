/*
 * Keeps error, empty and loading views under the keys 0, 1 and 2 and shows one of them on top of
 * this layout's content. Views come from the base class when the layout is built, or later from
 * attachViews or setStateView. Each put on an existing key replaces the old view. showStateView
 * detaches every other registered view that is a child of this layout, then adds the chosen one as
 * the last child.
 */
package cn.daltefen.ipshanghai.widget

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import cn.com.evderio.ningbo.databinding.LayoutStateComponentsLoadingBinding
import cn.daltefen.android.base.widget.state.StateRes
import cn.daltefen.android.base.widget.state.StateView

class IPShanghaiState @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    StateView(context, attrs, defStyleAttr, defStyleRes) {

    private var binding: LayoutStateComponentsLoadingBinding? = null

    // 状态视图的 key：0 错误，1 空，2 加载中
    private val stateViews = SparseArray<View>()

    init {
        // The base class may already hold views by the time this runs; each one it has is
        // registered under its key.
        viewFromLoading?.let {
            stateViews.put(2, it)
        }
        viewFromEmpty?.let {
            stateViews.put(1, it)
        }
        viewFromError?.let {
            stateViews.put(0, it)
        }
    }

    /**
     * Walks every entry, whatever its key. When there are no entries it returns before keyAt is
     * called.
     */
    private fun removeOtherStateViews(ignore: View? = null) {
        val size = stateViews.size()
        if (size <= 0) {
            return
        }
        var index = 0
        while (true) {
            val type = stateViews.keyAt(index)
            val stateView = stateViews.valueAt(index)
            // Only views that are children of this layout are removed. The ignore view is kept
            // because it is about to be shown.
            if (ignore != stateView && isViewAttached(stateView)) {
                removeView(stateView)
            }
            if (index + 1 >= size) {
                break
            }
            ++index
        }
    }

    /**
     * Compares by identity, so a view that sits inside a nested child of this layout does not
     * count as attached.
     */
    private fun isViewAttached(view: View): Boolean {
        return view.parent === this
    }

    override fun attachViews(
        viewFromError: View?,
        viewFromEmpty: View?,
        viewFromLoading: View?
    ): StateView {
        // Views passed as null leave their earlier entries in place.
        super.attachViews(viewFromError, viewFromEmpty, viewFromLoading)
        if (viewFromLoading != null) {
            stateViews.put(2, viewFromLoading)
        }
        if (viewFromEmpty != null) {
            stateViews.put(1, viewFromEmpty)
        }
        if (viewFromError != null) {
            stateViews.put(0, viewFromError)
        }
        return this
    }

    /**
     * Looks for the entry whose key equals menu. When no key matches, the views on screen stay as
     * they are.
     */
    override fun showStateView(menu: Int) {
        val size = stateViews.size()
        if (size <= 0) {
            return
        }
        var index = 0
        while (true) {
            val type = stateViews.keyAt(index)
            val stateView = stateViews.valueAt(index)
            if (menu == type) {
                removeOtherStateViews(stateView)
                if (!isViewAttached(stateView)) {
                    (stateView.parent as? ViewGroup)?.removeView(stateView)
                    // Adding at childCount puts the state view last, so it draws above the
                    // content.
                    addView(stateView, childCount)
                }
                return
            } else if (index + 1 >= size) {
                return
            }
            ++index
        }
    }

    /**
     * Any int can be used as a code. Codes 0, 1 and 2 replace the built-in views.
     */
    fun setStateView(code: Int, view: View) {
        stateViews.put(code, view)
    }

    /**
     * Shows the state view of the code (0 error, 1 empty, 2 loading) in place of the content.
     */
    fun setErrorMessage(@StateRes id: Int) {
        showStateView(id)
    }

    /**
     * The id goes straight to showStateView, so it is read as a state key, not as message text.
     */
    fun setEmptyMessage(@StateRes id: Int) {
        showStateView(id)
    }

    /**
     * removeStateView comes from the base class and is given each of the three built-in keys.
     */
    fun resetStates() {
        removeStateView(2)
        removeStateView(0)
        removeStateView(1)
    }

    fun showEmpty() {
        showStateView(1)
    }

    fun showError() {
        showStateView(0)
    }

    fun showLoading() {
        showStateView(2)
    }

    companion object {
        /**
         * These work out to 4 and 5, which are not 0, 1 or 2, so a view stored under either with
         * setStateView does not replace a built-in state view.
         */
        const val STATE_EXTRA_FIRST = 0x3 + 1
        const val STATE_EXTRA_SECOND = 0x4 + 1
    }
}
