/*
 * End-to-end tests of the UA/UC flows against the local BackendServer: every test signs in as a
 * seeded employee, then drives real activities through Robolectric, answering dialogs and camera
 * requests the way a user would. Most then check the records the server stored and what the lists
 * show after reloading. Screens are chained by building each one from the intent the previous
 * screen started, and waits spin the main looper until a server answer has arrived. setUp resets
 * the server and the static StaticData lists before each test, because several waits test whether
 * those lists have become non-empty. values and rowText join several fields with "|", so a single
 * assertEquals covers all of them.
 */
package com.privitix.useatharidwar.apptab;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.Spinner;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.privitix.useatharidwar.model.UserListModel;
import com.privitix.useatharidwar.screens.approver.ApproverUaUcTagActivity;
import com.privitix.useatharidwar.screens.approver.ApproverUaUcTagDetailsActivity;
import com.privitix.useatharidwar.screens.approver.ApproverUaUcTagListActivity;
import com.privitix.useatharidwar.screens.more.uaucform.ActionToYouDetailsActivity;
import com.privitix.useatharidwar.screens.more.uaucform.MoreActivity;
import com.privitix.useatharidwar.screens.reviewer.ReviewerUaUcTagDetailsActivity;
import com.privitix.useatharidwar.screens.reviewer.ReviewerUaUcTagListActivity;
import org.robolectric.shadows.ShadowToast;
import backend.Store;
import static org.junit.Assert.assertNull;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.screens.DashboardActivity;
import com.privitix.useatharidwar.screens.more.uaucform.NewAddUaUcActivity;
import com.privitix.useatharidwar.screens.more.uaucform.UaUcFormHomeActivity;
import com.privitix.useatharidwar.utils.StaticData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static com.privitix.useatharidwar.TestSupport.backend;
import static com.privitix.useatharidwar.TestSupport.row;
import static com.privitix.useatharidwar.TestSupport.signIn;
import static com.privitix.useatharidwar.TestSupport.startNext;
import static com.privitix.useatharidwar.TestSupport.tapRow;
import static com.privitix.useatharidwar.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UaUcJobsTest {

    /**
     * Set in setUp; the tests read stored records and uploaded files through it.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        // Resets the data to the seed and points api.base.url at the server; this must happen
        // before any activity is built, so that the app's requests reach the server.
        server = backend();
        // Lets camera permission checks made by the screens pass inside the sandbox.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Any content resolver call to the media store authority reaches MediaStoreFiles.
        Robolectric.setupContentProvider(MediaStoreFiles.class, MediaStore.AUTHORITY);
        // StaticData fields outlive activities; without fresh empty lists, a wait such as
        // "locations load" could pass on data left over from an earlier test in the same sandbox.
        StaticData.UserList = new ArrayList<>();
        StaticData.PlantList = new ArrayList<>();
        StaticData.LocationList = new ArrayList<>();
        StaticData.SubLocationList = new ArrayList<>();
        StaticData.UaUcUserList = new ArrayList<>();
    }

    @Test
    public void addUcEntryIsStoredWithImageAndListedUnderActionByYou() {
        DashboardActivity dash = signIn("EMP001", "pass123");
        // The tile first asks the server about the session (see
        // expiredSessionOnTheUaUcTileOffersLogout), so the home screen starts only after that
        // answer arrives.
        tap(dash.findViewById(R.id.mCardUaUc));
        waitUntil("the UA/UC home opens", () -> shadowOf(dash).peekNextStartedActivity() != null);
        UaUcFormHomeActivity home = startNext(dash, UaUcFormHomeActivity.class);
        NewAddUaUcActivity add = openAddForm(home);
        choose(add, R.id.tvSelectedPlant, "Haridwar Plant 1");
        // Picking a plant triggers a server load of its locations; the location dialog would offer
        // nothing before that load completes.
        waitUntil("locations load", () -> !StaticData.LocationList.isEmpty());
        choose(add, R.id.tvSelectedLocation, "Paint Shop");
        // One location choice fills both the sub-location list and the responsibility user list.
        waitUntil("sub-locations and users load", () -> !StaticData.SubLocationList.isEmpty() && !StaticData.UaUcUserList.isEmpty());
        choose(add, R.id.tvSelectedSubLocation, "Booth 1");
        choose(add, R.id.tvSelectResponsibility, "Sunita Safety");
        ((EditText) add.findViewById(R.id.edtRemark)).setText("Open panel door");
        takePhoto(add, add.findViewById(R.id.ivSelect));
        tap(add.findViewById(R.id.btnSubmit));
        // The add screen finishes only after the success dialog's positive button is tapped.
        confirm("Data submitted successfully");
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Index 0 is the submitted entry, since no audit record exists before it.
        JsonObject audit = server.records("app_tab_audits").get(0);
        // The expected fields are: the default spinner option, sub-location 3 for Booth 1, user 3
        // for Sunita Safety, the remark, status Pending, and a category that comes out as empty
        // text after the trailing "|".
        assertEquals("Unsafe Condition|3|3|Open panel door|Pending|", values(audit, "audit_option",
                "audit_sub_location", "audit_responsibility_id", "audit_remark", "audit_action_status", "audit_ua_employee_category"));
        // server.file maps the stored image name to the uploaded file; a non-zero length shows
        // that the picture's bytes were sent.
        assertTrue(server.file(audit.get("audit_image").getAsString()).length() > 0);
        // Delivers the result the add form set, as the system would on return, so the home screen
        // reloads its list.
        shadowOf(home).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        // listOf waits until the reloaded list holds exactly one row.
        assertEquals("UA/UC Form|Paint Shop|Pending", rowText(listOf(home, 1), 0, R.id.tvFullName, R.id.txt_area, R.id.txt_status_approve));
    }

    @Test
    public void actionByYouListsOnlyMyEntriesOfTheTab() {
        // The first entry is raised by user 1 at location 2 (Paint Shop); the second is raised by
        // user 2 with user 1 responsible, at location 1.
        entry("1", "3", "2", "");
        entry("2", "1", "1", "");
        UaUcFormHomeActivity home = openFromMore(signIn("EMP001", "pass123"));
        RecyclerView rv = listOf(home, 1);
        // Only one row appears, the one EMP001 raised; the entry assigned to that user belongs in
        // the other tab.
        assertEquals("Paint Shop", rowText(rv, 0, R.id.txt_area));
    }

    @Test
    public void actionToYouClosedAsNaWithImage() {
        // The entry has user 3 responsible, so it appears under EMP003's "Action to you" tab.
        entry("1", "3", "2", "");
        UaUcFormHomeActivity home = openFromMore(signIn("EMP003", "pass345"));
        ActionToYouDetailsActivity details = openActionToYou(home);
        tap(details.findViewById(R.id.radio_na));
        ((EditText) details.findViewById(R.id.edtRemark)).setText("Door closed");
        takePhoto(details, details.findViewById(R.id.ivActionSelect));
        tap(details.findViewById(R.id.btnSubmit));
        confirm("Data submitted successfully");

        JsonObject audit = server.records("app_tab_audits").get(0);
        // Closing an entry as NA stores its action status as "Approved".
        assertEquals("Approved|Door closed", values(audit, "audit_action_status", "action_remark"));
        assertTrue(server.file(audit.get("action_image").getAsString()).length() > 0);
        shadowOf(home).receiveResult(details.getIntent(), Activity.RESULT_OK, null);
        // Polled, because the reloaded list only arrives in a later server answer.
        waitUntil("the list reloads", () -> "Approved".equals(rowText(listOf(home, 1), 0, R.id.txt_status_approve)));
    }

    @Test
    public void actionToYouRejectNeedsImageAndReassignNeedsUserThenMovesTheEntry() {
        entry("1", "3", "2", "");
        UaUcFormHomeActivity home = openFromMore(signIn("EMP003", "pass345"));
        ActionToYouDetailsActivity details = openActionToYou(home);
        tap(details.findViewById(R.id.radio_reject));
        tap(details.findViewById(R.id.btnSubmit));
        // Choosing reject without an image is refused on the device itself, and nothing is stored.
        assertEquals("Please select an action image.", ShadowToast.getTextOfLatestToast());

        tap(details.findViewById(R.id.radio_reassign));
        tap(details.findViewById(R.id.btnSubmit));
        // This refusal comes from the server, which answers "error" when a reassign names no user.
        waitUntil("the server refuses", () -> "error".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject audit = server.records("app_tab_audits").get(0);
        // The refused request left the record unchanged: still Pending, still assigned to user 3.
        assertEquals("Pending|3", values(audit, "audit_action_status", "audit_responsibility_id"));

        Spinner users = details.findViewById(R.id.spinner_UA_UC_reposibility);
        // The user is found by name, since the spinner's order follows the server's user list.
        for (int i = 0; i < users.getCount(); i++) {
            if ("Ravi Approver".equals(((UserListModel) users.getItemAtPosition(i)).getName()))
                users.setSelection(i);
        }
        // Runs the spinner's selection callback before the radio buttons are tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(details.findViewById(R.id.radio_na)); // and back: the user the spinner shows is sent
        tap(details.findViewById(R.id.radio_reassign));
        tap(details.findViewById(R.id.btnSubmit));
        confirm("Data submitted successfully");
        // The same audit object is read again without fetching it; the assertion relies on records
        // returning the stored objects, which the update changes in place.
        assertEquals("Pending|2", values(audit, "audit_action_status", "audit_responsibility_id"));
        shadowOf(home).receiveResult(details.getIntent(), Activity.RESULT_OK, null);
        // The entry now belongs to user 2, so EMP003's list empties and the no-data view shows.
        waitUntil("the entry leaves my list", () -> home.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void approverApprovesTagOfHisLocation() {
        // Both entries are raised by user 1 for user 3, at location 2 (plant 1) and location 3
        // (plant 2) respectively.
        entry("1", "3", "2", "");
        entry("1", "3", "3", "");
        signIn("EMP002", "pass234");
        // Built with a plain intent; signIn is called only for its login side effects.
        ApproverUaUcTagActivity tabs = Robolectric.buildActivity(ApproverUaUcTagActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApproverUaUcTagActivity.class)).setup().get();
        RecyclerView tabRows = tabs.findViewById(R.id.rvApprover);
        waitUntil("the tabs load", () -> tabRows.getAdapter().getItemCount() == 1);
        tapRow(tabRows, 0);
        ApproverUaUcTagListActivity list = startNext(tabs, ApproverUaUcTagListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvApproverUaUcTagList);
        // Exactly one tag appears, showing that the approver's list leaves out the entry at the
        // other location.
        waitUntil("the tags load", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Paint Shop|Pending", rowText(rows, 0, R.id.txt_area, R.id.txt_status_approve));
        tapRow(rows, 0);
        ApproverUaUcTagDetailsActivity details = startNext(list, ApproverUaUcTagDetailsActivity.class);
        tap(details.findViewById(R.id.btnApproved));
        confirm("Your data has been submitted Successfully");

        // Record 0 is the location-2 entry, inserted first; EMP002 is stored as user 2.
        assertEquals("Approved|2", values(server.records("app_tab_audits").get(0), "approve_status", "approved_by"));
        shadowOf(list).receiveResult(details.getIntent(), Activity.RESULT_OK, null);
        waitUntil("the list reloads", () -> "Approved".equals(rowText(rows, 0, R.id.txt_status_approve)));
    }

    @Test
    public void reviewerRatesAnApprovedTag() {
        entry("1", "3", "2", "");
        // Only this second entry is approved, so it is the only one the reviewer's list should
        // hold.
        entry("1", "3", "2", "Approved");
        signIn("EMP003", "pass345");
        // The app tab id must match the "1" that entry stores.
        ReviewerUaUcTagListActivity list = Robolectric.buildActivity(ReviewerUaUcTagListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReviewerUaUcTagListActivity.class)
                        .putExtra(StaticData.EXTRA_APP_TAB_ID, "1")).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvApproverUaUcTagList);
        waitUntil("the approved tags load", () -> rows.getAdapter().getItemCount() == 1);
        tapRow(rows, 0);
        ReviewerUaUcTagDetailsActivity details = startNext(list, ReviewerUaUcTagDetailsActivity.class);
        tap(details.findViewById(R.id.btnGood));
        confirm("Data submitted successfully");

        // Expected "|Good": record 0 keeps an empty review, and record 1, the approved one, gets
        // Good.
        assertEquals("|Good", values(server.records("app_tab_audits").get(0), "reviewer_review")
                + "|" + values(server.records("app_tab_audits").get(1), "reviewer_review"));
        shadowOf(list).receiveResult(details.getIntent(), Activity.RESULT_OK, null);
        waitUntil("the list reloads", () -> "Good".equals(rowText(rows, 0, R.id.txt_status_review)));
    }

    @Test
    public void unsafeActNeedsPersonObservedAndStoresItsFields() {
        DashboardActivity dash = signIn("EMP001", "pass123");
        UaUcFormHomeActivity home = openFromMore(dash);
        NewAddUaUcActivity add = openAddForm(home);
        ((Spinner) add.findViewById(R.id.spinnerUaUc)).setSelection(1);
        choose(add, R.id.tvSelectedPlant, "Haridwar Plant 1");
        tap(add.findViewById(R.id.btnSubmit));
        // Validation runs before the location list has even loaded, so this toast comes from the
        // form's own checks.
        assertEquals("Please Select location.", ShadowToast.getTextOfLatestToast());
        waitUntil("locations load", () -> !StaticData.LocationList.isEmpty());
        choose(add, R.id.tvSelectedLocation, "Assembly Shop");
        waitUntil("sub-locations load", () -> !StaticData.SubLocationList.isEmpty());
        choose(add, R.id.tvSelectedSubLocation, "Line A");
        tap(add.findViewById(R.id.btnSubmit));
        assertEquals("Please select the person being observed.", ShadowToast.getTextOfLatestToast());
        ((Spinner) add.findViewById(R.id.spinnerPersonBeingObserved)).setSelection(2);
        ((EditText) add.findViewById(R.id.edtEnterNoOfPerson)).setText("2");
        ((EditText) add.findViewById(R.id.edtActivityName)).setText("Loading");
        ((EditText) add.findViewById(R.id.edtFindingName)).setText("No helmet");
        ((EditText) add.findViewById(R.id.edtCorrectiveName)).setText("Wear helmet");
        // This submission succeeds with no photo and no responsibility chosen.
        tap(add.findViewById(R.id.btnSubmit));
        confirm("Data submitted successfully");

        // Location 1 is Assembly Shop and sub-location 1 is Line A.
        assertEquals("Unsafe Acts|1|1|Contractor|2|Loading|No helmet|Wear helmet|", values(server.records("app_tab_audits").get(0),
                "audit_option", "audit_location", "audit_sub_location", "observed_by", "no_of_persons", "activity", "findings", "corrective_action",
                "audit_ua_employee_category"));
    }

    @Test
    public void expiredSessionOnTheUaUcTileOffersLogout() {
        DashboardActivity dash = signIn("EMP001", "pass123");
        // Emptying the sessions table invalidates the login that signIn created.
        server.records("sessions").clear();
        tap(dash.findViewById(R.id.mCardUaUc));
        waitForDialog("Your session has expired. Please login again.");
        // The dialog is only waited for, never tapped; the check is that no screen starts.
        assertNull(shadowOf(dash).getNextStartedActivity());
    }

    /** Opens the drawer's More entry and then the first app tab, as the user would. */
    static UaUcFormHomeActivity openFromMore(DashboardActivity dash) {
        MenuItem more = ((NavigationView) dash.findViewById(R.id.navigationView)).getMenu().findItem(R.id.nav_more);
        // Calls the drawer's handler directly instead of opening the drawer.
        dash.onNavigationItemSelected(more);
        MoreActivity moreActivity = startNext(dash, MoreActivity.class);
        RecyclerView tabs = moreActivity.findViewById(R.id.rvAppTab);
        // Waits until one app tab row shows and StaticData.UserList is filled, both from server
        // answers, before tapping.
        waitUntil("the app tabs load", () -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 1
                && !StaticData.UserList.isEmpty());
        // tapRow idles for a second first, so the lists' touch listeners cannot read this tap as a
        // double tap.
        tapRow(tabs, 0);
        return startNext(moreActivity, UaUcFormHomeActivity.class);
    }

    static NewAddUaUcActivity openAddForm(UaUcFormHomeActivity home) {
        tap(home.findViewById(R.id.ivAdd));
        NewAddUaUcActivity add = startNext(home, NewAddUaUcActivity.class);
        // Without loaded plants, choose would find no plant to pick.
        waitUntil("plants load", () -> !StaticData.PlantList.isEmpty());
        return add;
    }

    /** The "Action to you" tab, its first row opened. */
    static ActionToYouDetailsActivity openActionToYou(UaUcFormHomeActivity home) {
        TabLayout tabs = home.findViewById(R.id.tabs);
        // Tab index 1 switches the shown list; listOf then waits until it holds one row.
        tabs.getTabAt(1).select();
        tapRow(listOf(home, 1), 0);
        return startNext(home, ActionToYouDetailsActivity.class);
    }

    /** The list of the shown tab once it holds that many rows. */
    static RecyclerView listOf(Activity home, int rows) {
        // The list view is looked up on each poll, because it may not exist yet; the null check
        // covers that.
        waitUntil("the list shows " + rows + " rows", () -> {
            RecyclerView rv = home.findViewById(R.id.rvAuditList);
            return rv != null && rv.getAdapter().getItemCount() == rows;
        });
        return home.findViewById(R.id.rvAuditList);
    }

    /** The texts of a row's views, joined by "|". */
    static String rowText(RecyclerView rv, int position, int... ids) {
        // row lays the list out at 1080 by 8000 px so that the position has a view holder.
        View row = row(rv, position);
        StringBuilder text = new StringBuilder();
        for (int id : ids)
            text.append(text.length() == 0 ? "" : "|").append(((TextView) row.findViewById(id)).getText());
        return text.toString();
    }

    static Dialog waitForDialog(String message) {
        // The latest dialog must be showing and hold exactly this text in android.R.id.message,
        // where AlertDialog puts its message.
        waitUntil("the message " + message, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView text = dialog == null ? null : dialog.findViewById(android.R.id.message);
            return isShowing(dialog) && text != null && message.contentEquals(text.getText());
        });
        // Read once more after the wait, so this is the dialog that matched.
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the dialog with that message and taps its positive button. */
    static void confirm(String message) {
        Dialog dialog = waitForDialog(message);
        // Screens use either the AppCompat AlertDialog or the framework one, and the two classes
        // share no button getter.
        if (dialog instanceof androidx.appcompat.app.AlertDialog)
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        else
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted, such as setting the result, finishing, or sending further
        // requests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Joins each key's value from Store.str with "|"; for example, keys a and b holding x and y
     * give "x|y".
     */
    static String values(JsonObject record, String... keys) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < keys.length; i++)
            text.append(i == 0 ? "" : "|").append(Store.str(record, keys[i]));
        return text.toString();
    }

    /** A stored UC entry of app tab 1, raised by one user for another, at a location of its plant. */
    void entry(String raiser, String responsible, String locationId, String approveStatus) {
        // Written straight into the server's store, so the test starts from a known entry without
        // going through any screen.
        JsonObject audit = new JsonObject();
        audit.addProperty("app_tab_id", "1");
        audit.addProperty("user_id", raiser);
        // Location 3 belongs to plant 2 and every other location to plant 1; an entry placed at
        // the wrong plant would not match an approver's location.
        audit.addProperty("plant_id", locationId.equals("3") ? "2" : "1");
        audit.addProperty("audit_location", locationId);
        audit.addProperty("audit_option", "Unsafe Condition");
        audit.addProperty("audit_responsibility_id", responsible);
        audit.addProperty("audit_remark", "Oil on floor");
        audit.addProperty("audit_action_status", "Pending");
        audit.addProperty("approve_status", approveStatus);
        // Entries are inserted in call order, which later assertions rely on when they read
        // records by index.
        server.store().insert("app_tab_audits", "app_tab_audit_id", audit);
    }

    /** Opens the selection dialog behind a field and picks the item of that name. */
    static void choose(Activity activity, int fieldId, String item) {
        // The field opens an AlertDialog whose list holds the choices.
        activity.findViewById(fieldId).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's first ListView, found depth-first.
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared with equals against a String, so this only matches adapters that
            // hold plain names.
            if (item.equals(list.getAdapter().getItem(i))) {
                // Clicks with no view and an id equal to the position, which is enough for the
                // dialog's click listener.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Fails with the missing name, rather than with a later null value.
        throw new AssertionError(item + " is not offered");
    }

    /** Taps the image view (choosing "Take Photo" when asked) and answers the camera with a picture. */
    static void takePhoto(Activity activity, View image) {
        tap(image);
        Dialog asked = ShadowDialog.getLatestDialog();
        // A chooser is answered only when an AppCompat dialog is showing; otherwise the camera
        // intent is expected to have started directly.
        if (asked instanceof androidx.appcompat.app.AlertDialog && asked.isShowing())
            ((androidx.appcompat.app.AlertDialog) asked).getListView().performItemClick(null, 0, 0);
        // The started request is reused, so the result delivered below carries its request code
        // back to the screen.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // An 8 by 8 blank bitmap, sent in the "data" extra as a small camera picture.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // RESULT_OK with the picture is delivered to the screen as the camera's answer.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
    }

    /** A tap, then the main looper runs (ButterKnife takes the next click only after that). */
    static void tap(View view) {
        view.performClick();
        // Idling runs whatever the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's media store as the screens use it: a picture saved under Pictures/RELATIVE_PATH. */
    public static class MediaStoreFiles extends ContentProvider {
        /**
         * The list index of each file is the id in its Uri.
         */
        private final List<File> files = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The directory comes from the inserted RELATIVE_PATH under the public external
            // storage directory.
            File dir = Environment.getExternalStoragePublicDirectory(values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            dir.mkdirs();
            // Only the path is recorded here; the file itself comes into being when openFile opens
            // it for writing.
            files.add(new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
            // The first insert returns id 0, the second id 1, and so on.
            return ContentUris.withAppendedId(uri, files.size() - 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // parseId turns the Uri back into a list index, and parseMode turns a mode string such
            // as "w" into open flags.
            return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri reports the JPEG type, whatever was inserted.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static boolean isShowing(Dialog dialog) {
        // Treats a missing dialog as one that is not showing.
        return dialog != null && dialog.isShowing();
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that returns the view itself if it matches, otherwise the first
        // matching descendant.
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        }
        // Null when nothing below the view matches.
        return null;
    }
}
