/*
 * Binds the state_layout_simple layout, whose root is a FrameLayout with no ID-bound children, so
 * the binding holds only the root. inflate builds the tree and hands it to bind, which casts it.
 */
package cn.daltefen.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.daltefen.android.base.R;

public final class StateLayoutSimpleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private StateLayoutSimpleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateLayoutSimpleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a FrameLayout.
    return new StateLayoutSimpleBinding((FrameLayout) rootView);
  }

  @NonNull
  public static StateLayoutSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateLayoutSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view to it is a separate step taken
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.state_layout_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
