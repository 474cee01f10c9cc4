/*
 * Shows the user agreement page in a WebView and reflects each load's outcome in a state page: a
 * loading state while the page loads, an error state when the main frame failed, and otherwise the
 * content. init applies the WebView settings, installs a client whose callbacks share one failure
 * flag for the current load, and then starts loading. The state page's retry button reloads
 * through the same client. Because init reads binding, createContentView must have assigned it
 * first, and onDestroy destroys the WebView.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import immersion.ImmersionBarProxy as BarProxy
import actionbar.SingleButtonActionBarProxy as ImmersionBarBuilder
import cn.com.evderio.ningbo.databinding.ActivityUserPolicyBinding
import cn.daltefen.android.base.widget.WebViewSettings
import cn.daltefen.ipshanghai.store.ProtoLoadConfigDataStore
import cn.daltefen.ipshanghai.ui.base.ImmersionBarIPShanghaiBaseActivity
import cn.daltefen.ipshanghai.ui.base.StatePageHelper
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import websettings.applySettings

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/mine/user_policy_activity")
class UserPolicyActivity: ImmersionBarIPShanghaiBaseActivity(){

    /**
     * Created on first access, which happens in the first onPageStarted, after binding exists. Its
     * retry button reloads the WebView.
     */
    private val stateLazy = lazy {
        StatePageHelper(this, binding.state).apply {
            setRetryListener { onRetryClick() }
        }
    }
    private val stateView by stateLazy


    /**
     * Assigned in createContentView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityUserPolicyBinding

    override fun init() {
           // The shared setup runs first, so any property it sets is overridden by the settings
           // applied below.
           WebViewSettings.setupWebView(
               this,
               binding.webView
           )

        binding.webView.settings.apply {
            applySettings()
            // Skips the HTTP cache, so every load and every retry fetches the agreement from the
            // network.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        binding.webView.webViewClient = object : WebViewClient() {

            // Set by a main-frame error during a load and read in onPageFinished to choose between
            // the error state and the content.
            var errorFlag  = false

            // Clearing the flag at each start lets a reload that follows a failure end in content.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                errorFlag = false
                // state shown while the page loads
                stateView.setErrorMessage(2)
            }

            // For example, an HTTP 404 on the page itself sets the flag and leads to the error
            // state, while a 404 on an image inside the page leaves the content shown.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
               if(errorFlag){
                   stateView.setErrorMessage(0)
               }else {
                   stateView.showContent()
               }
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // Only failures of the main frame count. Failed subresources do not stop the page
                // from being shown.
                if (request?.isForMainFrame == true) {
                    errorFlag = true
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                if (request?.isForMainFrame == true) {
                    errorFlag = true
                }
            }

            // Any SSL error marks the load as failed, whatever frame it came from. The default
            // super implementation cancels the request.
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
                errorFlag = true
            }

        }
        // The client is installed before this call, so the callbacks above see this load from its
        // start.
        binding.webView.loadUrl(ProtoLoadConfigDataStore.ipUserAgreementUrl2 ?: "")
    }

    override fun initImmersionBar() {
        applyImmersionBar(baseBinding.actionBarContainerInclude.root)
    }

    override fun createBarProxy(): BarProxy {
        // The bar's back button closes the activity.
        return ImmersionBarBuilder(baseBinding.actionBarContainerInclude).apply {
            setTitle("用户协议")
            setLeftClickListener { onBackClick() }
            setShowBack(true)
        }
    }

    override fun createContentView(savedInstanceState: Bundle?): View {
        binding = ActivityUserPolicyBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun onBackClick(){
        finish()
    }

    private fun onRetryClick(){
        binding.webView.reload()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed after the base teardown to release its resources.
        binding.webView.destroy()
    }
}
