/*
 * Drives the dashboard's My Schedule screen under Robolectric against the backend that TestSupport
 * starts: it signs in, opens the schedule through the drawer and taps rows. openSchedule waits for
 * today's list before any row is tapped. tapRow reads the launched Intent back from the activity
 * shadow, and scheduleId finds the matching schedule record on the server so the Intent's
 * schedule_id can be compared. The monthly test pages the calendar with dayCell and reads each
 * day's dot colour with dot, which draws the DotSpan onto a Canvas that only records the paint
 * colour.
 */
package com.privitix.useatharidwar.home;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.screens.DashboardActivity;
import com.privitix.useatharidwar.screens.dca.DcaQuestionsActivity;
import com.privitix.useatharidwar.screens.emat.EmatQuestionActivity;
import com.privitix.useatharidwar.screens.smat.SmatQuestionActivity;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.Locale;

import backend.BackendServer;
import backend.Store;

import static com.privitix.useatharidwar.TestSupport.backend;
import static com.privitix.useatharidwar.TestSupport.row;
import static com.privitix.useatharidwar.TestSupport.signIn;
import static com.privitix.useatharidwar.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    /**
     * Signs in as EMP001 and opens the schedule from the drawer. The wait keeps callers from
     * reading an adapter that has not yet been filled for today.
     */
    private static DashboardActivity openSchedule() {
        DashboardActivity dashboard = signIn("EMP001", "pass123");
        Drive.drawer(dashboard, R.id.nav_calender);
        RecyclerView list = dashboard.findViewById(R.id.rvSchedule);
        waitUntil("today's list", () -> list.getAdapter().getItemCount() > 0);
        return dashboard;
    }

    /** Taps the row of that name; the screen it opened (or null). */
    private static Intent tapRow(DashboardActivity dashboard, String name) {
        RecyclerView list = dashboard.findViewById(R.id.rvSchedule);
        // Every row whose name matches is clicked, not just the first. A null result means no
        // screen was started, as when a tap only shows a toast, and the tests assert on exactly
        // that.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (name.equals(((TextView) row.findViewById(R.id.tvName)).getText().toString()))
                row.performClick();
        }
        return shadowOf(dashboard).getNextStartedActivity();
    }

    /**
     * Finds today's schedule of user id 1 for the given module type and module id, or returns null
     * when none matches.
     */
    private static String scheduleId(BackendServer server, String type, String moduleId) {
        for (JsonObject s : server.records("schedules")) {
            if (Store.str(s, "user_id").equals("1") && Store.str(s, "module_type").equals(type)
                    && Store.str(s, "module_id").equals(moduleId) && Store.str(s, "date").equals(Store.day(0)))
                return Store.str(s, "schedule_id");
        }
        return null;
    }

    @Test
    public void todaysPendingAuditsOpenTheirQuestionScreens() {
        BackendServer server = backend();
        JsonObject emat = new JsonObject();
        emat.addProperty("user_id", "1");
        emat.addProperty("module_type", "emat");
        emat.addProperty("module_id", "4");
        emat.addProperty("line_id", "5");
        emat.addProperty("date", Store.day(0));
        emat.addProperty("schedule_audit_status", "Pending");
        server.store().insert("schedules", "schedule_id", emat);
        DashboardActivity dashboard = openSchedule();
        assertEquals("My Schedule", ((TextView) dashboard.findViewById(R.id.tvPageTitle)).getText().toString());
        // Four rows are expected today, the inserted EMAT schedule among them.
        assertEquals(4, ((RecyclerView) dashboard.findViewById(R.id.rvSchedule)).getAdapter().getItemCount());

        // SMAT rows pass line_id, module_id and schedule_id. The EMAT row passes line_id 5 from
        // the inserted record. DCA passes Has_Name and id instead.
        Intent smat = tapRow(dashboard, "Machine Safety");
        assertEquals(SmatQuestionActivity.class.getName(), smat.getComponent().getClassName());
        assertEquals("1", smat.getStringExtra("line_id"));
        assertEquals("1", smat.getStringExtra("module_id"));
        assertEquals(scheduleId(server, "smat", "1"), smat.getStringExtra("schedule_id"));
        Intent opened = tapRow(dashboard, "Energy Conservation");
        assertEquals(EmatQuestionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("5", opened.getStringExtra("line_id"));
        assertEquals(Store.str(emat, "schedule_id"), opened.getStringExtra("schedule_id"));
        Intent dca = tapRow(dashboard, "Fire Safety Compliance");
        assertEquals(DcaQuestionsActivity.class.getName(), dca.getComponent().getClassName());
        assertEquals("Fire Safety Compliance", dca.getStringExtra("Has_Name"));
        assertEquals("5", dca.getStringExtra("id"));
        assertEquals(scheduleId(server, "dca", "5"), dca.getStringExtra("schedule_id"));
    }

    @Test
    public void monthlyDotsAndADateTapShowThatDaysStatus() {
        backend();
        DashboardActivity dashboard = openSchedule();
        // A done audit starts no screen; the null Intent plus the toast show the refusal.
        assertEquals(null, tapRow(dashboard, "Waste Management"));
        assertEquals("You have already done this audit.", ShadowToast.getTextOfLatestToast());

        // Switching to Monthly shows the calendar view, whose day cells carry the DotSpans checked
        // below.
        dashboard.findViewById(R.id.rbMonthly).performClick();
        ViewGroup calendar = dashboard.findViewById(R.id.calendarView);
        assertEquals(View.VISIBLE, calendar.getVisibility());
        LocalDate today = LocalDate.now();
        // The dots arrive after the list loads; until then dot returns 0 for every cell.
        waitUntil("the dots", () -> dot(dayCell(calendar, today)) != 0);
        // The expected colours are yellow_app for today, green for two days ago and red for
        // yesterday.
        assertEquals(ContextCompat.getColor(dashboard, R.color.yellow_app), dot(dayCell(calendar, today)));
        assertEquals(Color.GREEN, dot(dayCell(calendar, today.minusDays(2))));
        TextView yesterday = dayCell(calendar, today.minusDays(1));
        assertEquals(Color.RED, dot(yesterday));

        // Tapping yesterday's cell reloads the list for that day, which is expected to hold a
        // single missed row.
        yesterday.performClick();
        RecyclerView list = dashboard.findViewById(R.id.rvSchedule);
        waitUntil("yesterday's list", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(null, tapRow(dashboard, "Machine Safety"));
        assertEquals("Sorry, You have missed this audit.", ShadowToast.getTextOfLatestToast());
    }

    /** The day's cell, after paging the month view to the day's month. */
    private static TextView dayCell(ViewGroup calendar, LocalDate date) {
        // Child 0 of the calendar is the header. Its child 1 is the month title, and children 0
        // and 2 are the back and forward arrows.
        ViewGroup header = (ViewGroup) calendar.getChildAt(0);
        DateTimeFormatter format = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault());
        YearMonth month = YearMonth.from(date);
        YearMonth shown;
        // Parses the title on each pass and steps one month toward the target. For example, a
        // target two months before the shown month clicks child 0 twice. The pattern uses the
        // default locale, matching how the title is written.
        while (!(shown = YearMonth.parse(((TextView) header.getChildAt(1)).getText(), format)).equals(month))
            header.getChildAt(month.isBefore(shown) ? 0 : 2).performClick();
        // Child 2 holds the week rows. The first cell whose text equals the day number, such as
        // "7" for the 7th, is returned.
        ViewGroup weeks = (ViewGroup) calendar.getChildAt(2);
        for (int w = 0; w < weeks.getChildCount(); w++) {
            ViewGroup week = (ViewGroup) weeks.getChildAt(w);
            for (int d = 0; d < week.getChildCount(); d++) {
                TextView cell = (TextView) week.getChildAt(d);
                if (cell.getText().toString().equals(String.valueOf(date.getDayOfMonth())))
                    return cell;
            }
        }
        throw new AssertionError("no cell for " + date);
    }

    /** The colour of the day's one dot (0: none). */
    private static int dot(TextView cell) {
        // The cell text must be a Spanned for the spans to be read.
        Spanned label = (Spanned) cell.getText();
        DotSpan[] dots = label.getSpans(0, label.length(), DotSpan.class);
        if (dots.length == 0)
            return 0;
        // More than one dot on a day fails the test.
        assertEquals(1, dots.length);
        int[] color = new int[1];
        // DotSpan paints its dot with drawCircle, and this Canvas keeps only the Paint colour
        // instead of drawing. Only the colour is kept, so the geometry arguments do not change the
        // result.
        dots[0].drawBackground(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                color[0] = paint.getColor();
            }
        }, new Paint(), 0, 10, 0, 5, 10, label, 0, label.length(), 0);
        return color[0];
    }
}
