/*
 * Binds the views of an image picker screen to typed fields so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads,
 * which pass the new root to bind, or calls bind directly on a root that is already inflated. bind
 * looks up eighteen child views by id in a fixed order and wraps the included permission dialog in
 * its own binding. It builds the instance only when every view is found, and the first missing id
 * ends binding with a NullPointerException that names that resource.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.paper.lib.mediapicker.ui.view.ExpandLayout;
import cn.daltefen.paper.lib.mediapicker.ui.view.PreviewLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutFragmentImagePickerBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so a root of any other
   * type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a plain view: the child found by its id is wrapped by
   * DialogPermissionBinding.bind, so that dialog's own views are reachable through this field.
   */
  @NonNull
  public final DialogPermissionBinding dialogPermission;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ExpandLayout expandLayout;

  @NonNull
  public final ImageView folderIndicator;

  @NonNull
  public final LinearLayout folderLayout;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final CoordinatorLayout layoutImage;

  @NonNull
  public final TextView ok;

  @NonNull
  public final PreviewLayout preview;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView folderRecycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final SmartRefreshLayout folderRefresh;

  @NonNull
  public final TextView tipEmpty;

  /**
   * Private so that instances come only from bind, which passes a view found under the root for
   * every argument.
   */
  private LayoutFragmentImagePickerBinding(@NonNull LinearLayout rootView,
      @NonNull DialogPermissionBinding dialogPermission, @NonNull View fakeStatusBar,
      @NonNull TextView cancel, @NonNull ExpandLayout expandLayout,
      @NonNull ImageView folderIndicator, @NonNull LinearLayout folderLayout,
      @NonNull TextView folderName, @NonNull ImageView imageEmpty,
      @NonNull ConstraintLayout layoutEmpty, @NonNull CoordinatorLayout layoutImage,
      @NonNull TextView ok, @NonNull PreviewLayout preview, @NonNull ImageView previewImage,
      @NonNull RecyclerView recycler, @NonNull RecyclerView folderRecycler,
      @NonNull SmartRefreshLayout refresh, @NonNull SmartRefreshLayout folderRefresh,
      @NonNull TextView tipEmpty) {
    this.rootView = rootView;
    this.dialogPermission = dialogPermission;
    this.fakeStatusBar = fakeStatusBar;
    this.cancel = cancel;
    this.expandLayout = expandLayout;
    this.folderIndicator = folderIndicator;
    this.folderLayout = folderLayout;
    this.folderName = folderName;
    this.imageEmpty = imageEmpty;
    this.layoutEmpty = layoutEmpty;
    this.layoutImage = layoutImage;
    this.ok = ok;
    this.preview = preview;
    this.previewImage = previewImage;
    this.recycler = recycler;
    this.folderRecycler = folderRecycler;
    this.refresh = refresh;
    this.folderRefresh = folderRefresh;
    this.tipEmpty = tipEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that bind received, as the ViewBinding contract requires.
    return rootView;
  }

  @NonNull
  public static LayoutFragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent, while attaching is left to the explicit addView below; a null parent is
    // accepted at this step.
    View root = inflater.inflate(R.layout.z2, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required child is missing, so inflate never returns a partly filled
    // binding.
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentImagePickerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is assigned before each search, so after a break
    // it names exactly the view that was not found.
    int id;
    // Any break leaves this labeled block and falls through to the exception below, while the
    // success path returns from inside it. The lookups run in field order, so when several views
    // are missing only the first one in this order is reported.
    missingId: {
      id = R.id.B0;
      View dialogPermission = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermission == null) {
        break missingId;
      }
      // The dialog is bound as soon as its root is found, before any of the remaining lookups run.
      DialogPermissionBinding binding__dialogPermission = DialogPermissionBinding.bind(dialogPermission);

      id = R.id.J0;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.K0;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.L0;
      ExpandLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.M0;
      ImageView folderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (folderIndicator == null) {
        break missingId;
      }

      id = R.id.N0;
      LinearLayout folderLayout = ViewBindings.findChildViewById(rootView, id);
      if (folderLayout == null) {
        break missingId;
      }

      id = R.id.O0;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.P0;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.Q0;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.R0;
      CoordinatorLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.S0;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.T0;
      PreviewLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.U0;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.W0;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.X0;
      RecyclerView folderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (folderRecycler == null) {
        break missingId;
      }

      id = R.id.Y0;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.Z0;
      SmartRefreshLayout folderRefresh = ViewBindings.findChildViewById(rootView, id);
      if (folderRefresh == null) {
        break missingId;
      }

      id = R.id.a1;
      TextView tipEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tipEmpty == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all eighteen lookups succeed, so a root of
      // another type passes every lookup and fails here.
      return new LayoutFragmentImagePickerBinding((LinearLayout) rootView, binding__dialogPermission,
          fakeStatusBar, cancel, expandLayout, folderIndicator, folderLayout, folderName,
          imageEmpty, layoutEmpty, layoutImage, ok, preview, previewImage, recycler, folderRecycler,
          refresh, folderRefresh, tipEmpty);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:type/entry, so the message identifies the missing view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised while binding, so a layout without a required view fails here and never
    // when a field is later read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
