/*
 * Robolectric tests drive the dashboard reached through signIn against the local backend from
 * TestSupport.backend. They check what the dashboard shows and where its tiles and drawer items
 * lead. Each test polls with waitUntil because the dashboard fills its views, the static
 * StaticData lists and ApplicationClass.preference asynchronously. Navigation is read from the
 * shadow's started-activity queue: peek leaves the intent queued, getNextStartedActivity removes
 * it, and startNext returns the started screen as an activity of the requested class. The logout
 * cases add or clear rows in the backend's sessions table, then check both the server records and
 * the emptied preferences.
 */
package com.privitix.useatharidwar.home;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.screens.DashboardActivity;
import com.privitix.useatharidwar.screens.LoginActivity;
import com.privitix.useatharidwar.screens.dca.DcaListingActivity;
import com.privitix.useatharidwar.screens.emat.EmatHomeScreenActivity;
import com.privitix.useatharidwar.screens.language.LanguageActivity;
import com.privitix.useatharidwar.screens.more.uaucform.UaUcFormHomeActivity;
import com.privitix.useatharidwar.screens.sam.SamActivity;
import com.privitix.useatharidwar.screens.smat.MainSmatActivity;
import com.privitix.useatharidwar.screens.ua.MyObservationActivity;
import com.privitix.useatharidwar.screens.uc.UcHomeScreenActivity;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Store;

import static com.privitix.useatharidwar.TestSupport.allText;
import static com.privitix.useatharidwar.TestSupport.backend;
import static com.privitix.useatharidwar.TestSupport.row;
import static com.privitix.useatharidwar.TestSupport.signIn;
import static com.privitix.useatharidwar.TestSupport.startNext;
import static com.privitix.useatharidwar.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Reads a view's current text. The cast throws ClassCastException if the id does not name a
     * TextView.
     */
    private static String text(DashboardActivity dashboard, int id) {
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a tile, waits until an intent is queued, and returns the target class name. It only
     * peeks, so the intent stays queued. A caller that clicks again must first remove it with
     * getNextStartedActivity, or the next peek returns the same stale intent.
     */
    private static String opened(DashboardActivity dashboard, int tile) {
        dashboard.findViewById(tile).performClick();
        waitUntil("a screen opens", () -> shadowOf(dashboard).peekNextStartedActivity() != null);
        return shadowOf(dashboard).peekNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void dashboardShowsTheUserAndListsAndItsTilesOpenTheModules() {
        backend();
        // Empties the shared static list so that the wait below sees the users loaded for this
        // sign-in, not a non-empty list left in the process from earlier.
        StaticData.UserList = new ArrayList<>();
        DashboardActivity dashboard = signIn("EMP001", "pass123");
        // Both conditions are polled together so that assertions on the user list or on the tiles
        // never run before either is filled.
        waitUntil("the lists and tiles arrive", () -> !StaticData.UserList.isEmpty()
                && dashboard.findViewById(R.id.mCardUc).getVisibility() == View.VISIBLE);

        assertEquals("Asha Auditor", text(dashboard, R.id.tvUserName));
        assertEquals("Version 6.3", text(dashboard, R.id.tvAppVersion));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.hintLayout).getVisibility());
        // These counts and names come from the backend's seed data. Index 0 of the line-manager
        // list holds the placeholder prompt, so the first real manager is at index 1.
        assertEquals(4, StaticData.UserList.size());
        assertEquals("Select Line Manager", StaticData.LineManagerList.get(0).getName());
        assertEquals("Ravi Approver", StaticData.LineManagerList.get(1).getName());
        assertEquals("Sunita Safety", StaticData.SmatSaftyList.get(1).getName());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.mCardUa).getVisibility());
        // Module ids are saved in preferences as strings while modules load, and are checked here
        // next to the UA tile.
        assertEquals("1", ApplicationClass.preference.get_ua_id());
        assertEquals("2", ApplicationClass.preference.get_uc_id());

        // screens and tiles are parallel arrays: tile i must open screen i.
        Class<?>[] screens = {MainSmatActivity.class, EmatHomeScreenActivity.class, DcaListingActivity.class,
                SamActivity.class, MyObservationActivity.class, UcHomeScreenActivity.class};
        int[] tiles = {R.id.mCardSmat, R.id.mCardEmat, R.id.mCardDca, R.id.mCardMod, R.id.mCardUa, R.id.mCardUc};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(screens[i].getName(), opened(dashboard, tiles[i]));
            // Removes the intent just peeked so that the next iteration's peek sees only its own
            // click.
            shadowOf(dashboard).getNextStartedActivity();
        }
        // This tile is checked apart from the loop because its intent must also carry
        // EXTRA_APP_TAB_ID. The intent is read with getNextStartedActivity, which also clears the
        // queue.
        assertEquals(UaUcFormHomeActivity.class.getName(), opened(dashboard, R.id.mCardUaUc));
        assertEquals("1", shadowOf(dashboard).getNextStartedActivity().getStringExtra(StaticData.EXTRA_APP_TAB_ID));

        // Tapping the hint overlay hides it and records "1" in preferences as the home hint flag.
        dashboard.findViewById(R.id.hintLayout).performClick();
        assertEquals(View.GONE, dashboard.findViewById(R.id.hintLayout).getVisibility());
        assertEquals("1", ApplicationClass.preference.get_HINT_HOME());
    }

    @Test
    public void unsafeTilesFollowTheModulesOfTheUser() {
        backend();
        // This account's modules include UA but not UC, so only the UA tile appears.
        DashboardActivity safety = signIn("EMP003", "pass345");
        waitUntil("the UA tile shows", () -> safety.findViewById(R.id.mCardUa).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, safety.findViewById(R.id.mCardUc).getVisibility());

        DashboardActivity manager = signIn("EMP004", "pass456");
        // Waits until the most recently shown dialog is dismissed, marking the end of the module
        // load for an account that gets neither tile.
        waitUntil("the modules answer", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, manager.findViewById(R.id.mCardUa).getVisibility());
        assertEquals(View.GONE, manager.findViewById(R.id.mCardUc).getVisibility());
    }

    @Test
    public void logoutDropsThisDevicesSessionAndReturnsToLogin() {
        BackendServer server = backend();
        DashboardActivity dashboard = signIn("EMP001", "pass123");
        // A second session for the same user id on another device. Logout must delete only this
        // device's session, so exactly the row with the other device token must remain.
        JsonObject other = new JsonObject();
        other.addProperty("user_id", "1");
        other.addProperty("authorization", "other-token");
        other.addProperty("device_token", "other-device");
        server.store().insert("sessions", "session_id", other);

        Drive.drawer(dashboard, R.id.nav_logout);
        // The confirmation dialog's positive button performs the logout.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to logout?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the login screen opens", () -> shadowOf(dashboard).peekNextStartedActivity() != null);

        // Takes the queued LoginActivity intent. The user id and authorization preferences must
        // then be empty strings.
        startNext(dashboard, LoginActivity.class);
        List<JsonObject> sessions = server.records("sessions");
        assertEquals(1, sessions.size());
        assertEquals("other-device", Store.str(sessions.get(0), "device_token"));
        assertEquals("", ApplicationClass.preference.get_user_id());
        assertEquals("", ApplicationClass.preference.get_Authorization());
    }

    @Test
    public void anInvalidAnswerOffersLogout() {
        BackendServer server = backend();
        DashboardActivity dashboard = signIn("EMP001", "pass123");
        waitUntil("the tiles arrive", () -> dashboard.findViewById(R.id.mCardUc).getVisibility() == View.VISIBLE);
        // Clearing every session makes the stored token unknown to the server, so the next
        // authenticated request gets an invalid answer.
        server.records("sessions").clear();

        Drive.drawer(dashboard, R.id.nav_calender);
        // ProgressDialog extends AlertDialog, so the loading dialog is excluded in order to wait
        // for the real message dialog.
        waitUntil("the logout offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your session has expired. Please login again.", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the login screen opens", () -> shadowOf(dashboard).peekNextStartedActivity() != null);
        startNext(dashboard, LoginActivity.class);
        assertEquals("", ApplicationClass.preference.get_Authorization());
    }

    @Test
    public void chosenLanguageShowsOnTheDashboard() {
        backend();
        DashboardActivity dashboard = signIn("EMP001", "pass123");
        Drive.drawer(dashboard, R.id.nav_language);
        LanguageActivity language = startNext(dashboard, LanguageActivity.class);
        RecyclerView list = language.findViewById(R.id.list);
        // The list has five languages. The tick image marks the current choice, which is row 0
        // before any selection.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.image).getVisibility());

        // Clicking row 1 saves "hi" and moves the tick from row 0 to row 1.
        row(list, 1).performClick();
        assertEquals("hi", ApplicationClass.preference.getLanguage());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.image).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.image).getVisibility());
        // The home icon finishes the language screen without starting another one.
        language.findViewById(R.id.ivHome).performClick();
        assertTrue(language.isFinishing());

        // Calls onRestart on the dashboard, as happens on return from the language screen, so the
        // dashboard picks up the new language. The following assertions expect Hindi strings for
        // the page title and for the SMAT tile.
        new Instrumentation().callActivityOnRestart(dashboard);
        Drive.drawer(dashboard, R.id.nav_calender);
        assertEquals("मेरी अनुसूची", text(dashboard, R.id.tvPageTitle));
        Drive.drawer(dashboard, R.id.nav_home);
        assertTrue(allText(dashboard.findViewById(R.id.mCardSmat)).contains("सुरक्षा प्रबंधन ऑडिट टूल"));
    }
}
