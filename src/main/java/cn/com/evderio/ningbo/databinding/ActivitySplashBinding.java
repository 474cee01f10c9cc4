/*
 * Holds typed references for a layout with a LinearLayout root. inflate creates the tree and calls
 * bind. bind finds three children by id in order, reuses the root as contentLayout, and either
 * builds the holder or throws a NullPointerException naming the first missing id.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView advertiseImage;

  @NonNull
  public final FrameLayout advertiseContainer;

  /**
   * Same object as rootView, since bind assigns the cast root here instead of looking it up.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView countDownText;

  /**
   * Two parameters are renamed: advertiseViewContainer becomes advertiseContainer and countDown
   * becomes countDownText.
   */
  private ActivitySplashBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView advertiseImage, @NonNull FrameLayout advertiseViewContainer,
      @NonNull LinearLayout contentLayout, @NonNull TextView countDown) {
    this.rootView = rootView;
    this.advertiseImage = advertiseImage;
    this.advertiseContainer = advertiseViewContainer;
    this.contentLayout = contentLayout;
    this.countDownText = countDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.F, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Three lookups plus one cast fill the four fields. If the image and the countdown are both
      // absent, only this first id is reported.
      id = R.id.s;
      ImageView advertiseImage = ViewBindings.findChildViewById(rootView, id);
      if (advertiseImage == null) {
        break missingId;
      }

      id = R.id.t;
      FrameLayout advertiseViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (advertiseViewContainer == null) {
        break missingId;
      }

      // The cast sits between lookups but cannot fail as a missing view; a root of another type
      // throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.n0;
      // Checked last, so the message names this id only when the two advertise views were found.
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      return new ActivitySplashBinding((LinearLayout) rootView, advertiseImage,
          advertiseViewContainer, contentLayout, countDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
