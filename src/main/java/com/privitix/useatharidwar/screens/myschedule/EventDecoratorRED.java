/*
 * Draws a red dot on each calendar day passed in; CalenderFragment uses it for days whose status
 * is Red.
 */
package com.privitix.useatharidwar.screens.myschedule;

import android.graphics.Color;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

public class EventDecoratorRED implements DayViewDecorator {

    private final int color;
    private final HashSet<CalendarDay> dates;

    /**
     * Package-private, unlike the green and orange constructors, and called from CalenderFragment
     * in the same package. The collection is copied, so later changes to it have no effect.
     */
    EventDecoratorRED(Collection<CalendarDay> Datedatess) {
        this.color = Color.RED;
        this.dates = new HashSet<>(Datedatess);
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
