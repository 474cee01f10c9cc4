/*
 * Binds the views of a password-recovery form with a phone field, a code field, a clear icon for
 * each, a send-code text and a submit button. inflate creates the LinearLayout-rooted layout and
 * hands it to bind. bind resolves the six children in order and builds a holder whose public
 * fields are all non-null. An absent child stops binding with a NullPointerException naming that
 * child's resource id.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutForgetPasswordInputBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mLoginPhone;

  @NonNull
  public final ImageView mPhoneClear;

  @NonNull
  public final EditText mLoginCode;

  @NonNull
  public final ImageView mCodeClear;

  @NonNull
  public final TextView mSendCode;

  @NonNull
  public final Button mLoginSubmit;

  /**
   * Private, so only bind creates instances, after checking every child.
   */
  private LayoutForgetPasswordInputBinding(@NonNull LinearLayout rootView, @NonNull EditText mLoginPhone, @NonNull ImageView mPhoneClear, @NonNull EditText mLoginCode, @NonNull ImageView mCodeClear, @NonNull TextView mSendCode, @NonNull Button mLoginSubmit) {
    this.rootView = rootView;
    this.mLoginPhone = mLoginPhone;
    this.mPhoneClear = mPhoneClear;
    this.mLoginCode = mLoginCode;
    this.mCodeClear = mCodeClear;
    this.mSendCode = mSendCode;
    this.mLoginSubmit = mLoginSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForgetPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForgetPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root stays this layout's LinearLayout; attaching is left
    // to the next step.
    View root = inflater.inflate(R.layout.layout_forget_password_input, parent, false);
    // Attaching with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForgetPasswordInputBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being searched, so a failed lookup leaves the missing view's id for
    // the message.
    int id;
    missingId: {
      id = R.id.mLoginPhone;
      // Each lookup searches the root's descendants and breaks out on the first null; later ids
      // are not tried.
      EditText mLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (mLoginPhone == null) {
        break missingId;
      }

      id = R.id.mPhoneClear;
      ImageView mPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (mPhoneClear == null) {
        break missingId;
      }

      id = R.id.mLoginCode;
      EditText mLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (mLoginCode == null) {
        break missingId;
      }

      id = R.id.mCodeClear;
      ImageView mCodeClear = ViewBindings.findChildViewById(rootView, id);
      if (mCodeClear == null) {
        break missingId;
      }

      id = R.id.mSendCode;
      TextView mSendCode = ViewBindings.findChildViewById(rootView, id);
      if (mSendCode == null) {
        break missingId;
      }

      id = R.id.mLoginSubmit;
      Button mLoginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mLoginSubmit == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root element throws a ClassCastException.
      return new LayoutForgetPasswordInputBinding((LinearLayout) rootView, mLoginPhone, mPhoneClear, mLoginCode, mCodeClear, mSendCode, mLoginSubmit);
    }
    // Reached only by a break; the resource name of the failing id becomes part of the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
