/*
 * Wraps layout R.layout.X2, whose ConstraintLayout root has no children bound by id, so bind only
 * checks and casts the root.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.evderio.ningbo.R;

public final class LayoutStateComponentsEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same view as root, since bind hands the cast rootView to both constructor slots.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  private LayoutStateComponentsEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty) {
    this.root = rootView;
    this.emptyView = clEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutStateComponentsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateComponentsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.X2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateComponentsEmptyBinding bind(@NonNull View rootView) {
    // With no child lookup here, this explicit check is the only failure path besides the cast. A
    // root of another type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout clEmpty = (ConstraintLayout) rootView;

    return new LayoutStateComponentsEmptyBinding((ConstraintLayout) rootView, clEmpty);
  }
}
