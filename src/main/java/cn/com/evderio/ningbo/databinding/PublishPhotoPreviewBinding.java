/*
 * Binds the publish_photo_preview layout: a ConstraintLayout root holding a Banner, close and
 * delete ImageViews and an indicator TextView. Either inflate overload builds the view tree and
 * hands it to bind. bind finds the four children by ID and returns them as public final fields
 * alongside the root.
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
import cn.daltefen.android.banner.Banner;

public final class PublishPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView indicatorText;

  /**
   * Private; bind is the only path that creates an instance, and it calls this only after every
   * lookup returned non-null.
   */
  private PublishPhotoPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ImageView closeImage, @NonNull ImageView deleteImage,
      @NonNull TextView indicatorText) {
    this.root = rootView;
    this.banner = banner;
    this.closeImage = closeImage;
    this.deleteImage = deleteImage;
    this.indicatorText = indicatorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PublishPhotoPreviewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure branch can name the child that was not found.
    int id;
    missingId: {
      id = R.id.banner;
      // Banner is looked up like any other view; the assignment requires the view with this ID to
      // be a Banner.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.indicatorText;
      TextView indicatorText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      return new PublishPhotoPreviewBinding((ConstraintLayout) rootView, banner, closeImage,
          deleteImage, indicatorText);
    }
    // Thrown as a NullPointerException carrying the missing child's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PublishPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the return value; it is
    // attached afterwards only if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.publish_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
