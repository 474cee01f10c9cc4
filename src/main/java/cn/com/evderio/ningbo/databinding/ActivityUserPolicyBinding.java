/*
 * Wraps the activity_user_policy layout in a typed holder. inflate creates the views, and bind
 * finds the required WebView by id and casts the root to IPShanghaiState before the private
 * constructor stores them. A lookup failure throws a NullPointerException carrying the resource
 * name of the missing id.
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

public final class ActivityUserPolicyBinding implements ViewBinding {
  @NonNull
  private final IPShanghaiState root;

  @NonNull
  public final WebView webView;

  @NonNull
  public final IPShanghaiState state;

  private ActivityUserPolicyBinding(@NonNull IPShanghaiState rootView, @NonNull WebView mWebView,
      @NonNull IPShanghaiState state) {
    this.root = rootView;
    this.webView = mWebView;
    this.state = state;
  }

  @Override
  @NonNull
  public IPShanghaiState getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUserPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPolicyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      // state is not a separate child: it is the root cast again, so state and getRoot() return
      // the same object.
      IPShanghaiState state = (IPShanghaiState) rootView;

      return new ActivityUserPolicyBinding((IPShanghaiState) rootView, mWebView, state);
    }
    // Reached only through the break, with id still holding R.id.mWebView; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
