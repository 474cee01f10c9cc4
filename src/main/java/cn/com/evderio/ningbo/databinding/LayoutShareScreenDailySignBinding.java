/*
 * Binds the fourteen required children of layout R.layout.V2 under a LinearLayout root: a cover
 * image, a share image, ten text views and two plain views. bind resolves them one by one in the
 * order the constructor takes them. It stops at the first id that finds nothing and throws with
 * that id's resource name. Only when all fourteen are present does it cast the root and build the
 * binding. Both inflate overloads end in bind, and the binding keeps no state beyond the views it
 * was given.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutShareScreenDailySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView coverImage;

  /**
   * Declared as a plain ImageView, unlike coverImage, so any ImageView subclass under R.id.Q2 is
   * accepted.
   */
  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final AppCompatTextView dayText;

  @NonNull
  public final AppCompatTextView eraMonthDayText;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView lunarText;

  @NonNull
  public final AppCompatTextView lunarMonthDayText;

  @NonNull
  public final AppCompatTextView lunarYearText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView weekText;

  @NonNull
  public final AppCompatTextView yearMonthText;

  /**
   * Typed as View, so any view class under R.id.Lb is accepted and only its absence makes bind
   * fail.
   */
  @NonNull
  public final View firstLine;

  @NonNull
  public final View secondLine;

  private LayoutShareScreenDailySignBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull ImageView ivShare, @NonNull AppCompatTextView tvDay,
      @NonNull AppCompatTextView tvEraMonthDay, @NonNull AppCompatTextView tvFirst,
      @NonNull AppCompatTextView tvLunar, @NonNull AppCompatTextView tvLunarMonthDay,
      @NonNull AppCompatTextView tvLunarYear, @NonNull AppCompatTextView tvSecond,
      @NonNull AppCompatTextView tvThird, @NonNull AppCompatTextView tvWeek,
      @NonNull AppCompatTextView tvYearMonth, @NonNull View vFirstLine, @NonNull View vSecondLine) {
    this.root = rootView;
    this.coverImage = ivCover;
    this.shareImage = ivShare;
    this.dayText = tvDay;
    this.eraMonthDayText = tvEraMonthDay;
    this.firstText = tvFirst;
    this.lunarText = tvLunar;
    this.lunarMonthDayText = tvLunarMonthDay;
    this.lunarYearText = tvLunarYear;
    this.secondText = tvSecond;
    this.thirdText = tvThird;
    this.weekText = tvWeek;
    this.yearMonthText = tvYearMonth;
    this.firstLine = vFirstLine;
    this.secondLine = vSecondLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutShareScreenDailySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareScreenDailySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params for that
    // parent without adding it. The manual addView below does the attach, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.V2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareScreenDailySignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With fourteen lookups in sequence, a layout missing only R.id.Mb still runs the first
    // thirteen and then reports Mb. A layout missing R.id.x2 reports x2 and looks up nothing else.
    missingId: {
      id = R.id.x2;
      // findChildViewById is generic, so each assignment casts the found view to the declared
      // type. A view of another class under the id throws ClassCastException instead of being
      // reported as missing.
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.Q2;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.xa;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.Ja;
      AppCompatTextView tvEraMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEraMonthDay == null) {
        break missingId;
      }

      id = R.id.Ma;
      AppCompatTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.Ta;
      AppCompatTextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.Ua;
      AppCompatTextView tvLunarMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarMonthDay == null) {
        break missingId;
      }

      id = R.id.Va;
      AppCompatTextView tvLunarYear = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarYear == null) {
        break missingId;
      }

      id = R.id.nb;
      AppCompatTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.sb;
      AppCompatTextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.zb;
      AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.Bb;
      AppCompatTextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      id = R.id.Lb;
      View vFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (vFirstLine == null) {
        break missingId;
      }

      id = R.id.Mb;
      View vSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (vSecondLine == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here. The constructor stores it as the private root
      // that getRoot returns.
      return new LayoutShareScreenDailySignBinding((LinearLayout) rootView, ivCover, ivShare, tvDay,
          tvEraMonthDay, tvFirst, tvLunar, tvLunarMonthDay, tvLunarYear, tvSecond, tvThird, tvWeek,
          tvYearMonth, vFirstLine, vSecondLine);
    }
    // Reached only through a break, with id set to the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
