package com.privitix.useatharidwar;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.screens.DashboardActivity;
import com.privitix.useatharidwar.screens.LoginActivity;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in on 127.0.0.1 (once per sandbox) and waits for answers. */
public final class TestSupport {

    private static BackendServer server;

    private TestSupport() {
    }

    /** The running stand-in, its data reset to the seed, with the app pointed at it. */
    public static BackendServer backend() {
        try {
            if (server == null) {
                server = BackendServer.start(0);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.reset();
        System.setProperty("api.base.url", server.baseUrl());
        enableButterKnifeClicks();
        return server;
    }

    /**
     * ButterKnife turns its clicks off after each click until the main looper runs again; a test
     * that ended right after a click would leave them off for the next test in the sandbox.
     */
    private static void enableButterKnifeClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, as answers arrive from the stand-in. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting until " + what);
    }

    /** Lets the screen lay out and draw, as it does between a user's taps. */
    public static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The row at that position, the list laid out tall enough to hold every row. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger tap on a row, as the lists' touch listeners read it; a second after the last, so no double tap. */
    public static void tapRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the view and the views in it, non-empty ones joined by "|". */
    public static String allText(View view) {
        if (view instanceof TextView)
            return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = allText(((ViewGroup) view).getChildAt(i));
                if (!child.isEmpty())
                    text.append(text.length() == 0 ? "" : "|").append(child);
            }
        }
        return text.toString();
    }

    /** Signs in through the launcher's login screen and opens the dashboard it starts. */
    public static DashboardActivity signIn(String employeeId, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.edtUserName)).setText(employeeId);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        waitUntil("the dashboard starts", () -> shadowOf(login).peekNextStartedActivity() != null);
        return startNext(login, DashboardActivity.class);
    }

    /** Creates the activity that {@code from} started last and turns the device before its first answer arrives. */
    public static <T extends Activity> T turnedWhileLoading(Activity from, Class<T> expected) {
        waitUntil(expected.getSimpleName() + " starts", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).create().recreate().get();
    }

    /** Creates and shows the activity that {@code from} started last, as the system would. */
    public static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
