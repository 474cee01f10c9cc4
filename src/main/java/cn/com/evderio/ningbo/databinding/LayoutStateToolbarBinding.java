/*
 * Binds layout R.layout.d3, a LinearLayout root holding a back button and a status view. The other
 * state bindings in this package embed it by calling bind on the child they find under R.id.b2.
 * bind looks up the back button first, then takes the root as toolbar, then looks up the status
 * view. It throws on the first id it cannot find.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutStateToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView stateBackButton;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final View statusView;

  private LayoutStateToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView stateBackButton, @NonNull LinearLayout toolbar,
      @NonNull View statusView) {
    this.rootView = rootView;
    this.stateBackButton = stateBackButton;
    this.toolbar = toolbar;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params, and addView
    // attaches when asked.
    View root = inflater.inflate(R.layout.d3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.V2;
      // The lookup result is assigned straight to ImageView, so a view of another type under
      // R.id.V2 throws ClassCastException here rather than reporting a missing id.
      ImageView stateBackButton = ViewBindings.findChildViewById(rootView, id);
      if (stateBackButton == null) {
        break missingId;
      }

      // toolbar is the root itself, so toolbar and getRoot() refer to the same LinearLayout.
      LinearLayout toolbar = (LinearLayout) rootView;

      id = R.id.Pb;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // statusView stays a plain View, so any view type under R.id.Pb is accepted.
      return new LayoutStateToolbarBinding((LinearLayout) rootView, stateBackButton, toolbar,
          statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
