/*
 * Binds the activity_video_picker layout, whose root is a FrameLayout and has no children looked
 * up by id. bind needs no lookups: it casts the root and stores it both as the root and as
 * videoContainer.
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

public final class ActivityVideoPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout videoContainer;

  private ActivityVideoPickerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout videoContainer) {
    this.root = rootView;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVideoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPickerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this explicit check gives a null
    // argument a named exception rather than creating a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // videoContainer and getRoot() refer to the same FrameLayout.
    FrameLayout videoContainer = (FrameLayout) rootView;

    return new ActivityVideoPickerBinding((FrameLayout) rootView, videoContainer);
  }
}
