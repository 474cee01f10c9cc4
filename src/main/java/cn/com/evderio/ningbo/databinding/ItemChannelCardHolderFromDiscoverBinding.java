/*
 * Binds R.layout.item_channel_card_holder_from_discover, a LinearLayout with a CardView cover, a
 * category image and two title texts. Inflating goes through bind, which finds cardCover,
 * mImgCategory, tvTitle and tvTitleEn in that order and stops at the first one absent, throwing
 * with its resource name; when all four are found they become public fields of the binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class ItemChannelCardHolderFromDiscoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardCover;

  @NonNull
  public final ImageView mImgCategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleEn;

  /**
   * Private, so instances come only from bind, which passes views already checked non-null.
   */
  private ItemChannelCardHolderFromDiscoverBinding(@NonNull LinearLayout rootView, @NonNull CardView cardCover, @NonNull ImageView mImgCategory, @NonNull TextView tvTitle, @NonNull TextView tvTitleEn) {
    this.rootView = rootView;
    this.cardCover = cardCover;
    this.mImgCategory = mImgCategory;
    this.tvTitle = tvTitle;
    this.tvTitleEn = tvTitleEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelCardHolderFromDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelCardHolderFromDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply; attaching is done below only
    // on request.
    View root = inflater.inflate(R.layout.item_channel_card_holder_from_discover, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelCardHolderFromDiscoverBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the return and leaves id set to the view not found.
    missingId: {
      id = R.id.cardCover;
      CardView cardCover = ViewBindings.findChildViewById(rootView, id);
      if (cardCover == null) {
        break missingId;
      }

      id = R.id.mImgCategory;
      ImageView mImgCategory = ViewBindings.findChildViewById(rootView, id);
      if (mImgCategory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleEn;
      TextView tvTitleEn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEn == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemChannelCardHolderFromDiscoverBinding((LinearLayout) rootView, cardCover, mImgCategory, tvTitle, tvTitleEn);
    }
    // Reached only after a break; getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
