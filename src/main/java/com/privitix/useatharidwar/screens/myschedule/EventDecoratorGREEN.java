/*
 * Puts a green dot under each calendar day in the set given at construction. CalenderFragment
 * creates one of these for each day whose status is Green.
 */
package com.privitix.useatharidwar.screens.myschedule;

import android.graphics.Color;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

public class EventDecoratorGREEN implements DayViewDecorator {

    private final int color;
    private final HashSet<CalendarDay> dates;

    public EventDecoratorGREEN(Collection<CalendarDay> dates) {
        this.color = Color.GREEN;
        // Copying into a set lets the caller clear and reuse its list, and it makes shouldDecorate
        // a hash lookup on CalendarDay.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Every decorator here uses a dot of radius 5, so only the colour tells them apart.
        view.addSpan(new DotSpan(5, color));
    }
}
