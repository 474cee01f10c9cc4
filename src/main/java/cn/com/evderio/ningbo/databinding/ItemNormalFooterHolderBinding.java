/*
 * Wraps the item_normal_footer_holder layout, whose root LinearLayout is itself the footer
 * container. bind looks up no children, so binding can only fail on a null root or on a root of
 * another type.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.evderio.ningbo.R;

public final class ItemNormalFooterHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLayoutFoot;

  private ItemNormalFooterHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLayoutFoot) {
    this.rootView = rootView;
    this.mLayoutFoot = mLayoutFoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalFooterHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalFooterHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_normal_footer_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalFooterHolderBinding bind(@NonNull View rootView) {
    // The null check is explicit despite the annotation, so a null root fails here with the
    // message rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mLayoutFoot and the root are the same object, so both fields refer to one view; a root that
    // is not a LinearLayout throws ClassCastException here.
    LinearLayout mLayoutFoot = (LinearLayout) rootView;

    return new ItemNormalFooterHolderBinding((LinearLayout) rootView, mLayoutFoot);
  }
}
