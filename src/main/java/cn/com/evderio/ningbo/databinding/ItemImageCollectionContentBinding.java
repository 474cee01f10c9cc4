/*
 * Wraps the item_image_collection_content layout, exposing its CardView root and the ImageView
 * with id cover. inflate inflates the layout and then delegates to bind, which confirms the image
 * is present before it builds the holder. Otherwise bind throws, naming the missing id.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

/**
 * @explain 图集内容
 */
public final class ItemImageCollectionContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by id cover in bind and never null in a built holder.
   */
  @NonNull
  public final ImageView cover;

  private ItemImageCollectionContentBinding(@NonNull CardView rootView,
      @NonNull ImageView ivCover) {
    this.rootView = rootView;
    this.cover = ivCover;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageCollectionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageCollectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params; if attachToParent is true the
    // view is added, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_image_collection_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageCollectionContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover;
      // A null result means the layout lacks cover, and control leaves the block for the error
      // path.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Needs a CardView as the layout's top view; any other type fails the cast with
      // ClassCastException.
      return new ItemImageCollectionContentBinding((CardView) rootView, ivCover);
    }
    // id is still R.id.cover here, and its resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
