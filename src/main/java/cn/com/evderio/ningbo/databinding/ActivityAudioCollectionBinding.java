/*
 * Binds a list screen made of an included toolbar, a RecyclerView, a SmartRefreshLayout and the
 * IPShanghaiState root. inflate creates the layout detached and hands it to bind. bind looks up
 * the three children by id, wraps the toolbar include in its own binding, and throws naming the
 * first missing id.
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

public final class ActivityAudioCollectionBinding implements ViewBinding {
  @NonNull
  private final IPShanghaiState rootView;

  /**
   * Holds the include's own binding, so toolbar children are reached through it rather than
   * through fields here.
   */
  @NonNull
  public final LayoutAudioCollectionToolbarBinding includedToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final IPShanghaiState stateView;

  private ActivityAudioCollectionBinding(@NonNull IPShanghaiState rootView,
      @NonNull LayoutAudioCollectionToolbarBinding includedToolbar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull IPShanghaiState stateView) {
    this.rootView = rootView;
    this.includedToolbar = includedToolbar;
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
  public static ActivityAudioCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the caller asked, so the inflater always returns the layout
    // root that bind expects to cast.
    View root = inflater.inflate(R.layout.activity_audio_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioCollectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.includedToolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // The toolbar binding is created before the list lookups; if its bind throws, recyclerView
      // and smartRefresh are never searched.
      LayoutAudioCollectionToolbarBinding binding_includedToolbar = LayoutAudioCollectionToolbarBinding.bind(includedToolbar);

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

      // A cast, not a lookup. A root of another type throws ClassCastException after the three
      // children have been found.
      IPShanghaiState stateView = (IPShanghaiState) rootView;

      return new ActivityAudioCollectionBinding((IPShanghaiState) rootView, binding_includedToolbar,
          recyclerView, smartRefresh, stateView);
    }
    // Only reached by break, so id is always the value assigned just before a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
