/*
 * Gives typed access to the single text view of the item_comment_reply_expand layout. Both inflate
 * methods inflate that layout and pass its root to bind. bind either returns a binding holding
 * tvReplayExpand and the root, or throws an exception naming tvReplayExpand when the layout has no
 * such view. The root must be a LinearLayout.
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

public final class ItemCommentReplyExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvReplayExpand;

  private ItemCommentReplyExpandBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReplayExpand) {
    this.root = rootView;
    this.tvReplayExpand = tvReplayExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCommentReplyExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentReplyExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item view rather than parent; parent only supplies
    // layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.item_comment_reply_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentReplyExpandBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // There is one lookup, so a break here always carries the id of tvReplayExpand.
    missingId: {
      id = R.id.tvReplayExpand;
      TextView tvReplayExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayExpand == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemCommentReplyExpandBinding((LinearLayout) rootView, tvReplayExpand);
    }
    // The message gives the full resource name, package followed by id/tvReplayExpand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
