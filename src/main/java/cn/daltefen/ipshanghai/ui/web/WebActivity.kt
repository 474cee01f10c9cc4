/*
 * Shows a WebView page whose URL comes from the "webUrl" intent extra, with toolbar buttons for
 * back, close and share. onCreate first wires the buttons, the state view and the WebView clients
 * in initViews, then calls loadContent, which reads the extras and starts loading. The
 * WebViewClient switches the state view between loading, content and error; an offline error leads
 * to a retry state whose action calls loadContent again. Links with schemes other than http and
 * page downloads are handed to other apps through ACTION_VIEW intents. A BaseJsInterface bound to
 * this activity's lifecycle is exposed to page scripts.
 */
package cn.daltefen.ipshanghai.ui.web

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.com.evderio.ningbo.databinding.ActivityWebBinding
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.ui.act.helper.ShareDialogHelper
import cn.daltefen.ipshanghai.ui.base.BaseImmersionActivity
import cn.daltefen.ipshanghai.utils.AdUtils
import cn.daltefen.ipshanghai.utils.applyImmersionBar

import app.state.NormalStateViewHelper
import websettings.applyDefaultSettings

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * app内的一个简单的webView
 */
@Route(path = "/ui/web_view_activity")
class WebActivity : BaseImmersionActivity() {
    lateinit var binding: ActivityWebBinding

    /**
     * Turns true once the WebView has history and is never reset, so the close button stays
     * visible after it first appears.
     */
    private var canGoBack = false
    var pageTitle: String? = null

    var webUrl: String? = null
    private var adInfo: AdInfo? = null
    /**
     * Matched together with ERROR_HOST_LOOKUP so that only the no-connection case flags a network
     * error, not other lookup failures.
     */
    private val netErrorDescription = "net::ERR_INTERNET_DISCONNECTED"

    val pageLoader: NormalStateViewHelper by lazy { NormalStateViewHelper() }
    private val shareHelper: ShareDialogHelper by lazy { ShareDialogHelper() }

    private fun initViews() {
        // 设置webView相关配置
        configureWebView(binding.webView)
        // 相关按钮功能初始化
        binding.toolbar.backImage.setOnClickListener {
            onBackPressed()
        }
        binding.toolbar.closeImage.setOnClickListener {
            finish()
        }
        pageLoader.bind(binding.stateView) {
            // Retry on the state view runs loadContent again, which re-reads the extras and
            // reloads the URL.
            loadContent()
        }
        // 分享按钮
        binding.toolbar.shareImage.setOnClickListener {
            // Ad share data takes precedence; without ad info, sharing needs a received page
            // title, so a tap before onReceivedTitle does nothing.
            if (adInfo != null) {
                shareHelper.showShare(ShareBody().apply {
                    title = adInfo!!.shareTitle
                    shareUrl = adInfo!!.shareClkUrl
                }, supportFragmentManager)
            } else {
                pageTitle?.let {
                    shareHelper.showShare(ShareBody().apply {
                        title = it
                        shareUrl = webUrl
                    }, supportFragmentManager)
                }
            }
        }
    }

    /***
     * 设置js桥梁在上面
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(webView: WebView) {
        webView.settings.applyDefaultSettings()
        // 设置下载监听
        webView.setDownloadListener { url, _, _, _, _ ->
            try {
                // The download URL is opened for viewing by another app in a new task; if no app
                // can handle it, the exception is caught and only printed.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    data = Uri.parse(url)
                }
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 设置webChrome
        webView.webChromeClient = object : WebChromeClient() {
            var customView: View? = null
            var customViewCallback: WebChromeClient.CustomViewCallback? = null

            fun openFileChooser(valueCallback: ValueCallback<Uri?>?) {
                openFileChooser(valueCallback, "")
            }

            fun openFileChooser(valueCallback: ValueCallback<Uri?>?, acceptType: String?) {
                openFileChooser(valueCallback, "", "filesystem")
            }

            override fun openFileChooser(valueCallback: ValueCallback<Uri?>?, acceptType: String?, capture: String?) {
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The history check runs on each progress update only until it first succeeds.
                if (!canGoBack) {
                    canGoBack = view.canGoBack()
                    if (canGoBack) {
                        // 手动可以往回退一次了可以显示关闭了
                        binding.toolbar.closeImage.visibility = View.VISIBLE
                    }
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                pageTitle = title
            }
        }

        // 设置webClient
        webView.webViewClient = object : WebViewClient() {
            // Reset at every page start and set only by the offline error, so a failure in one
            // load never carries into the next.
            var netError = false
            override fun onPageFinished(view: WebView?, url: String?) {
                // Example: loading with no connection reports ERROR_HOST_LOOKUP with the
                // disconnected description, netError becomes true, and the finished page shows the
                // error state with a retry message instead of content.
                if (netError) {
                    pageLoader.showError(Throwable("网络连接失败，请点击重试"))
                } else {
                    pageLoader.showContent()
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                netError = false
                pageLoader.showLoading()
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                if (error.errorCode == ERROR_HOST_LOOKUP && error.description == netErrorDescription) {
                    netError = true
                }
            }

            // Returning true stops the WebView from loading the URL itself; http and https links
            // fall through to the default handling.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString()
                // 对第三方链接进行处理
                if (url != null && shouldOpenExternal(url)) {
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        // 添加桥梁
        webView.addJavascriptInterface(BaseJsInterface(lifecycle), "iPShanghai")
    }

    /**
     * 是否是APP内部识别不了的url，如果是，用其他Activity打开
     *
     * @param url
     * @return true代表要拦截
     */
    private fun shouldOpenExternal(url: String): Boolean {
        // Any URL beginning with "http" stays in the WebView; others, such as "tel:123", are sent
        // to another app and blocked here even if launching fails.
        if (url.startsWith("http") || url.startsWith("https")) {
            return false
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    fun loadContent() {
        // Extras are read again on each call, so a retry uses the same URL and ad info.
        webUrl = intent.getStringExtra("webUrl")
        adInfo = intent.getParcelableExtra("adInfo")
        if (webUrl != null) {
            binding.webView.loadUrl(webUrl!!)
        } else {
            // 如果不需要加载 直接认为展示完成
            pageLoader.showContent()
        }
        // 分享按钮的逻辑处理
        adInfo?.let {
            // Share visibility is changed only when ad info exists; otherwise the button keeps its
            // layout state.
            binding.toolbar.shareImage.visibility = if (AdUtils.isShareEnabled(it.supportShare)) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun initImmersionBar() {
        applyImmersionBar(binding.toolbar.topBarLayout)
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        binding = ActivityWebBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun onBackPressed() {
        // Back steps through the WebView history first and leaves the activity only when there is
        // no page to return to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        loadContent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView once the activity is being destroyed.
        binding.webView.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume are passed on to the WebView so that it pauses and resumes along with
        // the activity.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }
}
