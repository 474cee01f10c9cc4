/*
 * Binds activity_login_background_components, a ConstraintLayout root, to typed fields for a
 * background view, a close button and a FrameLayout login container. inflate builds the tree and
 * calls bind. bind looks up the three children in order and throws a NullPointerException naming
 * the first ID it cannot find.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class ActivityLoginBackgroundComponentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as a plain View, so bind accepts any view type under background_login_img.
   */
  @NonNull
  public final View backgroundLoginImg;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final FrameLayout loginContainer;

  /**
   * The m-prefixed parameters map to unprefixed fields, and mImgBtnClose is stored as closeButton.
   */
  private ActivityLoginBackgroundComponentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mBackgroundLoginImg, @NonNull AppCompatImageView mImgBtnClose,
      @NonNull FrameLayout mLoginContainer) {
    this.rootView = rootView;
    this.backgroundLoginImg = mBackgroundLoginImg;
    this.closeButton = mImgBtnClose;
    this.loginContainer = mLoginContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBackgroundComponentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBackgroundComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_background_components, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBackgroundComponentsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.background_login_img;
      View backgroundLoginImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLoginImg == null) {
        break missingId;
      }

      id = R.id.close_button;
      // The view under close_button must be an AppCompatImageView or a subclass. A view of another
      // type throws ClassCastException instead of the missing-ID exception.
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.login_container;
      FrameLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityLoginBackgroundComponentsBinding((ConstraintLayout) rootView,
          backgroundLoginImg, closeButton, loginContainer);
    }
    // id keeps the ID that failed; with the background and close button found but login_container
    // missing, the message names login_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
