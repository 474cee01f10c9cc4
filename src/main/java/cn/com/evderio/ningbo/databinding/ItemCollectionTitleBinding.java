/*
 * Holds typed references to the views of the item_collection_title layout: a root LinearLayout, a
 * titleLayout row, a title TextView and an ExpandLayout. Both inflate methods end in bind, and
 * callers with an already inflated view can call bind directly. bind looks the three children up
 * by ID in a fixed order and constructs the holder only after all are found, so every public field
 * is non-null once an instance exists.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.ExpandLayout;

public final class ItemCollectionTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ExpandLayout expandLayout;

  private ItemCollectionTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleLayout, @NonNull TextView title, @NonNull ExpandLayout expandLayout) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.title = title;
    this.expandLayout = expandLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root, and
    // attaching is left to the next step. With attachToRoot false the inflater returns the
    // inflated root itself rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_collection_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionTitleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID being searched,
    // so the throw below names the first missing view. For example, if titleLayout is found but
    // title is not, id is R.id.title when control reaches the throw.
    missingId: {
      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.expandLayout;
      ExpandLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      return new ItemCollectionTitleBinding((LinearLayout) rootView, titleLayout, title, expandLayout);
    }
    // getResourceName gives the full "package:type/entry" form, so the message reads like "Missing
    // required view with ID: cn.com.evderio.ningbo:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
