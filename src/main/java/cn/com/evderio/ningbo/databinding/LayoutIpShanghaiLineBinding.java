/*
 * Holds only the root view of a layout that has no child references, so bind just wraps whatever
 * view it receives.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.evderio.ningbo.R;

public final class LayoutIpShanghaiLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutIpShanghaiLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIpShanghaiLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIpShanghaiLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.F2 using parent but without attaching, adds it only when attachToParent is
    // true, and then wraps the result.
    View root = inflater.inflate(R.layout.F2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIpShanghaiLineBinding bind(@NonNull View rootView) {
    // No child lookup follows, so this explicit check is the only thing that rejects a null view.
    // It throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutIpShanghaiLineBinding(rootView);
  }
}
