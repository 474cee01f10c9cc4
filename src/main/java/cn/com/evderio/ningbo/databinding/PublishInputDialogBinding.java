/*
 * Binds the publish_input_dialog layout: a ConstraintLayout root with an EditText and four
 * TextViews (titleText, counterText, cancelText and confirmText). inflate turns the layout
 * resource into views and hands the root to bind. bind finds each required child by ID in a fixed
 * order and stores them in final fields, so callers reach the views through the returned object
 * and its getRoot. The only state is those fields, each set once in the constructor.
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

public final class PublishInputDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView titleText;

  private PublishInputDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView confirmText, @NonNull TextView counterText,
      @NonNull EditText inputEdit, @NonNull TextView titleText) {
    this.root = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.counterText = counterText;
    this.inputEdit = inputEdit;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PublishInputDialogBinding bind(@NonNull View rootView) {
    // Records which child is being looked up. Each null result breaks out of the labelled block
    // with this value still set, so the exception below names that child.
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

      // Reached only when all five lookups found a view; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new PublishInputDialogBinding((ConstraintLayout) rootView, cancelText, confirmText,
          counterText, inputEdit, titleText);
    }
    // getResourceName turns the int ID into its full resource name, so the thrown message names
    // the child instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PublishInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated root rather than parent. With
    // attachToParent true, the root is added to parent afterwards, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.publish_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
