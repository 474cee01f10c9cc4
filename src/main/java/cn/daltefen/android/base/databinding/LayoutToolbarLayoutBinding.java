/*
 * Binds layout_toolbar_layout, a ConstraintLayout holding left and right button rows and a title,
 * to typed fields. bind looks up each child by ID and throws as soon as one is absent; the root
 * itself is used as toolbarContent.
 */
package cn.daltefen.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.daltefen.android.base.R;

public final class LayoutToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout leftButtons;

  @NonNull
  public final LinearLayout rightButtons;

  @NonNull
  public final ConstraintLayout toolbarContent;

  @NonNull
  public final TextView toolbarTitle;

  private LayoutToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout leftButtons, @NonNull LinearLayout rightButtons,
      @NonNull ConstraintLayout toolbarContent, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.leftButtons = leftButtons;
    this.rightButtons = rightButtons;
    this.toolbarContent = toolbarContent;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the view that
    // was not found.
    int id;
    // Leaving this labeled block early skips the constructor and falls through to the error below.
    missingId: {
      id = R.id.left_buttons;
      LinearLayout leftButtons = rootView.findViewById(id);
      if (leftButtons == null) {
        break missingId;
      }

      id = R.id.right_buttons;
      LinearLayout rightButtons = rootView.findViewById(id);
      if (rightButtons == null) {
        break missingId;
      }

      // No lookup is done here: the root view doubles as toolbarContent, so it cannot be missing.
      ConstraintLayout toolbarContent = (ConstraintLayout) rootView;

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new LayoutToolbarLayoutBinding((ConstraintLayout) rootView, leftButtons, rightButtons,
          toolbarContent, toolbarTitle);
    }
    // getResourceName gives the full package:type/entry name; for example, a missing title yields
    // a message ending in ":id/toolbar_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
