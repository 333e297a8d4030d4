/*
 * Marks a fixed set of calendar days in a MaterialCalendarView. The widget asks shouldDecorate
 * about each day, and only days in the set get the grey text color, the selector drawable and the
 * disabled state from decorate.
 */
package com.lannevan.soft.beautycatclient.activity.yimei;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.lannevan.soft.beautycatclient.R;

import java.util.Collection;
import java.util.HashSet;

/**
 * Greys out and disables the given days.
 */
public class EventDecorator implements DayViewDecorator {



    private int color;

    private HashSet<CalendarDay> dates;

    private final Drawable drawable;


    public EventDecorator(Activity context, int color, Collection<CalendarDay> dates) {

        this.color=color;
        // The collection is copied, so later changes to the caller's set do not reach this
        // decorator; a caller adds a new decorator to show newly added days.
        this.dates = new HashSet<>(dates);
        drawable=context.getResources().getDrawable(R.drawable.calender_selector);

    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(color));
        view.setSelectionDrawable(drawable);
        // Disabling makes these days unclickable in the calendar, so a selection never lands on
        // them.
        view.setDaysDisabled(true);
    }
}
