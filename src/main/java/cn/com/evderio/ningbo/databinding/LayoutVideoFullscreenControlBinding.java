/*
 * Binds a control overlay whose ConstraintLayout root holds four direct views and two included
 * sub-layouts, each wrapped by its own binding class. bind looks the ids up in a fixed order and
 * stops at the first one that is absent, reporting its resource name. The nested bind calls run
 * partway through that order, so a view missing inside an included layout surfaces as that nested
 * binding's exception before the later ids here are checked. The inflate overloads create the tree
 * and delegate to bind.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutVideoFullscreenControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the child found under R.id.Y1, not the root of this layout.
   */
  @NonNull
  public final LayoutVideoErrorControlBinding errorBinding;

  @NonNull
  public final LayoutFullscreenVideoBottomBarBinding bottomBarBinding;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView pauseImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ProgressBar loadingBar;

  private LayoutVideoFullscreenControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutVideoErrorControlBinding errorBinding,
      @NonNull LayoutFullscreenVideoBottomBarBinding bottomBarBinding,
      @NonNull ImageView backImage, @NonNull ImageView pauseImage, @NonNull ImageView playImage,
      @NonNull ProgressBar loadingBar) {
    this.rootView = rootView;
    this.errorBinding = errorBinding;
    this.bottomBarBinding = bottomBarBinding;
    this.backImage = backImage;
    this.pauseImage = pauseImage;
    this.playImage = playImage;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoFullscreenControlBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.Y1;
      // findChildViewById searches only the descendants of rootView, never rootView itself. It
      // returns null when rootView is not a ViewGroup, which leads to the exception after the
      // block.
      View errorBinding = ViewBindings.findChildViewById(rootView, id);
      if (errorBinding == null) {
        break missingId;
      }
      // The nested bind checks its own children and can throw by itself. In that case the message
      // names an id from the included layout rather than one from this block.
      LayoutVideoErrorControlBinding binding_errorBinding = LayoutVideoErrorControlBinding.bind(errorBinding);

      id = R.id.e2;
      View bottomBarBinding = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBinding == null) {
        break missingId;
      }
      LayoutFullscreenVideoBottomBarBinding binding_bottomBarBinding = LayoutFullscreenVideoBottomBarBinding.bind(bottomBarBinding);

      id = R.id.n2;
      // The generic result is cast to ImageView at this assignment. A view of another type under
      // this id therefore throws ClassCastException instead of breaking out.
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.Y2;
      ImageView pauseImage = ViewBindings.findChildViewById(rootView, id);
      if (pauseImage == null) {
        break missingId;
      }

      id = R.id.Z2;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.m8;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded, so a root of the wrong type
      // fails here, after all the children were found.
      return new LayoutVideoFullscreenControlBinding((ConstraintLayout) rootView,
          binding_errorBinding, binding_bottomBarBinding, backImage, pauseImage, playImage,
          loadingBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutVideoFullscreenControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoFullscreenControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Attaching happens once through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.k3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
