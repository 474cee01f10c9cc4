/*
 * A FrameLayout that hosts a pooled WebView, shows article HTML in it and resizes itself to the
 * content height the page reports. The first loadContent call sets the WebView's clients and
 * JavaScript bridges and loads the wrapped HTML. When the page finishes, it tells the listener and
 * calls webOnload and then webOnChange in the page. Page script calls back through the "thepaper"
 * bridge with the content height, the vertical bands of horizontal components and link clicks, and
 * through the "media" bridge with media clicks, which go out on EventBus. The tracked touch Y and
 * those bands decide whether the view claims horizontal scrolling, and network changes rerun
 * webOnChange. release unregisters the view and returns the WebView to the pool.
 */
package cn.daltefen.ipshanghai.ui.work.widget.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bratetia.android.utils.GsonUtils;
import cn.bratetia.android.utils.LogUtils;
import cn.daltefen.ipshanghai.data.ContentExtraInfoBody;
import cn.daltefen.ipshanghai.data.WebLinkBody;
import cn.daltefen.ipshanghai.ui.work.utils.WebContentHelper;
import cn.daltefen.ipshanghai.utils.NumberUtils;
import cn.daltefen.ipshanghai.utils.WebViewPool;
import cn.daltefen.ipshanghai.utils.click.ClickUtils;
import cn.daltefen.paper.lib.network.NetworkListener;
import cn.daltefen.paper.lib.network.NetworkManager;

import org.greenrobot.eventbus.EventBus;

import router.RouterUtils;

import java.util.ArrayList;

public class WebViewContainer extends FrameLayout implements NetworkListener {

    public static final String HTTP_PREFIX = "http:";
    public static final String HTTPS_PREFIX = "https:";

    private static final String TAG = "WebViewContainer";
    private WebView webView;
    /**
     * Vertical bands, in view pixels, of components that scroll horizontally. Only top and bottom
     * are set. Every webOnChange call clears the list.
     */
    private ArrayList<Rect> componentRects;
    private ContentExtraInfoBody contentBody;
    /**
     * The last height applied to the WebView and this container. It starts at 0, so the first
     * nonzero report is always applied.
     */
    private int webHeight;
    private WebChangeListener changeListener;
    /**
     * The Y of the latest down or move event in this view's coordinates. It is reset to 0 on up or
     * cancel.
     */
    private float touchY;

    private long loadStartTime;
    private boolean pageFinished;
    private long lastLoadTime;

    /**
     * A band with the same top and bottom as a stored one is skipped, so repeated reports of one
     * component do not grow the list.
     */
    private void addComponentRect(int top, int bottom) {
        Rect rect = new Rect();
        rect.top = top;
        rect.bottom = bottom;
        for (Rect each : componentRects) {
            if (rect.top == each.top && rect.bottom == each.bottom) {
                return;
            }
        }
        componentRects.add(rect);
    }

    public WebViewContainer(@NonNull Context context) {
        this(context, null);
    }

    public WebViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(getContext());
    }

    private void initView(Context context) {
        // The WebView is borrowed from a pool and goes back to it only through release.
        webView = WebViewPool.getInstance().acquire(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        componentRects = new ArrayList<>();
        // The view stays registered for network callbacks until release unregisters it.
        NetworkManager.getInstance().register(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient() {
            View customView;
            CustomViewCallback customViewCallback;

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onHideCustomView() {
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            private void notifyOnload(WebView webView) {
                callWebOnload(webView);
            }

            private void notifyOnChange(WebView webView) {
                callWebOnChange(webView,false,true,false,false);
            }

            // Order matters here: pageFinished is set first so media clicks are accepted, then the
            // listener is told, then webOnload is posted at 3 ms and webOnChange at 6 ms, so
            // onload runs in the page before the change call.
            @Override
            public void onPageFinished(final WebView wv, String url) {
                super.onPageFinished(wv, url);
                pageFinished = true;

                if (changeListener != null) {
                    changeListener.onPageLoaded();
                }

                postDelayed(() -> notifyOnload(wv), 3);
                postDelayed(() -> notifyOnChange(wv), 6);

                // Prints the milliseconds from loadContent to page finish.
                System.out.println("web " + (System.currentTimeMillis() - loadStartTime));
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.error(TAG, "onReceivedError " + error.getDescription());
            }

            // Returning true stops the WebView from navigating to any link URL, so the loaded
            // article stays in place. Link taps reach the app only through the JavaScript bridges.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });

        addJsInterfaces(webView);

    }

    /**
     * 检查是否有组件正接触到
     */
    private boolean isTouchingComponent() {
        // Bounds are inclusive: with a band from 100 to 300, a touch at 300 counts. After up or
        // cancel, touchY is 0, which only matches a band that starts at 0.
        int y = (int) touchY;
        for (Rect rect : componentRects) {
            if (y >= rect.top && y <= rect.bottom) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置H5高度
     */
    private void setWebViewHeight(int height) {
        // Only a nonzero height that differs from the last one is applied. It goes to both the
        // WebView and this container, so the container wraps the page exactly. A height of 0
        // leaves the size as it is and reloads the page.
        System.out.println("webContHeight = " + height);
        boolean isHeightZero = (height == 0);
        if (webHeight != height && !isHeightZero) {
            webHeight = height;
            ViewGroup.LayoutParams lp = webView.getLayoutParams();
            lp.height = height;
            webView.setLayoutParams(lp);

            ViewGroup.LayoutParams cLp = getLayoutParams();
            cLp.height = height;
            setLayoutParams(cLp);

        }
        // 高度为0时重新加载
        if (isHeightZero) {
            // The reload is posted rather than run inline because this runs during a height
            // callback. The reloaded page reports its height again.
            webView.post(this::reloadWebView);
        }

    }

    private void notifyConfigChanged() {
        callWebOnload(webView);
    }

    private void reloadWebView() {
        webView.reload();
    }

    /**
     * 调用H5刷新
     */
    private void callWebOnChange(WebView webView, boolean changeFontSize, boolean changeTheme, boolean changeKeepScreenOn, boolean changeNetworkIcon) {
        // Since the settings JSON is {}, the page receives javascript:webOnChange({}) whatever
        // flags are passed.
        String command = "javascript:webOnChange(" + WebContentHelper.buildSettingsJson(changeFontSize, changeTheme, changeNetworkIcon) + ")";
        webView.loadUrl(command);
        // Bands reported before this call are dropped, so only components reported after it affect
        // horizontal scrolling.
        componentRects.clear();
    }

    private void callWebOnload(WebView webView) {

        String command = "javascript:webOnload()";
        webView.loadUrl(command);
    }


    /**
     * On every connectivity change the page is asked to refresh with the network flag set. The
     * network CSS class in the wrapper was fixed when the content loaded.
     */
    @Override
    public void onWifiConnected() {
        refreshWebView(false, false, false, true);
    }

    @Override
    public void onMobileConnected() {
        refreshWebView(false, false, false, true);
    }

    @Override
    public void onDisconnected() {
        refreshWebView(false, false, false, true);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // While the finger is inside a component band, the view reports that it can scroll either
        // way. A parent that scrolls horizontally and checks its children then leaves the swipe to
        // the page.
        if (isTouchingComponent()) {
            return true;
        }
        return super.canScrollHorizontally(direction);
    }

    @Override
    public void dispatchConfigurationChanged(Configuration newConfig) {
        super.dispatchConfigurationChanged(newConfig);
        // The 300 ms delay gives the new configuration time to apply before webOnload runs in the
        // page again.
        postDelayed(this::notifyConfigChanged, 300L);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touch Y is recorded here as well as in onTouchEvent because events that the WebView
        // child consumes never reach this view's onTouchEvent.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                touchY = ev.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
                touchY = 0f;
                break;
            case MotionEvent.ACTION_UP:
                touchY = 0f;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
                touchY = 0f;
                break;
            case MotionEvent.ACTION_UP:
                touchY = 0f;
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Page script reaches these two objects under the names "thepaper" and "media". Their methods
     * run on a WebView bridge thread, so view work is posted to the UI thread.
     */
    protected void addJsInterfaces(WebView webView) {

        webView.addJavascriptInterface(new Object() {

            @JavascriptInterface
            public void contentHeight(final String command) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.debug("contentHeight " + ", command:" + command);

                        // The page reports CSS pixels, and multiplying by the WebView scale gives
                        // view pixels. For example, 500 at scale 2.0 gives a height of 1000.
                        int height = (int) (NumberUtils.parseNumber(command) * WebContentHelper.getWebViewScale(WebViewContainer.this.webView));
                        setWebViewHeight(height);
                    }
                });
            }

            @JavascriptInterface
            public void initHorizontalComponent(final String top, final String bottom) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        int componentTop = (int) (NumberUtils.parseNumber(top) * WebContentHelper.getWebViewScale(WebViewContainer.this.webView));
                        int componentBottom = (int) (NumberUtils.parseNumber(bottom) * WebContentHelper.getWebViewScale(WebViewContainer.this.webView));
                        addComponentRect(componentTop, componentBottom);
                    }
                });
            }

            @JavascriptInterface
            public void newsClicked(String command) {
                // A repeat of the same command within the fast-click window is dropped.
                if (ClickUtils.isFastClick(command)) {
                    return;
                }
                LogUtils.debug("newsClicked " + ", command:" + command);
                postDelayed(() -> openLink(command), 300);
            }

            // A link opens unless contId is "0" and forwardType is 0, and it also opens when
            // contId is null. A command that does not parse to a body opens nothing.
            private static void openLink(String command) {
                WebLinkBody webLinkBody = GsonUtils.fromJson(command, WebLinkBody.class);
                if (webLinkBody != null && (
                        !TextUtils.equals(webLinkBody.getContId(), "0") || webLinkBody.getForwardType() != 0
                )) {
                    RouterUtils.openWebLink(webLinkBody);
                }
            }

        }, "thepaper");

        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void newsClicked(String str) {
                if (ClickUtils.isFastClick(str)) {
                    return;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Media clicks before the page finishes loading are ignored. The click's
                        // position and size are scaled from CSS pixels to view pixels before the
                        // event is posted.
                        if (pageFinished) {
                            System.out.println(str);
                            NewsClickedBean newsClickedBean = GsonUtils.fromJson(str, NewsClickedBean.class);
                            if (newsClickedBean != null) {
                                newsClickedBean.setPos_x((int) (newsClickedBean.getPos_x() * WebContentHelper.getWebViewScale(WebViewContainer.this.webView)));
                                newsClickedBean.setPos_y((int) (newsClickedBean.getPos_y() * WebContentHelper.getWebViewScale(WebViewContainer.this.webView)));
                                newsClickedBean.setPos_h((int) (newsClickedBean.getPos_h() * WebContentHelper.getWebViewScale(WebViewContainer.this.webView)));
                                newsClickedBean.setPos_w((int) (newsClickedBean.getPos_w() * WebContentHelper.getWebViewScale(WebViewContainer.this.webView)));
                                EventBus.getDefault().post(newsClickedBean);
                            }
                        }
                    }
                });
            }

        }, "media");

    }

    public void setOnWebChangeListener(WebChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void loadContent(ContentExtraInfoBody bean) {
        // Only the first call loads anything. Later calls return at once, even with a different
        // bean.
        if (this.contentBody != null) {
            return;
        }
        loadStartTime = System.currentTimeMillis();
        setupWebView(webView);
        contentBody = bean;
        String content = bean.getContent();
        // No base URL is given because the wrapper uses absolute asset URLs for all its resources.
        webView.loadDataWithBaseURL(null, WebContentHelper.wrapHtmlContent(content), "text/html", "utf-8", null);
    }

    public void refreshWebView(boolean changeFontSize, boolean changeTheme, boolean keepScreenOn, boolean changeNetworkIcon) {
        if (webView != null) {
            // Posting moves the JavaScript call to the UI thread, because network callbacks may
            // arrive on another thread.
            post(new Runnable() {
                @Override
                public void run() {
                    callWebOnChange(webView, changeFontSize, changeTheme, keepScreenOn, changeNetworkIcon);
                }
            });
        }
    }

    /**
     * The listener is cleared and the view unregisters from network callbacks before the WebView
     * goes back to the pool.
     */
    public void release() {
        changeListener = null;
        NetworkManager.getInstance().unregister(this);
        WebViewPool.getInstance().recycle(webView);
    }
}
