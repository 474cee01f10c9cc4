/*
 * Binds an action bar layout whose root is a ConstraintLayout and exposes its title text, left and
 * right image buttons, and a status bar view. Both inflate overloads produce the tree from one
 * layout resource and then call bind. bind checks four children in order and throws on the first
 * one missing, naming its id. The root is also exposed as toolBarContent.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutActionBarSingleButtonImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final ImageView imgBtnLeft;

  @NonNull
  public final ImageView imgBtnRight;

  /**
   * Typed as plain View, so any widget class with that id is accepted.
   */
  @NonNull
  public final View statusBarView;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout toolBarContent;

  /**
   * The m-prefixed parameters map onto fields without the prefix; only bind calls this, after null
   * checks.
   */
  private LayoutActionBarSingleButtonImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mActionBarTitle, @NonNull ImageView mImgBtnLeft,
      @NonNull ImageView mImgBtnRight, @NonNull View statusBarView,
      @NonNull ConstraintLayout toolBarContent) {
    this.rootView = rootView;
    this.actionBarTitle = mActionBarTitle;
    this.imgBtnLeft = mImgBtnLeft;
    this.imgBtnRight = mImgBtnRight;
    this.statusBarView = statusBarView;
    this.toolBarContent = toolBarContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarSingleButtonImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so adding getRoot() to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarSingleButtonImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root, and the addView call below
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.a2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarSingleButtonImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.p4;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.z5;
      ImageView mImgBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (mImgBtnLeft == null) {
        break missingId;
      }

      id = R.id.A5;
      ImageView mImgBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (mImgBtnRight == null) {
        break missingId;
      }

      id = R.id.I9;
      // Lookup is by id only; each result's type comes from the variable it is assigned to, so a
      // view of another class with the same id fails with ClassCastException.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups, so a missing child is reported before a
      // wrong root type would be.
      ConstraintLayout toolBarContent = (ConstraintLayout) rootView;

      return new LayoutActionBarSingleButtonImgBinding((ConstraintLayout) rootView, actionBarTitle,
          mImgBtnLeft, mImgBtnRight, statusBarView, toolBarContent);
    }
    // id is still the value that caused the break, so the message names exactly the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
