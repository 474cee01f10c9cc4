/*
 * Binds the item_recommend_follow_card_holder layout: a user image, an author label and a
 * NormalFollowView inside a CardView root. Both inflate overloads create the root and pass it to
 * bind, which finds the three children by ID in the order image, author, follow view. bind returns
 * a binding only when all three exist and otherwise throws naming the first missing ID.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.follow.NormalFollowView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemRecommendFollowCardHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView userAvatar;

  @NonNull
  public final AppCompatTextView authorText;

  @NonNull
  public final NormalFollowView followView;

  private ItemRecommendFollowCardHolderBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView mImgUserHead, @NonNull AppCompatTextView mTextAuthor,
      @NonNull NormalFollowView mTxtFollowBtn) {
    this.rootView = rootView;
    this.userAvatar = mImgUserHead;
    this.authorText = mTextAuthor;
    this.followView = mTxtFollowBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendFollowCardHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendFollowCardHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below attaches when asked and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_follow_card_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendFollowCardHolderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Each found child falls through to the next lookup; a null breaks out of this block with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.mImgUserHead;
      ShapeableImageView mImgUserHead = ViewBindings.findChildViewById(rootView, id);
      if (mImgUserHead == null) {
        break missingId;
      }

      id = R.id.mTextAuthor;
      AppCompatTextView mTextAuthor = ViewBindings.findChildViewById(rootView, id);
      if (mTextAuthor == null) {
        break missingId;
      }

      id = R.id.mTxtFollowBtn;
      NormalFollowView mTxtFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (mTxtFollowBtn == null) {
        break missingId;
      }

      // The cast needs the root to be a CardView and runs only after all three children are found.
      return new ItemRecommendFollowCardHolderBinding((CardView) rootView, mImgUserHead, mTextAuthor,
          mTxtFollowBtn);
    }
    // For a card lacking the follow view, id is R.id.mTxtFollowBtn and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
