/*
 * Wraps the views of a search layout whose root is a LinearLayout: an edit text for the search
 * word, a frame layout, a nested linear layout, a recycler, a refresh layout, an IPShanghaiState
 * view and a bar view. inflate creates the tree and always delegates to bind. bind resolves the
 * seven children by id in a fixed order, then builds the binding through the private constructor,
 * so every field is non-null once construction succeeds.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.IPShanghaiState;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatEditText editSearchWord;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Here the state view is a child found by id, unlike FragmentMyWorksBinding and
   * FragmentSearchResultBinding, where it is the root view itself.
   */
  @NonNull
  public final IPShanghaiState stateView;

  @NonNull
  public final View viewBar;

  private FragmentHomeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText mEditSearchWord, @NonNull FrameLayout mFrameLayout,
      @NonNull LinearLayout mLinearLayout, @NonNull RecyclerView mRecycler,
      @NonNull SmartRefreshLayout mSmartRefresh, @NonNull IPShanghaiState state,
      @NonNull View viewBar) {
    this.root = rootView;
    this.editSearchWord = mEditSearchWord;
    this.frameLayout = mFrameLayout;
    this.linearLayout = mLinearLayout;
    this.recycler = mRecycler;
    this.smartRefresh = mSmartRefresh;
    this.stateView = state;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without a parent to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than the parent, and the
    // manual addView below does the attaching.
    View root = inflater.inflate(R.layout.z0, parent, false);
    // Requires a non-null parent when true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the last id tried, so a break reports exactly the first absent child. For
    // example, if the state view is missing, five lookups succeed and the message names the
    // resource for R.id.G9.
    missingId: {
      id = R.id.i5;
      AppCompatEditText editSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (editSearchWord == null) {
        break missingId;
      }

      id = R.id.o5;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.V5;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.w6;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Shares this id constant with the refresh layout lookups in FragmentHomeMineBinding and
      // FragmentSearchResultBinding.
      id = R.id.H6;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.G9;
      IPShanghaiState stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view class under this id is accepted.
      id = R.id.hc;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view given to bind is not a LinearLayout.
      return new FragmentHomeSearchBinding((LinearLayout) rootView, editSearchWord, frameLayout,
          linearLayout, recycler, smartRefresh, stateView, viewBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, so callers never hold a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
