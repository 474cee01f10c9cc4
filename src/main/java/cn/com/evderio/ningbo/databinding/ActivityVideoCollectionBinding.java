/*
 * Gives typed access to the activity_video_collection layout. bind checks three children in a
 * fixed order: the included toolbar, the RecyclerView and the SmartRefreshLayout. It reassigns id
 * before each lookup, so the first one found missing is the id reported in the exception. The
 * toolbar is an included layout and is wrapped in its own LayoutImageCollectionToolbarBinding
 * rather than kept as a plain View.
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

public final class ActivityVideoCollectionBinding implements ViewBinding {
  @NonNull
  private final IPShanghaiState root;

  @NonNull
  public final LayoutImageCollectionToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Same object as the root; bind obtains it by casting rootView, not by a lookup.
   */
  @NonNull
  public final IPShanghaiState stateView;

  private ActivityVideoCollectionBinding(@NonNull IPShanghaiState rootView,
      @NonNull LayoutImageCollectionToolbarBinding toolbar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull IPShanghaiState stateView) {
    this.root = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public IPShanghaiState getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVideoCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCollectionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.includedToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      // Unlike the other checks, a null toolbar does not break. It skips the whole block and drops
      // to the exception with id still set to R.id.includedToolbar.
      if (toolbar != null) {
        // The nested binding is created before recyclerView is looked up, so anything it throws
        // propagates ahead of the later checks.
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

        IPShanghaiState stateView = (IPShanghaiState) rootView;

        return new ActivityVideoCollectionBinding((IPShanghaiState) rootView, binding_toolbar,
            recyclerView, smartRefresh, stateView);
      }
    }
    // Example: if smartRefresh is absent, id was last set to R.id.smartRefresh, so the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
