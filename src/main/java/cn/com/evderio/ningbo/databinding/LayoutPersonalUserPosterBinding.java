/*
 * Ties the poster layout to typed view fields. Both inflate overloads build the view tree from the
 * layout resource and then pass it to bind. bind looks up the avatar image, the author name and
 * profile texts and the QR-code image by ID, then hands them with the root to the private
 * constructor. The fields are final, so a binding keeps referring to the tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutPersonalUserPosterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvAuthorProfile;

  @NonNull
  public final ImageView ivQrCode;

  private LayoutPersonalUserPosterBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvAuthorName, @NonNull TextView tvAuthorProfile, @NonNull ImageView ivQrCode) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAuthorName = tvAuthorName;
    this.tvAuthorProfile = tvAuthorProfile;
    this.ivQrCode = ivQrCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalUserPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalUserPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root. Attaching is left to addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_personal_user_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalUserPosterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching. A break therefore leaves id naming the first view
    // not found, and the message reports that one.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvAuthorProfile;
      TextView tvAuthorProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorProfile == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast fails with a ClassCastException.
      return new LayoutPersonalUserPosterBinding((FrameLayout) rootView, ivAvatar, tvAuthorName, tvAuthorProfile, ivQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
