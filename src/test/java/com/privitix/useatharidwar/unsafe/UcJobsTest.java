/*
 * Robolectric tests that drive the unsafe-condition screens end to end against a test backend,
 * then check the records that backend keeps. Each test opens the UC home screen as a given user,
 * moves through its list tabs into a detail screen, submits, confirms the success dialog, and
 * reads the matching row of the "unsafe_audits" table to compare its fields. The helper methods
 * share the server obtained in setUp. Several steps use turnedWhileLoading so a detail screen is
 * also checked after that helper runs while its data is still loading.
 */
package com.privitix.useatharidwar.unsafe;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.TestSupport;
import com.privitix.useatharidwar.model.Emat_Listing_Root_Model;
import com.privitix.useatharidwar.screens.uc.UcAddNewActivity;
import com.privitix.useatharidwar.screens.uc.UcApprovalActivity;
import com.privitix.useatharidwar.screens.uc.UcHomeScreenActivity;
import com.privitix.useatharidwar.screens.uc.UcMyObservationActivity;
import com.privitix.useatharidwar.screens.uc.UcToDoActivity;
import com.privitix.useatharidwar.utils.StaticData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Store;

import static com.privitix.useatharidwar.TestSupport.tapRow;
import static com.privitix.useatharidwar.TestSupport.turnedWhileLoading;
import static com.privitix.useatharidwar.unsafe.UnsafeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UcJobsTest {

    /**
     * Set before each test; every audit lookup and stored-file check reads through it.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.backend();
    }

    private UcHomeScreenActivity ucHome(String user, String password) {
        // Opens the home screen through the UC card on the dashboard, signed in with the given
        // credentials.
        return openTile(user, password, R.id.mCardUc, UcHomeScreenActivity.class).get();
    }

    /**
     * Selects a tab by index and returns its list once rows reports the expected count.
     */
    private RecyclerView tab(UcHomeScreenActivity home, int tab, int count) {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(tab).select();
        // Runs the work queued on the main thread by the tab selection before the rows are looked
        // at.
        shadowOf(Looper.getMainLooper()).idle();
        return rows(home, count);
    }

    private JsonObject audit(String id) {
        // Looks up one audit row by its unsafe_audit_id.
        return server.store().find("unsafe_audits", "unsafe_audit_id", id);
    }

    /**
     * Joins the named fields with a '|' after each, including the last, so the keys "a", "b" give
     * "A|B|" and a field mismatch shows its position in the failure message.
     */
    private String values(JsonObject record, String... keys) {
        StringBuilder text = new StringBuilder();
        for (String key : keys)
            text.append(Store.str(record, key)).append('|');
        return text.toString();
    }

    @Test
    public void reportUnsafeCondition() throws Exception {
        UcHomeScreenActivity home = ucHome("EMP001", "pass123");
        rows(home, 3);
        // The QR payload carries only a location id, and the add screen fills in the location and
        // assignee for it.
        scan(home, qr("{\"location_id\":\"2\"}"));
        UcAddNewActivity add = next(home, UcAddNewActivity.class).get();
        assertEquals("Paint Shop", text(add, R.id.txtLocation));
        assertEquals("Ravi Approver", text(add, R.id.txtAssignedTO));
        photo(add);
        ((EditText) add.findViewById(R.id.edtRemark)).setText("Wet floor at gate");
        add.findViewById(R.id.btn_submit).performClick();
        ok(dialog("Your data has been submitted Successfully"));

        assertTrue(add.isFinishing());
        // The new report is expected under audit id "6".
        JsonObject stored = audit("6");
        // The seven keys map in order: user 1, area 2, owner 2, module 2, the typed remark,
        // audit_status 1, task_status 0.
        assertEquals("1|2|2|2|Wet floor at gate|1|0|", values(stored, "user_id", "area_id", "area_owner_id",
                "unsafe_module_id", "audit_remark", "audit_status", "task_status"));
        // The uploaded photo must reach the server as a non-empty file.
        assertTrue(server.file(Store.str(stored, "audit_image")).length() > 0);
    }

    @Test
    public void myObservationShowsTheTaskOnceDone() {
        UcHomeScreenActivity home = ucHome("EMP001", "pass123");
        RecyclerView list = rows(home, 3);
        // Row 1 is an observation whose task is already finished, so the task card is expected to
        // be shown.
        tapRow(list, 1);
        UcMyObservationActivity done = next(home, UcMyObservationActivity.class).get();
        TestSupport.waitUntil("the observation", () -> text(done, R.id.tvAuditRemark).equals("Loose cable"));
        assertEquals(View.VISIBLE, done.findViewById(R.id.cardTask).getVisibility());
        assertEquals("Cable fixed", text(done, R.id.tvTaskRemark));
        assertEquals("Completed", text(done, R.id.tvTaskStatus));

        tapRow(list, 0);
        UcMyObservationActivity open = next(home, UcMyObservationActivity.class).get();
        TestSupport.waitUntil("the observation", () -> text(open, R.id.tvAuditRemark).equals("Oil spill near booth"));
        // Row 0's task is not done yet, so its task card stays hidden.
        assertEquals(View.GONE, open.findViewById(R.id.cardTask).getVisibility());

        tapRow(list, 0);
        // Opens the same row again through turnedWhileLoading, and the remark must still load in
        // the returned screen.
        UcMyObservationActivity turned = turnedWhileLoading(home, UcMyObservationActivity.class);
        TestSupport.waitUntil("the observation", () -> text(turned, R.id.tvAuditRemark).equals("Oil spill near booth"));
    }

    @Test
    public void areaOwnerCompletesTask() throws Exception {
        UcHomeScreenActivity home = ucHome("EMP002", "pass234");
        // Tab 1 lists this user's open tasks as area owner; its first row is audit "3".
        tapRow(tab(home, 1, 3), 0);
        UcToDoActivity todo = turnedWhileLoading(home, UcToDoActivity.class);
        TestSupport.waitUntil("the task", () -> text(todo, R.id.tvAuditRemark).equals("Oil spill near booth"));
        // The submit section must be visible for an open task before the photo and remark are
        // filled in.
        assertEquals(View.VISIBLE, todo.findViewById(R.id.llSubmitTodo).getVisibility());
        photo(todo);
        ((EditText) todo.findViewById(R.id.edtRemark)).setText("Spill cleaned");
        todo.findViewById(R.id.btn_submit).performClick();
        ok(dialog("Your data has been submitted Successfully"));

        // After completion, task_status becomes 2 and audit_status stays 1.
        assertEquals("2|Spill cleaned|1|", values(audit("3"), "task_status", "task_remark", "audit_status"));
        assertTrue(server.file(Store.str(audit("3"), "task_image")).length() > 0);
    }

    @Test
    public void observerApprovesOrReschedulesWithRemark() {
        List<Emat_Listing_Root_Model> ematList = new ArrayList<>();
        ematList.add(new Emat_Listing_Root_Model());
        // Seeds the shared EMAT list with one entry so the check below can see whether loading the
        // approvals tab empties it.
        StaticData.Emat_List_Root_Array = ematList;
        UcHomeScreenActivity home = ucHome("EMP001", "pass123");
        RecyclerView list = tab(home, 2, 2);
        assertEquals("the EMAT list is not the approvals' to clear", 1, ematList.size());
        // Resets the shared list so the seed entry does not leak into later screens or tests.
        StaticData.Emat_List_Root_Array = new ArrayList<>();

        tapRow(list, 0);
        UcApprovalActivity approval = next(home, UcApprovalActivity.class).get();
        TestSupport.waitUntil("the task", () -> text(approval, R.id.tvTaskRemark).equals("Cable fixed"));
        approval.findViewById(R.id.btn_submit).performClick();
        ok(dialog("Your data has been submitted Successfully"));
        // Submitting without picking reschedule approves audit "4": both statuses become 2 and the
        // approver's name is stored.
        assertEquals("2|2|Asha Auditor|", values(audit("4"), "audit_status", "task_status", "audit_approved_by"));

        tapRow(list, 1);
        UcApprovalActivity reschedule = turnedWhileLoading(home, UcApprovalActivity.class);
        TestSupport.waitUntil("the task", () -> text(reschedule, R.id.tvTaskRemark).equals("Exit cleared"));
        // Choosing reschedule with a remark sends audit "5" back, so both statuses return to 1 and
        // the remark is saved as the approval remark.
        reschedule.findViewById(R.id.rdReschedule).performClick();
        ((EditText) reschedule.findViewById(R.id.edtRemark)).setText("Exit still half blocked");
        reschedule.findViewById(R.id.btn_submit).performClick();
        ok(dialog("Your data has been submitted Successfully"));
        assertEquals("1|1|Exit still half blocked|", values(audit("5"), "audit_status", "task_status", "audit_approval_remark"));
    }
}
