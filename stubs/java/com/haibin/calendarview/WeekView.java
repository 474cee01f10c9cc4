// Stand-in for com.haibin.calendarview.WeekView (huanghaibin's CalendarView library, served by no
// registry here): the drawing hooks of the one-week view. This stand-in's CalendarView has no week mode
// (the app collapses the calendar with its own container), so it only takes the class.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public abstract class WeekView extends View {

    public WeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
