/*
 * Binds a base activity layout made of an included action bar and a FrameLayout that holds
 * content. bind finds the root of the include by id, wraps it with
 * LayoutActionBarSingleButtonImgBinding.bind, and then finds the content container; inflate
 * creates the root and delegates to bind. A missing view stops binding with a NullPointerException
 * that names its id.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutImmersionBarIpshanghaiBaseActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding of the included action bar rather than a view; the constructor fills
   * it from a parameter named actionBarContainer.
   */
  @NonNull
  public final LayoutActionBarSingleButtonImgBinding actionBarContainerInclude;

  @NonNull
  public final FrameLayout actionContentContainer;

  private LayoutImmersionBarIpshanghaiBaseActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarSingleButtonImgBinding actionBarContainer,
      @NonNull FrameLayout actionContentContainer) {
    this.rootView = rootView;
    this.actionBarContainerInclude = actionBarContainer;
    this.actionContentContainer = actionContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImmersionBarIpshanghaiBaseActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImmersionBarIpshanghaiBaseActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens through addView below.
    View root = inflater.inflate(R.layout.D2, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImmersionBarIpshanghaiBaseActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included action bar is looked up first, so if both views are missing its id is the one
      // reported.
      id = R.id.f;
      View actionBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionBarContainer == null) {
        break missingId;
      }
      // The children of the included bar are bound right away, before the content container is
      // looked up.
      LayoutActionBarSingleButtonImgBinding binding__actionBarContainer = LayoutActionBarSingleButtonImgBinding.bind(actionBarContainer);

      id = R.id.g;
      FrameLayout actionContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContentContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed, so a root of another
      // type fails here.
      return new LayoutImmersionBarIpshanghaiBaseActivityBinding((ConstraintLayout) rootView,
          binding__actionBarContainer, actionContentContainer);
    }
    // Converts the id of the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
