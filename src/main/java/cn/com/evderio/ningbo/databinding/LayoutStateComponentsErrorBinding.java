/*
 * Binds layout R.layout.Y2: a ConstraintLayout root and one TextView found by id. bind casts the
 * root and looks up the text view. It then either builds the binding or throws
 * NullPointerException carrying the resource name of R.id.Ka.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutStateComponentsErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same view as root, which bind passes twice.
   */
  @NonNull
  public final ConstraintLayout errorView;

  /**
   * Typed TextView, so the view under R.id.Ka must be a TextView or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TextView errorMessageText;

  private LayoutStateComponentsErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clError, @NonNull TextView tvErrorMessage) {
    this.root = rootView;
    this.errorView = clError;
    this.errorMessageText = tvErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutStateComponentsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateComponentsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params and attaches manually. This needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.Y2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateComponentsErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting first means a root of the wrong type fails with ClassCastException before the text
      // view lookup runs.
      ConstraintLayout clError = (ConstraintLayout) rootView;

      id = R.id.Ka;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      return new LayoutStateComponentsErrorBinding((ConstraintLayout) rootView, clError,
          tvErrorMessage);
    }
    // Only reachable after the single lookup fails, so id here is always R.id.Ka.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
