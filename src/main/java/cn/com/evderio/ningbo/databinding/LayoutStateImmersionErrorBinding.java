/*
 * Binds the views of layout R.layout.b3, a FrameLayout root with two included sub-layouts, into
 * typed fields. Its shape matches the empty-state binding, with one difference: stateContent is
 * bound as LayoutStateComponentsErrorBinding. Both inflate overloads end in bind, and bind walks
 * the ids R.id.a2 and then R.id.b2. Each found child is handed to its nested binding's bind, and a
 * missing child ends in an exception naming that id.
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

public final class LayoutStateImmersionErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutStateComponentsErrorBinding stateContent;

  @NonNull
  public final LayoutStateToolbarBinding stateToolbar;

  private LayoutStateImmersionErrorBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutStateComponentsErrorBinding stateContent,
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
  public static LayoutStateImmersionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateImmersionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false keeps the parent's layout params
    // without attaching, so attaching happens only through addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.b3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateImmersionErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.a2;
      View stateContent = ViewBindings.findChildViewById(rootView, id);
      if (stateContent == null) {
        break missingId;
      }
      // If the child under R.id.a2 exists but its own required views do not, the exception comes
      // from the nested bind and names that inner id.
      LayoutStateComponentsErrorBinding binding_stateContent = LayoutStateComponentsErrorBinding.bind(stateContent);

      id = R.id.b2;
      View stateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (stateToolbar == null) {
        break missingId;
      }
      LayoutStateToolbarBinding binding_stateToolbar = LayoutStateToolbarBinding.bind(stateToolbar);

      // Nothing is attached or changed during binding, and a failure at any step leaves the tree
      // as it was.
      return new LayoutStateImmersionErrorBinding((FrameLayout) rootView, binding_stateContent,
          binding_stateToolbar);
    }
    // The value of id is the lookup that failed, so with R.id.a2 found but R.id.b2 absent, the
    // message names R.id.b2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
