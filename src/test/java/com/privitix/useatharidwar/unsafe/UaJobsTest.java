/*
 * Drives the unsafe-act observation screens under Robolectric against a backend server made fresh
 * for each test: listing, searching and opening observations, scanning a location code and filing
 * a report. Most tests open the list through the dashboard tile as EMP001, scan a QR image to
 * reach the add screen, then submit and read unsafe_audits back from the server. The UnsafeSteps
 * helpers do the scanning, picking, dialog and row handling. The controller returned by
 * myObservations lets a test pause and resume the list to make it reload.
 */
package com.privitix.useatharidwar.unsafe;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.TestSupport;
import com.privitix.useatharidwar.screens.ua.MyObservationActivity;
import com.privitix.useatharidwar.screens.ua.UaAddNewActivity;
import com.privitix.useatharidwar.screens.ua.UaDetails;
import com.privitix.useatharidwar.utils.scan_qrcode.ScanQRCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

import static com.privitix.useatharidwar.TestSupport.tapRow;
import static com.privitix.useatharidwar.TestSupport.turnedWhileLoading;
import static com.privitix.useatharidwar.unsafe.UnsafeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics gives bitmaps real pixels, which the QR images, the blank picture and the photo
 * all need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UaJobsTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.backend();
    }

    /**
     * Returns the controller rather than the activity, so reportUnsafeAct can pause and resume the
     * list.
     */
    private ActivityController<MyObservationActivity> myObservations() {
        return openTile("EMP001", "pass123", R.id.mCardUa, MyObservationActivity.class);
    }

    @Test
    public void reportUnsafeAct() throws Exception {
        ActivityController<MyObservationActivity> list = myObservations();
        // Two observations are listed before the report is filed.
        rows(list.get(), 2);
        // Location 2 resolves to the Paint Shop, whose assigned owner the add screen shows.
        scan(list.get(), qr("{\"location_id\":\"2\"}"));
        UaAddNewActivity add = next(list.get(), UaAddNewActivity.class).get();
        assertEquals("Paint Shop", text(add, R.id.txtLocation));
        assertEquals("Ravi Approver", text(add, R.id.txtAssignedTO));
        Spinner contractors = add.findViewById(R.id.mSpinnerContracter);
        // Contractors load after the screen opens; the spinner holds 3 entries once they have
        // arrived.
        TestSupport.waitUntil("contractors", () -> contractors.getCount() == 3);

        // A picture must be attached before submit gets past its first check.
        photo(add);
        ((EditText) add.findViewById(R.id.edtRemark)).setText("Ladder without support");
        // Choice 2 is the contractor and reveals the contractor picker; choice 1 asks for an
        // employee name instead.
        select(add.findViewById(R.id.mSpinnerSelect), 2);
        assertEquals(View.VISIBLE, add.findViewById(R.id.llContractor).getVisibility());
        select(contractors, 2);
        add.findViewById(R.id.btn_submit).performClick();
        // Pressing OK on the success dialog closes the add screen.
        ok(dialog("Your data has been submitted Successfully"));

        assertTrue(add.isFinishing());
        List<JsonObject> audits = server.records("unsafe_audits");
        // The new record is stored after the seeded ones, so it is the last.
        JsonObject stored = audits.get(audits.size() - 1);
        // Joining the fields lets one assertion show every mismatch at once: user, area, area
        // owner, module, remark, contractor name and id, audit status and task status.
        assertEquals("1|2|2|1|Ladder without support|Ganga Electricals|2|1|0", String.join("|",
                s(stored, "user_id"), s(stored, "area_id"), s(stored, "area_owner_id"), s(stored, "unsafe_module_id"),
                s(stored, "audit_remark"), s(stored, "audit_contractor_name"), s(stored, "audit_contractor_id"),
                s(stored, "audit_status"), s(stored, "task_status")));
        // The uploaded picture is kept as a file on the server, and a non-empty file shows it
        // arrived.
        assertTrue(server.file(s(stored, "audit_image")).length() > 0);
        // Resuming reloads the list, which now has 3 rows.
        list.pause().resume();
        rows(list.get(), 3);
    }

    @Test
    public void myObservationsSearchThenTapOpensThatObservation() {
        MyObservationActivity list = myObservations().get();
        ((EditText) list.findViewById(R.id.mEditSearch)).setText("vikram");
        rows(list, 1);
        tapRow(list.findViewById(R.id.recycler_view_smat_list), 0);

        UaDetails details = next(list, UaDetails.class).get();
        TestSupport.waitUntil("the observation", () -> text(details, R.id.tvLocation).equals("Warehouse"));
        assertEquals("No harness at height", text(details, R.id.tvRemark));
        assertEquals("Shree Builders", text(details, R.id.tvContractedName));
        // A contractor observation hides the employee name row.
        assertEquals(View.GONE, details.findViewById(R.id.llEmployeeName).getVisibility());

        tapRow(list.findViewById(R.id.recycler_view_smat_list), 0);
        // Tapping the row again and turning the screen while its detail loads must still fill the
        // location; "--" is the text shown until the load completes.
        UaDetails turned = turnedWhileLoading(list, UaDetails.class);
        TestSupport.waitUntil("the observation", () -> !text(turned, R.id.tvLocation).equals("--"));
    }

    @Test
    public void expiredSignInOnObservationOffersLogout() {
        MyObservationActivity list = myObservations().get();
        tapRow(rows(list, 2), 0);
        // With its sessions cleared the server no longer accepts the signed-in user, so the
        // detail's load is refused and the expiry dialog appears.
        server.records("sessions").clear();
        next(list, UaDetails.class);
        dialog("Your session has expired. Please login again.");
    }

    @Test
    public void unknownLocationOrPictureWithoutCodeStartsNoReport() throws Exception {
        MyObservationActivity list = myObservations().get();
        rows(list, 2);
        // A readable code naming an unknown location shows an error and opens nothing.
        scan(list, qr("{\"location_id\":\"99\"}"));
        dialog("Invalid QR Code.");
        assertNull(shadowOf(list).getNextStartedActivity());

        // A blank picture holds no code, so the scanner cancels and shows its no-code toast.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        ScanQRCodeActivity scanner = scan(list, blank);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
        assertEquals(list.getString(R.string.h3_no_qr_code), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void reportNeedsPictureAndNamedEmployee() throws Exception {
        MyObservationActivity list = myObservations().get();
        rows(list, 2);
        scan(list, qr("{\"location_id\":\"1\"}"));
        UaAddNewActivity add = next(list, UaAddNewActivity.class).get();
        // Each submit stops at the first missing field, in this order: picture, employee or
        // contractor choice, employee name.
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please select image.", ShadowToast.getTextOfLatestToast());
        photo(add);
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please select employee / contractor", ShadowToast.getTextOfLatestToast());
        select(add.findViewById(R.id.mSpinnerSelect), 1);
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter employee name", ShadowToast.getTextOfLatestToast());
        // Still 5 records, the seeded ones, so none of the refused submits stored anything.
        assertEquals(5, server.records("unsafe_audits").size());

        ((EditText) add.findViewById(R.id.edtEmployeeName)).setText("Mohan");
        add.findViewById(R.id.btn_submit).performClick();
        dialog("Your data has been submitted Successfully");
        // Index 5 is the sixth record, the one just stored.
        JsonObject stored = server.records("unsafe_audits").get(5);
        // An employee report stores the typed name and leaves the contractor id empty; the area
        // owner for location 1 is recorded by name.
        assertEquals("Mohan||Asha Auditor", s(stored, "audit_employee_name") + "|"
                + s(stored, "audit_contractor_id") + "|" + s(stored, "area_owner_name"));
    }

    /**
     * Reads a field as a string through the store's own helper, which keeps the assertions short.
     */
    private static String s(JsonObject record, String key) {
        return backend.Store.str(record, key);
    }
}
