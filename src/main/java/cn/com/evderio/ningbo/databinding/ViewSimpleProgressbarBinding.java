/*
 * Wraps the layout R.layout.c4, whose root is itself the ProgressBar. No child lookups are made,
 * so bind only checks for null and casts the root.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.evderio.ningbo.R;

public final class ViewSimpleProgressbarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar root;

  /**
   * progress and root hold the same ProgressBar object, so changes through either affect the
   * single view.
   */
  @NonNull
  public final ProgressBar progress;

  private ViewSimpleProgressbarBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar vsProgress) {
    this.root = rootView;
    this.progress = vsProgress;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return root;
  }

  @NonNull
  public static ViewSimpleProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleProgressbarBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast below and produce a binding whose fields
    // are both null. The message here is only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ProgressBar throws ClassCastException here.
    ProgressBar vsProgress = (ProgressBar) rootView;

    return new ViewSimpleProgressbarBinding((ProgressBar) rootView, vsProgress);
  }
}
