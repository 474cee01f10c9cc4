/*
 * Wraps the item_home_highlight_holder layout, exposing its CardView root and the RecyclerView
 * with id home_highlight. Inflation always goes through bind, which checks that the RecyclerView
 * exists before any holder is created, so a holder never holds a null field. bind also accepts a
 * view inflated elsewhere.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

/**
 * @explain 首页焦点
 */
public final class ItemHomeHighlightHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView homeHighlight;

  private ItemHomeHighlightHolderBinding(@NonNull CardView rootView,
      @NonNull RecyclerView mHomeHighlight) {
    this.rootView = rootView;
    this.homeHighlight = mHomeHighlight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHighlightHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHighlightHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; the view is attached
    // by the addView below when asked. A true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.item_home_highlight_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHighlightHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_highlight;
      // A null result means the layout lacks home_highlight, and control jumps to the error path
      // after the block.
      RecyclerView mHomeHighlight = ViewBindings.findChildViewById(rootView, id);
      if (mHomeHighlight == null) {
        break missingId;
      }

      // rootView is cast to CardView; a layout whose top view is another type fails with
      // ClassCastException rather than the missing-view error.
      return new ItemHomeHighlightHolderBinding((CardView) rootView, mHomeHighlight);
    }
    // id still holds R.id.home_highlight here, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
