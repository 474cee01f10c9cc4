/*
 * Web view used inside the pop-up ad overlay. Each load first blanks the page, then defers the
 * real navigation to the ad's click URL. Long presses are swallowed once the view has been
 * inflated from XML.
 */
package cn.daltefen.ipshanghai.ui.advertise.view.onPop;

import android.content.Context;
import android.util.AttributeSet;

import cn.daltefen.ipshanghai.data.AdInfo;
import cn.daltefen.ipshanghai.ui.advertise.view.AdvertiseWebView;

public class OnPopAdvertiseWebView extends AdvertiseWebView {

    public OnPopAdvertiseWebView(Context context) {
        super(context);
    }

    public OnPopAdvertiseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnPopAdvertiseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void load(AdInfo adInfo) {
        // An empty HTML document clears whatever the view showed before, so old content does not
        // flash while the new URL loads.
        loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        // Posting delays recording mAdInfo and navigating until the blank load call has returned
        // and the view's queued work runs.
        post(new Runnable() {
            @Override
            public void run() {
                mAdInfo = adInfo;
                loadUrl(adInfo.getClick());
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The listener returns true, which consumes the long press so the WebView's default
        // long-press handling never runs. This only applies to views inflated from XML, because
        // onFinishInflate is not called for views built in code.
        setOnLongClickListener((v)->true);
    }


}
