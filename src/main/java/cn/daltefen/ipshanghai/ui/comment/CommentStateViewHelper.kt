/*
 * Routes a list screen's IPShanghaiState between loading, empty, error, not-found and content
 * views. bindStateView must be called first, because it inflates the four state layouts, strips
 * their toolbars and backgrounds and wires tapping the error view to the retry callback. Until
 * then, each show method does nothing because the state view is null.
 */
package cn.daltefen.ipshanghai.ui.comment

import android.view.LayoutInflater
import android.view.View
import cn.com.evderio.ningbo.databinding.LayoutStateComponentsLoadingBinding
import cn.com.evderio.ningbo.databinding.LayoutStateImmersionEmptyBinding
import cn.com.evderio.ningbo.databinding.LayoutStateImmersionErrorBinding
import cn.com.evderio.ningbo.databinding.LayoutStateImmersionNotFoundBinding
import cn.bratetia.android.net.response.ApiException
import cn.daltefen.ipshanghai.widget.IPShanghaiState

class CommentStateViewHelper {

    private var stateView: IPShanghaiState? = null
    /**
     * Kept so showError can change the message on the error view that is already attached.
     */
    private var errorBinding: LayoutStateImmersionErrorBinding? = null

    fun bindStateView(stateView: IPShanghaiState, retry: () -> Unit) {
        this.stateView = stateView
        val loadingBinding = LayoutStateComponentsLoadingBinding.inflate(LayoutInflater.from(stateView.context))
        val errorBinding = LayoutStateImmersionErrorBinding.inflate(LayoutInflater.from(stateView.context))
        this.errorBinding = errorBinding
        val emptyBinding = LayoutStateImmersionEmptyBinding.inflate(LayoutInflater.from(stateView.context))
        val notFoundBinding = LayoutStateImmersionNotFoundBinding.inflate(LayoutInflater.from(stateView.context))
        errorBinding.root.setOnClickListener { retry() }
        stateView.attachViews(errorBinding.root, emptyBinding.root, loadingBinding.root)
        // State 4 shows the not-found view
        stateView.setStateView(4, notFoundBinding.root)
        errorBinding.stateToolbar.toolbar.visibility = View.GONE
        emptyBinding.stateToolbar.toolbar.visibility = View.GONE
        notFoundBinding.stateToolbar.toolbar.visibility = View.GONE
        loadingBinding.loadingContainer.background = null
        errorBinding.stateContent.errorView.background = null
        emptyBinding.stateContent.emptyView.background = null
        notFoundBinding.notFoundContainer.background = null
    }

    fun showLoading() {
        stateView?.showLoading()
    }

    fun showEmpty() {
        stateView?.showEmpty()
    }

    fun showError(e: Throwable?) {
        // The throwable is turned into an ApiException code. 10312 shows the not-found view, the
        // listed codes show the first retry message, and any other code shows the fallback one.
        // Both messages appear on the same error view, which retries when tapped.
        when (ApiException.fromThrowable(e).code) {
            10312 -> {
                stateView?.showStateView(4)
            }
            401, 403, 404, 1002, 1006, 408, 500, 503 -> {
                errorBinding?.stateContent?.errorMessageText?.text = "网络异常，点击重试"
                stateView?.showError()
            }
            else -> {
                errorBinding?.stateContent?.errorMessageText?.text = "加载失败，点击重试"
                stateView?.showError()
            }
        }
    }

    fun showContent() {
        // Resetting the states leaves the host's own content visible.
        stateView?.resetStates()
    }
}
