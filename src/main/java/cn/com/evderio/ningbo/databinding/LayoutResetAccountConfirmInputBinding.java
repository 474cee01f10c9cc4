/*
 * Binds the eight required child views of layout R.layout.U2, under a ConstraintLayout root, into
 * public final fields: an image, a button, an edit text, a linear layout and four text views.
 * Callers get an instance from either inflate overload or from bind on an already inflated view.
 * The one-argument inflate passes a null parent and does not attach. bind looks the children up
 * one at a time in a fixed order, and the first failed lookup ends in an exception, so a returned
 * binding never holds a null field.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutResetAccountConfirmInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView cleanPhoneButton;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final AppCompatEditText loginCodeInput;

  @NonNull
  public final LinearLayout loginPhoneContainer;

  @NonNull
  public final AppCompatTextView retrievePasswordHeader;

  @NonNull
  public final AppCompatTextView sendCodeText;

  @NonNull
  public final AppCompatTextView tipText1;

  @NonNull
  public final AppCompatTextView tipText2;

  private LayoutResetAccountConfirmInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView mBtnCleanPhone, @NonNull Button mBtnReset,
      @NonNull AppCompatEditText mLoginCode, @NonNull LinearLayout mLoginPhoneContainer,
      @NonNull AppCompatTextView mRetrievePasswordVerHeader, @NonNull AppCompatTextView mTxtSendCode,
      @NonNull AppCompatTextView mTxtTip1, @NonNull AppCompatTextView mTxtTip2) {
    this.root = rootView;
    this.cleanPhoneButton = mBtnCleanPhone;
    this.resetButton = mBtnReset;
    this.loginCodeInput = mLoginCode;
    this.loginPhoneContainer = mLoginPhoneContainer;
    this.retrievePasswordHeader = mRetrievePasswordVerHeader;
    this.sendCodeText = mTxtSendCode;
    this.tipText1 = mTxtTip1;
    this.tipText2 = mTxtTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutResetAccountConfirmInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResetAccountConfirmInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.U2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResetAccountConfirmInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if R.id.A4 resolves but R.id.V4 does not, id still holds R.id.V4 when the block
    // is left. The exception then names that id, and the remaining six lookups are skipped.
    missingId: {
      id = R.id.A4;
      AppCompatImageView mBtnCleanPhone = ViewBindings.findChildViewById(rootView, id);
      if (mBtnCleanPhone == null) {
        break missingId;
      }

      id = R.id.V4;
      Button mBtnReset = ViewBindings.findChildViewById(rootView, id);
      if (mBtnReset == null) {
        break missingId;
      }

      id = R.id.e6;
      AppCompatEditText mLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (mLoginCode == null) {
        break missingId;
      }

      id = R.id.l6;
      LinearLayout mLoginPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (mLoginPhoneContainer == null) {
        break missingId;
      }

      id = R.id.x6;
      AppCompatTextView mRetrievePasswordVerHeader = ViewBindings.findChildViewById(rootView, id);
      if (mRetrievePasswordVerHeader == null) {
        break missingId;
      }

      id = R.id.A7;
      AppCompatTextView mTxtSendCode = ViewBindings.findChildViewById(rootView, id);
      if (mTxtSendCode == null) {
        break missingId;
      }

      id = R.id.F7;
      AppCompatTextView mTxtTip1 = ViewBindings.findChildViewById(rootView, id);
      if (mTxtTip1 == null) {
        break missingId;
      }

      id = R.id.G7;
      AppCompatTextView mTxtTip2 = ViewBindings.findChildViewById(rootView, id);
      if (mTxtTip2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups. A wrong root type
      // therefore surfaces as ClassCastException only once every child has been found.
      return new LayoutResetAccountConfirmInputBinding((ConstraintLayout) rootView, mBtnCleanPhone,
          mBtnReset, mLoginCode, mLoginPhoneContainer, mRetrievePasswordVerHeader, mTxtSendCode,
          mTxtTip1, mTxtTip2);
    }
    // getResourceName turns the int id back into its full resource name, in package:type/entry
    // form. The message can then be traced to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
