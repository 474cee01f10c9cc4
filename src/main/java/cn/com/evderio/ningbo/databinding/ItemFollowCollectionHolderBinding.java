/*
 * Holds typed references to the item_follow_collection_holder layout: a LinearLayout root with a
 * ShapeableImageView logo, nickname and profile TextViews, and a NormalFollowView badge. inflate
 * creates the views and delegates to bind, which can also be called on a view inflated elsewhere.
 * bind resolves the four children by ID in field order and builds the holder only when all are
 * present. Otherwise it throws NullPointerException naming the first missing ID.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.follow.NormalFollowView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFollowCollectionHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView mUserLogo;

  @NonNull
  public final TextView mTvNickName;

  @NonNull
  public final TextView mTvProfile;

  /**
   * Typed as NormalFollowView, so the view carrying the mUserBadge ID must be that class or a
   * subclass for the lookup's assignment to succeed.
   */
  @NonNull
  public final NormalFollowView mUserBadge;

  private ItemFollowCollectionHolderBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView mUserLogo, @NonNull TextView mTvNickName, @NonNull TextView mTvProfile, @NonNull NormalFollowView mUserBadge) {
    this.rootView = rootView;
    this.mUserLogo = mUserLogo;
    this.mTvNickName = mTvNickName;
    this.mTvProfile = mTvProfile;
    this.mUserBadge = mUserBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowCollectionHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowCollectionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by the explicit addView so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.item_follow_collection_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowCollectionHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id already set to the ID just searched. With mTvProfile
    // missing, for example, the error names mTvProfile even if mUserBadge is missing as well.
    missingId: {
      id = R.id.mUserLogo;
      ShapeableImageView mUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (mUserLogo == null) {
        break missingId;
      }

      id = R.id.mTvNickName;
      TextView mTvNickName = ViewBindings.findChildViewById(rootView, id);
      if (mTvNickName == null) {
        break missingId;
      }

      id = R.id.mTvProfile;
      TextView mTvProfile = ViewBindings.findChildViewById(rootView, id);
      if (mTvProfile == null) {
        break missingId;
      }

      id = R.id.mUserBadge;
      NormalFollowView mUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (mUserBadge == null) {
        break missingId;
      }

      // Casting the root to LinearLayout ties this holder to a layout whose outermost element is a
      // LinearLayout.
      return new ItemFollowCollectionHolderBinding((LinearLayout) rootView, mUserLogo, mTvNickName, mTvProfile, mUserBadge);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
