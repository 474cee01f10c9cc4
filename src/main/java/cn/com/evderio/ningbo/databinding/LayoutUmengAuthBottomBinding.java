/*
 * Binds layout R.layout.g3, a RelativeLayout root with one required text view. Either inflate
 * overload leads into bind. bind looks up R.id.Q6 as an AppCompatTextView and pairs it with the
 * root in a new binding. If the view is absent, it throws an exception naming that id.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutUmengAuthBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView accountPasswordLoginText;

  private LayoutUmengAuthBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView accountPasswordLoginText) {
    this.rootView = rootView;
    this.accountPasswordLoginText = accountPasswordLoginText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUmengAuthBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUmengAuthBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while attachToRoot is false keeps the parent-specific layout
    // params, and attaching then depends on addView with a non-null parent.
    View root = inflater.inflate(R.layout.g3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUmengAuthBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.Q6;
      // A view found under R.id.Q6 that is not an AppCompatTextView fails with ClassCastException
      // at this assignment.
      AppCompatTextView accountPasswordLoginText = ViewBindings.findChildViewById(rootView, id);
      if (accountPasswordLoginText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and this cast runs only after the text view was found.
      return new LayoutUmengAuthBottomBinding((RelativeLayout) rootView, accountPasswordLoginText);
    }
    // getResourceName turns the numeric id into its resource name for the message, and it throws
    // Resources.NotFoundException itself if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
