// Stand-in for MaterialCalendarView 2.x (com.prolificinteractive, threetenbp API), which cannot be
// had here (only 1.x is served): told when the user taps a day.
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {

    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
