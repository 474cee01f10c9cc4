/*
 * Hosts a web page in a WebView built in code and wires it to native login, sharing, publishing
 * and status-bar handling through a JavaScript bridge named "iPShanghai". onCreate builds the
 * view, then loads the start URL from the "webUrl" extra with status-bar height, user id and, in
 * most cases, the user token appended to its query. A custom WebViewClient drives the loading,
 * content and error states of stateHelper, and the error view's retry reloads that start URL. Page
 * scripts call JsInterface methods, which parse JSON commands and hand work to share helpers, the
 * router or status-bar code. User data is pushed back into the page only while it is on the start
 * URL's host.
 */
package cn.daltefen.ipshanghai.ui.web.smartmedia

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.Lifecycle

import cn.com.evderio.ningbo.databinding.ActivitySmartMediaAiBinding
import cn.bratetia.android.utils.GsonUtils
import cn.bratetia.android.utils.LogUtils
import cn.bratetia.android.utils.ScreenUtils2 as ScreenUtils
import cn.bratetia.toast.ToastUtils
import cn.daltefen.ipshanghai.data.AIPictureContentInfoBody
import cn.daltefen.ipshanghai.data.AIPictureInfoBody
import cn.daltefen.ipshanghai.data.H5StatusBarBean
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.data.UploadAIDrawImageBody
import cn.daltefen.ipshanghai.share.helper.ShareSmartMediaAIHelper
import cn.daltefen.ipshanghai.share.listener.ShareListener2
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.base.BaseImmersionActivity
import cn.daltefen.ipshanghai.ui.base.ImmersionIPShanghaiBottomSheetDialogFragment
import cn.daltefen.ipshanghai.ui.act.helper.ShareDialogHelper
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper
import cn.daltefen.ipshanghai.ui.mine.helper.LoginHelper2
import cn.daltefen.ipshanghai.ui.web.BaseJsInterface
import cn.daltefen.ipshanghai.utils.click.ClickUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar

import router.RouterUtils
import app.state.NormalStateViewHelper
import app.util.runOnMainThread
import cn.daltefen.ipshanghai.utils.WebSettingsHelper

import java.net.URI
import java.net.URISyntaxException

import org.json.JSONObject

@Route(path = "/ui/smart_media_activity")
class SmartMediaAIActivity : BaseImmersionActivity() {
    lateinit var binding: ActivitySmartMediaAiBinding
    /**
     * Created in initView and added to webContainer rather than taken from the layout; onDestroy
     * removes and destroys it.
     */
    private var webView: WebView? = null
    /**
     * Holds the last built start URL, then the latest http(s) URL the page navigated to; closeH5
     * also passes it to ClickUtils.isFastClick.
     */
    private var contentUrl: String? = null
    val stateHelper by lazy { NormalStateViewHelper() }
    /**
     * Compared with the description of a host-lookup error to decide when to show the error view.
     */
    private val networkErrorMessage = "net::ERR_INTERNET_DISCONNECTED"

    private fun buildUrlWithParams(rawUrl: String): String {
        // Status bar height scaled to the page's pixels
        val safeStatusBarHeight =
            ScreenUtils.getStatusBarHeight() / webView!!.scale
        val userId2 = AppSettingsDataStore.getUserId()
        var params = "safeStatusBarHeight=$safeStatusBarHeight&userId=$userId2"
        val uri = URI(rawUrl)
        val query = uri.query
        val userToken = AppSettingsDataStore.getUserToken()
        // The token is omitted only when the user is logged in but has no stored token; in that
        // case the original query is kept in front of the new parameters.
        if (AppSettingsDataStore.isLoggedIn() && TextUtils.isEmpty(userToken)) {
            if (query != null) {
                params = "$query&$params"
            }
        } else if (query == null) {
            params = "h5Token=$userToken&$params"
        } else {
            params = "$query&h5Token=$userToken&$params"
        }
        // The five-argument URI constructor re-encodes characters that are illegal in the query,
        // then reassembles scheme, authority, path, query and fragment.
        return URI(
            uri.scheme,
            uri.authority,
            uri.path,
            params,
            uri.fragment
        ).toString()
    }

    /**
     * Always rebuilds from the intent extra, so the retry from the error view returns to the start
     * page, not to the page that failed.
     */
    private fun loadInitialUrl() {
        val webUrl = intent.getStringExtra("webUrl").orEmpty()
        try {
            contentUrl = buildUrlWithParams(webUrl)
            LogUtils.debug("initData , contUrl:" + contentUrl?.substringBefore('?'))
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            LogUtils.debug("initData , error:" + e.message)
        }
        webView!!.loadUrl(contentUrl ?: "")
    }

    private fun initView() {
        if (webView == null) {
            webView = WebView(this).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                binding.webContainer.addView(this)
                initWebView(this)
            }
        }
        // Back steps through the WebView history first and closes the activity only when there is
        // nothing to go back to.
        binding.toolbarBinding.backImage.setOnClickListener { view ->
            if (webView == null) {
                finish()
            } else if (webView!!.canGoBack()) {
                webView!!.goBack()
            } else {
                finish()
            }
        }
        // The lambda is the retry action for the state view.
        stateHelper.bind(binding.stateView) {
            loadInitialUrl()
        }
    }

    private fun initWebView(webView: WebView) {
        WebSettingsHelper.applySettings(webView.settings)
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = object : WebViewClient() {
            // True until the first page finishes without error, so the loading view appears only
            // for the first load and after an error, not on every later navigation.
            var showContentPending = true
            // Reset on each page start and set by onReceivedError, so onPageFinished does not
            // replace the error view with content.
            var hasError = false

            override fun onPageStarted(view: WebView, url: String?, icon: Bitmap?) {
                hasError = false
                LogUtils.debug("onPageStarted , onPageStarted, $showContentPending")
                if (showContentPending) {
                    stateHelper.showLoading()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                LogUtils.debug("onPageFinished , onPageFinished, $showContentPending")
                if (!hasError && showContentPending) {
                    stateHelper.showContent()
                    showContentPending = false
                    LogUtils.debug("onPageFinished , showContent, $showContentPending")
                }
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest?,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // Only a host-lookup error whose description matches networkErrorMessage switches
                // to the error view; every other error leaves the page as it is.
                if (error.errorCode == ERROR_HOST_LOOKUP && TextUtils.equals(
                        error.description,
                        networkErrorMessage
                    )
                ) {
                    LogUtils.debug("onReceivedError , error:" + error.description)
                    hasError = true
                    stateHelper.showError(Exception(error.description?.toString()))
                    // Re-arming this makes the retry show the loading view again, and showTopBar
                    // restores the native back bar so the user can leave the error screen.
                    showContentPending = true
                    showTopBar()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                // Any URL starting with "http", which includes https, loads in the WebView and is
                // recorded; other schemes are blocked by returning true.
                if (url != null && (url.startsWith("http") || url.startsWith("https"))) {
                    contentUrl = url
                    return false
                }
                LogUtils.debug("shouldOverrideUrlLoading :" + contentUrl?.substringBefore('?'))
                return true
            }
        }

        // Page scripts reach the methods below as window.iPShanghai.
        webView.addJavascriptInterface(
            JsInterface(lifecycle),
            "iPShanghai"
        )
    }

    /**
     * Closes the share sheet on any item click; nothing happens on dismiss.
     */
    private class ShareDialogListenerImpl : ShareListener2 {
        override fun onItemClick(
            dialog: ImmersionIPShanghaiBottomSheetDialogFragment,
            v: View
        ) {
            dialog.dismiss()
        }

        override fun onDismiss() {}
    }

    /**
     * When up is true the page draws under the status bar: the native top bar is hidden and the
     * font is dark only if bar is true. When up is false the native bar is shown with dark font.
     */
    private fun updateStatusBar(statusBarBean: H5StatusBarBean) {
        val isFontColorDark = if (statusBarBean.up) statusBarBean.bar else true
        if (statusBarBean.up) {
            val immersionBar = ImmersionBar.with(this, false)
            immersionBar.keyboardEnable(true)
            immersionBar.statusBarDarkFont(isFontColorDark)
            immersionBar.init()
            binding.toolbarBinding.topBar.visibility = View.GONE
        } else {
            showTopBar()
        }
    }

    private fun showTopBar() {
        binding.toolbarBinding.topBar.visibility = View.VISIBLE
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.titleBar(binding.toolbarBinding.topBar).keyboardEnable(true)
            .statusBarDarkFont(true)
        immersionBar.init()
    }

    /**
     * The bridge methods are called by the WebView on a background thread, so the ones that touch
     * views switch with runOnMainThread. Each method that takes a command returns early when
     * ClickUtils.isFastClick reports true for it.
     */
    inner class JsInterface(lifecycle: Lifecycle) :
        BaseJsInterface(lifecycle) {
        private val actHelper: ShareDialogHelper by lazy { ShareDialogHelper() }
        private val shareHelper: ShareSmartMediaAIHelper by lazy { ShareSmartMediaAIHelper() }

        @JavascriptInterface
        fun aidrawPosterShare(str: String?) {
            LogUtils.debug("aidrawPosterShare , command:$str")
            if (ClickUtils.isFastClick(str)) return
            try {
                if (str != null) {
                    val jsonObject = JSONObject(str)
                    val title = jsonObject.getString("title").orEmpty()
                    val summary = jsonObject.getString("summary").orEmpty()
                    val shareUrl = jsonObject.getString("shareUrl").orEmpty()
                    val faceUrl = jsonObject.getString("sharePic")
                    val coverUrl = jsonObject.getString("coverPic").orEmpty()
                    val qrCodeShareUrl = jsonObject.getString("qrCodeShareUrl").orEmpty()
                    val body = ShareBody()
                    body.shareUrl = shareUrl
                    // The cover image is used both as the share picture and as the large cover.
                    body.sharePic = coverUrl
                    body.abstractInfo = summary
                    body.title = title
                    body.qrCodeShareUrl = qrCodeShareUrl
                    body.bigPicCoverUrl = coverUrl
                    shareHelper.share(
                        body,
                        this@SmartMediaAIActivity.supportFragmentManager,
                        ShareDialogListenerImpl()
                    )
                } else {
                    ToastUtils.showShort("服务异常，请稍后重试")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showShort("服务异常，请稍后重试")
            }
        }

        @JavascriptInterface
        fun getUserInfo(command: String?) {
            if (ClickUtils.isFastClick(command)) return
            runOnMainThread {
                // 判断是否登录
                if (LoginHelper2.checkLogin(false)) {
                    notifyUserInfo(command)
                } else {
                    // 登录
                    LoginHelper.instance.checkLogin {
                        notifyUserInfo(command)
                    }
                }
            }
        }

        @JavascriptInterface
        fun uploadAIDrawImage(command: String?) {
            LogUtils.debug("uploadAIDrawImage , command:$command")
            if (ClickUtils.isFastClick(command)) return
            GsonUtils.fromJson<UploadAIDrawImageBody>(
                command,
                UploadAIDrawImageBody::class.java
            )?.let {
                val body = AIPictureInfoBody(
                    AIPictureContentInfoBody(
                        it.width,
                        it.height,
                        it.url
                    )
                )
                val json = GsonUtils.toJson(body)
                if (json.isNullOrEmpty()) return@let
                RouterUtils.openPublish(json)
            }
        }

        @JavascriptInterface
        fun commonShare(command: String?) {
            LogUtils.debug("commonShare , command:$command")
            if (ClickUtils.isFastClick(command)) return
            try {
                if (command != null) {
                    val jsonObject = JSONObject(command)
                    val title = jsonObject.getString("title").orEmpty()
                    val summary = jsonObject.getString("summary").orEmpty()
                    val shareUrl = jsonObject.getString("shareUrl").orEmpty()
                    val faceUrl = jsonObject.getString("sharePic").orEmpty()
                    val body = ShareBody()
                    body.shareUrl = shareUrl
                    body.sharePic = faceUrl
                    body.abstractInfo = summary
                    body.title = title
                    actHelper.showShare(
                        body,
                        this@SmartMediaAIActivity.supportFragmentManager,
                        false
                    )
                } else {
                    ToastUtils.showShort("服务异常，请稍后重试")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showShort("服务异常，请稍后重试")
            }
        }

        @JavascriptInterface
        fun statusBarDarkUp(command: String) {
            LogUtils.debug("statusBarDarkUp , command:$command")
            runOnMainThread {
                GsonUtils.fromJson(command, H5StatusBarBean::class.java)?.also { barBean ->
                    updateStatusBar(barBean)
                }
            }
        }

        @JavascriptInterface
        fun closeH5() {
            if (ClickUtils.isFastClick(contentUrl)) return
            runOnMainThread {
                finish()
            }
        }
    }

    /**
     * Compares hosts case-insensitively; an unparsable or hostless start URL always yields false.
     */
    private fun isStartHostPage(): Boolean {
        val startHost = runCatching { URI(intent.getStringExtra("webUrl").orEmpty()).host }.getOrNull()
        val currentHost = runCatching { URI(webView?.url.orEmpty()).host }.getOrNull()
        return startHost != null && startHost.equals(currentHost, ignoreCase = true)
    }

    /**
     * Injects the stored user's id, name, avatar and token into the page by calling its global
     * userInfoCallback. Nothing is sent when the page has left the start host or when no user body
     * is stored.
     */
    fun notifyUserInfo(functionType: String?) {
        if (!isStartHostPage()) return
        val body = UserBodyDataStore.getUserBody()
        if (body != null) {
            val info = JsonObject()
            info.addProperty("userId", body.userId)
            info.addProperty("userName", body.userName)
            info.addProperty("userImgUrl", body.headImg)
            info.addProperty("h5Token", body.token)
            info.addProperty("functionType", functionType)
            webView!!.loadUrl("javascript:userInfoCallback($info)")
        }
    }

    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.keyboardEnable(true)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
    }

    /**
     * binding must be assigned here before onCreate calls initView, which reads webContainer,
     * toolbar and stateView from it.
     */
    override fun initContentView(savedInstanceState: Bundle?) {
        binding = ActivitySmartMediaAiBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // initView must come first: it creates webView, which buildUrlWithParams reads for its
        // scale.
        loadInitialUrl()
    }

    override fun onDestroy() {
        // The WebView is detached from its container before destroy, and both happen before
        // super.onDestroy.
        webView?.let {
            binding.webContainer.removeView(it)
            it.destroy()
        }
        super.onDestroy()
    }
}
