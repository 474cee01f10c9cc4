/*
 * Binds the publish_item_tag_connect layout, a ConstraintLayout root with a single required
 * TextView. inflate creates the views from the layout resource and passes the root to bind, which
 * finds nameText by ID and wraps both the root and nameText in an instance.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class PublishItemTagConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView nameText;

  private PublishItemTagConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameText) {
    this.root = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PublishItemTagConnectBinding bind(@NonNull View rootView) {
    int id;
    // With only one child the labelled block has a single exit: a missing nameText breaks out and
    // is reported by its resource name.
    missingId: {
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new PublishItemTagConnectBinding((ConstraintLayout) rootView, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PublishItemTagConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishItemTagConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated view itself is returned and bound. It is added to
    // parent only when requested, and parent must not be null then.
    View root = inflater.inflate(R.layout.publish_item_tag_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
