/*
 * Binds the views of a poster that shows a picture next to several date texts and three text rows
 * separated by line views. inflate creates the FrameLayout-rooted layout and delegates to bind.
 * bind looks up twelve children by id and stores them in final public fields. Lookup is
 * all-or-nothing: the first absent id aborts binding with a NullPointerException carrying that
 * id's resource name, so a constructed binding never holds a null field.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;

public final class LayoutDailyDetailPosterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPoster;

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
  public final TextView tvLunarDate;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final View vFirstLine;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final View vSecondLine;

  @NonNull
  public final TextView tvThird;

  /**
   * Called only from bind, once all twelve children have been found.
   */
  private LayoutDailyDetailPosterBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPoster, @NonNull TextView tvYearMonth, @NonNull TextView tvDay, @NonNull TextView tvWeek, @NonNull TextView tvEraYear, @NonNull TextView tvEraDate, @NonNull TextView tvLunarDate, @NonNull TextView tvFirst, @NonNull View vFirstLine, @NonNull TextView tvSecond, @NonNull View vSecondLine, @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.tvYearMonth = tvYearMonth;
    this.tvDay = tvDay;
    this.tvWeek = tvWeek;
    this.tvEraYear = tvEraYear;
    this.tvEraDate = tvEraDate;
    this.tvLunarDate = tvLunarDate;
    this.tvFirst = tvFirst;
    this.vFirstLine = vFirstLine;
    this.tvSecond = tvSecond;
    this.vSecondLine = vSecondLine;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyDetailPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container and no attachment, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyDetailPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, which keeps the returned root equal to the poster's
    // FrameLayout. Attaching happens separately on the next lines.
    View root = inflater.inflate(R.layout.layout_daily_detail_poster, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so attaching
    // requires a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyDetailPosterBinding bind(@NonNull View rootView) {
    // Last id tried. After a failed lookup, the break leaves it pointing at the missing view for
    // the error message.
    int id;
    missingId: {
      id = R.id.ivPoster;
      // findChildViewById searches the root's descendants, not the root itself, and gives null
      // when nothing matches.
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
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

      id = R.id.tvLunarDate;
      TextView tvLunarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarDate == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.vFirstLine;
      // Checked like every other child: a layout missing this separator fails binding even though
      // the field is a plain View.
      View vFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (vFirstLine == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.vSecondLine;
      View vSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (vSecondLine == null) {
        break missingId;
      }

      id = R.id.tvThird;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other type throws a
      // ClassCastException.
      return new LayoutDailyDetailPosterBinding((FrameLayout) rootView, ivPoster, tvYearMonth, tvDay, tvWeek, tvEraYear, tvEraDate, tvLunarDate, tvFirst, vFirstLine, tvSecond, vSecondLine, tvThird);
    }
    // Only runs after a break. It resolves the failing id to its resource name, so the exception
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
