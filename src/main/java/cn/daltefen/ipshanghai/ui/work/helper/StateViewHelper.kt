/*
 * Attaches loading, error, empty and not-found layouts to an IPShanghaiState widget and maps load
 * outcomes to which of them is shown. bind must run first: until then stateView is null and every
 * show method does nothing through its safe calls. showError turns an ApiException code into
 * either the error view with one of two messages, or the not-found view registered under state 4.
 */
package cn.daltefen.ipshanghai.ui.work.helper

import android.view.LayoutInflater
import androidx.core.view.isVisible
import cn.com.evderio.ningbo.databinding.LayoutStateComponentsLoadingBinding
import cn.com.evderio.ningbo.databinding.LayoutStateImmersionEmptyBinding
import cn.com.evderio.ningbo.databinding.LayoutStateImmersionErrorBinding
import cn.com.evderio.ningbo.databinding.LayoutStateImmersionNotFoundBinding
import cn.bratetia.android.net.response.ApiException
import cn.daltefen.ipshanghai.widget.IPShanghaiState

class StateViewHelper {

    /**
     * Null until bind; all show methods are no-ops while it is null.
     */
    var stateView: IPShanghaiState? = null
    /**
     * Kept as a field so showError can change the message text after binding; the other bindings
     * live only through the views handed to the widget.
     */
    var errorBinding: LayoutStateImmersionErrorBinding? = null

    /**
     * Set only by showContent and never reset in this class.
     */
    var hasLoaded: Boolean = false

    /**
     * showToolbar affects the error, empty and not-found toolbars but not loading; back is wired
     * to all three back buttons, retry only to the error view.
     */
    fun bind(
        stateView: IPShanghaiState,
        showToolbar: Boolean = true,
        back: () -> Unit,
        retry: () -> Unit
    ) {
        this.stateView = stateView

        // Each call inflates a fresh set of layouts and overwrites errorBinding.
        val loadingBinding = LayoutStateComponentsLoadingBinding
            .inflate(LayoutInflater.from(stateView.context))
        errorBinding = LayoutStateImmersionErrorBinding
            .inflate(LayoutInflater.from(stateView.context))
        val emptyBinding = LayoutStateImmersionEmptyBinding
            .inflate(LayoutInflater.from(stateView.context))
        val notFoundBinding = LayoutStateImmersionNotFoundBinding
            .inflate(LayoutInflater.from(stateView.context))

        errorBinding!!.stateToolbar.toolbar.isVisible = showToolbar
        emptyBinding.stateToolbar.toolbar.isVisible = showToolbar
        notFoundBinding.stateToolbar.toolbar.isVisible = showToolbar

        errorBinding!!.stateToolbar.stateBackButton.setOnClickListener {
            back()
        }
        emptyBinding.stateToolbar.stateBackButton.setOnClickListener {
            back()
        }
        notFoundBinding.stateToolbar.stateBackButton.setOnClickListener {
            back()
        }

        // A tap anywhere on the error root triggers retry.
        errorBinding!!.root.setOnClickListener {
            retry()
        }

        stateView.attachViews(
            viewFromError = errorBinding!!.root,
            viewFromEmpty = emptyBinding.root,
            viewFromLoading = loadingBinding.root
        )
        // state 4: not found
        stateView.setStateView(
            4,
            notFoundBinding.root
        )
    }

    fun showContent() {
        stateView?.resetStates()
        hasLoaded = true
    }

    fun showEmpty() {
        stateView?.showEmpty()
    }

    fun showError(error: Throwable?) {
        val apiCode = ApiException.fromThrowable(error).code
        // Codes 401, 408, 500, 503, 1002, 1006 and, in the third branch, 403 and 404 all set the
        // same message and show the error view; e.g. code 404 ends up identical to 500.
        if (apiCode == 401 ||
            apiCode == 408 ||
            apiCode == 500 ||
            apiCode == 503 ||
            apiCode == 1002 ||
            apiCode == 1006
        ) {
            errorBinding?.stateContent?.errorMessageText?.text = "网络异常，点击重试"
            stateView?.showError()
        } else if (apiCode == 10312) {
            // This branch leaves the error message text unchanged.
            stateView?.showStateView(4)
        } else if (apiCode == 403 ||
            apiCode == 404
        ) {
            errorBinding?.stateContent?.errorMessageText?.text = "网络异常，点击重试"
            stateView?.showError()
        } else {
            // Any other code, including one derived from a null error, gets this fallback message.
            errorBinding?.stateContent?.errorMessageText?.text = "加载失败，点击重试"
            stateView?.showError()
        }
    }

    fun showLoading() {
        stateView?.showLoading()
    }
}
