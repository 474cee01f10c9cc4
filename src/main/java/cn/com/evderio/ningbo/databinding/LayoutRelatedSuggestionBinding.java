/*
 * Binds the views of layout R.layout.T2, whose LinearLayout root holds a RecyclerView and a
 * TextView, into final fields so callers skip repeated id lookups. Both inflate overloads end in
 * bind. bind casts the root and looks up each required child by id in order. It then either builds
 * the binding or throws, naming the first missing id.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutRelatedSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout relatedContainer;

  @NonNull
  public final RecyclerView suggestionList;

  @NonNull
  public final TextView suggestionTitle;

  private LayoutRelatedSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRelatedContainer, @NonNull RecyclerView rvRelatedSuggestion,
      @NonNull TextView tvRelatedSuggestion) {
    this.root = rootView;
    this.relatedContainer = llRelatedContainer;
    this.suggestionList = rvRelatedSuggestion;
    this.suggestionTitle = tvRelatedSuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutRelatedSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRelatedSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params suited to
    // the parent, and attaching is left to the next step. When attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.T2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRelatedSuggestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout therefore fails with
      // ClassCastException even when children are also missing.
      LinearLayout llRelatedContainer = (LinearLayout) rootView;

      id = R.id.m9;
      RecyclerView rvRelatedSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedSuggestion == null) {
        break missingId;
      }

      id = R.id.fb;
      TextView tvRelatedSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedSuggestion == null) {
        break missingId;
      }

      return new LayoutRelatedSuggestionBinding((LinearLayout) rootView, llRelatedContainer,
          rvRelatedSuggestion, tvRelatedSuggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
