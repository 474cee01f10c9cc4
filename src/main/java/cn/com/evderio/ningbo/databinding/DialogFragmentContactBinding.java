/*
 * Gives typed access to the dialog_fragment_contact layout: an edit field, a description text and
 * an embedded toolbar. The toolbar is exposed as its own LayoutDialogToolbarBinding, not as a
 * plain view. inflate creates the tree and calls bind, which validates each required child in
 * order. A missing child makes bind throw with that child's resource name.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class DialogFragmentContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText contactEdit;

  @NonNull
  public final AppCompatTextView descText;

  /**
   * Holds a nested binding built in bind from the view found under the toolbar id.
   */
  @NonNull
  public final LayoutDialogToolbarBinding toolbar;

  private DialogFragmentContactBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText contactEdit, @NonNull AppCompatTextView descText,
      @NonNull LayoutDialogToolbarBinding toolbar) {
    this.rootView = rootView;
    this.contactEdit = contactEdit;
    this.descText = descText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this step, because attachToRoot is
    // false.
    View root = inflater.inflate(R.layout.dialog_fragment_contact, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent was requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentContactBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // The checks go contactEdit, descText, then toolbar. The first null one is the only one
    // reported.
    missingId: {
      id = R.id.contactEdit;
      AppCompatEditText contactEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactEdit == null) {
        break missingId;
      }

      id = R.id.descText;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View, because it is the root of an included layout
      // that gets its own binding below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the toolbar view is known to be non-null.
      LayoutDialogToolbarBinding binding_toolbar = LayoutDialogToolbarBinding.bind(toolbar);

      // The root must be a FrameLayout, or this cast throws once all children are found.
      return new DialogFragmentContactBinding((FrameLayout) rootView, contactEdit, descText,
          binding_toolbar);
    }
    // Turns the failing id into a resource name, such as one ending ":id/toolbar", for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
