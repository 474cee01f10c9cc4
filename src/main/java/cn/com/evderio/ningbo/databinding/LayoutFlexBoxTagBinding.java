/*
 * Binds a single-tag layout: a FrameLayout root holding one text view. inflate builds the layout
 * and passes it to bind. bind fails with a NullPointerException naming tagText if that child is
 * absent.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutFlexBoxTagBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tagText;

  private LayoutFlexBoxTagBinding(@NonNull FrameLayout rootView, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlexBoxTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlexBoxTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the tag's own FrameLayout is the view handed to bind.
    View root = inflater.inflate(R.layout.layout_flex_box_tag, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlexBoxTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tagText;
      // findChildViewById searches only below the root; a root that itself carries this id is not
      // found.
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new LayoutFlexBoxTagBinding((FrameLayout) rootView, tagText);
    }
    // Runs only when the lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
