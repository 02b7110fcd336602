// Stand-in for MaterialCalendarView 2.x (com.prolificinteractive, threetenbp API), which cannot be
// had here (only 1.x is served): decides which days get decorated and how.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
