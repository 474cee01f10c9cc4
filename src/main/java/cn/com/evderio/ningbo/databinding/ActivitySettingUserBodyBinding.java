/*
 * Wraps a layout with a LinearLayout root and exposes seven of its children as typed fields.
 * inflate creates the tree and calls bind. bind resolves the children by id in a fixed order and
 * throws a NullPointerException naming the first absent id. Otherwise it casts the root and passes
 * everything to the private constructor. Fields are final, so the references stay fixed for the
 * life of the binding.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ActivitySettingUserBodyBinding implements ViewBinding {
  /**
   * No public field refers to this root, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Material Components image view, typed as such so shape settings are available without a
   * cast.
   */
  @NonNull
  public final ShapeableImageView accountPhoto;

  @NonNull
  public final AppCompatImageView rotationImage;

  @NonNull
  public final TextView backgroundText;

  /**
   * Filled from the constructor parameter mTxtNikeName under a different name.
   */
  @NonNull
  public final AppCompatTextView nickNameText;

  @NonNull
  public final AppCompatTextView phoneDescText;

  @NonNull
  public final AppCompatTextView profileText;

  @NonNull
  public final FrameLayout photoContainer;

  /**
   * Parameters map in order to the fields, with prefixes dropped: for example, mImgAccountPhoto
   * becomes accountPhoto and mImgRotation becomes rotationImage.
   */
  private ActivitySettingUserBodyBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView mImgAccountPhoto, @NonNull AppCompatImageView mImgRotation,
      @NonNull TextView mTxtBackground, @NonNull AppCompatTextView mTxtNikeName,
      @NonNull AppCompatTextView mTxtPhoneDesc, @NonNull AppCompatTextView mTxtProfile,
      @NonNull FrameLayout photoContainer) {
    this.rootView = rootView;
    this.accountPhoto = mImgAccountPhoto;
    this.rotationImage = mImgRotation;
    this.backgroundText = mTxtBackground;
    this.nickNameText = mTxtNikeName;
    this.phoneDescText = mTxtPhoneDesc;
    this.profileText = mTxtProfile;
    this.photoContainer = photoContainer;
  }

  /**
   * Returned as LinearLayout, narrowing the View return type of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingUserBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingUserBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.D, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingUserBodyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Seven children are checked in this order. If only mTxtProfile is absent, the five before
      // it are found, and the exception names R.id.z7.
      id = R.id.w5;
      ShapeableImageView mImgAccountPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mImgAccountPhoto == null) {
        break missingId;
      }

      id = R.id.L5;
      AppCompatImageView mImgRotation = ViewBindings.findChildViewById(rootView, id);
      if (mImgRotation == null) {
        break missingId;
      }

      id = R.id.S6;
      // Typed as the framework TextView, unlike its AppCompatTextView neighbours, so any TextView
      // subclass at this id is accepted by the assignment cast.
      TextView mTxtBackground = ViewBindings.findChildViewById(rootView, id);
      if (mTxtBackground == null) {
        break missingId;
      }

      id = R.id.p7;
      AppCompatTextView mTxtNikeName = ViewBindings.findChildViewById(rootView, id);
      if (mTxtNikeName == null) {
        break missingId;
      }

      id = R.id.v7;
      AppCompatTextView mTxtPhoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTxtPhoneDesc == null) {
        break missingId;
      }

      id = R.id.z7;
      AppCompatTextView mTxtProfile = ViewBindings.findChildViewById(rootView, id);
      if (mTxtProfile == null) {
        break missingId;
      }

      // Last of the seven lookups, so a missing container is reported only when the other six
      // exist.
      id = R.id.r8;
      FrameLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another type throws ClassCastException
      // after all lookups pass.
      return new ActivitySettingUserBodyBinding((LinearLayout) rootView, mImgAccountPhoto,
          mImgRotation, mTxtBackground, mTxtNikeName, mTxtPhoneDesc, mTxtProfile, photoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
