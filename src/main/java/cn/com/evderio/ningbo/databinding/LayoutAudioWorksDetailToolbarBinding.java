/*
 * Wraps the layout_audio_works_detail_toolbar layout, which exposes no child views, only its
 * ConstraintLayout root. inflate builds the view and hands it to bind. bind checks the root for
 * null and casts it, with no ID lookups.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.evderio.ningbo.R;

public final class LayoutAudioWorksDetailToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutAudioWorksDetailToolbarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioWorksDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioWorksDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the ConstraintLayout root, and attaching, if
    // requested, is done separately.
    View root = inflater.inflate(R.layout.layout_audio_works_detail_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioWorksDetailToolbarBinding bind(@NonNull View rootView) {
    // No child lookups exist here, so the only check is on the root, and a null root throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ConstraintLayout throws ClassCastException at this cast.
    return new LayoutAudioWorksDetailToolbarBinding((ConstraintLayout) rootView);
  }
}
