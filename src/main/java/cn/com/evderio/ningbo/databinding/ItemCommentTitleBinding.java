/*
 * Gives typed access to the two text views of the item_comment_title layout. Both inflate methods
 * inflate that layout and hand its root to bind. bind finds commentTitle and then tvWriteComment.
 * It returns a binding holding them with the root, or throws an exception naming the first one
 * missing. The root must be a LinearLayout.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class ItemCommentTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final TextView tvWriteComment;

  private ItemCommentTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentTitle, @NonNull TextView tvWriteComment) {
    this.root = rootView;
    this.commentTitle = commentTitle;
    this.tvWriteComment = tvWriteComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, leaving the root detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the item view itself; a non-null parent only provides
    // layout parameters, and addView below attaches it on request.
    View root = inflater.inflate(R.layout.item_comment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentTitleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first miss: if neither view exists, the message names commentTitle, and
    // tvWriteComment is not searched.
    missingId: {
      id = R.id.commentTitle;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.tvWriteComment;
      TextView tvWriteComment = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteComment == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ItemCommentTitleBinding((LinearLayout) rootView, commentTitle, tvWriteComment);
    }
    // Reached only after a break; the message shows the full resource name of the failing id, such
    // as one ending in id/tvWriteComment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
