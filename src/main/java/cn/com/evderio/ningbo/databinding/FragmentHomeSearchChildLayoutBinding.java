/*
 * Wraps a header layout whose root is a ConstraintLayout, exposing a description text, a nested
 * header container and a tag view. inflate builds the view tree and always passes it to bind. bind
 * finds the three children by id in order and throws a NullPointerException naming the first one
 * that is absent, so a returned binding always has every field set.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class FragmentHomeSearchChildLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView searchModuleDesc;

  @NonNull
  public final ConstraintLayout searchModuleHeaderContainer;

  /**
   * Typed as plain View, so any view class under its id satisfies the lookup and only View methods
   * are reachable without a cast.
   */
  @NonNull
  public final View searchModuleTag;

  private FragmentHomeSearchChildLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView mSearchModuleDesc,
      @NonNull ConstraintLayout mSearchModuleHeaderContainer, @NonNull View mSearchModuleTag) {
    this.root = rootView;
    this.searchModuleDesc = mSearchModuleDesc;
    this.searchModuleHeaderContainer = mSearchModuleHeaderContainer;
    this.searchModuleTag = mSearchModuleTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeSearchChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent to take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSearchChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root, which bind needs. Attaching
    // happens through addView, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.B0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSearchChildLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it names the child that was missing. For
    // example, if the header container is absent, the description lookup succeeds, id is R.id.A6
    // at the break, and that resource is reported.
    missingId: {
      id = R.id.z6;
      AppCompatTextView searchModuleDesc = ViewBindings.findChildViewById(rootView, id);
      if (searchModuleDesc == null) {
        break missingId;
      }

      id = R.id.A6;
      // The header container is a ConstraintLayout of its own, separate from the root.
      ConstraintLayout searchModuleHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchModuleHeaderContainer == null) {
        break missingId;
      }

      id = R.id.B6;
      View searchModuleTag = ViewBindings.findChildViewById(rootView, id);
      if (searchModuleTag == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws a ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new FragmentHomeSearchChildLayoutBinding((ConstraintLayout) rootView, searchModuleDesc,
          searchModuleHeaderContainer, searchModuleTag);
    }
    // getResourceName turns the numeric id into its resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
