/*
 * Wraps an inflated dialog layout whose root is a ConstraintLayout. It gives typed access to a
 * nested action bar binding and to a FrameLayout content container. Both inflate overloads end in
 * bind, which looks up each child by ID and builds an immutable holder. The action bar is exposed
 * as its own binding object: bind finds its view here and hands that view to
 * LayoutActionBarSingleButtonImgBinding.bind.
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

public final class LayoutImmersionBarIpshanghaiBaseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * actionBar，可在java中对actionBar做相关设置
   */
  @NonNull
  public final LayoutActionBarSingleButtonImgBinding actionBarContainer;

  /**
   * Dialog内容区域容器，可在java中addView
   */
  @NonNull
  public final FrameLayout actionContextContainer;

  private LayoutImmersionBarIpshanghaiBaseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarSingleButtonImgBinding actionBarContainerInclude,
      @NonNull FrameLayout actionContextContainer) {
    this.rootView = rootView;
    this.actionBarContainer = actionBarContainerInclude;
    this.actionContextContainer = actionContextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImmersionBarIpshanghaiBaseDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImmersionBarIpshanghaiBaseDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate, but attaching is left to the next step. When attachToParent
    // is true, parent is dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.E2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImmersionBarIpshanghaiBaseDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id holding the
    // first view not found, and the code after the block reports it by resource name.
    missingId: {
      id = R.id.f;
      View ActionBarView = ViewBindings.findChildViewById(rootView, id);
      if (ActionBarView == null) {
        break missingId;
      }
      // The action bar is looked up before the content container, so if both are absent the
      // reported ID is R.id.f.
      LayoutActionBarSingleButtonImgBinding actionBarContainerInclude = LayoutActionBarSingleButtonImgBinding.bind(ActionBarView);

      id = R.id.g;
      FrameLayout actionContextContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContextContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new LayoutImmersionBarIpshanghaiBaseDialogBinding((ConstraintLayout) rootView,
          actionBarContainerInclude, actionContextContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
