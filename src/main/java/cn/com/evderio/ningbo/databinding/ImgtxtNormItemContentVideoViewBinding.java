/*
 * Wraps a list item layout with a LinearLayout root containing a PaperVideoViewCardNews, an inner
 * LinearLayout and TextView, and a ConstraintLayout. inflate creates the tree and delegates to
 * bind. bind resolves all four children in order and constructs the binding only when every lookup
 * succeeds. Callers can therefore use the public fields without null checks.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.ui.work.media.PaperVideoViewCardNews;

public final class ImgtxtNormItemContentVideoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as PaperVideoViewCardNews, so the view declared under this id in the layout must be that
   * class or a subclass for the lookup result to be usable.
   */
  @NonNull
  public final PaperVideoViewCardNews imgtxtVideo;

  @NonNull
  public final LinearLayout layoutDataFlow;

  @NonNull
  public final TextView textDataFlow;

  @NonNull
  public final ConstraintLayout videoLayout;

  /**
   * Private so every instance passes through bind's checks first.
   */
  private ImgtxtNormItemContentVideoViewBinding(@NonNull LinearLayout rootView,
      @NonNull PaperVideoViewCardNews imgtxtVideo, @NonNull LinearLayout layoutDataFlow,
      @NonNull TextView textDataFlow, @NonNull ConstraintLayout videoLayout) {
    this.rootView = rootView;
    this.imgtxtVideo = imgtxtVideo;
    this.layoutDataFlow = layoutDataFlow;
    this.textDataFlow = textDataFlow;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgtxtNormItemContentVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgtxtNormItemContentVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still shapes the root's layout params;
    // attachToParent with a null parent would reach addView on null, so parent is required in that
    // case.
    View root = inflater.inflate(R.layout.imgtxt_norm_item_content_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgtxtNormItemContentVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // Order is video, data-flow layout, data-flow text, video layout; for instance, if only
    // textDataFlow is absent, id is left at R.id.textDataFlow when the block is exited.
    missingId: {
      id = R.id.imgtxtVideo;
      PaperVideoViewCardNews imgtxtVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgtxtVideo == null) {
        break missingId;
      }

      id = R.id.layoutDataFlow;
      LinearLayout layoutDataFlow = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataFlow == null) {
        break missingId;
      }

      id = R.id.textDataFlow;
      TextView textDataFlow = ViewBindings.findChildViewById(rootView, id);
      if (textDataFlow == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Cast assumes the layout root is a LinearLayout; otherwise ClassCastException is thrown
      // after all children were found.
      return new ImgtxtNormItemContentVideoViewBinding((LinearLayout) rootView, imgtxtVideo,
          layoutDataFlow, textDataFlow, videoLayout);
    }
    // Runs only after a break and builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
