/*
 * Binds the works-detail toolbar, a FrameLayout with a gradient view behind two icons, one for
 * back and one for more. inflate builds it from the layout resource and calls bind. bind checks
 * each of the three children in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutWorksDetailToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View topTitleGradient;

  @NonNull
  public final ImageView toolbarBackIcon;

  @NonNull
  public final ImageView toolbarMoreIcon;

  private LayoutWorksDetailToolbarBinding(@NonNull FrameLayout rootView, @NonNull View topTitleGradient, @NonNull ImageView toolbarBackIcon, @NonNull ImageView toolbarMoreIcon) {
    this.rootView = rootView;
    this.topTitleGradient = topTitleGradient;
    this.toolbarBackIcon = toolbarBackIcon;
    this.toolbarMoreIcon = toolbarMoreIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorksDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorksDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes produce LayoutParams of the parent's
    // type. Attaching is done by addView when requested, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.layout_works_detail_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorksDetailToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topTitleGradient;
      // The gradient is stored as a plain View, so the lookup accepts any view class with this ID.
      View topTitleGradient = ViewBindings.findChildViewById(rootView, id);
      if (topTitleGradient == null) {
        break missingId;
      }

      id = R.id.toolbarBackIcon;
      ImageView toolbarBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackIcon == null) {
        break missingId;
      }

      id = R.id.toolbarMoreIcon;
      ImageView toolbarMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMoreIcon == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; other root types throw ClassCastException.
      return new LayoutWorksDetailToolbarBinding((FrameLayout) rootView, topTitleGradient, toolbarBackIcon, toolbarMoreIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
