/*
 * Binds a toolbar with a status-area view, a back icon and a share icon under a LinearLayout root.
 * inflate creates the layout and calls bind. bind finds the three children by id before building
 * the holder. A missing child aborts with a NullPointerException naming it.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutPersonalToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View vStatus;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnShare;

  /**
   * Private; instances come only from bind.
   */
  private LayoutPersonalToolbarBinding(@NonNull LinearLayout rootView, @NonNull View vStatus, @NonNull ImageView btnBack, @NonNull ImageView btnShare) {
    this.rootView = rootView;
    this.vStatus = vStatus;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the toolbar's own root.
    View root = inflater.inflate(R.layout.layout_personal_toolbar, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalToolbarBinding bind(@NonNull View rootView) {
    // Holds the current lookup id, which becomes the reported id if the lookup fails.
    int id;
    missingId: {
      id = R.id.vStatus;
      // findChildViewById searches below the root only. A null result breaks out, leaving later
      // children unsearched.
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws a ClassCastException.
      return new LayoutPersonalToolbarBinding((LinearLayout) rootView, vStatus, btnBack, btnShare);
    }
    // Reached only through a break; it turns the missing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
