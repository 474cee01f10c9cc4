/*
 * Binds the views of the publish_group_item layout: a ConstraintLayout root holding one ImageView
 * and two TextViews. Both inflate methods build the view tree from the layout resource and pass
 * its root to bind. bind looks up each child by ID and returns an instance whose public fields
 * hold those views for the caller to fill in. bind can also be called on its own for a view
 * already inflated from the same layout.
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

public final class PublishGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView selectText;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup returned a
   * view; that is what backs the NonNull fields.
   */
  private PublishGroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView editImage,
      @NonNull TextView nameText, @NonNull TextView selectText) {
    this.root = rootView;
    this.editImage = editImage;
    this.nameText = nameText;
    this.selectText = selectText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PublishGroupItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first child that was
    // not found. For example, if editImage and nameText resolve but selectText does not, the
    // message reports selectText.
    int id;
    missingId: {
      id = R.id.editImage;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.selectText;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new PublishGroupItemBinding((ConstraintLayout) rootView, editImage, nameText,
          selectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PublishGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated view itself rather than
    // parent, while parent still supplies layout parameters. Attaching is then done by hand, and
    // when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.publish_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
