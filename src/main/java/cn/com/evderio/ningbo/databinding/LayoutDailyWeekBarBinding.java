/*
 * Binds a layout that has no single root of its own and no id-referenced children: its content is
 * inflated straight into a caller-supplied parent. The binding only records that parent as its
 * root.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.evderio.ningbo.R;

public final class LayoutDailyWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutDailyWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null; this check fails early with the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, the inflater adds the inflated content to parent.
    inflater.inflate(R.layout.layout_daily_week_bar, parent);
    // parent, not the inflated content, becomes the root, because the content lives directly
    // inside it.
    return bind(parent);
  }

  @NonNull
  public static LayoutDailyWeekBarBinding bind(@NonNull View rootView) {
    // bind does no lookups, so any non-null view is accepted as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutDailyWeekBarBinding(rootView);
  }
}
