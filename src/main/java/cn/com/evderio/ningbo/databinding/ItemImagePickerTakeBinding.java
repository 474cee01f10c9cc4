/*
 * Wraps the item_image_picker_take layout, exposing its ConstraintLayout root and the FrameLayout
 * with id take. inflate inflates the layout and hands it to bind, which checks that take exists
 * before it builds the holder and otherwise throws with the missing id's resource name.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

/**
 * @explain 相机图片
 */
public final class ItemImagePickerTakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from id take in bind; a constructed holder never has it null.
   */
  @NonNull
  public final FrameLayout take;

  private ItemImagePickerTakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout iptTake) {
    this.rootView = rootView;
    this.take = iptTake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePickerTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePickerTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only informs layout params; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_image_picker_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePickerTakeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.take;
      // A null result here means the layout has no view with id take, and control skips to the
      // error path.
      FrameLayout iptTake = ViewBindings.findChildViewById(rootView, id);
      if (iptTake == null) {
        break missingId;
      }

      // Requires a ConstraintLayout at the layout's top; a different root type fails the cast with
      // ClassCastException.
      return new ItemImagePickerTakeBinding((ConstraintLayout) rootView, iptTake);
    }
    // id is still R.id.take, and its resource name goes into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
