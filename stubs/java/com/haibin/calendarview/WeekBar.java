// Stand-in for com.haibin.calendarview.WeekBar (huanghaibin's CalendarView library, served by no registry
// here): the row of weekday labels above the month grid; subclasses fill it and relabel it when the
// first day of the week changes (1 = Sunday, 2 = Monday, 7 = Saturday).
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    protected void onWeekStartChange(int weekStart) {
    }
}
