/*
 * Wraps a layout whose root is a plain View with no named children, so the binding only carries
 * that root. inflate builds it and bind wraps it. No child lookups can fail here.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.evderio.ningbo.R;

public final class ItemActDetailLineViewHolderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Takes any View because the root is stored as View and never cast.
   */
  private ItemActDetailLineViewHolderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActDetailLineViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActDetailLineViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_act_detail_line_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActDetailLineViewHolderBinding bind(@NonNull View rootView) {
    // With no children to find, the only check bind makes is on the root itself, and a null root
    // is rejected with NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemActDetailLineViewHolderBinding(rootView);
  }
}
