/*
 * Binds activity_label, whose root is an IPShanghaiState, to typed fields, among them a nested
 * LayoutLabelToolbarBinding for an included toolbar. inflate builds the tree and calls bind. bind
 * resolves the toolbar include, then the RecyclerView and SmartRefreshLayout, and stops with a
 * NullPointerException naming the first ID it cannot find. getRoot and stateView share the root
 * object.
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

public final class ActivityLabelBinding implements ViewBinding {
  @NonNull
  private final IPShanghaiState rootView;

  /**
   * The included toolbar's views are reached through this nested binding.
   */
  @NonNull
  public final LayoutLabelToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final IPShanghaiState stateView;

  private ActivityLabelBinding(@NonNull IPShanghaiState rootView,
      @NonNull LayoutLabelToolbarBinding includedToolbar, @NonNull RecyclerView recyclerView,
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
  public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.includedToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before recyclerView and
      // smartRefresh are checked.
      LayoutLabelToolbarBinding binding_toolbar = LayoutLabelToolbarBinding.bind(toolbar);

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

      // The state view is the root, which findChildViewById would not return, so it is obtained by
      // cast. A root of another type throws ClassCastException.
      IPShanghaiState stateView = (IPShanghaiState) rootView;

      return new ActivityLabelBinding((IPShanghaiState) rootView, binding_toolbar, recyclerView,
          smartRefresh, stateView);
    }
    // If the toolbar and recyclerView are found but smartRefresh is not, id holds
    // R.id.smartRefresh here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
