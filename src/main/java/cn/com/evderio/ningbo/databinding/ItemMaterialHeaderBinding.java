/*
 * Wraps the item_material_header layout, rooted at a FrameLayout, exposing its arrow image and
 * loading progress bar. Inflation always flows into bind, which resolves the two children in a
 * fixed order and fails on the first one it cannot find.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class ItemMaterialHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ProgressBar pbLoad;

  /**
   * The arrowView and progressBar arguments are stored in ivArrow and pbLoad, so callers pass them
   * in that order.
   */
  private ItemMaterialHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivArrow = arrowView;
    this.pbLoad = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and is added to the parent only when asked, which is why a
    // true attachToParent needs a parent.
    View root = inflater.inflate(R.layout.item_material_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new ItemMaterialHeaderBinding((FrameLayout) rootView, ivArrow, pbLoad);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
