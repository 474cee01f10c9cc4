/*
 * Binds an author-info card whose CardView root is also exposed as authorContainer, along with a
 * follow widget, a shapeable avatar image and a name text. bind first casts the root, then looks
 * up the three children in that order and throws on the first one absent, giving its resource
 * name. The inflate overloads build the tree from the layout resource and hand it to bind.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.follow.NormalFollowView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * 作品创作者信息
 */
public final class LayoutWorksAuthorInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the private root, because bind passes the root for both.
   */
  @NonNull
  public final CardView authorContainer;

  @NonNull
  public final NormalFollowView followView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView nameText;

  private LayoutWorksAuthorInfoBinding(@NonNull CardView rootView,
      @NonNull CardView cvAuthorContainer, @NonNull NormalFollowView followView,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.authorContainer = cvAuthorContainer;
    this.followView = followView;
    this.avatarImage = ivAvatar;
    this.nameText = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorksAuthorInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any missing child is reported.
      CardView cvAuthorContainer = (CardView) rootView;

      id = R.id.k1;
      // NormalFollowView is cast at assignment, like the framework views, so the class the layout
      // declares for this id must match it.
      NormalFollowView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.l2;
      // R.id.l2 is a different id from the R.id.L2 used by the error binding, since resource names
      // are case-sensitive. A plain ImageView under this id would throw ClassCastException here.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.Ya;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Returning here skips the throw below, which runs only after a break.
      return new LayoutWorksAuthorInfoBinding((CardView) rootView, cvAuthorContainer, followView,
          ivAvatar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutWorksAuthorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorksAuthorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so the view returned is
    // the card itself and bind receives it. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.o3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
