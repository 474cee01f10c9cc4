/*
 * Binds the item_recommend_news_holder_by_img_big layout: a ConstraintLayout, an image, author,
 * description and title labels and a WatermarkView, all under a CardView root. The inflate
 * overloads create the root and hand it to bind, which also accepts an existing root. bind looks
 * up the six children by ID in a fixed order and returns a binding only when every one is found,
 * so all public fields are non-null. On the first missing ID it throws a NullPointerException
 * naming that resource.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.WatermarkView;

public final class ItemRecommendNewsHolderByImgBigBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Looked up by ID, so unlike the root it is a child view of the card.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView authorText;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final WatermarkView watermarkView;

  private ItemRecommendNewsHolderByImgBigBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout mConstraintLayout, @NonNull AppCompatImageView mImg,
      @NonNull AppCompatTextView mTextAuthor, @NonNull AppCompatTextView mTextDesc,
      @NonNull AppCompatTextView mTextTitle, @NonNull WatermarkView mWaterMark) {
    this.rootView = rootView;
    this.contentLayout = mConstraintLayout;
    this.image = mImg;
    this.authorText = mTextAuthor;
    this.descText = mTextDesc;
    this.titleText = mTextTitle;
    this.watermarkView = mWaterMark;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendNewsHolderByImgBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendNewsHolderByImgBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent used only for layout params; when attachToParent is true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_recommend_news_holder_by_img_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendNewsHolderByImgBigBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookup order is constraint layout, image, author, description, title, watermark; the first
    // null breaks out, so later IDs are not checked.
    missingId: {
      id = R.id.mConstraintLayout;
      ConstraintLayout mConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mConstraintLayout == null) {
        break missingId;
      }

      id = R.id.mImg;
      AppCompatImageView mImg = ViewBindings.findChildViewById(rootView, id);
      if (mImg == null) {
        break missingId;
      }

      id = R.id.mTextAuthor;
      AppCompatTextView mTextAuthor = ViewBindings.findChildViewById(rootView, id);
      if (mTextAuthor == null) {
        break missingId;
      }

      id = R.id.mTextDesc;
      AppCompatTextView mTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTextDesc == null) {
        break missingId;
      }

      id = R.id.mTextTitle;
      AppCompatTextView mTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextTitle == null) {
        break missingId;
      }

      id = R.id.mWaterMark;
      // Last lookup; only when it succeeds does control reach the return.
      WatermarkView mWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (mWaterMark == null) {
        break missingId;
      }

      return new ItemRecommendNewsHolderByImgBigBinding((CardView) rootView, mConstraintLayout, mImg,
          mTextAuthor, mTextDesc, mTextTitle, mWaterMark);
    }
    // id holds the failed ID, e.g. R.id.mTextDesc when the description label is absent even though
    // the layout, image and author were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
