/*
 * Holds the views of a calendar header layout: a CalenderContainerLayout, a CalendarView, month
 * navigation images around a year-month row, a newest text, a year-month text and a divider view.
 * inflate creates it from R.layout.r2 and passes the view to bind, which looks up eight children
 * by id in a fixed order. bind throws a NullPointerException naming the first missing id, so every
 * field is non-null once an instance exists.
 */
package cn.com.evderio.ningbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.evderio.ningbo.R;
import cn.daltefen.ipshanghai.ui.daily.calendar.CalenderContainerLayout;

import com.haibin.calendarview.CalendarView;

public final class LayoutDailyCalendarTopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final CalenderContainerLayout calendarContainer;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final ImageView lastMonthIcon;

    @NonNull
    public final LinearLayout yearMonthContainer;

    @NonNull
    public final ImageView nextMonthIcon;

    @NonNull
    public final TextView newestText;

    @NonNull
    public final TextView yearMonthText;

    /**
     * Typed only as View, so callers get no widget-specific methods for it without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * Parameter names differ from field names but are assigned in the same order, e.g.
     * tvYearMonthCalendar goes to yearMonthText and view goes to divider.
     */
    private LayoutDailyCalendarTopBinding(@NonNull LinearLayout rootView,
            @NonNull CalenderContainerLayout calendarContainerLayout, @NonNull CalendarView calendarView,
            @NonNull ImageView lastMonth, @NonNull LinearLayout llYearMonth, @NonNull ImageView nextMonth,
            @NonNull TextView tvNewest, @NonNull TextView tvYearMonthCalendar, @NonNull View view) {
        this.root = rootView;
        this.calendarContainer = calendarContainerLayout;
        this.calendarView = calendarView;
        this.lastMonthIcon = lastMonth;
        this.yearMonthContainer = llYearMonth;
        this.nextMonthIcon = nextMonth;
        this.newestText = tvNewest;
        this.yearMonthText = tvYearMonthCalendar;
        this.divider = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutDailyCalendarTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDailyCalendarTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.r2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDailyCalendarTopBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // Eight checks run in order; if the first five succeed and R.id.Za is missing, id
            // holds R.id.Za at the break and the lookups for Cb and gc never run.
            id = R.id.M;
            // The lookup is generic and its result is assigned to a typed local, so a view with
            // this id but a different class fails with ClassCastException rather than the
            // NullPointerException below.
            CalenderContainerLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
            if (calendarContainer == null) {
                break missingId;
            }

            id = R.id.N;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.k3;
            ImageView lastMonthIcon = ViewBindings.findChildViewById(rootView, id);
            if (lastMonthIcon == null) {
                break missingId;
            }

            id = R.id.X3;
            LinearLayout yearMonthContainer = ViewBindings.findChildViewById(rootView, id);
            if (yearMonthContainer == null) {
                break missingId;
            }

            id = R.id.j8;
            ImageView nextMonthIcon = ViewBindings.findChildViewById(rootView, id);
            if (nextMonthIcon == null) {
                break missingId;
            }

            id = R.id.Za;
            TextView newestText = ViewBindings.findChildViewById(rootView, id);
            if (newestText == null) {
                break missingId;
            }

            id = R.id.Cb;
            TextView yearMonthText = ViewBindings.findChildViewById(rootView, id);
            if (yearMonthText == null) {
                break missingId;
            }

            id = R.id.gc;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Reached only after all eight views are found; the root cast assumes the layout's top
            // element is a LinearLayout.
            return new LayoutDailyCalendarTopBinding((LinearLayout) rootView, calendarContainer,
                calendarView, lastMonthIcon, yearMonthContainer, nextMonthIcon, newestText, yearMonthText,
                divider);
        }
        // getResourceName turns the failing id into its full resource name; it throws
        // Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
