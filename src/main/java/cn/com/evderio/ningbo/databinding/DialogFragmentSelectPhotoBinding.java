/*
 * Gives typed access to the dialog_fragment_select_photo layout, a LinearLayout holding four
 * text-view buttons. inflate turns the layout into views and passes the root to bind. bind looks
 * each button up by id and stops at the first missing one, so a returned binding has all four set.
 * Because the fields are final and public, callers attach listeners to them directly.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class DialogFragmentSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView albumButton;

  @NonNull
  public final AppCompatTextView cameraButton;

  @NonNull
  public final AppCompatTextView cancelButton;

  /**
   * Like the other three buttons, this is an AppCompatTextView, so the layout must use that class
   * or a subclass for the lookup cast to succeed.
   */
  @NonNull
  public final AppCompatTextView lookImageButton;

  private DialogFragmentSelectPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView albumButton, @NonNull AppCompatTextView cameraButton,
      @NonNull AppCompatTextView cancelButton, @NonNull AppCompatTextView lookImageButton) {
    this.rootView = rootView;
    this.albumButton = albumButton;
    this.cameraButton = cameraButton;
    this.cancelButton = cancelButton;
    this.lookImageButton = lookImageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching is left to the branch below.
    View root = inflater.inflate(R.layout.dialog_fragment_select_photo, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSelectPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Checks run albumButton, cameraButton, cancelButton, lookImageButton. If albumButton and
    // cancelButton were both missing, the message names albumButton.
    missingId: {
      id = R.id.albumButton;
      // findChildViewById searches under rootView and casts to AppCompatTextView. A wrong view
      // class at this id throws ClassCastException instead of breaking out.
      AppCompatTextView albumButton = ViewBindings.findChildViewById(rootView, id);
      if (albumButton == null) {
        break missingId;
      }

      id = R.id.cameraButton;
      AppCompatTextView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.lookImageButton;
      AppCompatTextView lookImageButton = ViewBindings.findChildViewById(rootView, id);
      if (lookImageButton == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a LinearLayout for the cast.
      return new DialogFragmentSelectPhotoBinding((LinearLayout) rootView, albumButton,
          cameraButton, cancelButton, lookImageButton);
    }
    // id holds the last id assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
