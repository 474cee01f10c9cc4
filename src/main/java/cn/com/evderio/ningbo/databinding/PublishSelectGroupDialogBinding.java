/*
 * Binds the publish_select_group_dialog layout: a ConstraintLayout root with title, add-group and
 * cancel TextViews, a plain View named lineView and a RecyclerView. inflate produces the views and
 * passes the root to bind. bind resolves the five children by ID in a fixed order and returns them
 * as final fields; a missing child stops it with an exception naming that child.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class PublishSelectGroupDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView addGroupText;

  @NonNull
  public final TextView cancelText;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  private PublishSelectGroupDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addGroupText, @NonNull TextView cancelText, @NonNull View lineView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.root = rootView;
    this.addGroupText = addGroupText;
    this.cancelText = cancelText;
    this.lineView = lineView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PublishSelectGroupDialogBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break it identifies the first missing child, for
    // example R.id.lineView when the two text views before it were found.
    int id;
    missingId: {
      id = R.id.addGroupText;
      TextView addGroupText = ViewBindings.findChildViewById(rootView, id);
      if (addGroupText == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new PublishSelectGroupDialogBinding((ConstraintLayout) rootView, addGroupText,
          cancelText, lineView, recyclerView, titleText);
    }
    // Turns the int ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PublishSelectGroupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishSelectGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value. When attachToParent is true,
    // it is added to parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.publish_select_group_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
