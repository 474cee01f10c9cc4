/*
 * Holds typed references to the views of the item_player_bottom_fullscreen layout: a current-time
 * and a total-time label, a fullscreen image, a play image, a seek bar and the root row. Callers
 * can inflate the layout with either inflate method, both of which end in bind, or pass an already
 * inflated root straight to bind. bind resolves each child by ID and either returns a fully
 * populated binding or throws, so every instance has all six view fields set.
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

public final class ItemPlayerBottomFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView fullscreenButton;

  /**
   * Same object as the root: bind assigns the root LinearLayout here instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView totalTime;

  private ItemPlayerBottomFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ppCurrent, @NonNull ImageView ppFullscreen,
      @NonNull LinearLayout ppLayoutBottom, @NonNull ImageView ppPlayBottom,
      @NonNull SeekBar ppProgress, @NonNull TextView ppTotal) {
    this.rootView = rootView;
    this.currentTime = ppCurrent;
    this.fullscreenButton = ppFullscreen;
    this.bottomLayout = ppLayoutBottom;
    this.playButton = ppPlayBottom;
    this.progressBar = ppProgress;
    this.totalTime = ppTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerBottomFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBottomFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens separately below, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.item_player_bottom_fullscreen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerBottomFullscreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Each successful lookup falls through to the next; the first null jumps past the return with
    // id still holding the ID that failed, e.g. a layout lacking ppPlayBottom leaves id equal to
    // R.id.ppPlayBottom.
    missingId: {
      id = R.id.ppCurrent;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.ppFullscreen;
      ImageView fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      // No lookup here, so this step cannot fail on a missing ID, but the cast requires the root
      // itself to be a LinearLayout.
      LinearLayout bottomLayout = (LinearLayout) rootView;

      id = R.id.ppPlayBottom;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.ppProgress;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ppTotal;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      return new ItemPlayerBottomFullscreenBinding((LinearLayout) rootView, currentTime,
          fullscreenButton, bottomLayout, playButton, progressBar, totalTime);
    }
    // Turns the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
