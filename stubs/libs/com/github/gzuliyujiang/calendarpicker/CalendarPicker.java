/* Stand-in for AndroidPicker (not served by any registry here): only what this app calls, on Android's own CalendarView. */
package com.github.gzuliyujiang.calendarpicker;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.dialog.ModalDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date-range dialog on a CalendarView: the first tap picks the start (and end) day, the next tap
 * the end day; OK reports both.
 */
public class CalendarPicker extends ModalDialog {
    private Date minDate;
    private Date maxDate;
    private long startMillis = System.currentTimeMillis();
    private long endMillis = startMillis;
    private boolean pickingEnd;
    private TextView rangeText;
    private OnRangeDatePickListener onRangeDatePickListener;

    public CalendarPicker(Activity activity) {
        super(activity);
    }

    public void setRangeDate(Date minDate, Date maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    public void setSelectedDate(long startMillis, long endMillis) {
        this.startMillis = Math.min(startMillis, endMillis);
        this.endMillis = Math.max(startMillis, endMillis);
    }

    public void setOnRangeDatePickListener(OnRangeDatePickListener listener) {
        onRangeDatePickListener = listener;
    }

    @Override
    protected View createBodyView(Context context) {
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        rangeText = new TextView(context);
        rangeText.setGravity(Gravity.CENTER);
        rangeText.setTextColor(0xFF333333);
        body.addView(rangeText);
        CalendarView calendar = new CalendarView(context);
        if (minDate != null) calendar.setMinDate(minDate.getTime());
        if (maxDate != null) calendar.setMaxDate(maxDate.getTime());
        calendar.setDate(startMillis, false, true);
        calendar.setOnDateChangeListener((view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            long millis = picked.getTimeInMillis();
            if (!pickingEnd) {
                startMillis = millis;
                endMillis = millis;
            } else if (millis < startMillis) {
                startMillis = millis;
            } else {
                endMillis = millis;
            }
            pickingEnd = !pickingEnd;
            showRange();
        });
        body.addView(calendar);
        showRange();
        return body;
    }

    private void showRange() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        rangeText.setText(format.format(new Date(startMillis)) + " ~ " + format.format(new Date(endMillis)));
    }

    @Override
    protected void onOk() {
        if (onRangeDatePickListener != null) {
            onRangeDatePickListener.onRangeDatePicked(new Date(startMillis), new Date(endMillis));
        }
    }

    public interface OnRangeDatePickListener {
        void onRangeDatePicked(Date startDate, Date endDate);
    }
}
