/*
 * Wraps the item_my_works_cont_child layout, rooted at a CardView, exposing a cover image, a more
 * image, two audit texts, a description, a title and a WatermarkView. Both inflate overloads end
 * in bind, which resolves the seven children in a fixed order and raises a NullPointerException
 * for the first one it cannot find.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.WatermarkView;

/**
 * 我的作品页面Item
 *
 */
public final class ItemMyWorksContChildBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView auditText;

  @NonNull
  public final TextView auditMoreText;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WatermarkView watermarkView;

  /**
   * The parameters follow the layout ids rather than the field names. ivCover goes to coverImage,
   * ivMore to moreImage, tvAudit and tvAuditMore to the two audit texts, tvDesc to descText and
   * tvTitle to titleText. Reordering either list still compiles for the same-typed TextViews and
   * silently swaps them.
   */
  private ItemMyWorksContChildBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivCover,
      @NonNull ImageView ivMore, @NonNull TextView tvAudit, @NonNull TextView tvAuditMore,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull WatermarkView watermarkView) {
    this.rootView = rootView;
    this.auditText = tvAudit;
    this.auditMoreText = tvAuditMore;
    this.coverImage = ivCover;
    this.descText = tvDesc;
    this.moreImage = ivMore;
    this.titleText = tvTitle;
    this.watermarkView = watermarkView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWorksContChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWorksContChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to the parent only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_works_cont_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWorksContChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order cover, more, audit, audit more, description, title, watermark.
      // This order decides which id is reported when several are absent.
      id = R.id.cover_image;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.more_image;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.audit_text;
      TextView auditText = ViewBindings.findChildViewById(rootView, id);
      if (auditText == null) {
        break missingId;
      }

      id = R.id.audit_more_text;
      TextView auditMoreText = ViewBindings.findChildViewById(rootView, id);
      if (auditMoreText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The title field is filled from the tv_title id, not from a title_text id.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.watermark_view;
      WatermarkView watermarkView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkView == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException before the binding is
      // built.
      return new ItemMyWorksContChildBinding((CardView) rootView, coverImage, moreImage,
          auditText, auditMoreText, descText, titleText, watermarkView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
