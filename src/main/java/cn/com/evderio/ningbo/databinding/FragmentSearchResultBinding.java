/*
 * Wraps a layout whose root is an IPShanghaiState view, exposing a recycler and a refresh layout
 * found by id, with the root doubling as the state view. inflate creates the tree and always
 * delegates to bind. bind finds the two children, casts the root, and passes it as both root and
 * stateView, so getRoot() and stateView return one object.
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

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final IPShanghaiState root;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Same instance as root, since bind passes the root view for both.
   */
  @NonNull
  public final IPShanghaiState stateView;

  private FragmentSearchResultBinding(@NonNull IPShanghaiState rootView,
      @NonNull RecyclerView mShareRecycler, @NonNull SmartRefreshLayout mSmartRefresh,
      @NonNull IPShanghaiState state) {
    this.root = rootView;
    // The recycler is looked up under a local named shareRecycler, and its id differs from the one
    // FragmentMyWorksBinding uses for its recycler.
    this.recycler = mShareRecycler;
    this.smartRefresh = mSmartRefresh;
    this.stateView = state;
  }

  @Override
  @NonNull
  public IPShanghaiState getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root for bind. The later addView
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.D0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.F6;
      RecyclerView shareRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shareRecycler == null) {
        break missingId;
      }

      // This id constant is shared with the refresh layout lookups in FragmentHomeMineBinding and
      // FragmentHomeSearchBinding.
      id = R.id.H6;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The state view is the root itself, not a child, so this cast throws a ClassCastException
      // if the root has another class.
      IPShanghaiState stateView = (IPShanghaiState) rootView;

      return new FragmentSearchResultBinding((IPShanghaiState) rootView, shareRecycler,
          smartRefresh, stateView);
    }
    // Reached only through a break, when id still holds the recycler or refresh layout id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
