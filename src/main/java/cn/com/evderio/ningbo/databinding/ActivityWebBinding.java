/*
 * Binds the activity_web layout: an included toolbar wrapped in LayoutWebToolbarBinding, a WebView
 * found by id, and the root, which bind also exposes as stateView. bind checks the toolbar first,
 * then the WebView. The value of id at the moment of failure picks the name reported in the
 * exception.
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

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final IPShanghaiState root;

  @NonNull
  public final LayoutWebToolbarBinding toolbar;

  @NonNull
  public final IPShanghaiState stateView;

  @NonNull
  public final WebView webView;

  private ActivityWebBinding(@NonNull IPShanghaiState rootView,
      @NonNull LayoutWebToolbarBinding toolbar, @NonNull IPShanghaiState stateView,
      @NonNull WebView webView) {
    this.root = rootView;
    this.toolbar = toolbar;
    this.stateView = stateView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public IPShanghaiState getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.includedToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      // A null toolbar skips this block and reaches the throw with id equal to
      // R.id.includedToolbar; the WebView is then never searched for.
      if (toolbar != null) {
        LayoutWebToolbarBinding binding_toolbar = LayoutWebToolbarBinding.bind(toolbar);
        // stateView and getRoot() return the same IPShanghaiState; the cast throws
        // ClassCastException if the layout root is another type.
        IPShanghaiState stateView = (IPShanghaiState) rootView;

        id = R.id.webView;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
          break missingId;
        }

        return new ActivityWebBinding((IPShanghaiState) rootView, binding_toolbar, stateView,
            webView);
      }
    }
    // If only the WebView is missing, id was reassigned to R.id.webView just before, so that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
