/*
 * Inflates the video picker item and binds five views under a ConstraintLayout root: a selection
 * icon text, an image, a plain view under iip_image_shade, a selected text and a duration text.
 * inflate creates the tree and delegates to bind. bind looks up the five ids in sequence and
 * builds the binding only when every one is found; otherwise it throws, naming the first id that
 * is missing.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class ItemVideoPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView iconSelected;

  @NonNull
  public final ImageView image;

  /**
   * Typed as plain View, so bind accepts a view of any class under iip_image_shade.
   */
  @NonNull
  public final View imageShade;

  @NonNull
  public final TextView selected;

  @NonNull
  public final TextView duration;

  private ItemVideoPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView iconSelected, @NonNull ImageView image, @NonNull View imageShade,
      @NonNull TextView selected, @NonNull TextView duration) {
    this.root = rootView;
    this.iconSelected = iconSelected;
    this.image = image;
    this.imageShade = imageShade;
    this.selected = selected;
    this.duration = duration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVideoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though attaching is deferred. The addView below runs
    // only when attachToParent is true, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_video_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // icon_selected is tried first and ivp_duration last. ivp_duration is reported only when the
      // other four were all found.
      id = R.id.icon_selected;
      TextView iconSelected = ViewBindings.findChildViewById(rootView, id);
      if (iconSelected == null) {
        break missingId;
      }

      id = R.id.iip_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iip_image_shade;
      View imageShade = ViewBindings.findChildViewById(rootView, id);
      if (imageShade == null) {
        break missingId;
      }

      id = R.id.iip_selected;
      TextView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.ivp_duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class throws ClassCastException at this
      // cast.
      return new ItemVideoPickerBinding((ConstraintLayout) rootView, iconSelected, image,
          imageShade, selected, duration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
