/*
 * Wraps the item_personal_header layout, rooted at a LinearLayoutCompat, exposing an avatar, a
 * name, an ip text, an edit-user text, a follow view and an expand layout. Both inflate overloads
 * end in bind, which resolves the six children in a fixed order and raises a NullPointerException
 * naming the first child it cannot find. Once built, the fields do not change for the life of the
 * binding.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.ExpandLayout;
import cn.daltefen.ipshanghai.widget.follow.NormalFollowView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPersonalHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The field is named expandView but holds the ExpandLayout found under the expand_view id.
   */
  @NonNull
  public final ExpandLayout expandView;

  @NonNull
  public final NormalFollowView followView;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView tvEditUser;

  @NonNull
  public final AppCompatTextView tvIp;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * The expandLayout parameter is stored in expandView; the other parameters match their fields by
   * name.
   */
  private ItemPersonalHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ExpandLayout expandLayout, @NonNull NormalFollowView followView,
      @NonNull ShapeableImageView sivAvatar, @NonNull TextView tvEditUser,
      @NonNull AppCompatTextView tvIp, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.expandView = expandLayout;
    this.followView = followView;
    this.sivAvatar = sivAvatar;
    this.tvEditUser = tvEditUser;
    this.tvIp = tvIp;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the parent's layout parameters and leaves the add to the next
    // step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_personal_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is expand, follow, avatar, edit user, ip, name. If both avatar and name are
    // absent, only siv_avatar is reported.
    missingId: {
      id = R.id.expand_view;
      ExpandLayout expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.follow_view;
      NormalFollowView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_edit_user;
      TextView tvEditUser = ViewBindings.findChildViewById(rootView, id);
      if (tvEditUser == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      AppCompatTextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type throws ClassCastException here.
      return new ItemPersonalHeaderBinding((LinearLayoutCompat) rootView, expandView, followView,
          sivAvatar, tvEditUser, tvIp, tvName);
    }
    // The resource name is resolved through the root view's own resources when the failure
    // happens.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
