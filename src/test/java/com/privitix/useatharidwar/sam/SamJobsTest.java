/*
 * Robolectric tests walk the SAM module against the local backend: creating a SAM in
 * AddSAMActivity, viewing it, completing its tasks, and approving or rejecting it as a second
 * user. Helpers chain the screens. signInWithLists waits for the user lists, openSam and
 * openApproverList reach the two list screens from the dashboard, and addSam fills and posts the
 * form with fixed data. Every check reads both the views and the backend's sams, sam_tasks and
 * sessions records. waitUntil polls for list loads and posts that complete asynchronously, and
 * setUp calls backend() before each test.
 */
package com.privitix.useatharidwar.sam;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.screens.DashboardActivity;
import com.privitix.useatharidwar.screens.sam.AddSAMActivity;
import com.privitix.useatharidwar.screens.sam.SamActivity;
import com.privitix.useatharidwar.screens.sam.samapprover.SamApproverListActivity;
import com.privitix.useatharidwar.screens.sam.samdetails.MySamDetailActivity;
import com.privitix.useatharidwar.screens.sam.samdetails.SamActionToYouDetailsActivity;
import com.privitix.useatharidwar.utils.StaticData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Store;

import static com.privitix.useatharidwar.TestSupport.backend;
import static com.privitix.useatharidwar.TestSupport.row;
import static com.privitix.useatharidwar.TestSupport.signIn;
import static com.privitix.useatharidwar.TestSupport.startNext;
import static com.privitix.useatharidwar.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SamJobsTest {

    /**
     * The backend from setUp. Tests read and edit its record tables directly to check or force
     * what the server stores.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend();
    }

    /** Job 1: rows 1 and 3 filled (row 2 skipped) are stored as sno1, sno2 and become tasks. */
    @Test
    public void createSamIsStoredWithTasksAndListed() {
        SamActivity sam = openSam("EMP001", "pass123");
        addSam(sam, "Ladder use");

        // Expects exactly one SAM: pending, stored with approver_id 2 for the approver picked at
        // spinner position 1, and with the two owner names joined by ####.
        List<JsonObject> sams = server.records("sams");
        assertEquals(1, sams.size());
        JsonObject stored = sams.get(0);
        assertEquals("Pending", Store.str(stored, "approve_status"));
        assertEquals("2", Store.str(stored, "approver_id"));
        assertEquals("Asha####Ravi", Store.str(stored, "group_members"));
        assertTrue(Store.str(stored, "action_plan").contains("\"sno2\":{\"action_plan_details\":\"Train staff\""));
        List<JsonObject> tasks = server.records("sam_tasks");
        // Tasks keep form order and store the responsible user's id. The target date picked with
        // month index 2 is stored with month 03, because DatePicker months are zero-based.
        assertEquals("1", Store.str(tasks.get(0), "task_responsibility_id"));
        assertEquals("3", Store.str(tasks.get(1), "task_responsibility_id"));
        assertEquals("2026-03-10", Store.str(tasks.get(1), "task_target_date"));

        RecyclerView rv = sam.findViewById(R.id.rvSam);
        // The list reloads after the form finishes, so its row count is polled before rows are
        // read.
        waitUntil("the list reloads", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals("Ladder use", rowText(rv, 0, R.id.tvFullName));
        ((TabLayout) sam.findViewById(R.id.tabs)).getTabAt(1).select();
        // Tab 1 lists the tasks assigned to the signed-in user. It has one row because the form
        // made this user responsible for row 1.
        RecyclerView tasksRv = waitForList(sam, R.id.rvSamActionToYou, 1);
        assertEquals("Asha Auditor", rowText(tasksRv, 0, R.id.tvTaskAssignedBy));
    }

    /** Job 2: a row of My SAM opens its fields and action plan, a skipped form row included. */
    @Test
    public void mySamRowOpensDetailWithActionPlan() {
        SamActivity sam = openSam("EMP001", "pass123");
        addSam(sam, "Ladder use");
        RecyclerView rv = waitForList(sam, R.id.rvSam, 1);
        row(rv, 0).performClick();
        MySamDetailActivity detail = startNext(sam, MySamDetailActivity.class);
        // Two plan rows, one for each filled form row. Row index 1 is numbered S.No-2 and holds
        // the third form row's responsible user and date.
        RecyclerView plan = waitForList(detail, R.id.rvActionPlan, 2);

        assertEquals("Store yard", text(detail, R.id.edtLocation));
        assertEquals("Ravi", text(detail, R.id.edtowner_name2));
        assertEquals("Ladder use", text(detail, R.id.edtSamTopic));
        assertEquals("S.No-2", rowText(plan, 1, R.id.txtSno));
        assertEquals("Sunita Safety", rowText(plan, 1, R.id.tvResponsibility));
        assertEquals("2026-03-10", rowText(plan, 1, R.id.tvTargetDate));
        // In the creator's view of this pending SAM, the remark block of an open task and the
        // approver buttons are both expected to be hidden.
        assertEquals(View.GONE, row(plan, 1).findViewById(R.id.llRemark).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.mllApproverBtn).getVisibility());
    }

    /** Job 3: the responsible user submits a remark and date; the list shows it completed. */
    @Test
    public void actionToYouTaskIsSubmitted() {
        SamActivity sam = openSam("EMP001", "pass123");
        addSam(sam, "Ladder use");
        ((TabLayout) sam.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView rv = waitForList(sam, R.id.rvSamActionToYou, 1);
        row(rv, 0).performClick();
        SamActionToYouDetailsActivity task = startNext(sam, SamActionToYouDetailsActivity.class);
        // The task text is the first action, the default that the two-argument addSam passes.
        assertEquals("Fix rails", text(task, R.id.tvTask));

        ((EditText) task.findViewById(R.id.edtRemark)).setText("Rails fixed");
        // Month 2 is zero-based, so the stored completion date has month 03.
        pickDate(task.findViewById(R.id.tvCompletionDate), 2026, 2, 4);
        task.findViewById(R.id.btnSubmit).performClick();
        // The screen finishes with RESULT_OK only after the post, so isFinishing is polled to wait
        // for it.
        waitUntil("the task is submitted", task::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(task).getResultCode());
        JsonObject stored = server.records("sam_tasks").get(0);
        assertEquals("Completed", Store.str(stored, "task_status"));
        assertEquals("2026-03-04", Store.str(stored, "task_completion_date"));
        // The result is handed to SamActivity explicitly, because the test started the task screen
        // itself. This triggers the list reload polled next.
        shadowOf(sam).receiveResult(task.getIntent(), Activity.RESULT_OK, null);
        waitUntil("the list reloads", () -> "Completed".equals(rowText(rv, 0, R.id.tvTaskStatus)));
        // Reopening the completed task must show the saved remark, disabled, and no submit button.
        row(rv, 0).performClick();
        SamActionToYouDetailsActivity done = startNext(sam, SamActionToYouDetailsActivity.class);
        assertEquals("Rails fixed", text(done, R.id.edtRemark));
        assertFalse(done.findViewById(R.id.edtRemark).isEnabled());
        assertEquals(View.GONE, done.findViewById(R.id.btnSubmit).getVisibility());
    }

    /** The task screen wants a remark, then a date; nothing is posted before. */
    @Test
    public void taskSubmitNeedsRemarkThenDate() {
        SamActivity sam = openSam("EMP001", "pass123");
        addSam(sam, "Ladder use");
        ((TabLayout) sam.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView rv = waitForList(sam, R.id.rvSamActionToYou, 1);
        row(rv, 0).performClick();
        SamActionToYouDetailsActivity task = startNext(sam, SamActionToYouDetailsActivity.class);
        // Validation is synchronous. The toast appears at once, and since no request is sent, the
        // task stays Pending.
        task.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter a remark", ShadowToast.getTextOfLatestToast());
        ((EditText) task.findViewById(R.id.edtRemark)).setText("Rails fixed");
        task.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select the completion date", ShadowToast.getTextOfLatestToast());
        assertEquals("Pending", Store.str(server.records("sam_tasks").get(0), "task_status"));
    }

    /** Job 4: the approver hub's SAM entry lists the SAM; approving it closes with RESULT_OK. */
    @Test
    public void approverApprovesSam() {
        // The SAM is created by the first user. The approver list is then opened by the account
        // picked at spinner position 1 in addSam.
        addSam(openSam("EMP001", "pass123"), "Ladder use");
        SamApproverListActivity list = openApproverList();
        RecyclerView rv = waitForList(list, R.id.rvSamApprover, 1);
        row(rv, 0).performClick();
        MySamDetailActivity detail = startNext(list, MySamDetailActivity.class);
        // Waiting for the approver buttons orders the click after the detail has loaded for an
        // account that may approve.
        waitUntil("the SAM loads", () -> detail.findViewById(R.id.mllApproverBtn).getVisibility() == View.VISIBLE);

        detail.findViewById(R.id.btnApproved).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the approval is posted", detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("Approved", Store.str(server.records("sams").get(0), "approve_status"));
    }

    /** A rejected SAM is listed in red and offers the approver no buttons any more; "No" posts nothing. */
    @Test
    public void rejectedSamShowsNoApproverButtons() {
        addSam(openSam("EMP001", "pass123"), "Ladder use");
        SamApproverListActivity list = openApproverList();
        RecyclerView rv = waitForList(list, R.id.rvSamApprover, 1);
        row(rv, 0).performClick();
        MySamDetailActivity detail = startNext(list, MySamDetailActivity.class);
        waitUntil("the SAM loads", () -> detail.findViewById(R.id.mllApproverBtn).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btnRejected).performClick();
        // Presses No on the confirmation. Idling the main looper runs any queued work first, so
        // the unchanged Pending status proves nothing was posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Pending", Store.str(server.records("sams").get(0), "approve_status"));

        detail.findViewById(R.id.btnRejected).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the rejection is posted", detail::isFinishing);
        assertEquals("Rejected", Store.str(server.records("sams").get(0), "approve_status"));
        // Delivers the detail's result to the list by hand so that the list reloads with the new
        // status.
        shadowOf(list).receiveResult(detail.getIntent(), Activity.RESULT_OK, null);
        waitUntil("the list shows the rejection", () -> rowText(rv, 0, R.id.tvStatus).equals("Rejected"));
        // Compares against the resolved action_red colour value, not against the resource id.
        assertEquals(list.getColor(R.color.action_red), ((TextView) row(rv, 0).findViewById(R.id.tvStatus)).getCurrentTextColor());
        row(rv, 0).performClick();
        MySamDetailActivity again = startNext(list, MySamDetailActivity.class);
        // Waits on the scroll view rather than on the buttons, since the buttons must stay hidden
        // for a rejected SAM.
        waitUntil("the SAM loads", () -> again.findViewById(R.id.scrollMainView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.mllApproverBtn).getVisibility());
    }

    /**
     * Submit checks the fields in order, then the approver; a refused post keeps the form open.
     * Once that form is left, a new form's post closes it alone and keeps its action text as typed.
     */
    @Test
    public void addSamRequiresFieldsAndApprover() {
        SamActivity sam = openSam("EMP001", "pass123");
        sam.findViewById(R.id.ivAdd).performClick();
        // Built through its own ActivityController instead of startNext, so the test can later
        // pause, stop and destroy this form.
        ActivityController<AddSAMActivity> form = Robolectric.buildActivity(AddSAMActivity.class,
                shadowOf(sam).getNextStartedActivity()).setup();
        AddSAMActivity add = form.get();
        pickDate(add.findViewById(R.id.tvDate), 2026, 2, 1);
        setText(add, R.id.edt_location, "Store yard");
        setText(add, R.id.edt_sam_leader, "Asha");
        setText(add, R.id.edt_sam_topic, "Ladder use");
        add.findViewById(R.id.btn_submit).performClick();
        // The earlier fields are filled, so Facts is the first empty field the check meets.
        assertEquals("Please Enter Facts.", ShadowToast.getTextOfLatestToast());
        setText(add, R.id.edt_facts, "Loose rails");
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please select an approver", ShadowToast.getTextOfLatestToast());
        ((Spinner) add.findViewById(R.id.mSpinnerApprover)).setSelection(2);
        // The sessions are copied and then cleared, so the post with a valid approver is refused
        // for an unknown token.
        List<JsonObject> sessions = new ArrayList<>(server.records("sessions"));
        server.records("sessions").clear();
        add.findViewById(R.id.btn_submit).performClick();
        waitUntil("the post is refused", () -> ShadowToast.getTextOfLatestToast().contains("expired"));
        // A refused post leaves the form open and stores no SAM.
        assertFalse(add.isFinishing());
        assertTrue(server.records("sams").isEmpty());

        // Tears down the first form and restores the saved sessions before addSam posts a second
        // form, which must be accepted.
        form.pause().stop().destroy();
        server.records("sessions").addAll(sessions);
        addSam(sam, "Ladder use", "Fix the \"top\" rail");
        // Embedded double quotes in the action text must come back exactly as typed.
        assertEquals("Fix the \"top\" rail", Store.str(server.records("sam_tasks").get(0), "suggestions_actions"));
    }

    /** A token the server no longer knows makes the SAM list offer logout. */
    @Test
    public void expiredSessionOffersLogout() {
        // Sessions are cleared only after sign-in and list loading, so the first authenticated
        // request made by the SAM screen gets the invalid answer.
        DashboardActivity dashboard = signInWithLists("EMP001", "pass123");
        server.records("sessions").clear();
        dashboard.findViewById(R.id.mCardMod).performClick();
        startNext(dashboard, SamActivity.class);
        // ProgressDialog is excluded because it is also an AlertDialog shown while the request
        // runs.
        waitUntil("the logout offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("Your session has expired. Please login again.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * Empties the static user list, signs in, and waits until the list is refilled, so the helpers
     * built on it start with loaded lists.
     */
    private static DashboardActivity signInWithLists(String employeeId, String password) {
        StaticData.UserList = new ArrayList<>();
        DashboardActivity dashboard = signIn(employeeId, password);
        waitUntil("the user lists load", () -> !StaticData.UserList.isEmpty());
        return dashboard;
    }

    /**
     * Opens SAM from the dashboard's mCardMod tile after the lists have loaded.
     */
    private static SamActivity openSam(String employeeId, String password) {
        DashboardActivity dashboard = signInWithLists(employeeId, password);
        dashboard.findViewById(R.id.mCardMod).performClick();
        return startNext(dashboard, SamActivity.class);
    }

    /**
     * Signs in the approver account and opens the approver drawer item through
     * onNavigationItemSelected. It waits for exactly five module rows, and row 3 is the SAM entry.
     */
    private static SamApproverListActivity openApproverList() {
        DashboardActivity dashboard = signInWithLists("EMP002", "pass234");
        dashboard.onNavigationItemSelected(new RoboMenuItem(R.id.nav_approver));
        RecyclerView modules = waitForList(dashboard, R.id.rvModules, 5);
        row(modules, 3).performClick();
        return startNext(dashboard, SamApproverListActivity.class);
    }

    /**
     * Uses "Fix rails" as the first action text.
     */
    private static void addSam(SamActivity sam, String topic) {
        addSam(sam, topic, "Fix rails");
    }

    /** Fills the form: rows 1 (Asha, self) and 3 (Sunita), row 2 left empty, approver Ravi. */
    private static void addSam(SamActivity sam, String topic, String firstAction) {
        // Waits for the empty-record view, so this helper requires that the user has no SAM yet
        // and that the list has loaded before the add icon is clicked.
        waitUntil("the empty list", () -> sam.findViewById(R.id.ll_record).getVisibility() == View.VISIBLE);
        sam.findViewById(R.id.ivAdd).performClick();
        AddSAMActivity add = startNext(sam, AddSAMActivity.class);
        pickDate(add.findViewById(R.id.tvDate), 2026, 2, 1);
        setText(add, R.id.edt_location, "Store yard");
        setText(add, R.id.edt_sam_leader, "Asha");
        setText(add, R.id.edt_sam_topic, topic);
        setText(add, R.id.edt_facts, "Loose rails");
        setText(add, R.id.edt_owner_name1, "Asha");
        setText(add, R.id.edt_owner_name2, "Ravi");
        setText(add, R.id.edt_action_1, firstAction);
        // Row 1 gets a responsible user and target date. Row 2 stays untouched, so the form has to
        // skip it.
        pickUser(add.findViewById(R.id.tvResponsibility1), "Asha Auditor");
        pickDate(add.findViewById(R.id.tvTargetDate), 2026, 2, 5);
        setText(add, R.id.edt_action_3, "Train staff");
        pickUser(add.findViewById(R.id.tvResponsibility3), "Sunita Safety");
        pickDate(add.findViewById(R.id.txt_targent_date_3), 2026, 2, 10);
        ((Spinner) add.findViewById(R.id.mSpinnerApprover)).setSelection(1);
        // The approver spinner is set to position 1 just before submit. The post finishes the
        // form, which is polled next.
        add.findViewById(R.id.btn_submit).performClick();
        waitUntil("the SAM is posted", add::isFinishing);
    }

    /**
     * Replaces the text of an EditText; the cast fails if the id names another view type.
     */
    private static void setText(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the field to open its date dialog, sets the date, and confirms it. It then idles the
     * main looper so that work posted by the listener runs before the caller continues. month is
     * zero-based, as DatePicker expects.
     */
    private static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the user picker and clicks every adapter item equal to name. Items are compared with
     * equals against a String. No item is clicked when nothing matches, and a duplicate name would
     * be clicked twice.
     */
    private static void pickUser(View field, String name) {
        field.performClick();
        ListView list = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lvSpinnerDialogItems);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(adapter.getItem(i)))
                list.performItemClick(null, i, i);
        }
    }

    /**
     * Polls until the view exists, has an adapter and has exactly count rows, then looks the view
     * up again. A list with more rows than count keeps the wait going.
     */
    private static RecyclerView waitForList(Activity activity, int id, int count) {
        waitUntil("the list has " + count + " rows", () -> {
            RecyclerView rv = activity.findViewById(id);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == count;
        });
        return activity.findViewById(id);
    }

    /**
     * Reads the text of one view inside the row at position, found through TestSupport.row.
     */
    private static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }
}
