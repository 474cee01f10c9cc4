/*
 * Binds a nickname input layout under a ConstraintLayout root. It exposes a submit Button, an edit
 * field, a delete image, a LinearLayout container and two text views. Both inflate paths end in
 * bind, which finds six children by ID in the order the fields are declared. It aborts on the
 * first missing child with a NullPointerException that carries that ID's resource name. The
 * resulting object only stores references; it sets no listeners, text or visibility.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutNikeNameInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 提交信息
   */
  @NonNull
  public final Button sureButton;

  @NonNull
  public final AppCompatEditText nikeNameInput;

  @NonNull
  public final AppCompatImageView deleteImage;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final AppCompatTextView passwordHeader;

  @NonNull
  public final AppCompatTextView skipText;

  private LayoutNikeNameInputBinding(@NonNull ConstraintLayout rootView, @NonNull Button sureButton,
      @NonNull AppCompatEditText nikeNameInput, @NonNull AppCompatImageView deleteImage,
      @NonNull LinearLayout phoneContainer, @NonNull AppCompatTextView passwordHeader,
      @NonNull AppCompatTextView skipText) {
    this.rootView = rootView;
    this.sureButton = sureButton;
    this.nikeNameInput = nikeNameInput;
    this.deleteImage = deleteImage;
    this.phoneContainer = phoneContainer;
    this.passwordHeader = passwordHeader;
    this.skipText = skipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNikeNameInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNikeNameInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated using parent, attached only when attachToParent is true, and then
    // checked by bind.
    View root = inflater.inflate(R.layout.K2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNikeNameInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All six lookups must succeed before the constructor runs, so a partially filled binding is
    // never returned.
    missingId: {
      id = R.id.Z4;
      Button sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.g5;
      AppCompatEditText nikeNameInput = ViewBindings.findChildViewById(rootView, id);
      if (nikeNameInput == null) {
        break missingId;
      }

      // For example, if R.id.D5 is absent, the break here leaves id equal to R.id.D5. The two
      // lookups after it are never tried.
      id = R.id.D5;
      AppCompatImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.l6;
      LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.x6;
      AppCompatTextView passwordHeader = ViewBindings.findChildViewById(rootView, id);
      if (passwordHeader == null) {
        break missingId;
      }

      // This is the last lookup. Control reaches the constructor only when skipText is found as
      // well.
      id = R.id.D7;
      AppCompatTextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException.
      return new LayoutNikeNameInputBinding((ConstraintLayout) rootView, sureButton, nikeNameInput,
          deleteImage, phoneContainer, passwordHeader, skipText);
    }
    // The message is the fixed prefix joined to the full resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
