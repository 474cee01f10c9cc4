/*
 * Binds the fragment_act_detail layout, whose root is an IPShanghaiState. Under that root bind
 * finds a MediaSuspendView, a RecyclerView and a NestedScrollView by id. It throws a
 * NullPointerException naming the first missing one. The stateView field is not looked up but
 * taken from the root itself. So the root and stateView always refer to one object, and only the
 * three child lookups can fail.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.ui.work.media.MediaSuspendView;
import cn.daltefen.ipshanghai.widget.IPShanghaiState;

public final class FragmentActDetailBinding implements ViewBinding {
  @NonNull
  private final IPShanghaiState rootView;

  @NonNull
  public final MediaSuspendView mediaView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final IPShanghaiState stateView;

  /**
   * rootView and stateView are passed the same reference by bind, so the constructor receives two
   * names for one view.
   */
  private FragmentActDetailBinding(@NonNull IPShanghaiState rootView,
      @NonNull MediaSuspendView mediaView, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull IPShanghaiState stateView) {
    this.rootView = rootView;
    this.mediaView = mediaView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public IPShanghaiState getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating the fragment layout detached and adding it only when asked leaves attaching to the
    // caller, for example a fragment that returns getRoot() as its view.
    View root = inflater.inflate(R.layout.fragment_act_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // media_suspend_view is checked first; if it is missing, the scroll and recycler views are
      // never looked up.
      id = R.id.media_suspend_view;
      MediaSuspendView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The scroll view is looked up by id under the root; that success does not depend on where
      // it sits relative to the recycler view.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root layout doubles as the state view.
      IPShanghaiState stateView = (IPShanghaiState) rootView;

      // Requires the root to be an IPShanghaiState; any other root class throws ClassCastException
      // here, after all three lookups have passed.
      return new FragmentActDetailBinding((IPShanghaiState) rootView, mediaView, recyclerView, scrollView, stateView);
    }
    // The fallback is reachable only from the three breaks above, because the state view
    // assignment cannot fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
