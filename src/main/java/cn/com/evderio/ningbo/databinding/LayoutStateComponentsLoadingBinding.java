/*
 * Binds layout R.layout.Z2: a FrameLayout root and one ProgressBar found by id. Both inflate
 * overloads call bind, which casts the root and looks up R.id.n6. bind throws with that id's name
 * when the view is absent.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutStateComponentsLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Same FrameLayout as root, because bind passes the cast rootView for both.
   */
  @NonNull
  public final FrameLayout loadingContainer;

  /**
   * Typed ProgressBar, so the view under R.id.n6 must be a ProgressBar or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar loadingIndicator;

  private LayoutStateComponentsLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLoading, @NonNull ProgressBar mLottieLoading) {
    this.root = rootView;
    this.loadingContainer = flLoading;
    this.loadingIndicator = mLottieLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutStateComponentsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateComponentsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params and attaches manually. This needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.Z2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateComponentsLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a FrameLayout fails with
      // ClassCastException first.
      FrameLayout flLoading = (FrameLayout) rootView;

      id = R.id.n6;
      ProgressBar mLottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (mLottieLoading == null) {
        break missingId;
      }

      return new LayoutStateComponentsLoadingBinding((FrameLayout) rootView, flLoading,
          mLottieLoading);
    }
    // id is always R.id.n6 here, since that is the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
