/*
 * Binds a toolbar made of three ImageViews (back, collect and share) and a title TextView. bind
 * treats the root ConstraintLayout itself as the topBar field and then looks up the four children
 * by id, while inflate only creates the root and delegates to bind. The first missing child stops
 * binding with a NullPointerException that names its resource.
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

public final class LayoutImageCollectionToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root instead of being looked up, so it never causes a
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind once every child has been found.
   */
  private LayoutImageCollectionToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topBar, @NonNull ImageView backButton,
      @NonNull ImageView collectButton, @NonNull ImageView shareButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.backButton = backButton;
    this.collectButton = collectButton;
    this.shareButton = shareButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageCollectionToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageCollectionToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is left to addView below.
    View root = inflater.inflate(R.layout.C2, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageCollectionToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with a
      // ClassCastException ahead of any missing-id error. id is still unassigned here, which
      // compiles only because no break can happen before the first lookup assigns it.
      ConstraintLayout topBar = (ConstraintLayout) rootView;

      id = R.id.n2;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.u2;
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.Q2;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.ub;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only after all four lookups succeed, with the root passed both as rootView and as
      // topBar.
      return new LayoutImageCollectionToolbarBinding((ConstraintLayout) rootView, topBar,
          backButton, collectButton, shareButton, title);
    }
    // Turns the id of the failed lookup into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
