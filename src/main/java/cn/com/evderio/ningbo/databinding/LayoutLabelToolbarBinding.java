/*
 * Gives typed references to a toolbar layout whose root is a LinearLayout. The references are a
 * top bar container, back and share image buttons, a title text and two placeholder views. Each
 * inflate creates the view tree and passes it to bind. bind looks up six children by ID in a fixed
 * order and stops at the first one missing, throwing with that ID's resource name. The toolbar
 * field is not looked up; it is the root itself, so toolbar and getRoot() return the same
 * LinearLayout.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutLabelToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * 返回按钮
   */
  @NonNull
  public final ImageView backButton;

  /**
   * 分享按钮
   */
  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * 标题
   */
  @NonNull
  public final TextView title;

  /**
   * 状态栏高度占位
   */
  @NonNull
  public final View statusView;

  /**
   * 顶部占位
   */
  @NonNull
  public final View topView;

  private LayoutLabelToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout topBar, @NonNull ImageView backButton,
      @NonNull ImageView shareButton, @NonNull LinearLayout toolbar, @NonNull TextView title,
      @NonNull View statusView, @NonNull View topView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.toolbar = toolbar;
    this.title = title;
    this.statusView = statusView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabelToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated using parent and attached only when attachToParent is true. With the
    // one-argument overload, parent is null and nothing is attached.
    View root = inflater.inflate(R.layout.G2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives every failed lookup one shared exit. After a break, id still holds
    // the ID that was just searched.
    missingId: {
      id = R.id.Z;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.n2;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.Q2;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // No lookup happens here: toolbar is the root cast to LinearLayout. A root of another type
      // throws ClassCastException before title is searched.
      LinearLayout toolbar = (LinearLayout) rootView;

      id = R.id.ub;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.Qb;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.Sb;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already assigned to toolbar.
      return new LayoutLabelToolbarBinding((LinearLayout) rootView, topBar, backButton, shareButton,
          toolbar, title, statusView, topView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
