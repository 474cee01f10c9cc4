/*
 * Binds a layout whose root is an IPShanghaiState wrapping a single WebView. bind looks up the
 * WebView by Y7 and throws a NullPointerException with that id's resource name if it is absent.
 * Otherwise it casts the root, which then serves both as the returned root and as stateView.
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

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final IPShanghaiState rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final IPShanghaiState stateView;

  private ActivityPrivacyPolicyBinding(@NonNull IPShanghaiState rootView,
      @NonNull WebView webView, @NonNull IPShanghaiState stateView) {
    this.rootView = rootView;
    this.webView = webView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public IPShanghaiState getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params; the root view itself is returned
    // so bind can search it.
    View root = inflater.inflate(R.layout.x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Y7;
      // With only one lookup, id can hold nothing but Y7 when the throw below runs.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      IPShanghaiState stateView = (IPShanghaiState) rootView;

      // stateView fills both constructor slots, so getRoot() and the stateView field give the same
      // object.
      return new ActivityPrivacyPolicyBinding(stateView, webView, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
