/*
 * Gives typed access to the views of the item_comment_content layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated view to bind. Both inflate methods end in bind, which
 * finds fourteen views by id under the root and hands them to the private constructor. If any of
 * them is absent, bind throws instead of returning a partial object, so every public field of a
 * returned instance is non-null. The root view must be a LinearLayout, because bind casts it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.like.CommentLikeView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCommentContentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that was passed to
   * bind, after its cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final CommentLikeView likeView;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final ConstraintLayout llName;

  @NonNull
  public final RecyclerView rvReplay;

  @NonNull
  public final TextView tvAuthorTag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found; the constructor stores the views without further checks.
   */
  private ItemCommentContentBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivExpand, @NonNull ImageView ivMore,
      @NonNull CommentLikeView likeView, @NonNull LinearLayout llBottomContainer,
      @NonNull FrameLayout llContent, @NonNull ConstraintLayout llName,
      @NonNull RecyclerView rvReplay, @NonNull TextView tvAuthorTag, @NonNull TextView tvContent,
      @NonNull TextView tvIp, @NonNull TextView tvName, @NonNull TextView tvReplay,
      @NonNull TextView tvTime) {
    this.root = rootView;
    this.ivAvatar = ivAvatar;
    this.ivExpand = ivExpand;
    this.ivMore = ivMore;
    this.likeView = likeView;
    this.llBottomContainer = llBottomContainer;
    this.llContent = llContent;
    this.llName = llName;
    this.rvReplay = rvReplay;
    this.tvAuthorTag = tvAuthorTag;
    this.tvContent = tvContent;
    this.tvIp = tvIp;
    this.tvName = tvName;
    this.tvReplay = tvReplay;
    this.tvTime = tvTime;
  }

  /**
   * Returns the top view of the item, which is what a caller places in a list or container; each
   * public field is a view found by id beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and the layout parameters written in
   * the layout file are not resolved against a parent; the caller must add getRoot to a view tree
   * itself.
   */
  @NonNull
  public static ItemCommentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true lets the inflater use parent only to build
    // matching layout parameters, and it keeps the returned view the item root rather than the
    // parent; attaching is done separately on the next lines.
    View root = inflater.inflate(R.layout.item_comment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up by id in a fixed order and stops at the first one that is null, so that
   * order decides which id gets reported. For example, if both ivMore and tvTime are absent, bind
   * stops at ivMore, the third lookup, and the message names ivMore.
   */
  @NonNull
  public static ItemCommentContentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A labelled block instead of nested ifs: each failed lookup breaks out with id still holding
    // the failing id, and only the path on which every view was found reaches the return inside.
    missingId: {
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.likeView;
      CommentLikeView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.llBottomContainer;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.llContent;
      FrameLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llName;
      ConstraintLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.rvReplay;
      RecyclerView rvReplay = ViewBindings.findChildViewById(rootView, id);
      if (rvReplay == null) {
        break missingId;
      }

      id = R.id.tvAuthorTag;
      TextView tvAuthorTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorTag == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvIp;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReplay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with a ClassCastException, after all fourteen lookups have succeeded.
      return new ItemCommentContentBinding((LinearLayout) rootView, ivAvatar, ivExpand, ivMore,
          likeView, llBottomContainer, llContent, llName, rvReplay, tvAuthorTag, tvContent, tvIp,
          tvName, tvReplay, tvTime);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full name, in the
    // form package:id/entry, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
