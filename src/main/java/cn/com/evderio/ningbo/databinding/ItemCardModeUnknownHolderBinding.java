/*
 * Binds R.layout.item_card_mode_unknown_holder, a FrameLayout with no child the code needs, so the
 * binding only carries the root.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.evderio.ningbo.R;

public final class ItemCardModeUnknownHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the root is kept; there are no child fields.
   */
  private ItemCardModeUnknownHolderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardModeUnknownHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardModeUnknownHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_mode_unknown_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardModeUnknownHolderBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure here, reported by the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a FrameLayout for this cast.
    return new ItemCardModeUnknownHolderBinding((FrameLayout) rootView);
  }
}
