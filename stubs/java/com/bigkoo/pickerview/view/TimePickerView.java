// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView, served by no registry here):
// a bottom dialog holding the app's custom layout over one android.widget.NumberPicker wheel for each
// picked field, kept within the date range; returnData() hands the picked date to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * The wheels are the platform's NumberPicker, which accepts a text size and colour only from
 * Android 10 (API 29). Below that version, this stub applies neither the content text size nor the
 * centre text colour, unlike Android-PickerView, whose own wheels use both on any version.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public interface CustomListener {
        void customLayout(View v);
    }

    /** The options a TimePickerBuilder collects. */
    public static class Options {
        public Context context;
        public OnTimeSelectListener listener;
        public CustomListener customListener;
        public int layoutRes;
        public Calendar date, start, end;
        public boolean[] type = {true, true, true, false, false, false};
        public String[] labels = {"", "", "", "", "", ""};
        public int textSizeSp = 18;
        public Integer textColorCenter;
        public boolean centerLabel = true;
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Options options;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar value = Calendar.getInstance();
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final LinearLayout root;
    private Dialog dialog;

    public TimePickerView(Options options) {
        this.options = options;
        start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        if (options.start != null) start.setTimeInMillis(options.start.getTimeInMillis());
        if (options.end != null) end.setTimeInMillis(options.end.getTimeInMillis());
        if (options.date != null) value.setTimeInMillis(options.date.getTimeInMillis());
        clamp();
        Context context = options.context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (options.layoutRes != 0) {
            FrameLayout frame = new FrameLayout(context);
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, frame, false);
            frame.addView(custom);
            root.addView(frame);
            if (options.customListener != null) options.customListener.customLayout(custom);
        }
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (options.type[i]) addWheel(row, i);
        }
        root.addView(row);
        update();
    }

    private void addWheel(LinearLayout row, int index) {
        NumberPicker wheel = new NumberPicker(options.context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(options.textSizeSp * options.context.getResources().getDisplayMetrics().scaledDensity);
            if (options.textColorCenter != null) wheel.setTextColor(options.textColorCenter);
        }
        String label = options.labels[index];
        if (!options.centerLabel) wheel.setFormatter(v -> v + label);
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            value.set(FIELDS[index], index == 1 ? newVal - 1 : newVal);
            clamp();
            update();
        });
        wheels[index] = wheel;
        row.addView(wheel);
        if (options.centerLabel) {
            TextView text = new TextView(options.context);
            text.setText(label);
            row.addView(text);
        }
    }

    private void clamp() {
        if (value.before(start)) value.setTimeInMillis(start.getTimeInMillis());
        if (value.after(end)) value.setTimeInMillis(end.getTimeInMillis());
    }

    /** Sets each wheel's bounds (narrowed where the range's ends are reached) and value. */
    private void update() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i], shift = i == 1 ? 1 : 0;
            int min = atStart ? start.get(field) : value.getActualMinimum(field);
            int max = atEnd ? end.get(field) : value.getActualMaximum(field);
            int current = value.get(field);
            atStart &= current == min;
            atEnd &= current == max;
            NumberPicker wheel = wheels[i];
            if (wheel == null) continue;
            wheel.setMinValue(min + shift);
            wheel.setMaxValue(max + shift);
            wheel.setValue(current + shift);
        }
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(options.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public void returnData() {
        if (options.listener != null) options.listener.onTimeSelect(value.getTime(), root);
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
