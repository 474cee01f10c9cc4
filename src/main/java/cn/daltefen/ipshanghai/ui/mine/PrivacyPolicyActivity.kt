/*
 * Shows a web page in a WebView whose address comes from
 * ProtoLoadConfigDataStore.privacyPolicyUrl2, with a StatePageHelper switching between a state
 * page and the page content. init configures the WebView, installs a client that tracks one error
 * flag per load, and starts the load. The client clears the flag when a page starts, sets it on
 * main-frame or SSL failures, and on finish picks either the error state or the content. The
 * helper's retry reloads the WebView, which runs the same cycle again.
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
import cn.com.evderio.ningbo.R
import cn.com.evderio.ningbo.databinding.ActivityPrivacyPolicyBinding
import cn.daltefen.android.base.widget.WebViewSettings
import cn.daltefen.ipshanghai.store.ProtoLoadConfigDataStore
import cn.daltefen.ipshanghai.ui.base.ImmersionBarIPShanghaiBaseActivity
import cn.daltefen.ipshanghai.ui.base.StatePageHelper
import cn.daltefen.ipshanghai.utils.applyImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route
import immersion.ImmersionBarProxy as BarProxy
import actionbar.SingleButtonActionBarProxy as BarProxyBuilder
import websettings.applyDefaultSettings as setupDefault

@Route(path = "/mine/privacy_policy_activity")
class PrivacyPolicyActivity : ImmersionBarIPShanghaiBaseActivity() {
    private lateinit var binding: ActivityPrivacyPolicyBinding

    /**
     * Lazy so the helper is built on first use, after createContentView has assigned binding;
     * touching it earlier would throw because binding is lateinit. Retry calls reload, which fires
     * onPageStarted again and so clears the error flag before the new load is judged.
     */
    private val stateViewLazy: StatePageHelper by lazy {
        StatePageHelper(this, binding.stateView).apply {
            setRetryListener { binding.webView.reload() }
        }
    }
    private val stateView get() = stateViewLazy

    override fun createBarProxy(): BarProxy {
        return BarProxyBuilder(baseBinding.actionBarContainerInclude).apply {
            setTitleText(getString(R.string.h3))
            setBackClickListener { onBackClick() }
            setButtonVisible(true)
        }
    }

    override fun createContentView(savedInstanceState: Bundle?): View {
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init() {
        WebViewSettings.setupWebView(this, binding.webView)
        binding.webView.settings.setupDefault()
        // Set after the two shared setup calls, so this cache mode is the one in effect whatever
        // they chose; each load goes to the network instead of the cache, so a retry never shows a
        // cached copy.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.webViewClient = object : WebViewClient() {
            // Per-load error flag shared by the callbacks: cleared in onPageStarted, set by the
            // error callbacks below, and read once in onPageFinished to choose what the state view
            // shows.
            var hasError = false
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                hasError = false
                stateView.setErrorMessage(2)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // onReceivedError and onReceivedHttpError also fire for subresources, but only a
                // failed main document shows the error state.
                if (hasError) {
                    stateView.setErrorMessage(0)
                } else {
                    stateView.showContent()
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                if (request?.isForMainFrame == true) hasError = true
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                if (request?.isForMainFrame == true) hasError = true
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
                // Unlike the two handlers above, this sets the flag without a main-frame check, so
                // an SSL error on any request makes onPageFinished show the error state; the base
                // implementation cancels the request.
                hasError = true
            }
        }
        val url = ProtoLoadConfigDataStore.privacyPolicyUrl2
        binding.webView.loadUrl(url ?: "")
    }

    override fun initImmersionBar() {
        applyImmersionBar(baseBinding.actionBarContainerInclude.root)
    }

    private fun onBackClick() {
        finish()
    }
}
