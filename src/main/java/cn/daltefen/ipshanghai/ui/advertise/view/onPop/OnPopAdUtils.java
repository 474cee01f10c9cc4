/*
 * Manages a full-window pop-up ad overlay that is attached straight to an activity's decor view.
 * addOnPopAdLayout builds an OnPopAdvertiseFrameLayout, appends it to the decor view and loads the
 * bean's URL into it. hasOnPopAdLayout and removeOnPopAdLayout find that overlay again by scanning
 * the decor view's direct children for the overlay type. All three methods do nothing and return
 * false unless the context is a BaseActivity whose decor view is a ViewGroup.
 */
package cn.daltefen.ipshanghai.ui.advertise.view.onPop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import cn.daltefen.android.base.activity.BaseActivity;
import cn.daltefen.ipshanghai.data.AdInfo;
import cn.daltefen.ipshanghai.ui.work.utils.ViewUtils;

public class OnPopAdUtils {
    /**
     * Returns true only when an overlay was actually added. It returns false, with nothing added,
     * when the context is not a BaseActivity, when the decor view is not a ViewGroup, or when the
     * RecyclerView found for the WebView is mid-scroll or settling. Passing true for
     * setIsHideClose makes the close icon visible.
     */
    static public boolean addOnPopAdLayout( WebView view , final WebOnPopBean adBean , boolean setIsHideClose) {
        Context context = view.getContext();
        if (context instanceof BaseActivity ) {
            Window window = ((BaseActivity) context).getWindow();
            View decorView = window.getDecorView();
            RecyclerView recyclerView = ViewUtils.findRecyclerView(view);
            System.out.println("recyclerView check");
            if (recyclerView != null) {
                System.out.println("recyclerView.getScrollState() = " + recyclerView.getScrollState());
            }
            // A missing RecyclerView counts the same as an idle one, so pages without a list
            // always get the overlay.
            if (recyclerView == null || recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                if (decorView instanceof ViewGroup) {
                    OnPopAdvertiseFrameLayout containerView = new OnPopAdvertiseFrameLayout(context);
                    if (setIsHideClose) {
                        containerView.showCloseIcon();
                    }

                    ((ViewGroup) decorView).addView(containerView, -1);

                    // The AdInfo carries only the click URL; OnPopAdvertiseWebView.load reads
                    // exactly that field.
                    AdInfo adInfo = new AdInfo();
                    adInfo.setClick(adBean.getUrl());

                    containerView.load(adInfo);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only direct children of the decor view are checked, so an overlay nested deeper in the view
     * tree is not found.
     */
    static public boolean hasOnPopAdLayout(Context context) {
        if (context instanceof BaseActivity ) {
            Window window = ((BaseActivity) context).getWindow();
            View decorView = window.getDecorView();
            if (decorView instanceof ViewGroup) {
                ViewGroup container = (ViewGroup) decorView;
                int count = container.getChildCount();
                for (int idx = 0; idx < count; ++idx) {
                    View child = container.getChildAt(idx);
                    if (child instanceof OnPopAdvertiseFrameLayout) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    /**
     * Closes only the first overlay it finds and then returns true. If several were added, each
     * call removes one.
     */
    static public boolean removeOnPopAdLayout(Context context) {
        if (context instanceof BaseActivity ) {
            Window window = ((BaseActivity) context).getWindow();
            View decorView = window.getDecorView();
            if (decorView instanceof ViewGroup) {
                ViewGroup container = (ViewGroup) decorView;
                int count = container.getChildCount();
                for (int idx = 0; idx < count; ++idx) {
                    View child = container.getChildAt(idx);
                    if (child instanceof OnPopAdvertiseFrameLayout) {
                        ((OnPopAdvertiseFrameLayout)child).closeView();
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
