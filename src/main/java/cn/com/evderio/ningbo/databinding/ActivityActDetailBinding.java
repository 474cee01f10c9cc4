/*
 * Binds the activity-detail layout, including two nested layouts that get bindings of their own.
 * bind finds each child by id. For the included bottom bar and toolbar, it passes the found view
 * to that layout binding's own bind, so a missing view inside an include fails there with its own
 * error before this method continues. The root view serves as both rootView and stateView, and an
 * instance holds only view references set once in the constructor.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.IPShanghaiState;

import com.google.android.material.tabs.TabLayout;

public final class ActivityActDetailBinding implements ViewBinding {
  @NonNull
  private final IPShanghaiState rootView;

  /**
   * Binding for the included bottom layout, built from the include's root view rather than from a
   * fresh inflation.
   */
  @NonNull
  public final LayoutActDetailBottomBinding includedBottom;

  @NonNull
  public final LayoutActDetailToolbarBinding includedToolbar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final IPShanghaiState stateView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityActDetailBinding(@NonNull IPShanghaiState rootView,
      @NonNull LayoutActDetailBottomBinding includedBottom,
      @NonNull LayoutActDetailToolbarBinding includedToolbar, @NonNull ImageView ivCover,
      @NonNull IPShanghaiState stateView, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.includedBottom = includedBottom;
    this.includedToolbar = includedToolbar;
    this.ivCover = ivCover;
    this.stateView = stateView;
    this.tabLayout = tabLayout;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public IPShanghaiState getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_act_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.includedBottom;
      View includedBottom = ViewBindings.findChildViewById(rootView, id);
      if (includedBottom == null) {
        break missingId;
      }
      // The nested bind runs immediately, so its own missing-view exception propagates from here
      // and the outer id is never reported for it.
      LayoutActDetailBottomBinding binding_includedBottom = LayoutActDetailBottomBinding.bind(includedBottom);

      id = R.id.includedToolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // Same pattern as the bottom include: the toolbar's inner views are checked now, before
      // ivCover is searched.
      LayoutActDetailToolbarBinding binding_includedToolbar = LayoutActDetailToolbarBinding.bind(includedToolbar);

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The cast sits between lookups but performs no search. A root that is not an
      // IPShanghaiState throws ClassCastException before tabLayout is checked.
      IPShanghaiState stateView = (IPShanghaiState) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // ViewPager is looked up last. If only it is absent, all earlier views, including both
      // nested bindings, are built and then discarded when the exception is thrown.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object already held in stateView.
      return new ActivityActDetailBinding((IPShanghaiState) rootView, binding_includedBottom,
          binding_includedToolbar, ivCover, stateView, tabLayout, tvDesc, tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
