/*
 * Binds the daily sign share screen layout, a FrameLayout root holding two images (ivCover,
 * ivQrCode), eleven AppCompatTextView fields and two plain views, vFirstLine and vSecondLine. The
 * inflate overloads create the layout and pass its root to bind, which resolves all fifteen
 * children by id in constructor order. Any missing child stops binding with a NullPointerException
 * naming that child's resource, so either every field is set or no binding is returned.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class ShareScreenDailySignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final AppCompatTextView tvAuthorName;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvEraMonthDay;

  @NonNull
  public final AppCompatTextView tvFirst;

  @NonNull
  public final AppCompatTextView tvLunar;

  @NonNull
  public final AppCompatTextView tvLunarMonthDay;

  @NonNull
  public final AppCompatTextView tvLunarYear;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvThird;

  @NonNull
  public final AppCompatTextView tvWeek;

  @NonNull
  public final AppCompatTextView tvYearMonth;

  /**
   * Declared as plain View, so any view type under v_first_line satisfies the lookup.
   */
  @NonNull
  public final View vFirstLine;

  @NonNull
  public final View vSecondLine;

  /**
   * Parameter order matches the lookup order in bind; swapping two same-typed arguments would
   * still compile but put views in the wrong fields, since eleven of them share the
   * AppCompatTextView type.
   */
  private ShareScreenDailySignBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivQrCode, @NonNull AppCompatTextView tvAuthorName,
      @NonNull AppCompatTextView tvDay, @NonNull AppCompatTextView tvEraMonthDay,
      @NonNull AppCompatTextView tvFirst, @NonNull AppCompatTextView tvLunar,
      @NonNull AppCompatTextView tvLunarMonthDay, @NonNull AppCompatTextView tvLunarYear,
      @NonNull AppCompatTextView tvSecond, @NonNull AppCompatTextView tvThird,
      @NonNull AppCompatTextView tvWeek, @NonNull AppCompatTextView tvYearMonth,
      @NonNull View vFirstLine, @NonNull View vSecondLine) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivQrCode = ivQrCode;
    this.tvAuthorName = tvAuthorName;
    this.tvDay = tvDay;
    this.tvEraMonthDay = tvEraMonthDay;
    this.tvFirst = tvFirst;
    this.tvLunar = tvLunar;
    this.tvLunarMonthDay = tvLunarMonthDay;
    this.tvLunarYear = tvLunarYear;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvWeek = tvWeek;
    this.tvYearMonth = tvYearMonth;
    this.vFirstLine = vFirstLine;
    this.vSecondLine = vSecondLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareScreenDailySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareScreenDailySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, so root is the layout's own FrameLayout and can
    // be handed to bind; addView below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.share_screen_daily_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareScreenDailySignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Fifteen lookups follow, and each assigns id first so the shared error path below knows
      // which one failed.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      AppCompatTextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_day;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_era_month_day;
      AppCompatTextView tvEraMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEraMonthDay == null) {
        break missingId;
      }

      // Lookups follow alphabetical id order, so when both tv_first and tv_week are missing the
      // error names tv_first.
      id = R.id.tv_first;
      AppCompatTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      AppCompatTextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_lunar_month_day;
      AppCompatTextView tvLunarMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_lunar_year;
      AppCompatTextView tvLunarYear = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarYear == null) {
        break missingId;
      }

      id = R.id.tv_second;
      AppCompatTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_third;
      AppCompatTextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tv_week;
      AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      AppCompatTextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // The two line views are checked last; a layout lacking only v_second_line still runs all
      // fourteen earlier lookups before failing.
      id = R.id.v_first_line;
      View vFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (vFirstLine == null) {
        break missingId;
      }

      id = R.id.v_second_line;
      View vSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (vSecondLine == null) {
        break missingId;
      }

      // All fifteen references are non-null at this point; the cast then requires the root to be a
      // FrameLayout.
      return new ShareScreenDailySignBinding((FrameLayout) rootView, ivCover, ivQrCode,
          tvAuthorName, tvDay, tvEraMonthDay, tvFirst, tvLunar, tvLunarMonthDay, tvLunarYear,
          tvSecond, tvThird, tvWeek, tvYearMonth, vFirstLine, vSecondLine);
    }
    // Example: if tv_lunar is absent, id equals R.id.tv_lunar and the message ends with
    // id/tv_lunar, the name getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
