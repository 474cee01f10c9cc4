/*
 * Binds the share poster layout for norm works details, whose root is a CardView holding a QR code
 * image, a CustomRoundAngleImageView share cover, a share icon, an author name and a share title.
 * Both inflate overloads end in bind. bind finds each child by id beneath the root in a fixed
 * order and throws a NullPointerException with the resource name of the first one missing, so a
 * binding is never returned with a null field.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.CustomRoundAngleImageView;

public final class ShareNormWorksDetailPosterBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as CardView, so callers reach CardView methods without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final CustomRoundAngleImageView ivShareCover;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final AppCompatTextView tvAuthorName;

  @NonNull
  public final TextView tvShareTitle;

  private ShareNormWorksDetailPosterBinding(@NonNull CardView rootView,
      @NonNull ImageView ivQrCode, @NonNull CustomRoundAngleImageView ivShareCover,
      @NonNull ImageView ivShareIcon, @NonNull AppCompatTextView tvAuthorName,
      @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.ivShareCover = ivShareCover;
    this.ivShareIcon = ivShareIcon;
    this.tvAuthorName = tvAuthorName;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareNormWorksDetailPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareNormWorksDetailPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below by addView rather than by inflate, so root is always this
    // layout's own CardView.
    View root = inflater.inflate(R.layout.share_norm_works_detail_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareNormWorksDetailPosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checking begins with iv_qr_code; a layout lacking both iv_qr_code and tv_author_name
      // reports iv_qr_code.
      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_share_cover;
      CustomRoundAngleImageView ivShareCover = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCover == null) {
        break missingId;
      }

      id = R.id.iv_share_icon;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      // Typed as AppCompatTextView, while tv_share_title below is a plain TextView; the result of
      // findChildViewById is cast to the declared type, so a view of another type under this id
      // fails with ClassCastException.
      AppCompatTextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      return new ShareNormWorksDetailPosterBinding((CardView) rootView, ivQrCode, ivShareCover,
          ivShareIcon, tvAuthorName, tvShareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
