/*
 * Signs in as an approver and opens the Approver section from the drawer. It checks that the five
 * module rows start their matching approver screens in order. For the last screen, the UA/UC tag
 * screen, the test also starts it and checks that it lists one app tab.
 */
package com.privitix.useatharidwar.home;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.screens.DashboardActivity;
import com.privitix.useatharidwar.screens.approver.ApproverUaUcTagActivity;
import com.privitix.useatharidwar.screens.dca.ApproverListActivity;
import com.privitix.useatharidwar.screens.emat.EmatApproverListActivity;
import com.privitix.useatharidwar.screens.sam.samapprover.SamApproverListActivity;
import com.privitix.useatharidwar.screens.smat.SmatApproverListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.privitix.useatharidwar.TestSupport.backend;
import static com.privitix.useatharidwar.TestSupport.row;
import static com.privitix.useatharidwar.TestSupport.signIn;
import static com.privitix.useatharidwar.TestSupport.startNext;
import static com.privitix.useatharidwar.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApproverHubTest {

    @Test
    public void eachModuleOpensItsApproverScreen() {
        // Only the fresh backend's side effect is needed; the returned server is unused.
        backend();
        DashboardActivity dashboard = signIn("EMP002", "pass234");
        Drive.drawer(dashboard, R.id.nav_approver);
        assertEquals("Approver", ((TextView) dashboard.findViewById(R.id.tvPageTitle)).getText().toString());
        RecyclerView modules = dashboard.findViewById(R.id.rvModules);
        Class<?>[] screens = {SmatApproverListActivity.class, EmatApproverListActivity.class,
                ApproverListActivity.class, SamApproverListActivity.class, ApproverUaUcTagActivity.class};
        assertEquals(screens.length, modules.getAdapter().getItemCount());
        // The first four rows are checked only by the class of the next started intent, without
        // starting those screens.
        for (int i = 0; i < screens.length - 1; i++) {
            row(modules, i).performClick();
            assertEquals(screens[i].getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }

        // The fifth row's screen is actually started, because its tab list loads from the backend.
        row(modules, 4).performClick();
        ApproverUaUcTagActivity tags = startNext(dashboard, ApproverUaUcTagActivity.class);
        RecyclerView tabs = tags.findViewById(R.id.rvApprover);
        // The tab list fills only after its load returns, so the test waits for exactly one item.
        waitUntil("the app tabs", () -> tabs.getAdapter().getItemCount() == 1);
        assertEquals("UA/UC Form", ((TextView) row(tabs, 0).findViewById(R.id.tvAppTabName)).getText().toString());
    }
}
