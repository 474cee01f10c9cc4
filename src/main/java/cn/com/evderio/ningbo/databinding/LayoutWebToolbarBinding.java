/*
 * Binds a toolbar whose ConstraintLayout root is also exposed as topBarLayout, alongside three
 * images and a title text. bind checks the four children in the order back, close, share, title
 * and throws on the first one that is absent, naming it by its resource name. The two inflate
 * overloads build the tree and then delegate to bind.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutWebToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root field, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout topBarLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView titleText;

  private LayoutWebToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull ImageView ivShare, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.topBarLayout = clTopBar;
    this.backImage = ivBack;
    this.closeImage = ivClose;
    this.shareImage = ivShare;
    this.titleText = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException ahead of
      // any missing-view check.
      ConstraintLayout clTopBar = (ConstraintLayout) rootView;

      // R.id.n2 is also the back image id in LayoutVideoFullscreenControlBinding. Each search is
      // limited to its own root's subtree, so the two do not interfere.
      id = R.id.n2;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.t2;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.Q2;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.vb;
      // Assigning to TextView casts the found view, so a view under this id that is not a TextView
      // throws ClassCastException.
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new LayoutWebToolbarBinding((ConstraintLayout) rootView, clTopBar, ivBack, ivClose,
          ivShare, tvToolbarTitle);
    }
    // Example: if the share image is absent, id still holds R.id.Q2 from its last assignment, so
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutWebToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.m3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
