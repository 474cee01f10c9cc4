/*
 * Wraps the item_image_picker layout for one picker cell: an image, a shade view drawn over it,
 * and two selection text views under a ConstraintLayout root. bind resolves icon_selected,
 * picker_image, picker_image_shade and picker_selected in that order. It stops at the first null
 * and reports that id in a NullPointerException, so a holder only exists with all four views
 * present.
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

/**
 * @explain 图片选择
 */
public final class ItemImagePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView iconSelected;

  @NonNull
  public final ImageView image;

  /**
   * Typed as plain View, so any kind of view with id picker_image_shade satisfies the lookup.
   */
  @NonNull
  public final View imageShade;

  /**
   * A second selection TextView, bound from picker_selected and separate from iconSelected.
   */
  @NonNull
  public final TextView pickerSelected;

  private ItemImagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView iconSelected, @NonNull ImageView iipImage,
      @NonNull View iipImageShade, @NonNull TextView iipSelected) {
    this.rootView = rootView;
    this.iconSelected = iconSelected;
    this.image = iipImage;
    this.imageShade = iipImageShade;
    this.pickerSelected = iipSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with parent used for layout params. addView attaches it
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePickerBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If icon_selected exists but picker_image does not, the
    // break leaves id at picker_image, and that name is reported.
    int id;
    missingId: {
      id = R.id.icon_selected;
      TextView iconSelected = ViewBindings.findChildViewById(rootView, id);
      if (iconSelected == null) {
        break missingId;
      }

      id = R.id.picker_image;
      ImageView iipImage = ViewBindings.findChildViewById(rootView, id);
      if (iipImage == null) {
        break missingId;
      }

      id = R.id.picker_image_shade;
      // Any view type is accepted here, and only absence triggers the error path.
      View iipImageShade = ViewBindings.findChildViewById(rootView, id);
      if (iipImageShade == null) {
        break missingId;
      }

      id = R.id.picker_selected;
      TextView iipSelected = ViewBindings.findChildViewById(rootView, id);
      if (iipSelected == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the layout's top view is
      // another type.
      return new ItemImagePickerBinding((ConstraintLayout) rootView, iconSelected, iipImage,
          iipImageShade, iipSelected);
    }
    // The last assigned id becomes a resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
