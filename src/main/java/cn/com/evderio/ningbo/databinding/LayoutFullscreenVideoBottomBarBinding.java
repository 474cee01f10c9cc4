/*
 * Binds the bottom bar of a fullscreen video view: an ImageView, a SeekBar, and two TextViews for
 * the duration and the progress time. inflate creates the root and passes it to bind, which looks
 * up four children by id and also exposes the root itself a second time as bottomBar. A missing
 * child ends binding with a NullPointerException that names its id.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutFullscreenVideoBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView smallScreenButton;

  /**
   * Same object as rootView; bind takes it from the root rather than searching for it, so it can
   * never be the view reported missing.
   */
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView progressTime;

  private LayoutFullscreenVideoBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView smallScreenButton, @NonNull LinearLayout bottomBar,
      @NonNull SeekBar seekBar, @NonNull TextView duration, @NonNull TextView progressTime) {
    this.rootView = rootView;
    this.smallScreenButton = smallScreenButton;
    this.bottomBar = bottomBar;
    this.seekBar = seekBar;
    this.duration = duration;
    this.progressTime = progressTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullscreenVideoBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullscreenVideoBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView below, and a null
    // parent is accepted at this step.
    View root = inflater.inflate(R.layout.B2, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullscreenVideoBottomBarBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so the exception can report the view that was not found.
    int id;
    missingId: {
      id = R.id.U2;
      ImageView smallScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (smallScreenButton == null) {
        break missingId;
      }

      // This cast runs after the first lookup but before the rest, so a root that is not a
      // LinearLayout fails with a ClassCastException unless smallScreenButton was already missing.
      LinearLayout bottomBar = (LinearLayout) rootView;

      id = R.id.t9;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.Ha;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.db;
      TextView progressTime = ViewBindings.findChildViewById(rootView, id);
      if (progressTime == null) {
        break missingId;
      }

      // Reached only when all four children are found; rootView is passed both as the root and,
      // through bottomBar, as a public field.
      return new LayoutFullscreenVideoBottomBarBinding((LinearLayout) rootView, smallScreenButton,
          bottomBar, seekBar, duration, progressTime);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
