/*
 * Binds the toast layout R.layout.X3, whose root is a LinearLayout, to its message text and to a
 * left and a right text view. inflate passes the inflated root to bind. bind requires all three
 * children and throws, naming the first one it does not find.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class ToastLayoutDownloadIconMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  private ToastLayoutDownloadIconMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView message, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.root = rootView;
    this.message = message;
    this.leftText = tvLeft;
    this.rightText = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToastLayoutDownloadIconMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutDownloadIconMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done by the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.X3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutDownloadIconMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The message view is found by the platform id android.R.id.message, not an app id. It is
      // checked first, so if it is absent the exception names it even when R.id.Ra or R.id.mb are
      // also absent.
      id = android.R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.Ra;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.mb;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout root has any other type.
      return new ToastLayoutDownloadIconMessageBinding((LinearLayout) rootView, message, tvLeft,
          tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
