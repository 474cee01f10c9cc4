/*
 * Inflates loading, error and empty layouts, hands them to an IPShanghaiState, and then forwards
 * content, message and retry calls to that state. The three views are built when the helper is
 * constructed, so the activity's layoutInflater must already be usable at that point.
 */
package cn.daltefen.ipshanghai.ui.base

import android.app.Activity
import android.view.View
import cn.com.evderio.ningbo.databinding.LayoutStateComponentsEmptyBinding
import cn.com.evderio.ningbo.databinding.LayoutStateComponentsErrorBinding
import cn.com.evderio.ningbo.databinding.LayoutStateComponentsLoadingBinding
import cn.daltefen.android.base.widget.state.StateRes
import cn.daltefen.ipshanghai.widget.IPShanghaiState

class StatePageHelper(
    val activity: Activity,
    val state: IPShanghaiState
) {

    private val loadingBinding = LayoutStateComponentsLoadingBinding.inflate(activity.layoutInflater)
    private val errorBinding = LayoutStateComponentsErrorBinding.inflate(activity.layoutInflater)
    private val emptyBinding = LayoutStateComponentsEmptyBinding.inflate(activity.layoutInflater)

    init {
        state.attachViews(
            errorBinding.root,
            emptyBinding.root,
            loadingBinding.root
        )
    }

    /**
     * 设置为内容
     */
    fun showContent() {
        // Content is shown by resetting the state view, not by a separate show call.
        state.resetStates()
    }

    /**
     * 设置重试
     */
    fun setRetryListener(listener: View.OnClickListener) {
        // Only taps on the error layout's root trigger the retry, and each call replaces the
        // previous listener.
        errorBinding.root.setOnClickListener {
            listener.onClick(it)
        }
    }

    /**
     * 设置错误提醒文案
     */
    fun setErrorMessage(@StateRes id: Int) {
        state.setErrorMessage(id)
    }

    /**
     * 设置空提醒文案
     */
    fun setEmptyMessage(@StateRes id: Int) {
        state.setEmptyMessage(id)
    }
}
