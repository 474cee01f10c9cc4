/*
 * Gives typed access to the seventeen views of one layout under a ConstraintLayout root, among
 * them an edit text, tab and pager widgets, a FlexboxLayout and a TagFlowLayout. inflate creates
 * the view tree and hands the root to bind. bind looks up each child by id in a fixed order and
 * stops at the first one absent, throwing a NullPointerException that names its resource. When
 * every lookup succeeds, the root is cast and all references go into final fields through the
 * private constructor. The binding holds no other state.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.evderio.ningbo.R;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; no public field refers back to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView screeningIcon;

  @NonNull
  public final LinearLayout screeningLayout;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final ConstraintLayout flexBoxContainer;

  @NonNull
  public final AppCompatImageView deleteImage;

  @NonNull
  public final AppCompatImageView clearImage;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final ConstraintLayout searchResultContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView searchText;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  /**
   * Uses the same id constant as the bar view in ActivityPublishCropBinding. Resource ids are
   * project-wide, so separate layouts may reuse one.
   */
  @NonNull
  public final View viewBar;

  @NonNull
  public final View screeningView;

  /**
   * Eighteen parameters map in order to rootView plus the seventeen public fields. Several are
   * renamed: ivScreening becomes screeningIcon, mImgInputClean becomes clearImage, mTxtText
   * becomes searchText and mViewPager2 becomes viewPager.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivScreening,
      @NonNull LinearLayout llScreening, @NonNull LinearLayout llTab,
      @NonNull AppCompatEditText mEditSearchWord, @NonNull FlexboxLayout mFlexBox,
      @NonNull ConstraintLayout mFlexBoxContainer, @NonNull AppCompatImageView mImgDelete,
      @NonNull AppCompatImageView mImgInputClean, @NonNull LinearLayout mSearchContainer,
      @NonNull ConstraintLayout mSearchResultContainer, @NonNull TabLayout mTabLayout,
      @NonNull AppCompatTextView mTxtCancel, @NonNull AppCompatTextView mTxtText,
      @NonNull ViewPager2 mViewPager2, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull View viewBar, @NonNull View viewScreening) {
    this.rootView = rootView;
    this.screeningIcon = ivScreening;
    this.screeningLayout = llScreening;
    this.tabContainer = llTab;
    this.searchInput = mEditSearchWord;
    this.flexBox = mFlexBox;
    this.flexBoxContainer = mFlexBoxContainer;
    this.deleteImage = mImgDelete;
    this.clearImage = mImgInputClean;
    this.searchContainer = mSearchContainer;
    this.searchResultContainer = mSearchResultContainer;
    this.tabLayout = mTabLayout;
    this.cancelText = mTxtCancel;
    this.searchText = mTxtText;
    this.viewPager = mViewPager2;
    this.tagFlowLayout = tagFlowLayout;
    this.viewBar = viewBar;
    this.screeningView = viewScreening;
  }

  /**
   * Typed as ConstraintLayout, narrowing the View return type of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; a null parent combined with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.C, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Seventeen lookups run in this order, and the first null skips the rest. A layout missing
      // both this icon and viewScreening reports only this first id.
      id = R.id.N2;
      ImageView ivScreening = ViewBindings.findChildViewById(rootView, id);
      if (ivScreening == null) {
        break missingId;
      }

      id = R.id.P3;
      LinearLayout llScreening = ViewBindings.findChildViewById(rootView, id);
      if (llScreening == null) {
        break missingId;
      }

      id = R.id.R3;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.i5;
      AppCompatEditText mEditSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (mEditSearchWord == null) {
        break missingId;
      }

      id = R.id.j5;
      FlexboxLayout mFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (mFlexBox == null) {
        break missingId;
      }

      id = R.id.k5;
      // This container and mSearchResultContainer are ConstraintLayouts found below the root. The
      // root, also a ConstraintLayout, is not looked up by id.
      ConstraintLayout mFlexBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (mFlexBoxContainer == null) {
        break missingId;
      }

      id = R.id.D5;
      AppCompatImageView mImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (mImgDelete == null) {
        break missingId;
      }

      id = R.id.G5;
      AppCompatImageView mImgInputClean = ViewBindings.findChildViewById(rootView, id);
      if (mImgInputClean == null) {
        break missingId;
      }

      id = R.id.y6;
      LinearLayout mSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (mSearchContainer == null) {
        break missingId;
      }

      id = R.id.D6;
      ConstraintLayout mSearchResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (mSearchResultContainer == null) {
        break missingId;
      }

      id = R.id.I6;
      TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.W6;
      AppCompatTextView mTxtCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTxtCancel == null) {
        break missingId;
      }

      id = R.id.E7;
      AppCompatTextView mTxtText = ViewBindings.findChildViewById(rootView, id);
      if (mTxtText == null) {
        break missingId;
      }

      id = R.id.T7;
      // findChildViewById is generic and takes its type from the variable. A view of another class
      // at this id throws ClassCastException at the assignment instead of reaching the null check.
      ViewPager2 mViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager2 == null) {
        break missingId;
      }

      id = R.id.S9;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      // Checked after the pager and tag views, so a missing bar is reported only when the fifteen
      // lookups before it have passed.
      id = R.id.hc;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.kc;
      View viewScreening = ViewBindings.findChildViewById(rootView, id);
      if (viewScreening == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes; a root of another type fails here with
      // ClassCastException.
      return new ActivitySearchBinding((ConstraintLayout) rootView, ivScreening, llScreening,
          llTab, mEditSearchWord, mFlexBox, mFlexBoxContainer, mImgDelete, mImgInputClean,
          mSearchContainer, mSearchResultContainer, mTabLayout, mTxtCancel, mTxtText,
          mViewPager2, tagFlowLayout, viewBar, viewScreening);
    }
    // getResourceName turns the failing numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
