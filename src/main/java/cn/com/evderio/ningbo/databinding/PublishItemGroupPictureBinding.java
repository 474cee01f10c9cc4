/*
 * Binds the publish_item_group_picture layout, whose root is a FrameLayout containing an add area
 * (addLayout, addImage), a cover area (coverLayout, coverImage, closeImage) and an
 * UploadStateMaskView. Callers inflate the layout through either inflate overload, which leaves
 * the lookup of children to bind, and then work with the public fields of the returned object.
 * bind requires all six children; the first one absent stops the lookup and raises an exception
 * naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.ui.publish.view.grouppicture.UploadStateMaskView;

public final class PublishItemGroupPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout coverLayout;

  @NonNull
  public final UploadStateMaskView uploadMask;

  /**
   * Private; the only caller is bind, after all six children have been found.
   */
  private PublishItemGroupPictureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addImage, @NonNull LinearLayout addLayout, @NonNull ImageView closeImage,
      @NonNull ImageView coverImage, @NonNull ConstraintLayout coverLayout,
      @NonNull UploadStateMaskView uploadMask) {
    this.root = rootView;
    this.addImage = addImage;
    this.addLayout = addLayout;
    this.closeImage = closeImage;
    this.coverImage = coverImage;
    this.coverLayout = coverLayout;
    this.uploadMask = uploadMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PublishItemGroupPictureBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failure path below can still read the ID that was
    // assigned last.
    int id;
    missingId: {
      id = R.id.addImage;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.addLayout;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      ConstraintLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.uploadMask;
      // The lookup is typed by its assignment target, so the child with this ID must be an
      // UploadStateMaskView or a subclass for the assignment to succeed at run time.
      UploadStateMaskView uploadMask = ViewBindings.findChildViewById(rootView, id);
      if (uploadMask == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view whose root is another type fails with a
      // ClassCastException.
      return new PublishItemGroupPictureBinding((FrameLayout) rootView, addImage, addLayout,
          closeImage, coverImage, coverLayout, uploadMask);
    }
    // Builds the message from the full resource name. For example, if only uploadMask is absent,
    // id still holds R.id.uploadMask here and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PublishItemGroupPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishItemGroupPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned and bound. It is
    // added to parent only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.publish_item_group_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
