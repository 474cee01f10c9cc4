/*
 * Holds typed references to the thirteen child views of the item_daily_sign_child layout under a
 * FrameLayout root. The children are a cover image, a content container, texts for year-month,
 * day, week, era year and era date, a lunar row with its text, a plain spacer view, and three
 * texts named first, second and third. Views reach bind either from inflate or from the caller.
 * bind checks each ID in field order and creates the holder only after all thirteen are found, so
 * the first absent ID ends the call with NullPointerException.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class ItemDailySignChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvYearMonth;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvEraYear;

  @NonNull
  public final TextView tvEraDate;

  @NonNull
  public final LinearLayout llLunar;

  @NonNull
  public final TextView tvLunar;

  /**
   * Typed as plain View, so its lookup accepts any view class that carries the vSpace ID.
   */
  @NonNull
  public final View vSpace;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  private ItemDailySignChildBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover, @NonNull LinearLayout contentLayout, @NonNull TextView tvYearMonth, @NonNull TextView tvDay, @NonNull TextView tvWeek, @NonNull TextView tvEraYear, @NonNull TextView tvEraDate, @NonNull LinearLayout llLunar, @NonNull TextView tvLunar, @NonNull View vSpace, @NonNull TextView tvFirst, @NonNull TextView tvSecond, @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.contentLayout = contentLayout;
    this.tvYearMonth = tvYearMonth;
    this.tvDay = tvDay;
    this.tvWeek = tvWeek;
    this.tvEraYear = tvEraYear;
    this.tvEraDate = tvEraDate;
    this.llLunar = llLunar;
    this.tvLunar = tvLunar;
    this.vSpace = vSpace;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailySignChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailySignChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the FrameLayout root as the return value. An attach
    // requested by the caller is then performed with addView.
    View root = inflater.inflate(R.layout.item_daily_sign_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailySignChildBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor parameters. If, say, tvDay and tvWeek are
    // both absent, id is R.id.tvDay at the break, and that ID is the one reported.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tvYearMonth;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tvEraYear;
      TextView tvEraYear = ViewBindings.findChildViewById(rootView, id);
      if (tvEraYear == null) {
        break missingId;
      }

      id = R.id.tvEraDate;
      TextView tvEraDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEraDate == null) {
        break missingId;
      }

      id = R.id.llLunar;
      LinearLayout llLunar = ViewBindings.findChildViewById(rootView, id);
      if (llLunar == null) {
        break missingId;
      }

      id = R.id.tvLunar;
      TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvThird;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's outermost element has to be a FrameLayout
      // or a ClassCastException follows.
      return new ItemDailySignChildBinding((FrameLayout) rootView, ivCover, contentLayout, tvYearMonth, tvDay, tvWeek, tvEraYear, tvEraDate, llLunar, tvLunar, vSpace, tvFirst, tvSecond, tvThird);
    }
    // The message is built from the resource name of the ID that broke the block, not from the
    // name of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
