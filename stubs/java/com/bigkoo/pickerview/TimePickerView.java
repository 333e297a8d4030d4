// Part of the small replacement for Android-PickerView 3.x (not on Maven Central): the 3.x date
// picker API, served by the same dialog as the 4.x one (view.TimePickerView).
package com.bigkoo.pickerview;

import android.content.Context;

import java.util.Calendar;

public class TimePickerView extends com.bigkoo.pickerview.view.TimePickerView {

    public interface OnTimeSelectListener extends com.bigkoo.pickerview.listener.OnTimeSelectListener {
    }

    private TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels) {
        super(context, listener, type, labels, null, null, null);
    }

    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type;
        private String[] labels;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * The library uses these three for label centring, the divider colour and the item text
         * size; this stub ignores them.
         */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(context, listener, type, labels);
        }
    }
}
