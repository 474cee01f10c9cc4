/*
 * Binds one feedback_item view, a FrameLayout holding an add image inside an add layout area, a
 * close image and a main image. bind looks up the four ids in order and throws a
 * NullPointerException naming the first one missing. Otherwise it returns a binding whose root is
 * that FrameLayout.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class FeedbackItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView imageView;

  /**
   * Unlike the dialog bindings in this package, the root type here is FrameLayout, which getRoot
   * also returns.
   */
  private FeedbackItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView addImage,
      @NonNull LinearLayout addLayout, @NonNull ImageView closeImage,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.addLayout = addLayout;
    this.closeImage = closeImage;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be a list or grid container; passing it with attach=false only affects the
    // generated layout params, and the view is added below only on request.
    View root = inflater.inflate(R.layout.feedback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_img;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.add_root;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      // The id is close, and the field is typed ImageView. A non-ImageView with this id throws
      // ClassCastException instead of reporting a missing view.
      id = R.id.close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // R.id.image is also bound by the submit-feedback dialog. Each binding searches only its own
      // rootView, so the shared id does not clash.
      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; a different root type fails this cast.
      return new FeedbackItemBinding((FrameLayout) rootView, addImage, addLayout, closeImage,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
