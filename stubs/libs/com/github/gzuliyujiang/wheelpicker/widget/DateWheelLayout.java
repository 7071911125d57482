/* Stand-in for AndroidPicker (not served by any registry here): only what this app calls, on Android's own NumberPicker. */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Year / month / day wheels, from ten years back to ten years ahead, starting on today. Changing
 * the year or month either resets the lower wheels to their first entry (the default) or keeps them.
 */
public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        yearWheel = wheel(context, year - 10, year + 10, year, "%d年");
        monthWheel = wheel(context, 1, 12, today.get(Calendar.MONTH) + 1, "%d月");
        dayWheel = wheel(context, 1, today.getActualMaximum(Calendar.DAY_OF_MONTH),
                today.get(Calendar.DAY_OF_MONTH), "%d日");
        yearWheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
            if (resetWhenLinkage) monthWheel.setValue(1);
            linkDays();
        });
        monthWheel.setOnValueChangedListener((picker, oldValue, newValue) -> linkDays());
    }

    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }

    private void linkDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        dayWheel.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        if (resetWhenLinkage) dayWheel.setValue(1);
    }

    private NumberPicker wheel(Context context, int min, int max, int value, String format) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setFormatter(v -> String.format(format, v));
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }
}
