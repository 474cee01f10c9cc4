/*
 * Holds references to the seven required child views of the poster layout R.layout.W3, so callers
 * can set the cover images, QR code, share icon, author name and title directly. Both inflate
 * overloads end in bind. bind looks up each child by id under the root and either builds the
 * binding or throws, naming the first id it could not find. Every field is assigned once, in the
 * private constructor, so the only way to get an instance is through inflate or bind.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.CustomRoundAngleImageView;

public final class ShareWorksDetailPosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView blurCover;

  @NonNull
  public final CustomRoundAngleImageView cover;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout usernameLayout;

  @NonNull
  public final AppCompatTextView authorName;

  @NonNull
  public final TextView title;

  private ShareWorksDetailPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBlurCover, @NonNull CustomRoundAngleImageView ivCover,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivShareIcon,
      @NonNull LinearLayout llUsername, @NonNull AppCompatTextView tvAuthorName,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.blurCover = ivBlurCover;
    this.cover = ivCover;
    this.qrCode = ivQrCode;
    this.shareIcon = ivShareIcon;
    this.usernameLayout = llUsername;
    this.authorName = tvAuthorName;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareWorksDetailPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareWorksDetailPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view: the parent only supplies layout params, and addView is
    // called separately below. The returned binding therefore always wraps the layout's own root.
    // Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.W3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareWorksDetailPosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If R.id.x2 and R.id.ub are both
      // absent, only x2 is reported and ub is never searched for.
      id = R.id.o2;
      ImageView ivBlurCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurCover == null) {
        break missingId;
      }

      id = R.id.x2;
      CustomRoundAngleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.I2;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.S2;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.U3;
      LinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.la;
      AppCompatTextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.ub;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A layout root that is not a ConstraintLayout throws ClassCastException here, even when
      // every child was found.
      return new ShareWorksDetailPosterBinding((ConstraintLayout) rootView, ivBlurCover, ivCover,
          ivQrCode, ivShareIcon, llUsername, tvAuthorName, tvTitle);
    }
    // getResourceName turns the int id into a readable resource name, for example one ending in
    // id/o2, so the message points to the layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
