/*
 * Wraps a view tree in an object that holds typed references to its ConstraintLayout root and to
 * one image child, and checks on creation that the child exists. Both inflate overloads build the
 * tree and then pass it to bind, which does the lookup. bind can also wrap a tree inflated
 * elsewhere, as LayoutVideoFullscreenControlBinding does for its included child.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutVideoErrorControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout videoErrorLayout;

  @NonNull
  public final ImageView retryImage;

  /**
   * Only bind calls this private constructor, so every field is non-null once it returns.
   */
  private LayoutVideoErrorControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideoError, @NonNull ImageView ivRetry) {
    this.rootView = rootView;
    this.videoErrorLayout = clVideoError;
    this.retryImage = ivRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoErrorControlBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root doubles as videoErrorLayout, so that field and the private root hold the same
      // object. This cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clVideoError = (ConstraintLayout) rootView;

      id = R.id.L2;
      ImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      return new LayoutVideoErrorControlBinding((ConstraintLayout) rootView, clVideoError, ivRetry
          );
    }
    // Reached only through the break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutVideoErrorControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoErrorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view. Attaching then
    // happens once below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.j3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
