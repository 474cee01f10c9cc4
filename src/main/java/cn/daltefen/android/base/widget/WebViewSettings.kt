/*
 * Shared WebView configuration. setupWebView turns on JavaScript, DOM storage, app cache, zoom and
 * wide-viewport layout, and enables cookies. A plain WebViewClient keeps navigation inside the
 * WebView. Downloads are handed to an external app through an ACTION_VIEW intent, and a
 * NewsJsInterface object is exposed to page scripts under a fixed name.
 */
package cn.daltefen.android.base.widget

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.bratetia.android.utils.LogUtils

object WebViewSettings {
    private fun openInBrowser(
        activity: Activity,
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    ) {
        // If no activity can be started, for example when no app handles the URL, the exception is
        // only printed, so the download does nothing visible.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * WebView 通用基本设置，包含可用JS等配置
     * @param activity activity
     * @param webView 要配置的webView
     */
    fun setupWebView(activity: Activity, webView: WebView) {
        val webSettings = webView.settings
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true)
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setAppCacheEnabled(true)
        webSettings.domStorageEnabled = true
        webSettings.savePassword = false
        CookieManager.getInstance().setAcceptCookie(true)
        val userAgent = webSettings.userAgentString
        webView.webViewClient = WebViewClient()
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            openInBrowser(
                activity,
                url,
                userAgent,
                contentDisposition,
                mimetype,
                contentLength
            )
        }
        webView.addJavascriptInterface(NewsJsInterface(), "thepaper")
    }

    class NewsJsInterface {
        /**
         * Only methods annotated with JavascriptInterface can be called from page JavaScript. This
         * one just logs the command, which may be null.
         */
        @JavascriptInterface
        fun newsClicked(command: String?) {
            LogUtils.debug("newsClicked , command:$command")
        }
    }
}
