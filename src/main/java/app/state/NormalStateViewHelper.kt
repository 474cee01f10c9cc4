/*
 * Fills a state container with loading, error, empty and full-screen 404 layouts, then switches
 * between them and the real content. bind must run before the show methods. Until then stateView
 * is null and they do nothing. showError turns the throwable's ApiException code into either a
 * network message, the 404 page or a generic failure message.
 */
package app.state

import android.view.LayoutInflater
import android.view.View
import cn.com.evderio.ningbo.databinding.LayoutStateComponentsEmptyBinding
import cn.com.evderio.ningbo.databinding.LayoutStateComponentsErrorBinding
import cn.com.evderio.ningbo.databinding.LayoutStateComponentsLoadingBinding
import cn.com.evderio.ningbo.databinding.LayoutStateImmersionNotFoundBinding
import cn.bratetia.android.net.response.ApiException
import cn.daltefen.ipshanghai.widget.IPShanghaiState

/**
 * 普适性的加载状态管理类
 */
class NormalStateViewHelper {
    var stateView: IPShanghaiState? = null
    var errorBinding: LayoutStateComponentsErrorBinding? = null

    /**
     * Each call inflates new layouts and replaces both stateView and errorBinding, so only the
     * last container bound is driven by this helper.
     */
    fun bind(stateView: IPShanghaiState, retry: () -> Unit) {
        this.stateView = stateView
        val loadingBinding =
            LayoutStateComponentsLoadingBinding.inflate(LayoutInflater.from(stateView.context))
        errorBinding =
            LayoutStateComponentsErrorBinding.inflate(LayoutInflater.from(stateView.context))
        val emptyBinding =
            LayoutStateComponentsEmptyBinding.inflate(LayoutInflater.from(stateView.context))
        val immersionNotFoundBinding =
            LayoutStateImmersionNotFoundBinding.inflate(LayoutInflater.from(stateView.context))
        //沉浸式404页面，不需要显示toolbar
        immersionNotFoundBinding.stateToolbar.toolbar.visibility = View.GONE
        // Tapping anywhere on the error layout only calls retry. The helper does not switch to
        // loading by itself.
        errorBinding!!.root.setOnClickListener {
            retry.invoke()
        }
        stateView.attachViews(
            errorBinding!!.root,
            emptyBinding.root,
            loadingBinding.root
        )
        // 4：沉浸式404页面状态
        stateView.setStateView(4, immersionNotFoundBinding.root)
    }

    fun showLoading() {
        stateView?.showLoading()
    }

    fun showContent() {
        stateView?.resetStates()
    }

    fun showError(e: Throwable?) {
        // e may be null and is still passed to fromThrowable. For example, code 408 shows the
        // network message on the error view, 10312 shows the page registered under key 4, and 500
        // shows the generic message.
        when (ApiException.fromThrowable(e).code) {
                // 无网络问题
                401, 403, 408, 1002, 1006 -> {
                    // The text is set before showError, so the error view already has the right
                    // message when it appears.
                    errorBinding?.errorMessageText?.text = "网络异常，点击重试"
                    stateView?.showError()
                }
                10312 -> {
                    // This key must match the one passed to setStateView in bind. Changing only
                    // one of them leaves nothing to show.
                    stateView?.showStateView(4)
                }
                else -> {
                    errorBinding?.errorMessageText?.text = "加载失败，点击重试"
                    stateView?.showError()
                }
            }
    }

    fun showEmpty() {
        stateView?.showEmpty()
    }

}
