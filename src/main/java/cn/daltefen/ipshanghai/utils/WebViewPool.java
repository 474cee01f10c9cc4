/*
 * Keeps a process-wide pool that tries to hold one pre-built WebView, so a caller can take one
 * without waiting for construction. acquire polls the queue: it rebinds a pooled view to the
 * caller's context, or builds a new one if the queue is empty. Either way it schedules a refill
 * 900 ms later on the main thread. recycle detaches a view and destroys it instead of queueing it,
 * and destroyAll destroys whatever is still queued.
 */
package cn.daltefen.ipshanghai.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.bratetia.android.utils.ActivityUtils;
import cn.bratetia.android.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 全局WebView 单例复用  可保证有一个预热的WebView
 */
public class WebViewPool {
    private static final String TAG = "";
    private static WebViewPool instance;
    /**
     * Only fillPool adds to the queue, and only while it is empty under lock, so it holds at most
     * one view.
     */
    private final Queue<WebView> pool = new LinkedBlockingQueue<>();
    /**
     * Guards the empty check and offer in fillPool and the creation path in acquireInternal.
     */
    private final Object lock = new Object();

    private WebViewPool() {
    }

    public static WebViewPool getInstance() {
        if (instance == null) {
            synchronized (WebViewPool.class) {
                if (instance == null) {
                    instance = new WebViewPool();
                }
            }
        }
        return instance;
    }

    public void destroyAll() {
        if (!pool.isEmpty()) {
            Iterator<WebView> iterator = pool.iterator();
            while (iterator.hasNext()) {
                WebView webView = iterator.next();
                if (webView != null) {
                    destroyWebView(webView, true);
                }
                iterator.remove();
            }
        }
    }

    @SuppressLint("CheckResult")
    public void scheduleFill() {
        // Emits once after 900 ms and runs fillPool on the main thread; the subscription is not
        // kept, so a scheduled fill cannot be cancelled.
        io.reactivex.Single.timer(900, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDelayedFill);
    }

    private void onDelayedFill(Long delay) throws Exception {
        fillPool();
    }

    // 核心逻辑：保证池子里有一个预热好的WebView
    private void fillPool() {
        // 如果池子里还没有预热的WebView，就创建一个放进去
        if (pool.isEmpty()) {
            synchronized (lock) {
                // The second check under lock keeps two delayed fills from both adding a view.
                if (pool.isEmpty()) {
                    // Warmed views are built on the application context, which acquire later swaps
                    // for the caller's context.
                    WebView warmedWebView = createWebView(ActivityUtils.getApplication());
                    pool.offer(warmedWebView);
                }
            }
        }
    }

    public void recycle(WebView webView) {
        recycleInternal(webView);
    }

    /**
     * Recycled views are destroyed, never put back in the queue; the pool is refilled only through
     * fillPool.
     */
    private void recycleInternal(WebView webView) {
        ViewParent viewParent = webView.getParent();
        if (viewParent != null) {
            ((ViewGroup) viewParent).removeView(webView);
        }
        webView.removeJavascriptInterface("thepaper");
        webView.removeJavascriptInterface("media");
        webView.setWebViewClient(new WebViewClient());
        destroyWebView(webView, false);
    }

    public WebView acquire(Context context) {
        return acquireInternal(context);
    }

    private WebView acquireInternal(Context context) {
        WebView webView = pool.poll();
        LogUtils.info(TAG, "acquireWebViewInternal  webview:" + webView);
        if (webView == null) {
            // A view created here goes straight to the caller rather than into the queue, and a
            // refill is still scheduled.
            synchronized (lock) {
                webView = createWebView(context);
                scheduleFill();
                return webView;
            }

        } else {
            ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
            scheduleFill();
            return webView;
        }
    }

    public void clear() {
        destroyAll();
    }

    private WebView createWebView(Context context) {
        // The MutableContextWrapper is what lets acquire and destroyWebView swap the base context
        // later.
        WebView webView = new WebView(new MutableContextWrapper(context));
        webView.setBackgroundColor(0);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        final WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setTextZoom(100);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSavePassword(false);
        // Runs after the options above, so any option it also sets takes its value.
        WebSettingsHelper.applySettings(settings);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String webTag = "Web";
                LogUtils.error(webTag, "onConsoleMessage " + consoleMessage.message());
                // Both overrides only log and then return the default result, so the page gets the
                // usual behaviour.
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                LogUtils.error("Web", result + "");
                return super.onJsAlert(view, url, message, result);
            }
        });
        webView.setWebViewClient(new WebViewClient());
        LogUtils.info(TAG, "createInternal  webview:" + webView);
        return webView;
    }

    private void destroyWebView(WebView webView, boolean freeMemory) {
        try {
            // Before teardown the wrapper is pointed back at the application context, so it stops
            // referencing the Activity the view was lent to.
            if (webView.getContext() instanceof MutableContextWrapper) {
                MutableContextWrapper contextWrapper = ((MutableContextWrapper) webView.getContext());
                contextWrapper.setBaseContext(contextWrapper.getApplicationContext());
                webView.stopLoading();
                webView.getSettings().setJavaScriptEnabled(false);
                webView.clearHistory();
                webView.clearView();
                webView.removeAllViews();
                webView.clearCache(true);
                webView.clearFormData();
                webView.destroy();
                LogUtils.info(TAG, webView + "");
            }
            // Covers views made directly on an Activity; a MutableContextWrapper is not an
            // Activity, so at most one of the two branches runs.
            if (webView.getContext() instanceof Activity) {
                webView.stopLoading();
                webView.getSettings().setJavaScriptEnabled(false);
                webView.clearHistory();
                webView.clearView();
                webView.removeAllViews();
                webView.clearCache(true);
                webView.clearFormData();
                webView.destroy();
                LogUtils.info(TAG, webView + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
