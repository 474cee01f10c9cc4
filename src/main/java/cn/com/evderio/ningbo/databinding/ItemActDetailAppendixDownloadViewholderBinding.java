/*
 * Wraps a view-holder layout made of a LinearLayout root around one RecyclerView. The inflate
 * overloads create the tree and call bind. bind locates the RecyclerView and throws if it is not
 * there, so a returned binding always has a usable list view.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class ItemActDetailAppendixDownloadViewholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemActDetailAppendixDownloadViewholderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    // Both references are fixed here and never reassigned, so the binding stays tied to one
    // inflated tree.
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActDetailAppendixDownloadViewholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActDetailAppendixDownloadViewholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the explicit addView below needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_act_detail_appendix_download_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActDetailAppendixDownloadViewholderBinding bind(@NonNull View rootView) {
    int id;
    // Only R.id.recyclerView is looked up, so it is the only id the error can name.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root class throws ClassCastException.
      return new ItemActDetailAppendixDownloadViewholderBinding((LinearLayout) rootView,
          recyclerView);
    }
    // getResourceName gives the readable name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
