/*
 * Binds the base_negative_dialog_fragment layout, rooted at a CardView, to four required children:
 * a FrameLayout container, negative and positive AppCompatTextView buttons, and a Space. bind
 * looks each up in that order and breaks at the first null, so the exception names the earliest
 * missing id and no later ones are searched. On success the private constructor stores the cast
 * root and the four views in final fields.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class BaseNegativeDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView negativeBtn;

  @NonNull
  public final AppCompatTextView positiveBtn;

  @NonNull
  public final Space spaceButton;

  /**
   * Every argument is non-null here, because bind reaches the constructor only after all four
   * lookups succeed.
   */
  private BaseNegativeDialogFragmentBinding(@NonNull CardView rootView,
      @NonNull FrameLayout container, @NonNull AppCompatTextView negativeBtn,
      @NonNull AppCompatTextView positiveBtn, @NonNull Space spaceButton) {
    this.root = rootView;
    this.container = container;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.spaceButton = spaceButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static BaseNegativeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseNegativeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here is what lets the addView below attach the view; inflating with true would
    // already give it a parent.
    View root = inflater.inflate(R.layout.base_negative_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseNegativeDialogFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mNegativeBtn;
      AppCompatTextView negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.mPositiveBtn;
      AppCompatTextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.spaceButton;
      Space spaceButton = ViewBindings.findChildViewById(rootView, id);
      if (spaceButton == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a CardView; any other type throws
      // ClassCastException here rather than the missing-view exception.
      return new BaseNegativeDialogFragmentBinding((CardView) rootView, container, negativeBtn,
          positiveBtn, spaceButton);
    }
    // Example: with mPositiveBtn absent, id holds R.id.mPositiveBtn, so spaceButton is never
    // looked up and the message names mPositiveBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
