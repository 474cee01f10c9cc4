/*
 * Wraps the upgrade-app layout and exposes its root ConstraintLayout plus eight named child views
 * as final fields, so callers can reach them without searching by id. Either inflate overload
 * builds the view tree and then calls bind, which looks up every child and builds the binding only
 * when all are present. If any child is missing, bind throws before an instance exists. This means
 * a binding never holds a null field.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Each instance ties one inflated view tree to direct references to its views; the fields are
 * fixed at construction and never change.
 */
public final class FragmentUpgradeAppBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDownloadApk;

  @NonNull
  public final AppCompatCheckBox checkboxAgreePrivacyPolicy;

  @NonNull
  public final ShapeableImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgBtnClose;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AppCompatTextView textAgreePrivacyPolicy;

  @NonNull
  public final AppCompatTextView txtVersionDesc;

  @NonNull
  public final AppCompatTextView txtVersionName;

  /**
   * Private, so the only way in is bind, which has already checked that every argument was found
   * in the tree.
   */
  private FragmentUpgradeAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton mBtnDownloadApk, @NonNull AppCompatCheckBox mCheckboxAgreePrivacyPolicy,
      @NonNull ShapeableImageView mImgBackground, @NonNull AppCompatImageView mImgBtnClose,
      @NonNull LinearLayout mLlContainer, @NonNull AppCompatTextView mTextAgreePrivacyPolicy,
      @NonNull AppCompatTextView mTxtVersionDesc, @NonNull AppCompatTextView mTxtVersionName) {
    this.rootView = rootView;
    this.btnDownloadApk = mBtnDownloadApk;
    this.checkboxAgreePrivacyPolicy = mCheckboxAgreePrivacyPolicy;
    this.imgBackground = mImgBackground;
    this.imgBtnClose = mImgBtnClose;
    this.llContainer = mLlContainer;
    this.textAgreePrivacyPolicy = mTextAgreePrivacyPolicy;
    this.txtVersionDesc = mTxtVersionDesc;
    this.txtVersionName = mTxtVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentUpgradeAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while
    // leaving attachment to the next step; parent must be non-null whenever attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_upgrade_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradeAppBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first
    // missing view in this order; for example, if the button is found but the checkbox is not, id
    // holds R.id.mCheckboxAgreePrivacyPolicy.
    missingId: {
      id = R.id.mBtnDownloadApk;
      AppCompatButton btnDownloadApk = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadApk == null) {
        break missingId;
      }

      id = R.id.mCheckboxAgreePrivacyPolicy;
      AppCompatCheckBox checkboxAgreePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.mImgBackground;
      ShapeableImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.mImgBtnClose;
      AppCompatImageView imgBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClose == null) {
        break missingId;
      }

      id = R.id.mLlContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.mTextAgreePrivacyPolicy;
      AppCompatTextView textAgreePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textAgreePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.mTxtVersionDesc;
      AppCompatTextView txtVersionDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionDesc == null) {
        break missingId;
      }

      id = R.id.mTxtVersionName;
      AppCompatTextView txtVersionName = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new FragmentUpgradeAppBinding((ConstraintLayout) rootView, btnDownloadApk,
          checkboxAgreePrivacyPolicy, imgBackground, imgBtnClose, llContainer,
          textAgreePrivacyPolicy, txtVersionDesc, txtVersionName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
