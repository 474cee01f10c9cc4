/*
 * Gives typed access to the eight child views of the account-settings layout, whose root is a
 * NestedScrollView. Both inflate overloads inflate the layout without attaching it and pass the
 * root to bind. bind looks up each child by id in field order and either returns a binding holding
 * all of them or throws, naming the first id it could not find. The fields are final and set once
 * in the private constructor, so instances are only made through bind.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class ActivityAccountSettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnCloseAccount;

  @NonNull
  public final AppCompatTextView btnEditAccountInfo;

  @NonNull
  public final AppCompatTextView btnEditAccountPassword;

  @NonNull
  public final AppCompatTextView btnLoginOut;

  @NonNull
  public final AppCompatTextView btnSetting;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView txtPhoneNumber;

  @NonNull
  public final AppCompatTextView txtPhoneNumberDesc;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private ActivityAccountSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnCloseAccount, @NonNull AppCompatTextView btnEditAccountInfo,
      @NonNull AppCompatTextView btnEditAccountPassword, @NonNull AppCompatTextView btnLoginOut,
      @NonNull AppCompatTextView btnSetting, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatTextView txtPhoneNumber, @NonNull AppCompatTextView txtPhoneNumberDesc) {
    this.rootView = rootView;
    this.btnCloseAccount = btnCloseAccount;
    this.btnEditAccountInfo = btnEditAccountInfo;
    this.btnEditAccountPassword = btnEditAccountPassword;
    this.btnLoginOut = btnLoginOut;
    this.btnSetting = btnSetting;
    this.constraintLayout = constraintLayout;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtPhoneNumberDesc = txtPhoneNumberDesc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not applied, since the inflater
    // has no container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater create suitable LayoutParams for the root, even though
    // attachment is deferred to the addView call below.
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so on any break id names the view that failed. For
    // example, if mBtnLoginOut is missing, the three earlier buttons are found, id equals
    // R.id.mBtnLoginOut, and the later lookups never run.
    missingId: {
      id = R.id.mBtnCloseAccount;
      AppCompatTextView btnCloseAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAccount == null) {
        break missingId;
      }

      id = R.id.mBtnEditAccountInfo;
      AppCompatTextView btnEditAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAccountInfo == null) {
        break missingId;
      }

      id = R.id.mBtnEditAccountPassword;
      AppCompatTextView btnEditAccountPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAccountPassword == null) {
        break missingId;
      }

      id = R.id.mBtnLoginOut;
      AppCompatTextView btnLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.mBtnSetting;
      AppCompatTextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.mConstraintLayout;
      // findChildViewById searches nested descendants of rootView, not only direct children, so
      // this container is found at whatever depth it sits under the scroll view.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.mTxtPhoneNumber;
      AppCompatTextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.mTxtPhoneNumberDesc;
      AppCompatTextView txtPhoneNumberDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumberDesc == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a NestedScrollView; any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new ActivityAccountSettingBinding((NestedScrollView) rootView, btnCloseAccount,
          btnEditAccountInfo, btnEditAccountPassword, btnLoginOut, btnSetting, constraintLayout,
          txtPhoneNumber, txtPhoneNumberDesc);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // exception type is NullPointerException, matching the null that the lookup returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
