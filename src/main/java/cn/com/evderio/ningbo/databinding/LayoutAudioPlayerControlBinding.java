/*
 * Binds an audio player control row whose root is a LinearLayout, exposing a custom loading view,
 * a play icon, a seek bar, and duration and progress-time texts. inflate creates the tree from one
 * layout resource and hands it to bind. bind resolves the five children in order and throws,
 * naming the first id missing. None of the public fields aliases the root, which is reachable only
 * via getRoot.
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
import cn.daltefen.ipshanghai.widget.AudioLoadingView;

public final class LayoutAudioPlayerControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom view type from another package; the lookup result is assigned straight to it, so a
   * view of another class under that id fails with ClassCastException.
   */
  @NonNull
  public final AudioLoadingView loadingView;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgressTime;

  /**
   * Parameter names differ from the fields: avgLoading becomes loadingView and ppProgress becomes
   * progress. Only bind calls this, after the null checks.
   */
  private LayoutAudioPlayerControlBinding(@NonNull LinearLayout rootView,
      @NonNull AudioLoadingView avgLoading, @NonNull ImageView ivAudioPlay,
      @NonNull SeekBar ppProgress, @NonNull TextView tvDuration, @NonNull TextView tvProgressTime) {
    this.rootView = rootView;
    this.loadingView = avgLoading;
    this.ivAudioPlay = ivAudioPlay;
    this.progress = ppProgress;
    this.tvDuration = tvDuration;
    this.tvProgressTime = tvProgressTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so attaching getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is this layout's root, and it is added to
    // parent only on request.
    View root = inflater.inflate(R.layout.f2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioPlayerControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.E;
      AudioLoadingView avgLoading = ViewBindings.findChildViewById(rootView, id);
      if (avgLoading == null) {
        break missingId;
      }

      id = R.id.k2;
      ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.H8;
      SeekBar ppProgress = ViewBindings.findChildViewById(rootView, id);
      if (ppProgress == null) {
        break missingId;
      }

      id = R.id.Ha;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.db;
      TextView tvProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTime == null) {
        break missingId;
      }

      // The root is cast only at construction, so a root that is not a LinearLayout fails here,
      // after every child has been found.
      return new LayoutAudioPlayerControlBinding((LinearLayout) rootView, avgLoading, ivAudioPlay,
          ppProgress, tvDuration, tvProgressTime);
    }
    // id keeps the value from the failed lookup, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
