/*
 * Binds a toolbar with a close icon and a "today" text, whose ConstraintLayout root doubles as the
 * top-bar field. inflate creates the layout and calls bind. bind finds the two children by id and
 * builds the holder. Any missing child aborts with a NullPointerException naming its id.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutDailyDetailToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the root for both; the root is not
   * looked up by id.
   */
  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView todayButton;

  /**
   * Private; bind is the only caller.
   */
  private LayoutDailyDetailToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTopBar, @NonNull ImageView closeButton, @NonNull TextView todayButton) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.closeButton = closeButton;
    this.todayButton = todayButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the toolbar's own root as the inflated view; attaching, if requested, is
    // done by hand.
    View root = inflater.inflate(R.layout.layout_daily_detail_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyDetailToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the two children are searched. findChildViewById does not examine the root itself,
      // which is why clTopBar is not found this way.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.todayButton;
      TextView todayButton = ViewBindings.findChildViewById(rootView, id);
      if (todayButton == null) {
        break missingId;
      }

      // rootView is passed twice, filling both the private root and clTopBar. The casts fail with
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutDailyDetailToolbarBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, closeButton, todayButton);
    }
    // Reached only after a failed lookup, with id still holding the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
