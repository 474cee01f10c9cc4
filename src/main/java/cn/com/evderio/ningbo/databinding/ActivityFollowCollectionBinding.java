/*
 * Binds the activity_follow_collection layout, whose root is an IPShanghaiState, to typed fields
 * for a RecyclerView and a SmartRefreshLayout. inflate builds the tree and delegates to bind,
 * which looks up both children by ID and throws a NullPointerException naming the first missing
 * one. The root is exposed both by getRoot and by the public state field, and the two refer to the
 * same object.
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

public final class ActivityFollowCollectionBinding implements ViewBinding {
  @NonNull
  private final IPShanghaiState rootView;

  @NonNull
  public final RecyclerView followRecycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final IPShanghaiState state;

  /**
   * The prefixed parameter names map one-to-one, in order, onto the unprefixed fields.
   */
  private ActivityFollowCollectionBinding(@NonNull IPShanghaiState rootView,
      @NonNull RecyclerView mFollowRecycler, @NonNull SmartRefreshLayout mSmartRefresh,
      @NonNull IPShanghaiState state) {
    this.rootView = rootView;
    this.followRecycler = mFollowRecycler;
    this.smartRefresh = mSmartRefresh;
    this.state = state;
  }

  @Override
  @NonNull
  public IPShanghaiState getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_follow_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowCollectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.followRecycler;
      RecyclerView followRecycler = ViewBindings.findChildViewById(rootView, id);
      if (followRecycler == null) {
        break missingId;
      }

      // The resource ID is mSmartRefresh while the field is smartRefresh, so a change to the
      // layout's ID must be matched here.
      id = R.id.mSmartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the state view, which is the root
      // itself, is taken by cast instead of by lookup. A root of another type throws
      // ClassCastException.
      IPShanghaiState state = (IPShanghaiState) rootView;

      return new ActivityFollowCollectionBinding((IPShanghaiState) rootView, followRecycler,
          smartRefresh, state);
    }
    // id holds the last ID tried; if followRecycler was found and the refresh layout was not, the
    // message names mSmartRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
