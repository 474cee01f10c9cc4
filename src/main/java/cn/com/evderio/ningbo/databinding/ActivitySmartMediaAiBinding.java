/*
 * Binds a layout under a LinearLayout root. Its fields are a nested toolbar binding, an
 * IPShanghaiState and a FrameLayout. inflate builds the tree and bind resolves the three ids in
 * order. The included toolbar is wrapped by its own binding class before the other two lookups
 * run. A missing id raises a NullPointerException naming it; otherwise the private constructor
 * stores the results.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.IPShanghaiState;

public final class ActivitySmartMediaAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view; its root is the view found at R.id.c2.
   */
  @NonNull
  public final LayoutSmartMediaToolbarBinding toolbarBinding;

  /**
   * Found as a child here, unlike ActivityResetAccountBinding, where an IPShanghaiState is the
   * layout root itself.
   */
  @NonNull
  public final IPShanghaiState stateView;

  @NonNull
  public final FrameLayout webContainer;

  private ActivitySmartMediaAiBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSmartMediaToolbarBinding includedToolbar,
      @NonNull IPShanghaiState stateView, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.toolbarBinding = includedToolbar;
    this.stateView = stateView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartMediaAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartMediaAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.E, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartMediaAiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.c2;
      // Looked up as a plain View because the nested binding resolves its own inner views; a null
      // here reports this include's id.
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // Bound before the remaining lookups, so anything the nested bind throws surfaces before
      // stateView or webContainer is checked.
      LayoutSmartMediaToolbarBinding toolbarBinding = LayoutSmartMediaToolbarBinding.bind(includedToolbar);

      id = R.id.H9;
      IPShanghaiState stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.oc;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // Reached only when all three ids resolve; the root is then cast to LinearLayout.
      return new ActivitySmartMediaAiBinding((LinearLayout) rootView, toolbarBinding, stateView,
          webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
