/*
 * Wraps the video card layout R.layout.a4 and exposes seven required children: two ProgressBars,
 * two ImageViews, a plain View, a FrameLayout and a PPImageView, plus the root itself as
 * container. Both inflate overloads inflate the layout and pass its root to bind. bind checks the
 * children in a fixed order and throws, naming the first one absent.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

import com.bratetia.player.view.PPImageView;

public final class VideoViewCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * container and root are the same RelativeLayout object, since bind passes rootView for both; no
   * separate child is looked up for it.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView openPip;

  @NonNull
  public final ProgressBar progressMini;

  @NonNull
  public final View shadeAll;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final PPImageView thumb;

  private VideoViewCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ppContainer, @NonNull ProgressBar ppLoading,
      @NonNull ImageView ppOpenPip, @NonNull ProgressBar ppProgressMini,
      @NonNull View ppShadeAll, @NonNull ImageView ppStart,
      @NonNull FrameLayout ppSurfaceContainer, @NonNull PPImageView ppThumb) {
    this.root = rootView;
    this.container = ppContainer;
    this.loading = ppLoading;
    this.openPip = ppOpenPip;
    this.progressMini = ppProgressMini;
    this.shadeAll = ppShadeAll;
    this.start = ppStart;
    this.surfaceContainer = ppSurfaceContainer;
    this.thumb = ppThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoViewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens through addView, so a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.a4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a RelativeLayout therefore throws
      // ClassCastException before any missing child can be reported.
      RelativeLayout ppContainer = (RelativeLayout) rootView;

      // Required children are checked in field order. For example, a card without R.id.F8 fails
      // naming that id even if later ids are also missing.
      id = R.id.E8;
      ProgressBar ppLoading = ViewBindings.findChildViewById(rootView, id);
      if (ppLoading == null) {
        break missingId;
      }

      id = R.id.F8;
      ImageView ppOpenPip = ViewBindings.findChildViewById(rootView, id);
      if (ppOpenPip == null) {
        break missingId;
      }

      id = R.id.I8;
      ProgressBar ppProgressMini = ViewBindings.findChildViewById(rootView, id);
      if (ppProgressMini == null) {
        break missingId;
      }

      id = R.id.J8;
      View ppShadeAll = ViewBindings.findChildViewById(rootView, id);
      if (ppShadeAll == null) {
        break missingId;
      }

      id = R.id.L8;
      ImageView ppStart = ViewBindings.findChildViewById(rootView, id);
      if (ppStart == null) {
        break missingId;
      }

      id = R.id.M8;
      FrameLayout ppSurfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (ppSurfaceContainer == null) {
        break missingId;
      }

      id = R.id.N8;
      // The lookup's generic result is cast to PPImageView on assignment. A view of another type
      // under R.id.N8 throws ClassCastException instead of being reported as missing.
      PPImageView ppThumb = ViewBindings.findChildViewById(rootView, id);
      if (ppThumb == null) {
        break missingId;
      }

      return new VideoViewCardBinding((RelativeLayout) rootView, ppContainer, ppLoading,
          ppOpenPip, ppProgressMini, ppShadeAll, ppStart, ppSurfaceContainer, ppThumb);
    }
    // The message carries the resource name of the id in effect when the block was left, for
    // example one ending in id/M8 if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
