/*
 * Binds the bottom bar of the works-detail screen: a FrameLayout holding comment, like, favorite,
 * download and share controls plus a plain View. inflate turns the layout resource into a tree and
 * always finishes in bind. bind looks up the eight views by ID in a fixed order and stops at the
 * first that is absent. A complete set is stored in final public fields, so callers reach each
 * control directly without another lookup.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.like.WorksDetailLike;

public final class LayoutWorksDetailBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomCommentLayout;

  @NonNull
  public final ImageView bottomCommentIcon;

  @NonNull
  public final TextView tvSwitchComment;

  @NonNull
  public final WorksDetailLike bottomInfo;

  @NonNull
  public final ImageView bottomFavoriteIcon;

  @NonNull
  public final LinearLayout bottomDownLoadLayout;

  @NonNull
  public final LinearLayout bottomShareLayout;

  @NonNull
  public final View bottomNoOpView;

  private LayoutWorksDetailBottomBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomCommentLayout, @NonNull ImageView bottomCommentIcon, @NonNull TextView tvSwitchComment, @NonNull WorksDetailLike bottomInfo, @NonNull ImageView bottomFavoriteIcon, @NonNull LinearLayout bottomDownLoadLayout, @NonNull LinearLayout bottomShareLayout, @NonNull View bottomNoOpView) {
    this.rootView = rootView;
    this.bottomCommentLayout = bottomCommentLayout;
    this.bottomCommentIcon = bottomCommentIcon;
    this.tvSwitchComment = tvSwitchComment;
    this.bottomInfo = bottomInfo;
    this.bottomFavoriteIcon = bottomFavoriteIcon;
    this.bottomDownLoadLayout = bottomDownLoadLayout;
    this.bottomShareLayout = bottomShareLayout;
    this.bottomNoOpView = bottomNoOpView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorksDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither given parent LayoutParams nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorksDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows the parent for LayoutParams. The
    // explicit addView then attaches the root, and calling with attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_works_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorksDetailBottomBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for every missing view. Each break jumps past the
    // constructor call with id still naming the view just looked up.
    missingId: {
      id = R.id.bottomCommentLayout;
      LinearLayout bottomCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomCommentLayout == null) {
        break missingId;
      }

      id = R.id.bottomCommentIcon;
      ImageView bottomCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomCommentIcon == null) {
        break missingId;
      }

      id = R.id.tvSwitchComment;
      TextView tvSwitchComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchComment == null) {
        break missingId;
      }

      id = R.id.bottomInfo;
      // The generic lookup is cast to WorksDetailLike on assignment. A view with this ID but
      // another class therefore throws ClassCastException rather than breaking out.
      WorksDetailLike bottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfo == null) {
        break missingId;
      }

      id = R.id.bottomFavoriteIcon;
      ImageView bottomFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.bottomDownLoadLayout;
      LinearLayout bottomDownLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomDownLoadLayout == null) {
        break missingId;
      }

      id = R.id.bottomShareLayout;
      LinearLayout bottomShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareLayout == null) {
        break missingId;
      }

      id = R.id.bottomNoOpView;
      // Typed as plain View, so any view class with this ID is accepted.
      View bottomNoOpView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNoOpView == null) {
        break missingId;
      }

      return new LayoutWorksDetailBottomBinding((FrameLayout) rootView, bottomCommentLayout, bottomCommentIcon, tvSwitchComment, bottomInfo, bottomFavoriteIcon, bottomDownLoadLayout, bottomShareLayout, bottomNoOpView);
    }
    // getResourceName gives the ID's package-qualified name for the message, e.g. a name ending in
    // :id/bottomShareLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
