/*
 * Binds the swipeback_layout layout, whose root is a SwipeLayout, to typed fields. inflate creates
 * the tree and bind wraps it; swipe and the root are the same view, so callers may use either.
 */
package cn.daltefen.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.daltefen.android.base.R;
import cn.daltefen.android.base.activity.swipe.SwipeLayout;

public final class SwipebackLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final SwipeLayout swipe;

  private SwipebackLayoutBinding(@NonNull SwipeLayout rootView, @NonNull SwipeLayout swipe) {
    this.rootView = rootView;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipebackLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the swipe view itself, so no child lookup is done; only a wrong root type can
    // fail, with ClassCastException.
    SwipeLayout swipe = (SwipeLayout) rootView;

    return new SwipebackLayoutBinding((SwipeLayout) rootView, swipe);
  }

  @NonNull
  public static SwipebackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipebackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result; addView then attaches it when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.swipeback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
