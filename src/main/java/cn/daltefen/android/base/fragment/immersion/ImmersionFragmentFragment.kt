package cn.daltefen.android.base.fragment.immersion

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import cn.daltefen.android.base.fragment.BaseFragment

abstract class ImmersionFragmentFragment : BaseFragment(), ImmersionFragmentOwner {

    /**
     * Lazy, so the helper is built on first use; its constructor requires an
     * ImmersionFragmentOwner, which this class always is.
     */
    private val helper: ImmersionFragmentHelper by lazy { ImmersionFragmentHelper(this) }

    override fun onImmersionCreated(savedInstanceState: Bundle?) {
        // do nothing
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        helper.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After release, later hidden or configuration callbacks no longer reach initImmersionBar.
        helper.release()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        helper.onHiddenChanged(hidden)
    }

    /**
     * Subclasses must call super, otherwise the helper never learns the view exists and
     * initImmersionBar is never dispatched.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        helper.onViewCreated(view, savedInstanceState)
    }
}
