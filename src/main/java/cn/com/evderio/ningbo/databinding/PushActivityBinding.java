/*
 * Wraps the push activity layout, whose root is a ConstraintLayout, and exposes no child views.
 * inflate builds the layout and optionally attaches it, then bind only null-checks and casts the
 * root.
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

public final class PushActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PushActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view itself below, so the returned root is the layout's own
    // ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.push_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushActivityBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null view fails here with a named exception
    // instead of inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PushActivityBinding((ConstraintLayout) rootView);
  }
}
