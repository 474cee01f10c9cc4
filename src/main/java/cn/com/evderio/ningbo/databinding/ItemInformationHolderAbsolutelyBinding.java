/*
 * Wraps the item_information_holder_absolutely layout, exposing an image, a title text and a
 * WatermarkView under a CardView root. bind finds them through information_image,
 * information_title and information_watermark, in that order. On the first one missing it throws a
 * NullPointerException naming that id, so every field of a built holder is set. The inflate
 * overloads only inflate the layout and defer to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.WatermarkView;

public final class ItemInformationHolderAbsolutelyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Bound from information_watermark; the lookup is typed to WatermarkView, so that element must
   * be one.
   */
  @NonNull
  public final WatermarkView watermark;

  private ItemInformationHolderAbsolutelyBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView mImg, @NonNull AppCompatTextView mTextTitle,
      @NonNull WatermarkView mWaterMark) {
    this.rootView = rootView;
    this.image = mImg;
    this.textTitle = mTextTitle;
    this.watermark = mWaterMark;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInformationHolderAbsolutelyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformationHolderAbsolutelyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation; the explicit addView attaches the view when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_information_holder_absolutely, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformationHolderAbsolutelyBinding bind(@NonNull View rootView) {
    // id is set before each lookup. For example, with information_title and information_watermark
    // both absent, the break happens at the title, so the message names information_title.
    int id;
    missingId: {
      id = R.id.information_image;
      AppCompatImageView mImg = ViewBindings.findChildViewById(rootView, id);
      if (mImg == null) {
        break missingId;
      }

      id = R.id.information_title;
      AppCompatTextView mTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextTitle == null) {
        break missingId;
      }

      id = R.id.information_watermark;
      WatermarkView mWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (mWaterMark == null) {
        break missingId;
      }

      // All three children are non-null here. The root cast requires the layout's top view to be a
      // CardView.
      return new ItemInformationHolderAbsolutelyBinding((CardView) rootView, mImg, mTextTitle,
          mWaterMark);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
