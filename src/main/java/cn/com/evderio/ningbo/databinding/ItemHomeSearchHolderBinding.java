/*
 * Wraps the item_home_search_holder layout, exposing a LinearLayout container, a RecyclerView, a
 * "more" image and a title text under its LinearLayout root. bind looks these up by the ids
 * context_container, context_recycler, context_more and context_title, in that order. The first
 * lookup that yields null ends the block and turns into a NullPointerException naming that id, so
 * a built holder has all four fields set. Both inflate overloads end in bind.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

/**
 * @explain 首页搜索
 */
public final class ItemHomeSearchHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id context_container and typed as LinearLayout, so that layout element must be a
   * LinearLayout or the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout contextContainer;

  /**
   * Bound from the view with id context_recycler; the field name drops the prefix.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatImageView contextMore;

  @NonNull
  public final AppCompatTextView contextTitle;

  private ItemHomeSearchHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mClHomeContextContainer, @NonNull RecyclerView mHomeRecycler,
      @NonNull AppCompatImageView mImgHomeContextMore,
      @NonNull AppCompatTextView mTxtHomeContextTitle) {
    this.rootView = rootView;
    this.contextContainer = mClHomeContextContainer;
    this.recycler = mHomeRecycler;
    this.contextMore = mImgHomeContextMore;
    this.contextTitle = mTxtHomeContextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSearchHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSearchHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the explicit addView attaches the view
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_search_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSearchHolderBinding bind(@NonNull View rootView) {
    // id always carries the id currently being searched, which lets the single error path after
    // the block report whichever view was missing.
    int id;
    missingId: {
      id = R.id.context_container;
      LinearLayout mClHomeContextContainer = ViewBindings.findChildViewById(rootView, id);
      if (mClHomeContextContainer == null) {
        break missingId;
      }

      id = R.id.context_recycler;
      // Because the checks run in sequence, a layout missing both context_recycler and
      // context_title reports context_recycler.
      RecyclerView mHomeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mHomeRecycler == null) {
        break missingId;
      }

      id = R.id.context_more;
      AppCompatImageView mImgHomeContextMore = ViewBindings.findChildViewById(rootView, id);
      if (mImgHomeContextMore == null) {
        break missingId;
      }

      id = R.id.context_title;
      AppCompatTextView mTxtHomeContextTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTxtHomeContextTitle == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a LinearLayout; the four children have
      // already been checked for null at this point.
      return new ItemHomeSearchHolderBinding((LinearLayout) rootView, mClHomeContextContainer,
          mHomeRecycler, mImgHomeContextMore, mTxtHomeContextTitle);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
