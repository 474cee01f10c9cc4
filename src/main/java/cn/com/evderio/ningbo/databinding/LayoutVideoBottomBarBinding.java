/*
 * Binds layout R.layout.h3, a LinearLayout root holding full-screen and small-screen buttons, a
 * seek bar and two text views. LayoutVideoControlBinding embeds it by calling bind on the child it
 * finds under R.id.e2. bind checks R.id.C2, R.id.U2, R.id.t9, R.id.Ha and R.id.db in that order,
 * and it takes the root itself as bottomLayout between the second and third lookups. The first
 * missing id stops binding and is named in the thrown exception.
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

public final class LayoutVideoBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final ImageView smallscreenButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView progressTimeText;

  private LayoutVideoBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fullscreenButton, @NonNull ImageView smallscreenButton,
      @NonNull LinearLayout bottomLayout, @NonNull SeekBar seekBar,
      @NonNull TextView durationText, @NonNull TextView progressTimeText) {
    this.rootView = rootView;
    this.fullscreenButton = fullscreenButton;
    this.smallscreenButton = smallscreenButton;
    this.bottomLayout = bottomLayout;
    this.seekBar = seekBar;
    this.durationText = durationText;
    this.progressTimeText = progressTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params, and the addView below
    // attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.h3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoBottomBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookups run in a fixed order and each failure breaks out at once, so only the first
      // missing id is ever reported.
      id = R.id.C2;
      ImageView fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.U2;
      ImageView smallscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (smallscreenButton == null) {
        break missingId;
      }

      // bottomLayout is the root itself, so bottomLayout and getRoot() are the same object, and a
      // non-LinearLayout root throws ClassCastException only once both buttons are found.
      LinearLayout bottomLayout = (LinearLayout) rootView;

      id = R.id.t9;
      // A view under R.id.t9 of a type other than SeekBar throws ClassCastException here, not the
      // missing-view exception.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.Ha;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // durationText and progressTimeText are separate lookups under R.id.Ha and R.id.db, so the
      // two fields always hold different ids.
      id = R.id.db;
      TextView progressTimeText = ViewBindings.findChildViewById(rootView, id);
      if (progressTimeText == null) {
        break missingId;
      }

      // All six fields are set only after every lookup succeeds, so a returned binding never holds
      // a partial set of views.
      return new LayoutVideoBottomBarBinding((LinearLayout) rootView, fullscreenButton,
          smallscreenButton, bottomLayout, seekBar, durationText, progressTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
