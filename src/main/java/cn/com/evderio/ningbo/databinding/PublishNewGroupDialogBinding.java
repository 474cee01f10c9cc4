/*
 * Binds the publish_new_group_dialog layout: a ConstraintLayout root with two EditTexts, inputEdit
 * and descInput, and five TextViews (titleText, counterText, descCounterText, cancelText and
 * confirmText). inflate turns the layout into views and passes the root to bind. bind resolves all
 * seven children by ID and returns an object exposing them as final fields. It checks the children
 * in the order listed, and the first one not found ends the lookup with an exception.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class PublishNewGroupDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView descCounterText;

  @NonNull
  public final EditText descInput;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, which guarantees that every field is non-null.
   */
  private PublishNewGroupDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView confirmText, @NonNull TextView counterText,
      @NonNull TextView descCounterText, @NonNull EditText descInput, @NonNull EditText inputEdit,
      @NonNull TextView titleText) {
    this.root = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.counterText = counterText;
    this.descCounterText = descCounterText;
    this.descInput = descInput;
    this.inputEdit = inputEdit;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PublishNewGroupDialogBinding bind(@NonNull View rootView) {
    // Holds the last ID assigned before a break. For example, if the first three children resolve
    // but descCounterText does not, this holds R.id.descCounterText when the message is built.
    int id;
    missingId: {
      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.descCounterText;
      TextView descCounterText = ViewBindings.findChildViewById(rootView, id);
      if (descCounterText == null) {
        break missingId;
      }

      id = R.id.descInput;
      EditText descInput = ViewBindings.findChildViewById(rootView, id);
      if (descInput == null) {
        break missingId;
      }

      id = R.id.inputEdit;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All seven lookups succeeded. The root must be a ConstraintLayout for this cast to succeed.
      return new PublishNewGroupDialogBinding((ConstraintLayout) rootView, cancelText, confirmText,
          counterText, descCounterText, descInput, inputEdit, titleText);
    }
    // Converts the failing int ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PublishNewGroupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishNewGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of parent, which bind needs. When
    // attachToParent is true, the root is added by hand, and parent must be non-null.
    View root = inflater.inflate(R.layout.publish_new_group_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
