/*
 * Runs initContentView and then initImmersionBar right after super.onCreate, so content is set
 * before the bar setup.
 */
package cn.daltefen.android.base.activity.immersion

import android.os.Bundle

import cn.daltefen.android.base.activity.BaseActivity

abstract class ImmersionActivity : BaseActivity(), ActivityImmersion {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView(savedInstanceState)
        initImmersionBar()
    }

}
