/*
 * Binds the recommended-information layout, a LinearLayout holding a rounded avatar image and a
 * nickname text. inflate builds the tree from its layout resource and finishes through bind, which
 * finds both children by ID and throws if either is absent. A successful bind yields final fields
 * for the root and both views.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutRecommendedInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView mImgUserHead;

  @NonNull
  public final TextView mTvNickName;

  private LayoutRecommendedInformationBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView mImgUserHead, @NonNull TextView mTvNickName) {
    this.rootView = rootView;
    this.mImgUserHead = mImgUserHead;
    this.mTvNickName = mTvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendedInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent LayoutParams and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendedInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recommended_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendedInformationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID that was missing, and only
    // that one is named in the exception.
    missingId: {
      id = R.id.mImgUserHead;
      ShapeableImageView mImgUserHead = ViewBindings.findChildViewById(rootView, id);
      if (mImgUserHead == null) {
        break missingId;
      }

      id = R.id.mTvNickName;
      TextView mTvNickName = ViewBindings.findChildViewById(rootView, id);
      if (mTvNickName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind accepts only a view of that type.
      return new LayoutRecommendedInformationBinding((LinearLayout) rootView, mImgUserHead, mTvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
