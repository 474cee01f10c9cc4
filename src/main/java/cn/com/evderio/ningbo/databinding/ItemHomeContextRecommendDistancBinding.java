/*
 * Wraps the item_home_context_recommend_distanc layout, which has no children bound by id, so the
 * binding holds only the root View and accepts a root of any view type.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.evderio.ningbo.R;

public final class ItemHomeContextRecommendDistancBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemHomeContextRecommendDistancBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeContextRecommendDistancBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeContextRecommendDistancBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_context_recommend_distanc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeContextRecommendDistancBinding bind(@NonNull View rootView) {
    // The only check bind performs. With no child ids to resolve, a null root is the sole failure,
    // and it is reported by parameter name rather than by resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomeContextRecommendDistancBinding(rootView);
  }
}
