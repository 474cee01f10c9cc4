/*
 * Holds typed references to the layout_authentication_input layout: a LinearLayout root with a
 * code tip TextView, a code EditText, a send-code TextView and a confirm Button. The inflate
 * methods build the tree and pass it to bind. bind looks up the four children in field order and
 * returns the holder only after all are found, so its fields are never null.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutAuthenticationInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mCodeTip;

  @NonNull
  public final EditText mLoginCode;

  @NonNull
  public final TextView mSendCode;

  @NonNull
  public final Button mConfirm;

  private LayoutAuthenticationInputBinding(@NonNull LinearLayout rootView, @NonNull TextView mCodeTip, @NonNull EditText mLoginCode, @NonNull TextView mSendCode, @NonNull Button mConfirm) {
    this.rootView = rootView;
    this.mCodeTip = mCodeTip;
    this.mLoginCode = mLoginCode;
    this.mSendCode = mSendCode;
    this.mConfirm = mConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthenticationInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthenticationInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, so the returned value stays the inflated root.
    // Attaching is performed afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_authentication_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthenticationInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing ID. For example, if mSendCode is absent, mConfirm is never
    // searched, and the error names mSendCode.
    missingId: {
      id = R.id.mCodeTip;
      TextView mCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (mCodeTip == null) {
        break missingId;
      }

      id = R.id.mLoginCode;
      EditText mLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (mLoginCode == null) {
        break missingId;
      }

      id = R.id.mSendCode;
      TextView mSendCode = ViewBindings.findChildViewById(rootView, id);
      if (mSendCode == null) {
        break missingId;
      }

      id = R.id.mConfirm;
      Button mConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mConfirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which fails with ClassCastException if the layout's
      // outermost element has another type.
      return new LayoutAuthenticationInputBinding((LinearLayout) rootView, mCodeTip, mLoginCode, mSendCode, mConfirm);
    }
    // The resource name of the failing ID becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
