/*
 * Binds a toolbar whose root is a LinearLayout, with a constraint top bar, back, collect and share
 * icons, a title, and two plain views for status and top spacing. inflate builds the tree from one
 * layout resource and delegates to bind. bind resolves the children in a fixed order and throws,
 * naming the first id missing. Unlike the other toolbars here, clTopBar is a child found by id,
 * while llToolbar is the root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutAudioCollectionToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child looked up by id, not the root, so it differs from rootView.
   */
  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivShare;

  /**
   * The same object as rootView: bind casts the root into this field.
   */
  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * vStatus and vTop are typed as plain View, so any widget class with those ids is accepted.
   */
  @NonNull
  public final View vStatus;

  @NonNull
  public final View vTop;

  /**
   * Only bind calls this, once all seven child lookups have returned non-null.
   */
  private LayoutAudioCollectionToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageView ivBack, @NonNull ImageView ivCollect,
      @NonNull ImageView ivShare, @NonNull LinearLayout llToolbar, @NonNull TextView tvTitle,
      @NonNull View vStatus, @NonNull View vTop) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.llToolbar = llToolbar;
    this.tvTitle = tvTitle;
    this.vStatus = vStatus;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioCollectionToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioCollectionToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so this layout's root is returned, and addView attaches it only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.e2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioCollectionToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.Z;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.n2;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.u2;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.Q2;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The root is cast after four lookups, so any of those missing children is reported before a
      // wrong root type would surface as ClassCastException.
      LinearLayout llToolbar = (LinearLayout) rootView;

      id = R.id.ub;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.Qb;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      // This is the final check; if every earlier lookup passed, a failure here breaks out with
      // this id set.
      id = R.id.Sb;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      return new LayoutAudioCollectionToolbarBinding((LinearLayout) rootView, clTopBar, ivBack,
          ivCollect, ivShare, llToolbar, tvTitle, vStatus, vTop);
    }
    // id holds the lookup that failed, and it is converted to a resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
