package cn.daltefen.ipshanghai.ui.advertise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import cn.daltefen.ipshanghai.data.AdInfo;

/**
 * A web view that shows an ad's page: the ad's click URL.
 */
public class AdvertiseWebView extends WebView {

    /**
     * The ad whose page is shown.
     */
    protected AdInfo mAdInfo;

    public AdvertiseWebView(Context context) {
        super(context);
    }

    public AdvertiseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvertiseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void load(AdInfo adInfo) {
        mAdInfo = adInfo;
        loadUrl(adInfo.getClick());
    }
}
