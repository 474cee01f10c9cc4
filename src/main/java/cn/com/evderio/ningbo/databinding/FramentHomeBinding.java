/*
 * Wraps the home layout, whose root is an IPShanghaiState, and exposes a RecyclerView, a
 * SmartRefreshLayout, a Toolbar and an image view alongside it. The inflate overloads build the
 * tree and pass it to bind. bind finds each child in a fixed order and throws on the first one it
 * cannot find. The state field is not a child at all but the root itself, so code that uses state
 * and getRoot is working on one shared view.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.IPShanghaiState;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FramentHomeBinding implements ViewBinding {
  @NonNull
  private final IPShanghaiState rootView;

  @NonNull
  public final RecyclerView recyclerHome;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final IPShanghaiState state;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarImg;

  private FramentHomeBinding(@NonNull IPShanghaiState rootView,
      @NonNull RecyclerView mHomeRecycler, @NonNull SmartRefreshLayout mSmartRefresh,
      @NonNull IPShanghaiState state, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView toolbarImg) {
    this.rootView = rootView;
    this.recyclerHome = mHomeRecycler;
    this.smartRefresh = mSmartRefresh;
    // Holds the same object as rootView, because bind passes the root cast to IPShanghaiState for
    // both arguments.
    this.state = state;
    this.toolbar = toolbar;
    this.toolbarImg = toolbarImg;
  }

  @Override
  @NonNull
  public IPShanghaiState getRoot() {
    return rootView;
  }

  @NonNull
  public static FramentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false with a possibly non-null parent lets parent supply layout params without
    // attaching; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.frament_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: recycler, refresh layout, toolbar, toolbar image. Whichever is
    // missing first leaves its id in id for the error below.
    missingId: {
      id = R.id.mHomeRecycler;
      RecyclerView recyclerHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHome == null) {
        break missingId;
      }

      id = R.id.mSmartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // No search is done for state: the root is taken as the state view, so a root of any other
      // type throws ClassCastException here, before the toolbar is looked up.
      IPShanghaiState state = (IPShanghaiState) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarImg;
      AppCompatImageView toolbarImg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImg == null) {
        break missingId;
      }

      return new FramentHomeBinding((IPShanghaiState) rootView, recyclerHome, smartRefresh, state,
          toolbar, toolbarImg);
    }
    // Only reached by a break; converts the last assigned id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
