/*
 * Binds a poster layout with a cover image, an author-name text and a QR-code image on a
 * FrameLayout root. inflate builds the layout and passes it to bind. bind finds the three
 * children, then creates the holder. If any child is missing, binding stops with a
 * NullPointerException naming that child.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutPersonalPosterBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Private; only bind constructs instances.
   */
  private LayoutPersonalPosterBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvAuthorName, @NonNull ImageView ivQrCode) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvAuthorName = tvAuthorName;
    this.ivQrCode = ivQrCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so bind always receives the poster's own root.
    View root = inflater.inflate(R.layout.layout_personal_poster, parent, false);
    // Requires a non-null parent when attaching; a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalPosterBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a failure can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCover;
      // Lookups go in order and stop at the first null. For example, with ivCover missing, only
      // ivCover is named.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // The root has to be a FrameLayout, or the cast throws a ClassCastException.
      return new LayoutPersonalPosterBinding((FrameLayout) rootView, ivCover, tvAuthorName, ivQrCode);
    }
    // Only reached after a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
