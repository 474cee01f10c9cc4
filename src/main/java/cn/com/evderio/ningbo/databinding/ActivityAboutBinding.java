/*
 * Wraps the inflated about-screen layout so its views can be reached as typed fields instead of
 * repeated lookups. Both inflate overloads inflate the layout and hand its root to bind, or a
 * caller can call bind directly on a view it already has. bind resolves each child by id in
 * declaration order and throws as soon as one is absent. Because the constructor is private and
 * only bind calls it, a constructed binding holds non-null references for every field.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.widget.IPShanghaiState;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The layout root, which is also exposed publicly as stateView, because bind casts the same
   * rootView for both.
   */
  @NonNull
  private final IPShanghaiState rootView;

  @NonNull
  public final ImageView ivIcp;

  @NonNull
  public final AppCompatTextView txtAboutUs;

  @NonNull
  public final AppCompatTextView txtAppVersion;

  @NonNull
  public final IPShanghaiState stateView;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvIcp;

  private ActivityAboutBinding(@NonNull IPShanghaiState rootView, @NonNull ImageView ivIcp,
      @NonNull AppCompatTextView txtAboutUs, @NonNull AppCompatTextView txtAppVersion,
      @NonNull IPShanghaiState stateView, @NonNull TextView tvCopyright, @NonNull TextView tvIcp) {
    this.rootView = rootView;
    this.ivIcp = ivIcp;
    this.txtAboutUs = txtAboutUs;
    this.txtAppVersion = txtAppVersion;
    this.stateView = stateView;
    this.tvCopyright = tvCopyright;
    this.tvIcp = tvIcp;
  }

  @Override
  @NonNull
  public IPShanghaiState getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself rather than
    // the parent. Passing parent still lets the inflater build LayoutParams for the root, and
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivIcp;
      ImageView ivIcp = ViewBindings.findChildViewById(rootView, id);
      if (ivIcp == null) {
        break missingId;
      }

      id = R.id.mTxtAboutUs;
      AppCompatTextView txtAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutUs == null) {
        break missingId;
      }

      id = R.id.mTxtAppVersion;
      AppCompatTextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      // Not looked up by id: the root view itself is cast, so bind throws ClassCastException
      // rather than the missing-view error if it is handed a root of another type.
      IPShanghaiState stateView = (IPShanghaiState) rootView;

      id = R.id.tvCopyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvIcp;
      TextView tvIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvIcp == null) {
        break missingId;
      }

      return new ActivityAboutBinding((IPShanghaiState) rootView, ivIcp, txtAboutUs, txtAppVersion,
          stateView, tvCopyright, tvIcp);
    }
    // Reached only through a break, so id still holds the last id assigned. For example, if
    // tvCopyright is absent, the message names that entry and the views already found are
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
