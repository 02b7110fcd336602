// Stand-in for MaterialCalendarView 2.x (com.prolificinteractive, threetenbp API), which cannot be
// had here (only 1.x is served): collects what decorators add to one day.
package com.prolificinteractive.materialcalendarview;

import java.util.ArrayList;
import java.util.List;

public class DayViewFacade {

    private final List<Object> spans = new ArrayList<>();

    DayViewFacade() {
    }

    /**
     * The span covers the day's whole label.
     */
    public void addSpan(Object span) {
        spans.add(span);
    }

    List<Object> getSpans() {
        return spans;
    }
}
