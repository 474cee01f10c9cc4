/*
 * Binds the item_player_top layout: a back image, a title label and a share image inside a
 * LinearLayout root that is also exposed as topLayout. Inflation goes through inflate, which ends
 * in bind, and bind can also be called on an existing root. bind resolves the three children by ID
 * in the order share, title, back and either returns a complete binding or throws naming the first
 * ID not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class ItemPlayerTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view; bind assigns the root here.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backButton;

  private ItemPlayerTopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ppLayoutTop, @NonNull ImageView ppShare, @NonNull TextView ppTitle,
      @NonNull ImageView ppTopBack) {
    this.rootView = rootView;
    this.topLayout = ppLayoutTop;
    this.shareButton = ppShare;
    this.titleText = ppTitle;
    this.backButton = ppTopBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_player_top, parent, false);
    // attachToParent true requires a non-null parent, since the inflater itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerTopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing-ID check.
      LinearLayout topLayout = (LinearLayout) rootView;

      id = R.id.ppShare;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.ppTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ppTopBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      return new ItemPlayerTopBinding((LinearLayout) rootView, topLayout, shareButton, titleText,
          backButton);
    }
    // id holds the last ID tried, which is the missing one, e.g. R.id.ppTitle when the share image
    // was found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
