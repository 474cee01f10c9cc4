/*
 * Binds the share_smart_medai_ai_poster layout, a LinearLayout root with a QR code image and a
 * share cover image. inflate builds the layout, adds it to a parent when asked and passes it to
 * bind. bind finds both images by id and throws, naming the first one missing.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class ShareSmartMedaiAiPosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * A plain ImageView here, unlike the CustomRoundAngleImageView covers in the other share poster
   * bindings.
   */
  @NonNull
  public final ImageView ivShareCover;

  private ShareSmartMedaiAiPosterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivShareCover) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.ivShareCover = ivShareCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSmartMedaiAiPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSmartMedaiAiPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own LinearLayout rather than the parent; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.share_smart_medai_ai_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSmartMedaiAiPosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_share_cover;
      ImageView ivShareCover = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCover == null) {
        break missingId;
      }

      // Reached only when both images were found; the cast requires a LinearLayout root.
      return new ShareSmartMedaiAiPosterBinding((LinearLayout) rootView, ivQrCode, ivShareCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
