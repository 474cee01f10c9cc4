/*
 * Gives typed access to the views of the item_comment_reply_content layout, whose root is a
 * ConstraintLayout. Both inflate methods inflate that layout and pass its root to bind. bind first
 * takes the root itself as clContainer. It then finds eighteen views by id under the root in a
 * fixed order and stops at the first one missing, throwing an exception that names it. A returned
 * instance therefore has every public field non-null, and clContainer and getRoot refer to the
 * same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.like.CommentLikeView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCommentReplyContentBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object as clContainer.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Not a child view: bind assigns the cast root view here, so a change made through this field or
   * through getRoot affects one and the same view.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout flReplyContent;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivReply;

  @NonNull
  public final CommentLikeView ivReplyLike;

  @NonNull
  public final LinearLayout llAuthorTag;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ConstraintLayout llReplyName;

  @NonNull
  public final TextView tvAuthorTag;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvReplayContent;

  @NonNull
  public final TextView tvReplayName;

  @NonNull
  public final TextView tvReplyAuthorTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so only bind creates instances, after confirming every view exists; the constructor
   * copies the references without checks.
   */
  private ItemCommentReplyContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull FrameLayout flReplyContent,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivExpand, @NonNull ImageView ivMore,
      @NonNull ImageView ivReply, @NonNull CommentLikeView ivReplyLike,
      @NonNull LinearLayout llAuthorTag, @NonNull LinearLayout llBottomContainer,
      @NonNull LinearLayout llName, @NonNull ConstraintLayout llReplyName,
      @NonNull TextView tvAuthorTag, @NonNull TextView tvIp, @NonNull TextView tvName,
      @NonNull TextView tvReplay, @NonNull TextView tvReplayContent,
      @NonNull TextView tvReplayName, @NonNull TextView tvReplyAuthorTag,
      @NonNull TextView tvTime) {
    this.root = rootView;
    this.clContainer = clContainer;
    this.flReplyContent = flReplyContent;
    this.ivAvatar = ivAvatar;
    this.ivExpand = ivExpand;
    this.ivMore = ivMore;
    this.ivReply = ivReply;
    this.ivReplyLike = ivReplyLike;
    this.llAuthorTag = llAuthorTag;
    this.llBottomContainer = llBottomContainer;
    this.llName = llName;
    this.llReplyName = llReplyName;
    this.tvAuthorTag = tvAuthorTag;
    this.tvIp = tvIp;
    this.tvName = tvName;
    this.tvReplay = tvReplay;
    this.tvReplayContent = tvReplayContent;
    this.tvReplayName = tvReplayName;
    this.tvReplyAuthorTag = tvReplyAuthorTag;
    this.tvTime = tvTime;
  }

  /**
   * Returns the ConstraintLayout at the top of the item, the view a caller places in a list or
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With a null parent, layout parameters from the layout file are not resolved against any
   * container, and the caller must attach getRoot itself.
   */
  @NonNull
  public static ItemCommentReplyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentReplyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value the item root instead of parent, while still letting a
    // non-null parent supply layout parameters; attaching happens on the following lines when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.item_comment_reply_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first failing lookup decides the message. For example, if ivReply and tvTime are both
   * absent, bind stops at ivReply, the fifth lookup, and tvTime is never searched.
   */
  @NonNull
  public static ItemCommentReplyContentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each break leaves this block with id holding the id just searched; falling out of the block
    // is possible only through a break.
    missingId: {
      // Needs no lookup and cannot produce a missing-view error. If rootView is not a
      // ConstraintLayout, this cast throws ClassCastException before any id is searched.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.flReplyContent;
      FrameLayout flReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (flReplyContent == null) {
        break missingId;
      }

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

      id = R.id.ivReply;
      ImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.ivReplyLike;
      CommentLikeView ivReplyLike = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyLike == null) {
        break missingId;
      }

      id = R.id.llAuthorTag;
      LinearLayout llAuthorTag = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorTag == null) {
        break missingId;
      }

      id = R.id.llBottomContainer;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      // This entry is typed as a ConstraintLayout, while llName above is a LinearLayout; a view
      // under either id with another type fails in the cast that the generic lookup performs.
      id = R.id.llReplyName;
      ConstraintLayout llReplyName = ViewBindings.findChildViewById(rootView, id);
      if (llReplyName == null) {
        break missingId;
      }

      id = R.id.tvAuthorTag;
      TextView tvAuthorTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorTag == null) {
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

      id = R.id.tvReplayContent;
      TextView tvReplayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayContent == null) {
        break missingId;
      }

      id = R.id.tvReplayName;
      TextView tvReplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayName == null) {
        break missingId;
      }

      id = R.id.tvReplyAuthorTag;
      TextView tvReplyAuthorTag = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyAuthorTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast of rootView matches the one made for clContainer, so both arguments are the same
      // object.
      return new ItemCommentReplyContentBinding((ConstraintLayout) rootView, clContainer,
          flReplyContent, ivAvatar, ivExpand, ivMore, ivReply, ivReplyLike, llAuthorTag,
          llBottomContainer, llName, llReplyName, tvAuthorTag, tvIp, tvName, tvReplay,
          tvReplayContent, tvReplayName, tvReplyAuthorTag, tvTime);
    }
    // getResourceName expands the numeric id to its full name, the package followed by id/ and the
    // entry, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
