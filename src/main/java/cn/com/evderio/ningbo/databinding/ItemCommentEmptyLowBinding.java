/*
 * Gives typed access to the image and text views of the item_comment_empty_low layout. Either
 * inflate method inflates that layout and hands its root to bind. bind finds commentImg and then
 * commentNone and stores them with the root, or it throws an exception that names the first view
 * not found. The root must be a LinearLayout.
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

public final class ItemCommentEmptyLowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final TextView commentNone;

  private ItemCommentEmptyLowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commentImg, @NonNull TextView commentNone) {
    this.root = rootView;
    this.commentImg = commentImg;
    this.commentNone = commentNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCommentEmptyLowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root stays detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentEmptyLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item view itself; parent, if non-null, only shapes its
    // layout parameters, and addView below attaches it on request.
    View root = inflater.inflate(R.layout.item_comment_empty_low, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentEmptyLowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in order, so when both views are absent the message names commentImg, and
    // commentNone is not searched.
    missingId: {
      id = R.id.commentImg;
      ImageView commentImg = ViewBindings.findChildViewById(rootView, id);
      if (commentImg == null) {
        break missingId;
      }

      id = R.id.commentNone;
      TextView commentNone = ViewBindings.findChildViewById(rootView, id);
      if (commentNone == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemCommentEmptyLowBinding((LinearLayout) rootView, commentImg, commentNone);
    }
    // Only a break reaches this line; the message carries the full resource name of the id that
    // failed, such as one ending in id/commentNone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
