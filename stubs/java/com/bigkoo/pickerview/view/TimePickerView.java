// Part of the small replacement for Android-PickerView (not on Maven Central): a date/time picker
// dialog with one NumberPicker per field shown (year, month, day, hour, minute, second), opening
// on the given date, kept within the range, and calling back the chosen date on submit.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String[] labels;
    private final Calendar start;
    private final Calendar end;
    protected Calendar date = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels,
                          Calendar date, Calendar start, Calendar end) {
        super(context);
        this.listener = listener;
        this.type = type == null ? new boolean[]{true, true, true, false, false, false} : type;
        this.labels = labels == null ? new String[FIELDS.length] : labels;
        this.start = start;
        this.end = end;
        if (date != null) {
            this.date = (Calendar) date.clone();
        }
    }

    @Override
    protected void addColumns() {
        if (start != null && date.before(start)) {
            date = (Calendar) start.clone();
        } else if (end != null && date.after(end)) {
            date = (Calendar) end.clone();
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) {
                continue;
            }
            int field = FIELDS[i];
            NumberPicker picker = addColumn(labels[i]);
            if (field == Calendar.YEAR) {
                picker.setMinValue(start == null ? 1900 : start.get(Calendar.YEAR));
                picker.setMaxValue(end == null ? 2100 : end.get(Calendar.YEAR));
            } else {
                // Months show 1-12; the other fields show their own values.
                int shift = field == Calendar.MONTH ? 1 : 0;
                picker.setMinValue(date.getActualMinimum(field) + shift);
                // Days always run from 1 to 31 in this stub, and a day past the month's end is cut
                // to the month's last day on submit; Android-PickerView instead shrinks the day
                // wheel to the length of the chosen month.
                picker.setMaxValue(field == Calendar.DAY_OF_MONTH ? 31 : date.getMaximum(field) + shift);
            }
            picker.setValue(date.get(field) + (field == Calendar.MONTH ? 1 : 0));
            pickers[i] = picker;
        }
    }

    @Override
    protected void onSubmit() {
        Calendar chosen = (Calendar) date.clone();
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null && FIELDS[i] != Calendar.DAY_OF_MONTH) {
                chosen.set(FIELDS[i], pickers[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        int day = pickers[2] != null ? pickers[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (start != null && chosen.before(start)) {
            chosen = start;
        } else if (end != null && chosen.after(end)) {
            chosen = end;
        }
        // The view argument is always null in this stub; Android-PickerView passes the view that
        // was clicked.
        listener.onTimeSelect(chosen.getTime(), null);
    }
}
