package com.privitix.useatharidwar.home;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.screens.DashboardActivity;

import static org.robolectric.Shadows.shadowOf;

/** Taps of the home tests: a drawer item, a list row. */
final class Drive {

    private Drive() {
    }

    /** Taps the drawer item with the id given and lets the screen it opens settle. */
    static void drawer(DashboardActivity dashboard, int itemId) {
        dashboard.findViewById(R.id.ivMenu).performClick();
        ((NavigationView) dashboard.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row shown at the position given (laid out tall enough to hold every row). */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
