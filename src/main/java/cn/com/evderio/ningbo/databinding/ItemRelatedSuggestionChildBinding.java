/*
 * Inflates the related-suggestion card and holds typed references to its eight child views under a
 * CardView root. Either inflate method builds the view tree and passes it to bind. bind looks up
 * each child by id in a fixed order and returns a binding only when all eight are found; otherwise
 * it throws, naming the first id it could not find. Every field is final and set once by the
 * private constructor, so a binding can only come from bind.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.WatermarkView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemRelatedSuggestionChildBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final AppCompatImageView imgTabCategoryRecommend;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vote;

  /**
   * Must resolve to a WatermarkView in the layout; a view of another class under watermark_view
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final WatermarkView watermark;

  private ItemRelatedSuggestionChildBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView avatar, @NonNull AppCompatImageView cover,
      @NonNull LinearLayout userInfo, @NonNull AppCompatImageView imgTabCategoryRecommend,
      @NonNull TextView name, @NonNull TextView title, @NonNull TextView vote,
      @NonNull WatermarkView watermark) {
    this.root = rootView;
    this.avatar = avatar;
    this.cover = cover;
    this.userInfo = userInfo;
    this.imgTabCategoryRecommend = imgTabCategoryRecommend;
    this.name = name;
    this.title = title;
    this.vote = vote;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemRelatedSuggestionChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root gets no layout params from any container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedSuggestionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent but without attaching, so the root still gets layout params generated
    // by parent. It is then attached below only when asked. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_related_suggestion_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedSuggestionChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so the failure message names the first absent view
      // in this order. If both iv_avatar and iv_cover are absent, the exception names iv_avatar.
      id = R.id.iv_avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.m_img_tab_category_recommend;
      AppCompatImageView imgTabCategoryRecommend = ViewBindings.findChildViewById(rootView, id);
      if (imgTabCategoryRecommend == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_vote;
      TextView vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      id = R.id.watermark_view;
      WatermarkView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a CardView, even if every child was
      // found.
      return new ItemRelatedSuggestionChildBinding((CardView) rootView, avatar, cover, userInfo,
          imgTabCategoryRecommend, name, title, vote, watermark);
    }
    // Reached only through a break. It turns the last id tried into its full resource name, in the
    // form package:id/tv_vote when only the vote text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
