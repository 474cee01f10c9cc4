/*
 * Wraps the item_home_news_collection_holder layout and exposes a cover image, an author line and
 * a title line, found by the ids news_cover, news_author and news_title. bind resolves these three
 * in a fixed order, stops at the first one missing, and then throws with that view's resource
 * name. The newsContainer field is not looked up at all; it is the root ConstraintLayout itself.
 * The inflate overloads only inflate the layout and then delegate to bind.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeNewsCollectionHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object that getRoot returns, since bind passes rootView for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout newsContainer;

  @NonNull
  public final ShapeableImageView newsCover;

  @NonNull
  public final AppCompatTextView newsAuthor;

  @NonNull
  public final AppCompatTextView newsTitle;

  private ItemHomeNewsCollectionHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mClNewsContainer, @NonNull ShapeableImageView mImgNewsCover,
      @NonNull AppCompatTextView mTxtNewsAuthor, @NonNull AppCompatTextView mTxtNewsTitle) {
    this.rootView = rootView;
    this.newsContainer = mClNewsContainer;
    this.newsCover = mImgNewsCover;
    this.newsAuthor = mTxtNewsAuthor;
    this.newsTitle = mTxtNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewsCollectionHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewsCollectionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent used for layout params, then added by hand if attachToParent
    // is set. In that case parent must not be null.
    View root = inflater.inflate(R.layout.item_home_news_collection_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewsCollectionHolderBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the view that failed. For
    // example, with both news_cover and news_title absent, the message names news_cover, because
    // that lookup runs first.
    int id;
    missingId: {
      id = R.id.news_cover;
      ShapeableImageView mImgNewsCover = ViewBindings.findChildViewById(rootView, id);
      if (mImgNewsCover == null) {
        break missingId;
      }

      id = R.id.news_author;
      AppCompatTextView mTxtNewsAuthor = ViewBindings.findChildViewById(rootView, id);
      if (mTxtNewsAuthor == null) {
        break missingId;
      }

      id = R.id.news_title;
      AppCompatTextView mTxtNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTxtNewsTitle == null) {
        break missingId;
      }

      // rootView appears twice, once as the root and once as newsContainer, and both casts need a
      // ConstraintLayout at the top of the layout.
      return new ItemHomeNewsCollectionHolderBinding((ConstraintLayout) rootView,
          (ConstraintLayout) rootView, mImgNewsCover, mTxtNewsAuthor, mTxtNewsTitle);
    }
    // The error path turns the last assigned id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
