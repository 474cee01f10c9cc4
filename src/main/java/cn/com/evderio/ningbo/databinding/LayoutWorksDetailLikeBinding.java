/*
 * Binds the like widget's layout, a LinearLayout with a like icon and a text for the like count.
 * inflate creates the tree from the layout resource and passes it to bind, which requires both
 * children and names the first one missing.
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

public final class LayoutWorksDetailLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvLikeNumber;

  private LayoutWorksDetailLikeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLike, @NonNull TextView tvLikeNumber) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.tvLikeNumber = tvLikeNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorksDetailLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorksDetailLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams. Attachment happens separately
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_works_detail_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorksDetailLikeBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every lookup, breaking out reports the exact view that failed,
    // e.g. tvLikeNumber when only the icon is present.
    missingId: {
      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.tvLikeNumber;
      TextView tvLikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumber == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast.
      return new LayoutWorksDetailLikeBinding((LinearLayout) rootView, ivLike, tvLikeNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
