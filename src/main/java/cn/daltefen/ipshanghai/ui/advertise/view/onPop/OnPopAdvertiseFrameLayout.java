/*
 * Hosts the pop-up ad: a frame that inflates its layout, holds an OnPopAdvertiseWebView and a
 * close view, and removes itself from its parent when closed. Every constructor runs init, which
 * inflates, binds both views, makes the web view transparent and wires the close view's click to
 * closeSelf. closeView gives OnPopAdUtils the same teardown path from outside.
 */
package cn.daltefen.ipshanghai.ui.advertise.view.onPop;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.data.AdInfo;
import cn.daltefen.ipshanghai.ui.photo.utils.ContextChecker;

import com.gyf.immersionbar.ImmersionBar;

public class OnPopAdvertiseFrameLayout extends FrameLayout {

    public OnPopAdvertiseWebView webView;
    public ImageView close;


    public OnPopAdvertiseFrameLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public OnPopAdvertiseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OnPopAdvertiseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The frame is detached first so the window stops drawing it, and then the web view is
     * stopped, cleared and destroyed. After this the frame must not be loaded again, because a
     * destroyed WebView cannot be reused.
     */
    private void closeSelf() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup)parent).removeView(this);
        }

        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViews();
        webView.destroy();
    }
    private void init() {
        // The layout is inflated into this frame, so bindView must run right after it; webView and
        // close stay null until then.
        inflate(getContext(), R.layout.t3, this);
        bindView(this);

        // A transparent background lets the page underneath show wherever the ad page is not
        // drawn.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // ImmersionBar adjusts the close view for the status bar of the activity that
        // ContextChecker resolves from this view's context.
        ImmersionBar.setTitleBar(ContextChecker.findActivity(getContext()), close);

        close.setOnClickListener((v) -> closeSelf());
    }

    public void bindView(View view) {
        webView = view.findViewById(R.id.pc);
        close = view.findViewById(R.id.b0);
    }

    public void closeView() {
        closeSelf();
    }

    /**
     * Hands the ad to the web view, which blanks itself and then loads the click URL on a later
     * pass of the message queue.
     */
    public void load(AdInfo adInfo) {
        webView.load(adInfo);
    }
    public void showCloseIcon() {
        close.setVisibility(View.VISIBLE);
    }
}
