/*
 * Binds R.layout.item_channel_news_holder_from_discover, a LinearLayout with a banner image and
 * recommend, title and abstract texts. Both inflate overloads inflate the layout and call bind,
 * which looks up mImgCategoryBanner, tvRecommend, tvTitle and tvAbstract in that order and either
 * returns a binding holding all four as fields or throws NullPointerException naming the first id
 * it could not find.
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

public final class ItemChannelNewsHolderFromDiscoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImgCategoryBanner;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAbstract;

  /**
   * Reached only from bind, so every argument has been found non-null.
   */
  private ItemChannelNewsHolderFromDiscoverBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImgCategoryBanner, @NonNull TextView tvRecommend, @NonNull TextView tvTitle, @NonNull TextView tvAbstract) {
    this.rootView = rootView;
    this.mImgCategoryBanner = mImgCategoryBanner;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
    this.tvAbstract = tvAbstract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelNewsHolderFromDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the view is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelNewsHolderFromDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does it, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_channel_news_holder_from_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelNewsHolderFromDiscoverBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the error code with id naming the failed lookup, e.g.
    // R.id.tvRecommend when only the banner was found.
    missingId: {
      id = R.id.mImgCategoryBanner;
      ImageView mImgCategoryBanner = ViewBindings.findChildViewById(rootView, id);
      if (mImgCategoryBanner == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvAbstract;
      TextView tvAbstract = ViewBindings.findChildViewById(rootView, id);
      if (tvAbstract == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout.
      return new ItemChannelNewsHolderFromDiscoverBinding((LinearLayout) rootView, mImgCategoryBanner, tvRecommend, tvTitle, tvAbstract);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
