/*
 * Binds R.layout.item_collection_child, a FrameLayout with a CardView, a cover image and a
 * duration text. inflate creates the layout and bind finds card, ivCover and tvDuration in that
 * order, returning a binding with each as a field or throwing with the resource name of the first
 * id missing.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class ItemCollectionChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private, so bind is the only source of instances and no field is null.
   */
  private ItemCollectionChildBinding(@NonNull FrameLayout rootView, @NonNull CardView card, @NonNull ImageView ivCover, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.card = card;
    this.ivCover = ivCover;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller adds the root itself where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only lends layout params; a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_collection_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionChildBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to that view's id for the message after the block.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root has to be a FrameLayout for this cast.
      return new ItemCollectionChildBinding((FrameLayout) rootView, card, ivCover, tvDuration);
    }
    // getResourceName gives a readable name for the int id in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
