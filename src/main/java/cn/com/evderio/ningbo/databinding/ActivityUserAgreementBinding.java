/*
 * Ties the activity_user_agreement layout to a typed holder. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up the required WebView child and, if found,
 * stores it with the root in final fields. A missing child ends in a NullPointerException naming
 * the absent id. The root is cast to IPShanghaiState without a check, so the layout's top element
 * must be that type.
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

public final class ActivityUserAgreementBinding implements ViewBinding {
  @NonNull
  private final IPShanghaiState root;

  @NonNull
  public final WebView webView;

  private ActivityUserAgreementBinding(@NonNull IPShanghaiState rootView,
      @NonNull WebView mWebView) {
    this.root = rootView;
    this.webView = mWebView;
  }

  @Override
  @NonNull
  public IPShanghaiState getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand still lets the parent
    // supply layout params, but returns this layout's own root. A true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAgreementBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      return new ActivityUserAgreementBinding((IPShanghaiState) rootView, mWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
