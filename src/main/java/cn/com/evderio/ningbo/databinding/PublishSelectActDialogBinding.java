/*
 * Binds the publish_select_act_dialog layout, a ConstraintLayout root holding a cancel TextView
 * and a RecyclerView. inflate creates the views and passes the root to bind. bind looks up both
 * children by ID, cancelText first, and returns an object holding them. The RecyclerView is
 * returned as found, with no adapter or layout manager set here.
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

public final class PublishSelectActDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RecyclerView recyclerView;

  private PublishSelectActDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull RecyclerView recyclerView) {
    this.root = rootView;
    this.cancelText = cancelText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PublishSelectActDialogBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup. If recyclerView is missing while cancelText exists, this
    // holds R.id.recyclerView when the exception is built.
    int id;
    missingId: {
      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both children exist; the root must be a ConstraintLayout for the cast.
      return new PublishSelectActDialogBinding((ConstraintLayout) rootView, cancelText,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PublishSelectActDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishSelectActDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root for bind. A true attachToParent
    // adds it to parent by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.publish_select_act_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
