/*
 * Binds activity_image_collection, rooted at an IPShanghaiState, to typed fields, one of them a
 * nested binding for an included toolbar layout. inflate builds the tree and calls bind. bind
 * finds the included toolbar view and wraps it with LayoutImageCollectionToolbarBinding.bind, then
 * looks up the RecyclerView and SmartRefreshLayout. The first ID it cannot find ends binding with
 * a NullPointerException that names it. getRoot and stateView return the same root object.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.IPShanghaiState;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityImageCollectionBinding implements ViewBinding {
  @NonNull
  private final IPShanghaiState rootView;

  /**
   * The toolbar's own child views are reached through this nested binding, not through fields of
   * this class.
   */
  @NonNull
  public final LayoutImageCollectionToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final IPShanghaiState stateView;

  private ActivityImageCollectionBinding(@NonNull IPShanghaiState rootView,
      @NonNull LayoutImageCollectionToolbarBinding includedToolbar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull IPShanghaiState stateView) {
    this.rootView = rootView;
    this.toolbar = includedToolbar;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public IPShanghaiState getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCollectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // The included view is found by the includedToolbar ID, although the field is named toolbar.
      id = R.id.includedToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it runs even when a later ID turns
      // out to be missing.
      LayoutImageCollectionToolbarBinding binding_toolbar = LayoutImageCollectionToolbarBinding.bind(toolbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root is the state view itself and cannot be found by findChildViewById, so it is cast
      // instead. A different root type throws ClassCastException here, before the binding is
      // constructed.
      IPShanghaiState stateView = (IPShanghaiState) rootView;

      return new ActivityImageCollectionBinding((IPShanghaiState) rootView, binding_toolbar,
          recyclerView, smartRefresh, stateView);
    }
    // id still holds the ID that failed. If recyclerView is missing, the message names it even
    // though the toolbar was already bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
