/*
 * Binds the views of one inflated layout to typed final fields, so callers reach them without
 * repeated lookups. Both inflate methods end in bind, and callers that already hold the view tree
 * can call bind directly. bind looks up ten child views by id in a fixed order and stops at the
 * first one it cannot find, reporting that id by resource name in a NullPointerException. When all
 * ten are found, it casts the root to ConstraintLayout and passes everything to the private
 * constructor.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.gray.GrayFrameLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout homeBottomContainer;

  @NonNull
  public final GrayFrameLayout homeCenterContainer;

  @NonNull
  public final GrayFrameLayout fragmentContainer;

  @NonNull
  public final AppCompatCheckedTextView iconCommunity;

  @NonNull
  public final AppCompatCheckedTextView iconHome;

  @NonNull
  public final AppCompatCheckedTextView iconMine;

  @NonNull
  public final AppCompatImageView iconPublish;

  @NonNull
  public final AppCompatCheckedTextView iconSearch;

  @NonNull
  public final AppCompatTextView textMessage;

  @NonNull
  public final Space space;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeBottomContainer, @NonNull GrayFrameLayout homeCenterContainer,
      @NonNull GrayFrameLayout fragmentContainer, @NonNull AppCompatCheckedTextView iconCommunity,
      @NonNull AppCompatCheckedTextView iconHome, @NonNull AppCompatCheckedTextView iconMine,
      @NonNull AppCompatImageView iconPublish, @NonNull AppCompatCheckedTextView iconSearch,
      @NonNull AppCompatTextView textMessage, @NonNull Space space) {
    this.rootView = rootView;
    this.homeBottomContainer = homeBottomContainer;
    this.homeCenterContainer = homeCenterContainer;
    this.fragmentContainer = fragmentContainer;
    this.iconCommunity = iconCommunity;
    this.iconHome = iconHome;
    this.iconMine = iconMine;
    this.iconPublish = iconPublish;
    this.iconSearch = iconSearch;
    this.textMessage = textMessage;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the root
    // comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while keeping attachToRoot false lets the inflater build layout params for
    // the root from that parent. It still returns the inflated root itself, not the parent, and
    // bind needs that root as its argument.
    View root = inflater.inflate(R.layout.q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup leaves id set to the view it was seeking and breaks past the return, so the
    // code after this block sees exactly the missing id. For example, if C1 and D1 resolve but d4
    // does not, the exception names the d4 resource and e4 onward are never looked up.
    missingId: {
      id = R.id.C1;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when nothing matches; every null check below relies on that.
      ConstraintLayout homeBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomContainer == null) {
        break missingId;
      }

      id = R.id.D1;
      GrayFrameLayout homeCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeCenterContainer == null) {
        break missingId;
      }

      id = R.id.d4;
      GrayFrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.e4;
      AppCompatCheckedTextView iconCommunity = ViewBindings.findChildViewById(rootView, id);
      if (iconCommunity == null) {
        break missingId;
      }

      id = R.id.f4;
      AppCompatCheckedTextView iconHome = ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
        break missingId;
      }

      id = R.id.g4;
      AppCompatCheckedTextView iconMine = ViewBindings.findChildViewById(rootView, id);
      if (iconMine == null) {
        break missingId;
      }

      id = R.id.h4;
      AppCompatImageView iconPublish = ViewBindings.findChildViewById(rootView, id);
      if (iconPublish == null) {
        break missingId;
      }

      id = R.id.i4;
      AppCompatCheckedTextView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.M6;
      AppCompatTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.B9;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityMainBinding((ConstraintLayout) rootView, homeBottomContainer,
          homeCenterContainer, fragmentContainer, iconCommunity, iconHome, iconMine, iconPublish,
          iconSearch, textMessage, space);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message points
    // at a named layout element rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
