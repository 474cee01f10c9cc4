/*
 * inflate adds the layout's content straight into a required parent and then binds on that parent.
 * As a result, getRoot() returns the parent rather than a view created here. The one child it
 * references is a TextView exposed as followText.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutNormalFollowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * 常规关注按钮
   */
  @NonNull
  public final TextView followText;

  private LayoutNormalFollowBinding(@NonNull View rootView, @NonNull TextView followText) {
    this.rootView = rootView;
    this.followText = followText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNormalFollowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the content is attached to it and it becomes the root. A null
    // parent is rejected up front with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent. Its return value is ignored because
    // the binding is built from parent.
    inflater.inflate(R.layout.L2, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNormalFollowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.Na;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, so any parent type is accepted as the root.
      return new LayoutNormalFollowBinding(rootView, followText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
