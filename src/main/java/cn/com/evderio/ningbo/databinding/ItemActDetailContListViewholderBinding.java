/*
 * Wraps a content-list view-holder layout: a LinearLayout root holding a title text view, a
 * RecyclerView and a see-more button. inflate builds the tree and passes it to bind. bind resolves
 * all three children in a fixed order, failing on the first one missing. A binding therefore
 * exists only when the layout contains all three.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class ItemActDetailContListViewholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSeeMore;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemActDetailContListViewholderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSeeMore, @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView tvTitle) {
    // Fields are final and set once, so callers may keep references for as long as the binding
    // lives.
    this.rootView = rootView;
    this.btSeeMore = btSeeMore;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActDetailContListViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActDetailContListViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false while passing parent gives the root correct layout params for parent;
    // attaching is done by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_act_detail_cont_list_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActDetailContListViewholderBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is button, list, title; if the button and title are both absent, the error
    // reports the button because its break comes first.
    missingId: {
      id = R.id.btSeeMore;
      Button btSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btSeeMore == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException even though
      // all children were found.
      return new ItemActDetailContListViewholderBinding((LinearLayout) rootView, btSeeMore,
          rvContent, tvTitle);
    }
    // Only reachable through a break, so id always holds an id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
