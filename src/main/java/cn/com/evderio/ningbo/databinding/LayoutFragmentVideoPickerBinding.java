/*
 * Binds the views of a video picker screen to typed fields through the same inflate-then-bind path
 * as the image picker binding. inflate creates the root and passes it to bind, which looks up
 * eleven child views by id in order and builds the instance only when all of them exist. It has no
 * folder views, expand layout or permission dialog, and has a PreviewVideoView field,
 * previewPlayer, where the image picker has previewImage. The first missing id ends binding with a
 * NullPointerException that names that resource.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.ui.photo.widget.PreviewVideoView;
import cn.daltefen.paper.lib.mediapicker.ui.view.PreviewLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutFragmentVideoPickerBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts its argument to LinearLayout after all lookups, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final CoordinatorLayout layoutImage;

  @NonNull
  public final TextView ok;

  @NonNull
  public final PreviewLayout preview;

  /**
   * Looked up by its own id, the only lookup in this class with no counterpart in
   * LayoutFragmentImagePickerBinding.
   */
  @NonNull
  public final PreviewVideoView previewPlayer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tipEmpty;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private LayoutFragmentVideoPickerBinding(@NonNull LinearLayout rootView,
      @NonNull View fakeStatusBar, @NonNull TextView cancel, @NonNull ImageView imageEmpty,
      @NonNull ConstraintLayout layoutEmpty, @NonNull CoordinatorLayout layoutImage,
      @NonNull TextView ok, @NonNull PreviewLayout preview,
      @NonNull PreviewVideoView previewPlayer, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView tipEmpty) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.cancel = cancel;
    this.imageEmpty = imageEmpty;
    this.layoutEmpty = layoutEmpty;
    this.layoutImage = layoutImage;
    this.ok = ok;
    this.preview = preview;
    this.previewPlayer = previewPlayer;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tipEmpty = tipEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentVideoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentVideoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; attaching is done separately below,
    // and a null parent is accepted here.
    View root = inflater.inflate(R.layout.A2, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentVideoPickerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was missing.
    int id;
    missingId: {
      // The views both pickers have in common are looked up with the same id constants as in
      // LayoutFragmentImagePickerBinding, and in the same relative order.
      id = R.id.J0;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.K0;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.P0;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.Q0;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.R0;
      CoordinatorLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.S0;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.T0;
      PreviewLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.V0;
      PreviewVideoView previewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (previewPlayer == null) {
        break missingId;
      }

      id = R.id.W0;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.Y0;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.a1;
      TextView tipEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tipEmpty == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root is cast to LinearLayout at this
      // point.
      return new LayoutFragmentVideoPickerBinding((LinearLayout) rootView, fakeStatusBar, cancel,
          imageEmpty, layoutEmpty, layoutImage, ok, preview, previewPlayer, recycler, refresh,
          tipEmpty);
    }
    // Converts the missing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
