/*
 * Holds typed references to the thirteen child views of the item_community_card_view_holder layout
 * under a ConstraintLayout root. The children are a cover image, title and abstract texts, a user
 * row with head image, name and NormalFollowView, an actions row with a CommunityLike view, a
 * comment counter, an action image and a WatermarkView. Construction always runs through bind,
 * whether the view comes from one of the inflate methods or is passed in directly. bind resolves
 * the children one by one in field order and stops at the first that is absent, so a holder either
 * has all thirteen references or is never built.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.WatermarkView;
import cn.daltefen.ipshanghai.widget.follow.NormalFollowView;
import cn.daltefen.ipshanghai.widget.like.CommunityLike;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCommunityCardViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mImgNewsCover;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvAbstract;

  @NonNull
  public final LinearLayout mUserInfo;

  @NonNull
  public final ShapeableImageView mImgUserHead;

  @NonNull
  public final TextView mTvUserName;

  @NonNull
  public final NormalFollowView mUserBadge;

  @NonNull
  public final LinearLayout mActions;

  @NonNull
  public final CommunityLike mCardDataView;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final TextView tvCommentNumber;

  /**
   * Filled from the view whose ID is R.id.M5. A change to that ID in the layout has to be matched
   * in bind, since this field's name is not used in the lookup.
   */
  @NonNull
  public final ImageView mBtnAction;

  @NonNull
  public final WatermarkView mWatermark;

  private ItemCommunityCardViewHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mImgNewsCover, @NonNull TextView mTvTitle, @NonNull TextView mTvAbstract, @NonNull LinearLayout mUserInfo, @NonNull ShapeableImageView mImgUserHead, @NonNull TextView mTvUserName, @NonNull NormalFollowView mUserBadge, @NonNull LinearLayout mActions, @NonNull CommunityLike mCardDataView, @NonNull LinearLayout llComment, @NonNull TextView tvCommentNumber, @NonNull ImageView mBtnAction, @NonNull WatermarkView mWatermark) {
    this.rootView = rootView;
    this.mImgNewsCover = mImgNewsCover;
    this.mTvTitle = mTvTitle;
    this.mTvAbstract = mTvAbstract;
    this.mUserInfo = mUserInfo;
    this.mImgUserHead = mImgUserHead;
    this.mTvUserName = mTvUserName;
    this.mUserBadge = mUserBadge;
    this.mActions = mActions;
    this.mCardDataView = mCardDataView;
    this.llComment = llComment;
    this.tvCommentNumber = tvCommentNumber;
    this.mBtnAction = mBtnAction;
    this.mWatermark = mWatermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityCardViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params from a container are applied to the root, and the result
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityCardViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the card root itself. When
    // attachToParent is set, the root is added to the parent afterwards by addView.
    View root = inflater.inflate(R.layout.item_community_card_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityCardViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, for
    // each ID. The same local id is reused so that, after a break, it records which lookup failed.
    missingId: {
      id = R.id.mImgNewsCover;
      ImageView mImgNewsCover = ViewBindings.findChildViewById(rootView, id);
      if (mImgNewsCover == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvAbstract;
      TextView mTvAbstract = ViewBindings.findChildViewById(rootView, id);
      if (mTvAbstract == null) {
        break missingId;
      }

      id = R.id.mUserInfo;
      LinearLayout mUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (mUserInfo == null) {
        break missingId;
      }

      id = R.id.mImgUserHead;
      ShapeableImageView mImgUserHead = ViewBindings.findChildViewById(rootView, id);
      if (mImgUserHead == null) {
        break missingId;
      }

      id = R.id.mTvUserName;
      TextView mTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (mTvUserName == null) {
        break missingId;
      }

      id = R.id.mUserBadge;
      NormalFollowView mUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (mUserBadge == null) {
        break missingId;
      }

      id = R.id.mActions;
      LinearLayout mActions = ViewBindings.findChildViewById(rootView, id);
      if (mActions == null) {
        break missingId;
      }

      id = R.id.mCardDataView;
      CommunityLike mCardDataView = ViewBindings.findChildViewById(rootView, id);
      if (mCardDataView == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.tvCommentNumber;
      TextView tvCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNumber == null) {
        break missingId;
      }

      // The lookup uses R.id.M5 and the found view is stored as mBtnAction. Its type must still be
      // ImageView, or the implicit cast on assignment fails.
      id = R.id.M5;
      ImageView mBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (mBtnAction == null) {
        break missingId;
      }

      id = R.id.mWatermark;
      WatermarkView mWatermark = ViewBindings.findChildViewById(rootView, id);
      if (mWatermark == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. A different root type throws
      // ClassCastException here even when every child was found.
      return new ItemCommunityCardViewHolderBinding((ConstraintLayout) rootView, mImgNewsCover, mTvTitle, mTvAbstract, mUserInfo, mImgUserHead, mTvUserName, mUserBadge, mActions, mCardDataView, llComment, tvCommentNumber, mBtnAction, mWatermark);
    }
    // Reached only through a break, so id is the first of the thirteen IDs, in the order above,
    // that had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
