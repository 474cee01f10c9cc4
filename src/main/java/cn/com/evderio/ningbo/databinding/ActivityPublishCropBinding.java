/*
 * Keeps typed references to the views of one inflated layout so callers avoid repeated id lookups.
 * The inflate methods build the view tree and pass its root to bind. bind looks up each required
 * child by id in a fixed order and casts the root. It then either builds this holder or throws,
 * naming the first id it could not find. Every field is final and set once in the private
 * constructor, so an instance can only come from bind.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

import com.yalantis.ucrop.view.UCropView;

public final class ActivityPublishCropBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; ucropPhotobox holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final FrameLayout controlsWrapper;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * A view from the uCrop library, found among the root's descendants like the other children.
   */
  @NonNull
  public final UCropView ucrop;

  @NonNull
  public final FrameLayout ucropFrame;

  /**
   * Not a looked-up child: bind assigns the root itself here, so this is the same RelativeLayout
   * as rootView.
   */
  @NonNull
  public final RelativeLayout ucropPhotobox;

  @NonNull
  public final View viewBar;

  private ActivityPublishCropBinding(@NonNull RelativeLayout rootView, @NonNull TextView confirm,
      @NonNull FrameLayout controlsWrapper, @NonNull ImageView imageViewLogo,
      @NonNull ImageView ivBack, @NonNull RelativeLayout toolbar, @NonNull UCropView ucrop,
      @NonNull FrameLayout ucropFrame, @NonNull RelativeLayout ucropPhotobox,
      @NonNull View viewBar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.controlsWrapper = controlsWrapper;
    this.imageViewLogo = imageViewLogo;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.ucrop = ucrop;
    this.ucropFrame = ucropFrame;
    this.ucropPhotobox = ucropPhotobox;
    this.viewBar = viewBar;
  }

  /**
   * Declared as RelativeLayout, which narrows the View return type of ViewBinding.getRoot so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, while attaching is
    // left to the next step. A null parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.A, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishCropBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.g0;
      // findChildViewById searches below rootView, not the root itself. If both this view and
      // viewBar were missing, the message would name this id, because checking stops at the first
      // gap.
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.l0;
      FrameLayout controlsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (controlsWrapper == null) {
        break missingId;
      }

      id = R.id.Q1;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.n2;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ba;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.Db;
      UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      id = R.id.Eb;
      FrameLayout ucropFrame = ViewBindings.findChildViewById(rootView, id);
      if (ucropFrame == null) {
        break missingId;
      }

      // The root is cast here, not looked up, so no missing-id path covers it. A root that is not
      // a RelativeLayout throws ClassCastException instead of the missing-view exception.
      RelativeLayout ucropPhotobox = (RelativeLayout) rootView;

      id = R.id.hc;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed.
      return new ActivityPublishCropBinding((RelativeLayout) rootView, confirm, controlsWrapper,
          imageViewLogo, ivBack, toolbar, ucrop, ucropFrame, ucropPhotobox, viewBar);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
