/*
 * Inflates the no-padding variant of the related-suggestion card and binds its nine child views
 * under a CardView root. Compared with the padded card, it adds a delete image and a description
 * text and has no vote text. The inflate methods create the tree and delegate to bind. bind
 * resolves the ids one after another and returns only when all nine are present; otherwise it
 * throws, naming the first absent id. Fields are final and assigned once by the private
 * constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.WatermarkView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemRelatedSuggestionChildNoPaddingBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final AppCompatImageView imgTabCategoryRecommend;

  @NonNull
  public final AppCompatTextView textDesc;

  @NonNull
  public final TextView name;

  /**
   * Declared as AppCompatTextView here, unlike the padded card's TextView title. A view under
   * tv_title that is not an AppCompatTextView makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final WatermarkView watermark;

  private ItemRelatedSuggestionChildNoPaddingBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView avatar, @NonNull AppCompatImageView cover,
      @NonNull LinearLayout userInfo, @NonNull AppCompatImageView imgDelete,
      @NonNull AppCompatImageView imgTabCategoryRecommend, @NonNull AppCompatTextView textDesc,
      @NonNull TextView name, @NonNull AppCompatTextView title,
      @NonNull WatermarkView watermark) {
    this.root = rootView;
    this.avatar = avatar;
    this.cover = cover;
    this.userInfo = userInfo;
    this.imgDelete = imgDelete;
    this.imgTabCategoryRecommend = imgTabCategoryRecommend;
    this.textDesc = textDesc;
    this.name = name;
    this.title = title;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemRelatedSuggestionChildNoPaddingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedSuggestionChildNoPaddingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. The explicit addView below then attaches it only on request, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_related_suggestion_child_no_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedSuggestionChildNoPaddingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run in this order, and id always holds the one being tried. If m_img_delete and
      // m_text_desc are both missing, the m_img_delete check fails first and its name is reported.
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

      id = R.id.m_img_delete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.m_img_tab_category_recommend;
      AppCompatImageView imgTabCategoryRecommend = ViewBindings.findChildViewById(rootView, id);
      if (imgTabCategoryRecommend == null) {
        break missingId;
      }

      id = R.id.m_text_desc;
      AppCompatTextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watermark_view;
      WatermarkView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // The root is cast to CardView; a layout whose root is another class throws
      // ClassCastException here.
      return new ItemRelatedSuggestionChildNoPaddingBinding((CardView) rootView, avatar, cover,
          userInfo, imgDelete, imgTabCategoryRecommend, textDesc, name, title, watermark);
    }
    // Converts the failing id into a name like package:id/m_text_desc, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
