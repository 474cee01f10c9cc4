/*
 * Binds the base_positive_dialog_fragment layout, rooted at a CardView, to a FrameLayout container
 * and one positive AppCompatTextView button. inflate creates the tree, and bind looks up the
 * container and then the button. bind throws a NullPointerException with the first missing id's
 * resource name.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class BasePositiveDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView positiveBtn;

  /**
   * Private; instances come only from bind once both children are found.
   */
  private BasePositiveDialogFragmentBinding(@NonNull CardView rootView,
      @NonNull FrameLayout container, @NonNull AppCompatTextView positiveBtn) {
    this.root = rootView;
    this.container = container;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static BasePositiveDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePositiveDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view joins it solely through the addView
    // call when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.base_positive_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePositiveDialogFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mPositiveBtn;
      AppCompatTextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      // The cast to CardView does not check the type; a layout with a different root throws
      // ClassCastException here.
      return new BasePositiveDialogFragmentBinding((CardView) rootView, container, positiveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
