/*
 * Binds a bottom bar whose root is a LinearLayout and exposes seven children: a comment switch
 * frame with its icon and text, collect and share icons, a comment input text, and a custom like
 * view. inflate creates the tree from one layout resource and delegates to bind. bind checks the
 * children one by one in declaration order and throws, naming the first absent id. None of the
 * public fields aliases the root; it is reachable only through getRoot.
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
import cn.daltefen.ipshanghai.widget.like.AmericanDetailLike;

public final class LayoutAmericanBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSwitchComment;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSwitchComment;

  /**
   * A custom view type from another package; bind assigns the looked-up view directly to this
   * type, so a view of a different class under that id fails with ClassCastException.
   */
  @NonNull
  public final AmericanDetailLike likeView;

  @NonNull
  public final TextView tvCommentInput;

  @NonNull
  public final TextView tvSwitchComment;

  /**
   * Only bind calls this, once all seven lookups have returned non-null.
   */
  private LayoutAmericanBottomBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSwitchComment, @NonNull ImageView ivCollect,
      @NonNull ImageView ivShare, @NonNull ImageView ivSwitchComment,
      @NonNull AmericanDetailLike likeView, @NonNull TextView tvCommentInput,
      @NonNull TextView tvSwitchComment) {
    this.rootView = rootView;
    this.flSwitchComment = flSwitchComment;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.ivSwitchComment = ivSwitchComment;
    this.likeView = likeView;
    this.tvCommentInput = tvCommentInput;
    this.tvSwitchComment = tvSwitchComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAmericanBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller must put getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAmericanBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the layout's own root comes back, and it is added to parent
    // by hand only if requested.
    View root = inflater.inflate(R.layout.b2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAmericanBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.h1;
      FrameLayout flSwitchComment = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchComment == null) {
        break missingId;
      }

      id = R.id.u2;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      // The same id constant appears in another binding here, but the lookup is scoped to this
      // rootView, so it finds only the view in this tree.
      id = R.id.Q2;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.W2;
      ImageView ivSwitchComment = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchComment == null) {
        break missingId;
      }

      id = R.id.q3;
      AmericanDetailLike likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.ra;
      TextView tvCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentInput == null) {
        break missingId;
      }

      // This is the last check: if every lookup before it passed, a failure here breaks out with
      // this id still set.
      id = R.id.qb;
      TextView tvSwitchComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchComment == null) {
        break missingId;
      }

      // The root is cast only at construction, so a root that is not a LinearLayout fails here
      // after every child has been found.
      return new LayoutAmericanBottomBinding((LinearLayout) rootView, flSwitchComment, ivCollect,
          ivShare, ivSwitchComment, likeView, tvCommentInput, tvSwitchComment);
    }
    // id keeps the value of the lookup that failed, and it becomes a resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
