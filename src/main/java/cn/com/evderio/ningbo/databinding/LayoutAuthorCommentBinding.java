/*
 * Holds typed references to the layout_author_comment layout under a LinearLayout root. The
 * children are a comment-list container with a RecyclerView, a TextView named commentBackGround,
 * and an author-comment container with a ShapeableImageView avatar. inflate produces the view tree
 * and delegates to bind. bind finds the five children by ID in field order and creates the holder
 * only when every one is found. Otherwise it throws NullPointerException naming the first missing
 * ID.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutAuthorCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCommentList;

  /**
   * Only the RecyclerView itself is bound, and it is handed out as found in the layout.
   */
  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final TextView commentBackGround;

  @NonNull
  public final LinearLayout llAuthorComment;

  @NonNull
  public final ShapeableImageView ivAvatarComment;

  private LayoutAuthorCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCommentList, @NonNull RecyclerView commentRecycler, @NonNull TextView commentBackGround, @NonNull LinearLayout llAuthorComment, @NonNull ShapeableImageView ivAvatarComment) {
    this.rootView = rootView;
    this.llCommentList = llCommentList;
    this.commentRecycler = commentRecycler;
    this.commentBackGround = commentBackGround;
    this.llAuthorComment = llAuthorComment;
    this.ivAvatarComment = ivAvatarComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthorCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthorCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated root itself, and the parent only contributes
    // layout params. An attach is done by addView when asked.
    View root = inflater.inflate(R.layout.layout_author_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthorCommentBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups below sets which ID is reported when several are missing. For
    // example, with both commentBackGround and ivAvatarComment absent, commentBackGround is named.
    missingId: {
      id = R.id.llCommentList;
      LinearLayout llCommentList = ViewBindings.findChildViewById(rootView, id);
      if (llCommentList == null) {
        break missingId;
      }

      id = R.id.commentRecycler;
      RecyclerView commentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentRecycler == null) {
        break missingId;
      }

      id = R.id.commentBackGround;
      TextView commentBackGround = ViewBindings.findChildViewById(rootView, id);
      if (commentBackGround == null) {
        break missingId;
      }

      id = R.id.llAuthorComment;
      LinearLayout llAuthorComment = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorComment == null) {
        break missingId;
      }

      id = R.id.ivAvatarComment;
      ShapeableImageView ivAvatarComment = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarComment == null) {
        break missingId;
      }

      // All five children are present at this point. The root must still be a LinearLayout for the
      // cast to succeed.
      return new LayoutAuthorCommentBinding((LinearLayout) rootView, llCommentList, commentRecycler, commentBackGround, llAuthorComment, ivAvatarComment);
    }
    // Reached only from a break, with id holding the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
