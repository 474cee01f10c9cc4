/*
 * Wraps the item_image_folder layout, exposing a folder thumbnail and three text views for the
 * name, the image count and the selection mark under a LinearLayout root. bind finds them by the
 * ids image_count, folder_image, folder_name and folder_selected, in that order, and throws on the
 * first one missing. The inflate overloads inflate the layout and pass the result to bind.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

/**
 * @explain 图片目录
 */
public final class ItemImageFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id image_count, not from a folder_ id like the other three.
   */
  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView selected;

  private ItemImageFolderBinding(@NonNull LinearLayout rootView, @NonNull TextView iifCount,
      @NonNull ImageView iifImage, @NonNull TextView iifName, @NonNull TextView iifSelected) {
    this.rootView = rootView;
    this.count = iifCount;
    this.image = iifImage;
    this.name = iifName;
    this.selected = iifSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and the view is attached by hand below. A true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_image_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageFolderBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id being searched, so a break leaves it naming the
    // failed view. For example, if folder_image and folder_selected are both absent, the message
    // names folder_image.
    int id;
    missingId: {
      id = R.id.image_count;
      TextView iifCount = ViewBindings.findChildViewById(rootView, id);
      if (iifCount == null) {
        break missingId;
      }

      id = R.id.folder_image;
      ImageView iifImage = ViewBindings.findChildViewById(rootView, id);
      if (iifImage == null) {
        break missingId;
      }

      id = R.id.folder_name;
      TextView iifName = ViewBindings.findChildViewById(rootView, id);
      if (iifName == null) {
        break missingId;
      }

      id = R.id.folder_selected;
      TextView iifSelected = ViewBindings.findChildViewById(rootView, id);
      if (iifSelected == null) {
        break missingId;
      }

      // Every lookup above has succeeded by now. The cast requires the layout's top view to be a
      // LinearLayout.
      return new ItemImageFolderBinding((LinearLayout) rootView, iifCount, iifImage, iifName,
          iifSelected);
    }
    // Converts the failed id to its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
