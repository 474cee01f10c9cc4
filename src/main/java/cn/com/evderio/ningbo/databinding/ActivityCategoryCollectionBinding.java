/*
 * Gives typed access to the views of the activity_category_collection layout, whose root is a
 * FrameLayout. The inflate methods create the tree and hand its root to bind. bind looks up twelve
 * views below the root by id, wraps the included empty-state layout in its own binding, and builds
 * the instance only if all are found. Otherwise it throws with the resource name of the first
 * missing id.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.IPShanghaiState;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCategoryCollectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivStateBack;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final CollapsingToolbarLayout mCollapsingToolbarLayout;

  /**
   * Binding for the included view found under R.id.mLayoutStateComponentsEmpty, already resolved
   * by its own bind.
   */
  @NonNull
  public final LayoutStateComponentsEmptyBinding mLayoutStateComponentsEmpty;

  @NonNull
  public final RecyclerView mSearchRecycler;

  @NonNull
  public final SmartRefreshLayout mSmartRefresh;

  @NonNull
  public final AppCompatImageView mToolbarImage;

  @NonNull
  public final AppCompatTextView mTxtCategoryName;

  @NonNull
  public final AppCompatTextView mTxtCategoryNameEnglish;

  /**
   * Found as a child of the FrameLayout root under R.id.state; it is a separate view, not the
   * root.
   */
  @NonNull
  public final IPShanghaiState stateView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Called only from bind once every view is found; the parameter named state is stored in
   * stateView.
   */
  private ActivityCategoryCollectionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivStateBack, @NonNull AppBarLayout mAppBarLayout,
      @NonNull CollapsingToolbarLayout mCollapsingToolbarLayout,
      @NonNull LayoutStateComponentsEmptyBinding mLayoutStateComponentsEmpty,
      @NonNull RecyclerView mSearchRecycler, @NonNull SmartRefreshLayout mSmartRefresh,
      @NonNull AppCompatImageView mToolbarImage, @NonNull AppCompatTextView mTxtCategoryName,
      @NonNull AppCompatTextView mTxtCategoryNameEnglish, @NonNull IPShanghaiState state,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.ivStateBack = ivStateBack;
    this.mAppBarLayout = mAppBarLayout;
    this.mCollapsingToolbarLayout = mCollapsingToolbarLayout;
    this.mLayoutStateComponentsEmpty = mLayoutStateComponentsEmpty;
    this.mSearchRecycler = mSearchRecycler;
    this.mSmartRefresh = mSmartRefresh;
    this.mToolbarImage = mToolbarImage;
    this.mTxtCategoryName = mTxtCategoryName;
    this.mTxtCategoryNameEnglish = mTxtCategoryNameEnglish;
    this.stateView = state;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so that layout params can be created for the root; attaching happens
    // below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_category_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryCollectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, so the error below can name it.
    int id;
    missingId: {
      id = R.id.iv_state_back;
      AppCompatImageView ivStateBack = ViewBindings.findChildViewById(rootView, id);
      if (ivStateBack == null) {
        break missingId;
      }

      id = R.id.mAppBarLayout;
      AppBarLayout mAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.mCollapsingToolbarLayout;
      CollapsingToolbarLayout mCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.mLayoutStateComponentsEmpty;
      // Found as a plain View and then bound through LayoutStateComponentsEmptyBinding.bind, which
      // can throw its own missing-view error for views inside the included layout.
      View mLayoutStateComponentsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutStateComponentsEmpty == null) {
        break missingId;
      }
      LayoutStateComponentsEmptyBinding binding_mLayoutStateComponentsEmpty =
          LayoutStateComponentsEmptyBinding.bind(mLayoutStateComponentsEmpty);

      id = R.id.mSearchRecycler;
      RecyclerView mSearchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mSearchRecycler == null) {
        break missingId;
      }

      id = R.id.mSmartRefresh;
      SmartRefreshLayout mSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefresh == null) {
        break missingId;
      }

      id = R.id.mToolbarImage;
      AppCompatImageView mToolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (mToolbarImage == null) {
        break missingId;
      }

      id = R.id.mTxtCategoryName;
      AppCompatTextView mTxtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (mTxtCategoryName == null) {
        break missingId;
      }

      id = R.id.mTxtCategoryNameEnglish;
      AppCompatTextView mTxtCategoryNameEnglish = ViewBindings.findChildViewById(rootView, id);
      if (mTxtCategoryNameEnglish == null) {
        break missingId;
      }

      id = R.id.state;
      // Unlike the root, the state view here is a descendant, so it can be found through
      // findChildViewById like the others.
      IPShanghaiState stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The FrameLayout cast comes after every lookup, so a root of another type fails with
      // ClassCastException only when all child views were found.
      return new ActivityCategoryCollectionBinding((FrameLayout) rootView, ivStateBack, mAppBarLayout,
          mCollapsingToolbarLayout, binding_mLayoutStateComponentsEmpty, mSearchRecycler,
          mSmartRefresh, mToolbarImage, mTxtCategoryName, mTxtCategoryNameEnglish, stateView,
          toolbar, toolbarTitle);
    }
    // id holds the id whose lookup failed, for example R.id.toolbar when the lookups before it
    // succeed, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
