/*
 * Binds layout R.layout.c3, whose FrameLayout root serves both as the binding root and as
 * notFoundContainer, plus one included toolbar. inflate builds the tree and defers to bind. bind
 * first casts the root and then looks up the toolbar by R.id.b2, binding it through
 * LayoutStateToolbarBinding.bind. If the toolbar is missing, it throws with the resource name of
 * that id.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutStateImmersionNotFoundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout notFoundContainer;

  @NonNull
  public final LayoutStateToolbarBinding stateToolbar;

  private LayoutStateImmersionNotFoundBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout notFoundContainer, @NonNull LayoutStateToolbarBinding stateToolbar) {
    this.rootView = rootView;
    this.notFoundContainer = notFoundContainer;
    this.stateToolbar = stateToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateImmersionNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateImmersionNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is left to addView, so a true
    // attachToParent with a null parent cannot attach.
    View root = inflater.inflate(R.layout.c3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateImmersionNotFoundBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is taken directly instead of looked up, so notFoundContainer and getRoot() return
      // the same object, and a non-FrameLayout root throws ClassCastException before any id check.
      FrameLayout notFoundContainer = (FrameLayout) rootView;

      id = R.id.b2;
      View stateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (stateToolbar == null) {
        break missingId;
      }
      // The toolbar binding runs its own lookups, and a gap inside it surfaces as that binding's
      // exception.
      LayoutStateToolbarBinding binding_stateToolbar = LayoutStateToolbarBinding.bind(stateToolbar);

      return new LayoutStateImmersionNotFoundBinding((FrameLayout) rootView, notFoundContainer,
          binding_stateToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
