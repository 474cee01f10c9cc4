/*
 * Binds the activity_daily_detail layout, whose root is an IPShanghaiState that also serves as
 * stateView. bind finds two included sub-layouts, binding each through its own class, plus a share
 * ImageView and a ViewPager2. It then calls the private constructor, so all fields are non-null. A
 * missing view stops bind with a NullPointerException naming that view's resource id.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.IPShanghaiState;

public final class ActivityDailyDetailBinding implements ViewBinding {
  @NonNull
  private final IPShanghaiState rootView;

  /**
   * Binding for the view found under R.id.included_calendar.
   */
  @NonNull
  public final LayoutDailyCalendarTopBinding include;

  /**
   * Binding for the view found under R.id.included_toolbar.
   */
  @NonNull
  public final LayoutDailyDetailToolbarBinding include2;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final IPShanghaiState stateView;

  /**
   * Found under R.id.view_pager2; the constructor stores its viewPager2 parameter here.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityDailyDetailBinding(@NonNull IPShanghaiState rootView,
      @NonNull LayoutDailyCalendarTopBinding includedCalendar,
      @NonNull LayoutDailyDetailToolbarBinding includedToolbar,
      @NonNull ImageView ivShare, @NonNull IPShanghaiState stateView,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.include = includedCalendar;
    this.include2 = includedToolbar;
    this.ivShare = ivShare;
    this.stateView = stateView;
    this.viewPager = viewPager2;
  }

  @Override
  @NonNull
  public IPShanghaiState getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; addView runs only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_daily_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, so the error below can name it.
    int id;
    missingId: {
      id = R.id.included_calendar;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // LayoutDailyCalendarTopBinding.bind checks the included layout's own views and can throw
      // before this method looks up any later id.
      LayoutDailyCalendarTopBinding binding_include = LayoutDailyCalendarTopBinding.bind(include);

      id = R.id.included_toolbar;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      LayoutDailyDetailToolbarBinding binding_include2 =
          LayoutDailyDetailToolbarBinding.bind(include2);

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The root is the state view and findChildViewById never matches the root, so it is cast
      // directly; a root of another type throws ClassCastException here.
      IPShanghaiState stateView = (IPShanghaiState) rootView;

      id = R.id.view_pager2;
      // The cast above runs before this lookup, so a wrong root type is reported before a missing
      // view_pager2.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDailyDetailBinding((IPShanghaiState) rootView, binding_include,
          binding_include2, ivShare, stateView, viewPager);
    }
    // id names the first lookup that returned null, for example R.id.iv_share when both included
    // layouts were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
