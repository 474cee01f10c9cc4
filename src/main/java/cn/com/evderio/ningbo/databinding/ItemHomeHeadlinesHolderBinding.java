/*
 * Wraps the item_home_headlines_holder layout so callers reach its LinearLayout root and the
 * Banner with id home_banner as typed fields. Both inflate overloads inflate the layout and hand
 * the result to bind, which finds the banner and builds the holder. bind can also be used alone on
 * a view inflated elsewhere.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.android.banner.Banner;

/**
 * @explain 首页头条布局
 */
public final class ItemHomeHeadlinesHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner homeBanner;

  private ItemHomeHeadlinesHolderBinding(@NonNull LinearLayout rootView,
      @NonNull Banner mHomeBanner) {
    this.rootView = rootView;
    this.homeBanner = mHomeBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeadlinesHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeadlinesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterward, so parent can still shape the layout
    // params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_home_headlines_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeadlinesHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_banner;
      // findChildViewById yields null when no view under rootView has this id, and the break then
      // skips the constructor call.
      Banner mHomeBanner = ViewBindings.findChildViewById(rootView, id);
      if (mHomeBanner == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemHomeHeadlinesHolderBinding((LinearLayout) rootView, mHomeBanner);
    }
    // Reached only when a lookup failed; the numeric id becomes its resource name so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
