/*
 * Builds the full-screen state layouts (loading, error, empty, not found, logged out) for an
 * IPShanghaiState widget and switches between them. bindStateViews must run first. It inflates
 * every layout, wires the back and retry callbacks, and stores the widget and error binding that
 * the show methods read later. Until then every show method does nothing, because each reaches the
 * widget through a nullable field. showError chooses the state from the ApiException code. It
 * either rewrites the error layout's message or switches to a numbered custom state.
 */
package cn.daltefen.ipshanghai.ui.personal

import android.view.LayoutInflater
import android.view.View

import cn.com.evderio.ningbo.databinding.LayoutStateComponentsLoadingBinding
import cn.com.evderio.ningbo.databinding.LayoutStateImmersionEmptyBinding
import cn.com.evderio.ningbo.databinding.LayoutStateImmersionErrorBinding
import cn.com.evderio.ningbo.databinding.LayoutStateImmersionNotFoundBinding
import cn.com.evderio.ningbo.databinding.LayoutStateUserLoggedOutFoundBinding
import cn.bratetia.android.net.response.ApiException
import cn.daltefen.ipshanghai.widget.IPShanghaiState

class PersonalStateViewHelper {
    /**
     * Kept so showError can rewrite the message text after binding; it stays null until
     * bindStateViews runs.
     */
    var errorBinding: LayoutStateImmersionErrorBinding? = null
    var stateView: IPShanghaiState? = null

    /**
     * Inflates each state layout from the widget's context and applies showToolBar to the error,
     * empty, not-found and logged-out toolbars. It routes all four back buttons to back and makes
     * the whole error layout a retry target. Calling it again replaces the stored widget and error
     * binding.
     */
    fun bindStateViews(
        stateView: IPShanghaiState,
        showToolBar: Boolean = true,
        back: () -> Unit,
        retry: () -> Unit
    ) {
        this.stateView = stateView
        val loadingBinding = LayoutStateComponentsLoadingBinding.inflate(
            LayoutInflater.from(
                stateView.context
            )
        )
        errorBinding = LayoutStateImmersionErrorBinding.inflate(LayoutInflater.from(stateView.context))
        val emptyBinding = LayoutStateImmersionEmptyBinding.inflate(
            LayoutInflater.from(
                stateView.context
            )
        )
        val notFoundBinding = LayoutStateImmersionNotFoundBinding.inflate(LayoutInflater.from(stateView.context))
        val loggedBinding = LayoutStateUserLoggedOutFoundBinding.inflate(
            LayoutInflater.from(
                stateView.context
            )
        )
        errorBinding!!.stateToolbar.toolbar.visibility = if (showToolBar) View.VISIBLE else View.GONE
        emptyBinding.stateToolbar.toolbar.visibility = if (showToolBar) View.VISIBLE else View.GONE
        notFoundBinding.stateToolbar.toolbar.visibility = if (showToolBar) View.VISIBLE else View.GONE
        loggedBinding.stateToolbar.toolbar.visibility = if (showToolBar) View.VISIBLE else View.GONE
        errorBinding!!.stateToolbar.stateBackButton.setOnClickListener { back() }
        emptyBinding.stateToolbar.stateBackButton.setOnClickListener { back() }
        notFoundBinding.stateToolbar.stateBackButton.setOnClickListener { back() }
        loggedBinding.stateToolbar.stateBackButton.setOnClickListener { back() }
        errorBinding!!.root.setOnClickListener { retry() }
        // The loading layout gets no toolbar setting and no click handler. Error, empty and
        // loading are attached together, while the other two layouts are registered under their
        // own numbers.
        stateView.attachViews(
            errorBinding!!.root,
            emptyBinding.root,
            loadingBinding.root
        )
        // 4: not found state, 5: user logged out state
        stateView.setStateView(4, notFoundBinding.root)
        stateView.setStateView(5, loggedBinding.root)
    }

    /**
     * Delegates to resetStates. This and the other show methods are no-ops while stateView is
     * null.
     */
    fun showContent() = stateView?.resetStates()

    fun showEmpty() = stateView?.showEmpty()

    /**
     * Example: code 408 sets the first message and shows the error layout, 10308 shows state 5,
     * and 10312 shows state 4. Any other code, such as 500, sets the second message on the same
     * error layout.
     */
    fun showError(error: Throwable?) {
        when (ApiException.fromThrowable(error).code) {
            403, 408, 1002, 1006 -> {
                errorBinding?.stateContent?.errorMessageText?.text = "网络异常，点击重试"
                stateView?.showError()
            }
            10308 -> {
                stateView?.showStateView(5)
            }
            10312 -> {
                stateView?.showStateView(4)
            }
            else -> {
                errorBinding?.stateContent?.errorMessageText?.text = "加载失败，点击重试"
                stateView?.showError()
            }
        }
    }

    fun showLoading() = stateView?.showLoading()
}
