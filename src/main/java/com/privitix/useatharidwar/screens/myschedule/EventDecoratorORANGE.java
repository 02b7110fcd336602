/*
 * Marks each day in its set with a dot in the app's yellow_app colour. CalenderFragment uses it
 * for days whose status is Orange, and the same colour tints pending rows in ScheduleAdapter.
 */
package com.privitix.useatharidwar.screens.myschedule;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.privitix.useatharidwar.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

public class EventDecoratorORANGE implements DayViewDecorator {

    private final int color;
    private final HashSet<CalendarDay> dates;

    public EventDecoratorORANGE(Context context, Collection<CalendarDay> dates) {
        // The colour is resolved once from resources, so the context must be non-null when the
        // decorator is built.
        this.color = ContextCompat.getColor(context, R.color.yellow_app);
        // The set is a copy, so the caller may clear its collection afterwards without changing
        // the decorated days.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(5, color));
    }
}
