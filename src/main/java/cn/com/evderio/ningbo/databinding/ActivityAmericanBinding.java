/*
 * Provides typed fields for a layout that combines a RecyclerView, a NestedScrollView, a
 * SmartRefreshLayout, a MediaSuspendView and two included bars. bind resolves each child by id and
 * delegates the two includes to their own bindings. Only after every lookup succeeds does it cast
 * the root to IPShanghaiState for both rootView and stateView. Both inflate overloads end in bind,
 * so the same checks apply however the binding is created.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.ui.work.media.MediaSuspendView;
import cn.daltefen.ipshanghai.widget.IPShanghaiState;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAmericanBinding implements ViewBinding {
  @NonNull
  private final IPShanghaiState rootView;

  /**
   * Nested binding built by LayoutAmericanBottomBinding.bind from the included view. Views inside
   * the include are reached through it, not through fields of this class.
   */
  @NonNull
  public final LayoutAmericanBottomBinding includedBottom;

  @NonNull
  public final LayoutAmericanToolbarBinding includedToolbar;

  @NonNull
  public final MediaSuspendView mediaSuspendView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final IPShanghaiState stateView;

  private ActivityAmericanBinding(@NonNull IPShanghaiState rootView,
      @NonNull LayoutAmericanBottomBinding includedBottom,
      @NonNull LayoutAmericanToolbarBinding includedToolbar,
      @NonNull MediaSuspendView mediaSuspendView, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull IPShanghaiState stateView) {
    this.rootView = rootView;
    this.includedBottom = includedBottom;
    this.includedToolbar = includedToolbar;
    this.mediaSuspendView = mediaSuspendView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.smartRefresh = smartRefresh;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public IPShanghaiState getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmericanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent passed here is never dereferenced by
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmericanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_american, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmericanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, with recyclerView present
    // but scrollView absent, id is R.id.scrollView when the block exits, and smartRefresh is never
    // searched.
    missingId: {
      id = R.id.includedBottom;
      View includedBottom = ViewBindings.findChildViewById(rootView, id);
      if (includedBottom == null) {
        break missingId;
      }
      LayoutAmericanBottomBinding binding_includedBottom = LayoutAmericanBottomBinding.bind(includedBottom);

      id = R.id.includedToolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // As with the bottom include, a failure inside this nested bind throws from there instead of
      // breaking out of this block.
      LayoutAmericanToolbarBinding binding_includedToolbar = LayoutAmericanToolbarBinding.bind(includedToolbar);

      id = R.id.mediaSuspendView;
      MediaSuspendView mediaSuspendView = ViewBindings.findChildViewById(rootView, id);
      if (mediaSuspendView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Unlike the other views, stateView is not searched for. It is the root cast, so it is
      // whatever view was passed to bind.
      IPShanghaiState stateView = (IPShanghaiState) rootView;

      return new ActivityAmericanBinding((IPShanghaiState) rootView, binding_includedBottom,
          binding_includedToolbar, mediaSuspendView, recyclerView, scrollView, smartRefresh,
          stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
