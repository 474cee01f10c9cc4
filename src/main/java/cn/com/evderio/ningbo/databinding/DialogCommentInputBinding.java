/*
 * Gives typed access to the views of the dialog_comment_input layout. Either inflate overload
 * builds the view tree and passes it to bind. bind checks each required child by id and either
 * returns a filled binding or throws. Callers that already hold an inflated view can call bind
 * directly.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class DialogCommentInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root view itself, not a child: bind casts rootView into it and does no id lookup
   * for it.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  private DialogCommentInputBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull EditText input, @NonNull TextView cancel,
      @NonNull TextView confirm) {
    this.rootView = rootView;
    this.container = container;
    this.input = input;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without parent-derived layout params; the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, but a non-null parent still supplies the layout params.
    // The addView below attaches only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Each failed lookup breaks to the throw after the block, with id naming the missing view. The
    // constructor runs only when all three lookups succeed.
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException, before any lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      return new DialogCommentInputBinding((RelativeLayout) rootView, container, input, cancel,
          confirm);
    }
    // getResourceName returns the package:type/entry form, so a missing input ends the message
    // with ":id/input".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
