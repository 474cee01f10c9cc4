/*
 * Binds a dialog toolbar made of a cancel text, a title and a confirm text under a LinearLayout
 * root. inflate builds the layout, optionally attaches it, then calls bind. bind looks up all
 * three children by id before constructing the immutable holder. The first missing child ends
 * binding with a NullPointerException that carries the child's resource name.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutDialogToolbarBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView confirmButton;

  /**
   * Only reachable from bind, after every child has been found.
   */
  private LayoutDialogToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton, @NonNull TextView titleText, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind gets this layout's root. parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_dialog_toolbar, parent, false);
    // parent has to be non-null when attaching; a null parent here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogToolbarBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.cancelButton;
      // Children are looked up in order, and the first null breaks out. With cancelButton absent,
      // titleText and confirmButton are never searched.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different root type throws a ClassCastException.
      return new LayoutDialogToolbarBinding((LinearLayout) rootView, cancelButton, titleText, confirmButton);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
