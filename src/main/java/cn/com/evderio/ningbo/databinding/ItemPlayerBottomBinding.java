/*
 * Wraps the item_player_bottom layout, a LinearLayout that is itself the bottom control bar,
 * exposing current and total time texts, a play image, a fullscreen image and a SeekBar. Inflation
 * flows into bind, which looks up five children by id and reuses the root as bottomLayout instead
 * of searching for it. The first child not found ends the lookup with a NullPointerException
 * naming its id.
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

/**
 * Player播放器底部控制栏(播放/暂停,进度条,时间,全屏图标)
 *
 */
public final class ItemPlayerBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final ImageView fullscreenImage;

  @NonNull
  public final ImageView playBottomImage;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView totalText;

  /**
   * The pp-prefixed parameters map to the fields by role; for example, ppLayoutBottom becomes
   * bottomLayout and ppProgress becomes progressBar.
   */
  private ItemPlayerBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView ppCurrent,
      @NonNull ImageView ppFullscreen, @NonNull LinearLayout ppLayoutBottom,
      @NonNull ImageView ppPlayBottom, @NonNull SeekBar ppProgress,
      @NonNull TextView ppTotal) {
    this.rootView = rootView;
    this.bottomLayout = ppLayoutBottom;
    this.currentText = ppCurrent;
    this.fullscreenImage = ppFullscreen;
    this.playBottomImage = ppPlayBottom;
    this.progressBar = ppProgress;
    this.totalText = ppTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_player_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.current_text;
      TextView currentText = ViewBindings.findChildViewById(rootView, id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.fullscreen_image;
      ImageView fullscreenImage = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenImage == null) {
        break missingId;
      }

      // The root doubles as bottomLayout. This cast runs between lookups, so a root of another
      // type throws ClassCastException even after current_text and fullscreen_image were found.
      LinearLayout bottomLayout = (LinearLayout) rootView;

      id = R.id.play_bottom_image;
      ImageView playBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (playBottomImage == null) {
        break missingId;
      }

      // The view under progress_bar must be a SeekBar, not a plain ProgressBar, to be assigned to
      // this typed local.
      id = R.id.progress_bar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // rootView and bottomLayout are passed as the same object, so getRoot and bottomLayout
      // return one view.
      return new ItemPlayerBottomBinding((LinearLayout) rootView, currentText, fullscreenImage, bottomLayout, playBottomImage, progressBar, totalText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
