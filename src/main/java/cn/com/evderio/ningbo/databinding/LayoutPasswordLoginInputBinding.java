/*
 * Binds the views of an account-and-password login form with clear icons, login, back and
 * forgot-password controls, and an agreement checkbox with its text. inflate builds the
 * LinearLayout-rooted layout and calls bind. bind looks up nine children by id, in field order,
 * and only then constructs the holder. So every public field of a returned binding refers to a
 * found view. The first child that cannot be found aborts binding with a NullPointerException
 * whose message gives that child's resource name.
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

public final class LayoutPasswordLoginInputBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mLoginAccount;

  @NonNull
  public final ImageView clearAccountButton;

  @NonNull
  public final EditText mLoginPassword;

  @NonNull
  public final ImageView clearPasswordButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView forgetPasswordButton;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final TextView agreementText;

  /**
   * Private constructor; bind calls it only after all nine lookups succeed.
   */
  private LayoutPasswordLoginInputBinding(@NonNull LinearLayout rootView, @NonNull EditText mLoginAccount, @NonNull ImageView clearAccountButton, @NonNull EditText mLoginPassword, @NonNull ImageView clearPasswordButton, @NonNull Button loginButton, @NonNull TextView backButton, @NonNull TextView forgetPasswordButton, @NonNull CheckBox agreementCheckBox, @NonNull TextView agreementText) {
    this.rootView = rootView;
    this.mLoginAccount = mLoginAccount;
    this.clearAccountButton = clearAccountButton;
    this.mLoginPassword = mLoginPassword;
    this.clearPasswordButton = clearPasswordButton;
    this.loginButton = loginButton;
    this.backButton = backButton;
    this.forgetPasswordButton = forgetPasswordButton;
    this.agreementCheckBox = agreementCheckBox;
    this.agreementText = agreementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPasswordLoginInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPasswordLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated view equal to this layout's root, and parent only shapes layout
    // params. Attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.layout_password_login_input, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPasswordLoginInputBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.mLoginAccount;
      // findChildViewById looks only at the root's descendants. A null result breaks out at once,
      // so only the first missing view is reported.
      EditText mLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (mLoginAccount == null) {
        break missingId;
      }

      id = R.id.clearAccountButton;
      ImageView clearAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAccountButton == null) {
        break missingId;
      }

      id = R.id.mLoginPassword;
      EditText mLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (mLoginPassword == null) {
        break missingId;
      }

      id = R.id.clearPasswordButton;
      ImageView clearPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (clearPasswordButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.forgetPasswordButton;
      TextView forgetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordButton == null) {
        break missingId;
      }

      // The agreement checkbox is required like the other children; a layout without it fails
      // binding.
      id = R.id.agreementCheckBox;
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.agreementText;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise a ClassCastException is thrown.
      return new LayoutPasswordLoginInputBinding((LinearLayout) rootView, mLoginAccount, clearAccountButton, mLoginPassword, clearPasswordButton, loginButton, backButton, forgetPasswordButton, agreementCheckBox, agreementText);
    }
    // Executed only after a failed lookup; it turns the numeric id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
