/*
 * Binds the views of layout R.layout.a3 and exposes them as typed, non-null fields. The root is a
 * FrameLayout that holds two included sub-layouts. Callers either call inflate, which builds the
 * view tree and passes it to bind, or call bind on a tree they already hold. bind looks up each
 * child by id in a fixed order and binds the included layouts through their own bind methods. It
 * stops at the first id it cannot find.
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

public final class LayoutStateImmersionEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutStateComponentsEmptyBinding stateContent;

  @NonNull
  public final LayoutStateToolbarBinding stateToolbar;

  private LayoutStateImmersionEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutStateComponentsEmptyBinding stateContent,
      @NonNull LayoutStateToolbarBinding stateToolbar) {
    this.rootView = rootView;
    this.stateContent = stateContent;
    this.stateToolbar = stateToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateImmersionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateImmersionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attachToRoot stays false and the addView below does the attaching, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.a3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateImmersionEmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.a2;
      View stateContent = ViewBindings.findChildViewById(rootView, id);
      if (stateContent == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children, so a view missing inside it
      // throws from there before the toolbar lookup runs.
      LayoutStateComponentsEmptyBinding binding_stateContent = LayoutStateComponentsEmptyBinding.bind(stateContent);

      id = R.id.b2;
      View stateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (stateToolbar == null) {
        break missingId;
      }
      LayoutStateToolbarBinding binding_stateToolbar = LayoutStateToolbarBinding.bind(stateToolbar);

      // The cast holds only for a FrameLayout root, and any other root type throws
      // ClassCastException after both lookups have succeeded.
      return new LayoutStateImmersionEmptyBinding((FrameLayout) rootView, binding_stateContent,
          binding_stateToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
