/*
 * Binds a small like widget whose root is a FrameLayout, holding a like icon and a like-count
 * text. inflate builds it from one layout resource, and bind finds the two children by id or
 * throws, naming the missing one. The root is stored twice, as rootView and as likeContainer.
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

public final class LayoutAmericanLikeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLike;

  /**
   * The same object as rootView: bind casts the root into this field instead of searching for a
   * child.
   */
  @NonNull
  public final FrameLayout likeContainer;

  @NonNull
  public final TextView tvLikeNumber;

  /**
   * The parameter llLike is stored as likeContainer; only bind calls this, after the two lookups
   * succeed.
   */
  private LayoutAmericanLikeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLike,
      @NonNull FrameLayout llLike, @NonNull TextView tvLikeNumber) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.likeContainer = llLike;
    this.tvLikeNumber = tvLikeNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAmericanLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAmericanLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns this layout's root; addView runs only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.c2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAmericanLikeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.F2;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a missing icon is reported first, then a wrong
      // root type, then a missing count text.
      FrameLayout llLike = (FrameLayout) rootView;

      id = R.id.Sa;
      TextView tvLikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumber == null) {
        break missingId;
      }

      return new LayoutAmericanLikeBinding((FrameLayout) rootView, ivLike, llLike, tvLikeNumber);
    }
    // id still holds the failing lookup and is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
