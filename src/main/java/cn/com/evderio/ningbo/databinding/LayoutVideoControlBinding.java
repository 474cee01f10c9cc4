/*
 * Binds layout R.layout.i3, a ConstraintLayout root, into ten typed fields. Two of those fields
 * are nested bindings: errorControl from R.id.Y1 and bottomBar from R.id.e2, built with
 * LayoutVideoBottomBarBinding.bind. inflate creates the tree and calls bind. bind resolves nine
 * ids in a fixed order and binds each included layout as soon as its child is found. The first
 * missing id, either here or inside a nested binding, aborts with an exception naming it.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutVideoControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout coverFrame;

  @NonNull
  public final LayoutVideoErrorControlBinding errorControl;

  @NonNull
  public final LayoutVideoBottomBarBinding bottomBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView pauseImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView durationText;

  private LayoutVideoControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout coverFrame, @NonNull LayoutVideoErrorControlBinding errorControl,
      @NonNull LayoutVideoBottomBarBinding bottomBar, @NonNull ImageView backButton,
      @NonNull ImageView coverImage, @NonNull ImageView pauseImage, @NonNull ImageView playImage,
      @NonNull ProgressBar loadingBar, @NonNull TextView durationText) {
    this.rootView = rootView;
    this.coverFrame = coverFrame;
    this.errorControl = errorControl;
    this.bottomBar = bottomBar;
    this.backButton = backButton;
    this.coverImage = coverImage;
    this.pauseImage = pauseImage;
    this.playImage = playImage;
    this.loadingBar = loadingBar;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params, since attachToRoot is false, and the
    // optional attach happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.i3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoControlBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order matters for error reports: a tree missing both R.id.d1 and R.id.xb reports only
      // R.id.d1, because the first break skips every later lookup.
      id = R.id.d1;
      FrameLayout coverFrame = ViewBindings.findChildViewById(rootView, id);
      if (coverFrame == null) {
        break missingId;
      }

      id = R.id.Y1;
      View errorControl = ViewBindings.findChildViewById(rootView, id);
      if (errorControl == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so an incomplete error-control child
      // throws from there even if later ids here are also missing.
      LayoutVideoErrorControlBinding binding_errorControl = LayoutVideoErrorControlBinding.bind(errorControl);

      id = R.id.e2;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // The bottom bar's nested bind checks its own five ids and casts its root to LinearLayout,
      // so the child under R.id.e2 must satisfy both.
      LayoutVideoBottomBarBinding binding_bottomBar = LayoutVideoBottomBarBinding.bind(bottomBar);

      id = R.id.n2;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.x2;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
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

      // The result is assigned to ProgressBar, so a view of another type under R.id.m8 throws
      // ClassCastException at this line.
      id = R.id.m8;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // This durationText is looked up under R.id.xb and is distinct from bottomBar.durationText,
      // which that binding finds under R.id.Ha.
      id = R.id.xb;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout fails only after all
      // nine lookups and both nested binds have succeeded.
      return new LayoutVideoControlBinding((ConstraintLayout) rootView, coverFrame,
          binding_errorControl, binding_bottomBar, backButton, coverImage, pauseImage, playImage,
          loadingBar, durationText);
    }
    // The value of id is the lookup that broke out, so with R.id.d1 through R.id.Z2 present and
    // R.id.m8 absent, the message names R.id.m8.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
