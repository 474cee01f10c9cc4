/*
 * Wraps an appendix list item: a CardView root holding a download ImageView and a TextView for the
 * name. The inflate overloads build the tree and pass it to bind. bind finds both children, in
 * that order, before constructing the binding. If either child is missing, bind throws instead.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class ItemAmericanAppendixBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView tvDownloadName;

  private ItemAmericanAppendixBinding(@NonNull CardView rootView, @NonNull ImageView ivDownload,
      @NonNull TextView tvDownloadName) {
    // Set once here; the private constructor is only called from bind after both children are
    // found.
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.tvDownloadName = tvDownloadName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmericanAppendixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmericanAppendixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the inflater can still read layout params from parent;
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_american_appendix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmericanAppendixBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked before the name, so when both are missing the error names
    // R.id.ivDownload.
    missingId: {
      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.tvDownloadName;
      TextView tvDownloadName = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadName == null) {
        break missingId;
      }

      // The root must be a CardView; another root type throws ClassCastException here.
      return new ItemAmericanAppendixBinding((CardView) rootView, ivDownload, tvDownloadName);
    }
    // Turns the failing id into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
