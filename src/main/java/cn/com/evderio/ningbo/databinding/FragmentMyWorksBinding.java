/*
 * Wraps a layout whose root is an IPShanghaiState view, exposing a recycler and a refresh layout
 * found by id. The root itself also serves as the state view. inflate builds the tree and
 * delegates to bind. bind looks up the two children, then passes the root twice to the private
 * constructor, so root and stateView always refer to the same object.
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

public final class FragmentMyWorksBinding implements ViewBinding {
  @NonNull
  private final IPShanghaiState root;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Holds the same instance as root, so state changes made through either field act on one view.
   */
  @NonNull
  public final IPShanghaiState stateView;

  private FragmentMyWorksBinding(@NonNull IPShanghaiState rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull IPShanghaiState stateView) {
    this.root = rootView;
    this.recycler = recyclerView;
    this.smartRefresh = smartRefresh;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public IPShanghaiState getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMyWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the new root. The addView below then needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.C0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyWorksBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // This layout uses its own id constants for the recycler and refresh layout, not the ones
      // FragmentSearchResultBinding uses.
      id = R.id.b9;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.A9;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // No lookup is made for the state view. The root is cast directly, so a root of any other
      // class fails here with a ClassCastException before the constructor runs.
      IPShanghaiState stateView = (IPShanghaiState) rootView;

      return new FragmentMyWorksBinding((IPShanghaiState) rootView, recycler, smartRefresh,
          stateView);
    }
    // Only the two lookups above can reach this point, so the message names one of the recycler or
    // refresh layout ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
