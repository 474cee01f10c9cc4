/*
 * Wraps a view tree for a bottom bar and keeps typed references to its button, its two linear
 * containers and its two text views, so callers need no further id lookups. Both inflate overloads
 * build the tree from one layout resource and pass it to bind. bind looks up each required child
 * in a fixed order and either builds the holder or throws, naming the first id it could not find.
 * All references are final and set once in the constructor, and getRoot hands back the top of the
 * tree.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutActDetailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btUpload;

  @NonNull
  public final LinearLayoutCompat llBottomContainer;

  @NonNull
  public final LinearLayoutCompat llDeadline;

  @NonNull
  public final TextView tvDeadlineText;

  @NonNull
  public final TextView tvDeadlineTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutActDetailBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btUpload, @NonNull LinearLayoutCompat llBottomContainer,
      @NonNull LinearLayoutCompat llDeadline, @NonNull TextView tvDeadlineText,
      @NonNull TextView tvDeadlineTime) {
    this.rootView = rootView;
    this.btUpload = btUpload;
    this.llBottomContainer = llBottomContainer;
    this.llDeadline = llDeadline;
    this.tvDeadlineText = tvDeadlineText;
    this.tvDeadlineTime = tvDeadlineTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own top view rather
    // than parent, while parent still supplies layout params. Attaching is then done by hand with
    // addView.
    View root = inflater.inflate(R.layout.Y1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActDetailBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.K;
      Button btUpload = ViewBindings.findChildViewById(rootView, id);
      if (btUpload == null) {
        break missingId;
      }

      // The cast runs only after btUpload is found, so a missing button raises the
      // NullPointerException below, while a root of the wrong type raises ClassCastException here.
      LinearLayoutCompat llBottomContainer = (LinearLayoutCompat) rootView;

      id = R.id.E3;
      LinearLayoutCompat llDeadline = ViewBindings.findChildViewById(rootView, id);
      if (llDeadline == null) {
        break missingId;
      }

      id = R.id.ya;
      TextView tvDeadlineText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineText == null) {
        break missingId;
      }

      id = R.id.za;
      TextView tvDeadlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineTime == null) {
        break missingId;
      }

      return new LayoutActDetailBottomBinding((LinearLayoutCompat) rootView, btUpload,
          llBottomContainer, llDeadline, tvDeadlineText, tvDeadlineTime);
    }
    // id still holds the last id tried, which is the one that failed, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
