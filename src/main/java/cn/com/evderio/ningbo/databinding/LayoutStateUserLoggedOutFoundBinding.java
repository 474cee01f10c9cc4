/*
 * Binds layout R.layout.e3, a FrameLayout root whose only required child is an included toolbar.
 * inflate creates the tree and calls bind. bind finds the toolbar under R.id.b2 and binds it with
 * LayoutStateToolbarBinding.bind, so the toolbar's own required views must be present too. A
 * missing toolbar throws with the resource name of that id.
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

public final class LayoutStateUserLoggedOutFoundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutStateToolbarBinding stateToolbar;

  private LayoutStateUserLoggedOutFoundBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutStateToolbarBinding stateToolbar) {
    this.rootView = rootView;
    this.stateToolbar = stateToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateUserLoggedOutFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateUserLoggedOutFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params without attaching, and a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.e3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateUserLoggedOutFoundBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.b2;
      View stateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (stateToolbar == null) {
        break missingId;
      }
      // Any failure in the nested toolbar binding escapes from here with that binding's missing
      // id, not R.id.b2.
      LayoutStateToolbarBinding binding_stateToolbar = LayoutStateToolbarBinding.bind(stateToolbar);

      // The root cast comes last, so a wrong root type is only detected after the toolbar is
      // found.
      return new LayoutStateUserLoggedOutFoundBinding((FrameLayout) rootView, binding_stateToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
