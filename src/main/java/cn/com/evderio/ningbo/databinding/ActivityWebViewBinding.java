/*
 * Binds the activity_web_view layout, whose root is an IPShanghaiState and whose one required
 * child is the WebView with id mWebView, exposed as webView. inflate builds the tree, and bind
 * performs the lookup and the unchecked root cast before calling the private constructor.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.IPShanghaiState;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final IPShanghaiState root;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull IPShanghaiState rootView, @NonNull WebView mWebView) {
    this.root = rootView;
    this.webView = mWebView;
  }

  @Override
  @NonNull
  public IPShanghaiState getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the null parent passed by the one-argument inflate, the view gets no layout params from
    // a parent and is never attached.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((IPShanghaiState) rootView, mWebView);
    }
    // The labeled block is left only by the break, so id is always R.id.mWebView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
