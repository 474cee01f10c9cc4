/*
 * Inflates the community layout and binds its recycler and refresh views, with the root itself
 * exposed as the state page. inflate creates the root and defers to bind, which looks up the two
 * required children in order and throws naming the first one absent.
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

public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final IPShanghaiState rootView;

  @NonNull
  public final RecyclerView recommendedRecycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final IPShanghaiState statePage;

  /**
   * statePage and rootView receive the same object from bind.
   */
  private FragmentCommunityBinding(@NonNull IPShanghaiState rootView,
      @NonNull RecyclerView recommendedRecycler, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull IPShanghaiState statePage) {
    this.rootView = rootView;
    this.recommendedRecycler = recommendedRecycler;
    this.smartRefresh = smartRefresh;
    this.statePage = statePage;
  }

  @Override
  @NonNull
  public IPShanghaiState getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so that a break reports the view that was not found, e.g.
      // R.id.mSmartRefresh when only the refresh layout is absent.
      id = R.id.mRecommendedRecycler;
      RecyclerView recommendedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendedRecycler == null) {
        break missingId;
      }

      id = R.id.mSmartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root view itself is the state view
      IPShanghaiState statePage = (IPShanghaiState) rootView;

      // The cast requires the layout root to be an IPShanghaiState; any other root type fails with
      // a ClassCastException.
      return new FragmentCommunityBinding((IPShanghaiState) rootView, recommendedRecycler,
          smartRefresh, statePage);
    }
    // Only reached via break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
