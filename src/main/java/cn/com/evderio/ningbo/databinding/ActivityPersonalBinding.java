/*
 * Binds a layout rooted in an IPShanghaiState that holds an included toolbar, a RecyclerView and a
 * SmartRefreshLayout. bind finds the toolbar's view by c2 and passes it to
 * LayoutPersonalToolbarBinding.bind, giving a nested binding for that part. It then resolves b9
 * and A9 and reuses the root as stateView. A lookup that returns null stops bind with a
 * NullPointerException naming that id.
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

public final class ActivityPersonalBinding implements ViewBinding {
  @NonNull
  private final IPShanghaiState rootView;

  /**
   * This is a nested binding built from the view found by c2, not a view itself.
   */
  @NonNull
  public final LayoutPersonalToolbarBinding toolbarBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final IPShanghaiState stateView;

  private ActivityPersonalBinding(@NonNull IPShanghaiState rootView,
      @NonNull LayoutPersonalToolbarBinding toolbarBinding, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull IPShanghaiState stateView) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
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
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.c2;
      // Typed as a plain View, since it is only handed to LayoutPersonalToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is rooted at the c2 view, not at rootView, and it is built before b9
      // and A9 are checked.
      LayoutPersonalToolbarBinding toolbarBinding = LayoutPersonalToolbarBinding.bind(toolbar);

      // This uses b9 rather than the o6 id that the collection and download list bindings use for
      // their lists.
      id = R.id.b9;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.A9;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root serves both as stateView and as the private root returned by getRoot.
      IPShanghaiState stateView = (IPShanghaiState) rootView;

      return new ActivityPersonalBinding(stateView, toolbarBinding, recyclerView, smartRefresh,
          stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
