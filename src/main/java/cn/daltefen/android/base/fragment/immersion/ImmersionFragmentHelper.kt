/*
 * Decides when an ImmersionFragmentOwner fragment runs initImmersionBar: dispatch happens only
 * after onViewCreated has set viewCreated and while the fragment's userVisibleHint is true.
 * Hidden-state changes rewrite that hint before dispatching. release drops both references, so any
 * later callback does nothing.
 */
package cn.daltefen.android.base.fragment.immersion

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

class ImmersionFragmentHelper(fragment: Fragment?) {

    private var viewCreated: Boolean = false
    private var fragment: Fragment? = null
    private var owner: ImmersionFragmentOwner? = null

    /**
     * A null fragment, or one that does not implement the owner interface, fails construction with
     * IllegalArgumentException.
     */
    init {
        if (fragment is ImmersionFragmentOwner) {
            this.fragment = fragment
            owner = fragment
        } else {
            throw IllegalArgumentException("Fragment请实现 ImmersionFragmentOwner 接口")
        }
    }

    private fun dispatchImmersion() {
        if (viewCreated && fragment?.userVisibleHint == true) {
            owner?.initImmersionBar()
        }
    }

    fun isUserVisible(): Boolean {
        return fragment?.userVisibleHint ?: false
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        dispatchImmersion()
    }

    fun release() {
        fragment = null
        owner = null
    }

    fun onHiddenChanged(hidden: Boolean) {
        fragment?.userVisibleHint = !hidden
        dispatchImmersion()
    }

    fun onViewCreated(view: View, bundle: Bundle?) {
        viewCreated = true
        dispatchImmersion()
    }
}
