package com.privitix.useatharidwar.home;

import android.os.Looper;

import com.google.android.material.navigation.NavigationView;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.screens.DashboardActivity;

import static org.robolectric.Shadows.shadowOf;

/** Taps of the home tests: a drawer item. */
final class Drive {

    private Drive() {
    }

    /** Taps the drawer item with the id given and lets the screen it opens settle. */
    static void drawer(DashboardActivity dashboard, int itemId) {
        // The drawer is opened first, as a user would open it, before the menu item is fired.
        dashboard.findViewById(R.id.ivMenu).performClick();
        ((NavigationView) dashboard.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(itemId, 0);
        // Runs the queued main-thread work, so the screen the item opens is in place before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
