package cn.daltefen.android.base.fragment.immersion

import android.os.Bundle

/**
 * A fragment that ImmersionFragmentHelper drives: it applies its immersion each time it is shown.
 */
interface ImmersionFragmentOwner {

    fun onImmersionCreated(savedInstanceState: Bundle?)

    /**
     * Applies the status-bar immersion; called once the view exists and whenever the fragment
     * becomes visible again.
     */
    fun initImmersionBar() {}
}
