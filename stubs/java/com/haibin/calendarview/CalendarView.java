// Stand-in for com.haibin.calendarview.CalendarView (huanghaibin's CalendarView library, served by no
// registry here): a week bar over one month's grid, both of classes the app gives. It shows the current
// month at first, switches months (previous, next, or to a given day), marks the days of the scheme
// map, and selects a day on a tap or a scroll-to unless the intercept listener blocks it.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes months at once: the smoothScroll flags of the scroll methods are ignored, while the
 * library animates the page change when they are true.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /**
         * Never called by this stub, which keeps no minimum or maximum date; the library calls it
         * when a chosen day lies outside the range set on the view.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        /** True blocks the day from being selected. */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);

        /** The grid's height changed, as its month has another number of weeks. */
        default void onCalendarLayoutChanged() {
        }
    }

    private final java.util.Calendar shown = java.util.Calendar.getInstance();
    private final Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private int weekStart = 1;
    private WeekBar weekBar;
    private MonthView monthView;
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        shown.set(java.util.Calendar.DAY_OF_MONTH, 1);
        setWeekBar(WeekBar.class);
    }

    public void setWeekBar(Class<? extends WeekBar> cls) {
        if (weekBar != null) removeView(weekBar);
        weekBar = create(cls);
        addView(weekBar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekBar.onWeekStartChange(weekStart);
    }

    public void setMonthView(Class<? extends MonthView> cls) {
        if (monthView != null) removeView(monthView);
        monthView = create(cls);
        monthView.host = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Taken and left unused: this stand-in has no week mode. */
    public void setWeekView(Class<? extends WeekView> cls) {
    }

    private <T extends View> T create(Class<T> cls) {
        try {
            return cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(cls + " needs a public (Context) constructor", e);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) schemes.putAll(schemeDates);
        refresh();
    }

    Calendar getSelectedCalendar() {
        return selected;
    }

    private int getCurYear() {
        return shown.get(java.util.Calendar.YEAR);
    }

    private int getCurMonth() {
        return shown.get(java.util.Calendar.MONTH) + 1;
    }

    public void scrollToPre(boolean smoothScroll) {
        showMonth(getCurYear(), getCurMonth() - 1);
    }

    public void scrollToNext(boolean smoothScroll) {
        showMonth(getCurYear(), getCurMonth() + 1);
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        scrollToCalendar(year, month, day, smoothScroll, true);
    }

    /** Shows the day's month and selects the day, telling the select listener only if invokeListener. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        showMonth(year, month);
        Calendar calendar = dayOf(day);
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, false);
            return;
        }
        selected = calendar;
        refresh();
        if (invokeListener && selectListener != null) selectListener.onCalendarSelect(calendar, false);
    }

    void onDayTapped(Calendar calendar) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        selected = calendar;
        refresh();
        if (selectListener != null) selectListener.onCalendarSelect(calendar, true);
    }

    private void showMonth(int year, int month) {
        int oldYear = getCurYear(), oldMonth = getCurMonth(), oldRows = rowCount();
        shown.set(year, month - 1, 1);
        refresh();
        if (monthChangeListener == null || (oldYear == getCurYear() && oldMonth == getCurMonth())) return;
        monthChangeListener.onMonthChange(getCurYear(), getCurMonth());
        if (rowCount() != oldRows) monthChangeListener.onCalendarLayoutChanged();
    }

    private void refresh() {
        if (monthView == null) return;
        monthView.requestLayout();
        monthView.invalidate();
    }

    Calendar dayOf(int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(getCurYear());
        calendar.setMonth(getCurMonth());
        calendar.setDay(day);
        return calendar;
    }

    boolean hasScheme(Calendar calendar) {
        return schemes.containsKey(calendar.toString());
    }

    int daysInMonth() {
        return shown.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Empty cells before the 1st in its week row. */
    int firstCellOffset() {
        return (shown.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
    }

    int rowCount() {
        return (firstCellOffset() + daysInMonth() + 6) / 7;
    }
}
