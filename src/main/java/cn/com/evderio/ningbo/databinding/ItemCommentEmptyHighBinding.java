/*
 * Gives typed access to the image and text views of the item_comment_empty_high layout. Both
 * inflate methods inflate that layout and pass its root to bind. bind looks up commentImg and then
 * commentNone, and it either returns a binding holding both or throws an exception naming the
 * first one missing. The root must be a LinearLayout.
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

public final class ItemCommentEmptyHighBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final TextView commentNone;

  private ItemCommentEmptyHighBinding(@NonNull LinearLayout rootView,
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
  public static ItemCommentEmptyHighBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the caller must add getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentEmptyHighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the item view itself; parent, when
    // given, only supplies layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.item_comment_empty_high, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentEmptyHighBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // If commentImg is missing, commentNone is never looked up, and the message names commentImg.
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

      // The cast requires the layout's top element to be a LinearLayout.
      return new ItemCommentEmptyHighBinding((LinearLayout) rootView, commentImg, commentNone);
    }
    // getResourceName expands the numeric id to its full name, the package followed by id/ and the
    // entry, such as commentNone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
