/*
 * Lets a fragment put its content view inside a MaxHeightFrameLayout capped at maxHeight, or pass
 * the view through unchanged, while holding the fragment only weakly so the delegate does not keep
 * it from being garbage collected.
 */
package cn.daltefen.ipshanghai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

class MaxHeightDelegate(fragment: Fragment?) {

    private val fragmentRef = WeakReference(fragment)

    fun getFragmentRef(): Fragment? {
        return fragmentRef.get()
    }

    /**
     * Zero or below, including the default -1, leaves wrapView returning the view unwrapped.
     */
    var maxHeight: Int = -1

    // Wraps the view in a height-limited container when a positive max height is set.
    fun wrapView(view: View?, group: ViewGroup?, bundle: Bundle?): View? {
        val context: Context = view?.context ?: return view
        if (maxHeight > 0) {
            return MaxHeightFrameLayout(context)
                .apply {
                    addView(view)
                    // The qualified this is required: inside apply a bare maxHeight would refer to
                    // the layout's own property.
                    maxHeight = this@MaxHeightDelegate.maxHeight
                }
        }
        return view
    }
}
