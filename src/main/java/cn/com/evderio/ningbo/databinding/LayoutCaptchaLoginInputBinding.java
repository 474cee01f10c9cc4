/*
 * Binds the views of a phone-number-and-verification-code login form, so callers get typed widget
 * references instead of repeated lookups. Either inflate overload builds the layout and passes its
 * root to bind. bind resolves every required child by id and wraps them, together with the root,
 * in one immutable holder. bind can also be called on its own for a view inflated elsewhere. A
 * missing child stops binding with an exception naming that child, so a returned object always has
 * all nine widget fields set.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutCaptchaLoginInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mLoginPhone;

  @NonNull
  public final ImageView mClearPhone;

  @NonNull
  public final EditText mLoginCode;

  @NonNull
  public final ImageView mClearCode;

  @NonNull
  public final TextView mSendCode;

  @NonNull
  public final Button mLoginButton;

  @NonNull
  public final TextView mPasswordLogin;

  @NonNull
  public final CheckBox mAgreeCheck;

  @NonNull
  public final TextView mAgreement;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null.
   */
  private LayoutCaptchaLoginInputBinding(@NonNull LinearLayout rootView, @NonNull EditText mLoginPhone, @NonNull ImageView mClearPhone, @NonNull EditText mLoginCode, @NonNull ImageView mClearCode, @NonNull TextView mSendCode, @NonNull Button mLoginButton, @NonNull TextView mPasswordLogin, @NonNull CheckBox mAgreeCheck, @NonNull TextView mAgreement) {
    this.rootView = rootView;
    this.mLoginPhone = mLoginPhone;
    this.mClearPhone = mClearPhone;
    this.mLoginCode = mLoginCode;
    this.mClearCode = mClearCode;
    this.mSendCode = mSendCode;
    this.mLoginButton = mLoginButton;
    this.mPasswordLogin = mPasswordLogin;
    this.mAgreeCheck = mAgreeCheck;
    this.mAgreement = mAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCaptchaLoginInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: with a null parent the inflater generates no
    // layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCaptchaLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, so the inflater uses parent only to build layout params.
    // Attaching is done by hand below, so bind receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.layout_captcha_login_input, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCaptchaLoginInputBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, the block is left with id still
    // naming that view, and the code after the block reports it.
    int id;
    missingId: {
      id = R.id.mLoginPhone;
      // Lookups run in field order and stop at the first null. If both mLoginPhone and mSendCode
      // were absent, only mLoginPhone would be reported.
      EditText mLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (mLoginPhone == null) {
        break missingId;
      }

      id = R.id.mClearPhone;
      ImageView mClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (mClearPhone == null) {
        break missingId;
      }

      id = R.id.mLoginCode;
      EditText mLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (mLoginCode == null) {
        break missingId;
      }

      id = R.id.mClearCode;
      ImageView mClearCode = ViewBindings.findChildViewById(rootView, id);
      if (mClearCode == null) {
        break missingId;
      }

      id = R.id.mSendCode;
      TextView mSendCode = ViewBindings.findChildViewById(rootView, id);
      if (mSendCode == null) {
        break missingId;
      }

      id = R.id.mLoginButton;
      Button mLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (mLoginButton == null) {
        break missingId;
      }

      id = R.id.mPasswordLogin;
      TextView mPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (mPasswordLogin == null) {
        break missingId;
      }

      id = R.id.mAgreeCheck;
      CheckBox mAgreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (mAgreeCheck == null) {
        break missingId;
      }

      id = R.id.mAgreement;
      TextView mAgreement = ViewBindings.findChildViewById(rootView, id);
      if (mAgreement == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new LayoutCaptchaLoginInputBinding((LinearLayout) rootView, mLoginPhone, mClearPhone, mLoginCode, mClearCode, mSendCode, mLoginButton, mPasswordLogin, mAgreeCheck, mAgreement);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
