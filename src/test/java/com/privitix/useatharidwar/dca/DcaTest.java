/*
 * Drives the app's DCA screens end to end under Robolectric against the backend server from
 * TestSupport.backend(), then checks the records that server stored. Each test signs in through
 * the login screen, reaches later screens either by tapping or by building the activity from the
 * intent the previous one recorded, fills in views, and polls the main looper with waitUntil until
 * the server's answer shows up as rows, a toast, a dialog or a finishing activity. Records are
 * seeded straight into the server's store through audit and sentAction and read back with
 * server.records and Store.str, so each test depends on the data being reset in setUp.
 */
package com.privitix.useatharidwar.dca;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.screens.DashboardActivity;
import com.privitix.useatharidwar.screens.dca.ActionDetailActivity;
import com.privitix.useatharidwar.screens.dca.AddDcaActivity;
import com.privitix.useatharidwar.screens.dca.ApproverDetailActivity;
import com.privitix.useatharidwar.screens.dca.ApproverListActivity;
import com.privitix.useatharidwar.screens.dca.DcaDetailActivity;
import com.privitix.useatharidwar.screens.dca.DcaListingActivity;
import com.privitix.useatharidwar.screens.dca.DcaQuestionsActivity;
import com.privitix.useatharidwar.screens.dca.ReviewerDetailActivity;
import com.privitix.useatharidwar.screens.dca.ReviewerListActivity;
import com.privitix.useatharidwar.screens.dca.action_to_you.OldActionToYouDetailsActivity;
import com.privitix.useatharidwar.ui.imageeditor.ImageEditActivity;
import com.privitix.useatharidwar.utils.StaticData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Store;

import static com.privitix.useatharidwar.TestSupport.allText;
import static com.privitix.useatharidwar.TestSupport.backend;
import static com.privitix.useatharidwar.TestSupport.row;
import static com.privitix.useatharidwar.TestSupport.signIn;
import static com.privitix.useatharidwar.TestSupport.startNext;
import static com.privitix.useatharidwar.TestSupport.tapRow;
import static com.privitix.useatharidwar.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric runs the activities in-process with a paused main looper, so nothing posted to it
 * runs until a helper idles it; every wait in this class goes through waitUntil, frames or an
 * explicit idle for that reason.
 */
@RunWith(RobolectricTestRunner.class)
public class DcaTest {

    /**
     * The same server object is returned for every test in the sandbox; only its data is reset, so
     * records from one test never reach the next.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        // Must run before any activity is built, because it also points api.base.url at the server
        // and turns ButterKnife clicks back on.
        server = backend();
    }

    @Test
    public void addDcaFromModuleSearchShowsUnderMyAudits() {
        // The controller is kept, not just the activity, so the test can pause and resume the
        // listing later and make it load the list again.
        ActivityController<DcaListingActivity> listing = openDca(signIn("EMP001", "pass123"));
        listing.get().findViewById(R.id.ivAdd).performClick();
        AddDcaActivity add = startNext(listing.get(), AddDcaActivity.class);
        RecyclerView modules = add.findViewById(R.id.rvDcaList);
        // Two modules before filtering and one after typing "fire"; the search runs on the text
        // change alone, with no button.
        waitUntil("the DCA modules", () -> count(modules) == 2);
        ((EditText) add.findViewById(R.id.edtSearch)).setText("fire");
        waitUntil("the search", () -> count(modules) == 1);
        row(modules, 0).performClick();
        DcaQuestionsActivity q = startNext(add, DcaQuestionsActivity.class);
        // Only direct RadioGroup children of the questions layout are collected, in screen order,
        // so index 0 is the first question.
        List<RadioGroup> groups = answerViews(q);
        // An empty reason answers Ok and a non-empty one answers Not Ok with that reason, giving
        // the stored "Ok####Exit blocked####Ok" where an Ok answer stores the word Ok and a Not Ok
        // answer stores its reason.
        answer(groups, 0, "");
        answer(groups, 1, "Exit blocked");
        answer(groups, 2, "");
        place(q);
        ((EditText) q.findViewById(R.id.edt_description)).setText("Monthly check");
        // The image view opens a list dialog; clicking its first item makes the screen start an
        // activity, which is answered with an 8x8 bitmap in the "data" extra as a camera capture
        // would return it.
        q.findViewById(R.id.iv_img).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(q).getNextStartedActivity();
        shadowOf(q).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // Receiving the picture makes the screen start the image editor; the editor is built from
        // that intent, its done button pressed, and its result intent handed back to the questions
        // screen.
        Intent edit = shadowOf(q).getNextStartedActivity();
        ImageEditActivity editor = Robolectric.buildActivity(ImageEditActivity.class, edit).setup().get();
        editor.findViewById(R.id.btnEditDone).performClick();
        shadowOf(q).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        q.findViewById(R.id.btn_submit).performClick();
        // Submitting posts to the server asynchronously, and the screen finishes only after the
        // answer arrives, so isFinishing marks the end of the round trip.
        waitUntil("the DCA is stored", q::isFinishing);

        // The new audit is read as the first dcas record, which holds only because the reset data
        // has no audits before this test inserts one.
        JsonObject dca = server.records("dcas").get(0);
        // Question and section ids are joined by "####" in the order the questions are shown, so
        // the three answers map to ids 11, 12 and 13.
        assertEquals("11####12####13", Store.str(dca, "question_id"));
        assertEquals("1####1####2", Store.str(dca, "section_id"));
        assertEquals("Ok####Exit blocked####Ok", Store.str(dca, "dca_que"));
        assertEquals("Ok####Not Ok####Ok", Store.str(dca, "dca_answer_ok"));
        // The four place fields are joined with "/" so one assertion covers all of them, the last
        // part being the typed description.
        assertEquals("Haridwar Plant 1/Assembly Shop/Line B/Monthly check", Store.str(dca, "dca_plant") + "/"
                + Store.str(dca, "dca_location") + "/" + Store.str(dca, "dca_sub_location") + "/" + Store.str(dca, "dca_description"));
        // The stored dca_image names a file the server actually received, not only a non-empty
        // string.
        assertNotNull(server.file(Store.str(dca, "dca_image")));
        // Pausing and resuming the listing is expected to load my audits again, which is how the
        // new audit appears without reopening the screen.
        listing.pause().resume();
        RecyclerView audits = listing.get().findViewById(R.id.recycler_view_dca_list);
        waitUntil("my audits", () -> count(audits) == 1);
        assertTrue(allText(row(audits, 0)).contains("Fire Safety Compliance"));
    }

    @Test
    public void pendingScheduleRowOpensDcaAndSubmitCompletesIt() {
        // The schedule row opens the questions screen directly, without the module search.
        DashboardActivity dashboard = signIn("EMP001", "pass123");
        select(dashboard, R.id.nav_calender);
        RecyclerView schedule = dashboard.findViewById(R.id.rvSchedule);
        // Today's schedule holds three rows and row 1, the second, is the one whose schedule_id is
        // checked as "2" below.
        waitUntil("today's schedule", () -> count(schedule) == 3);
        row(schedule, 1).performClick();
        DcaQuestionsActivity q = startNext(dashboard, DcaQuestionsActivity.class);
        List<RadioGroup> groups = answerViews(q);
        // The checks run in a fixed order: every question answered, then a reason for each Not Ok,
        // then a plant chosen; each click stops at the first failing check with its toast.
        q.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please answer all questions", ShadowToast.getTextOfLatestToast());
        answer(groups, 0, "");
        answer(groups, 1, "");
        // A null reason answers Not Ok but leaves the reason field empty, which triggers the
        // second check.
        answer(groups, 2, null);
        q.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter the reason for each Not Ok answer", ShadowToast.getTextOfLatestToast());
        answer(groups, 2, "No signs");
        q.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please select plant", ShadowToast.getTextOfLatestToast());
        // All three refusals came from the app itself, so nothing has reached the server yet.
        assertTrue(server.records("dcas").isEmpty());
        place(q);
        q.findViewById(R.id.btn_submit).performClick();
        waitUntil("the DCA is stored", q::isFinishing);
        assertEquals("2", Store.str(server.records("dcas").get(0), "schedule_id"));
        // Submitting from a schedule row both links the audit to schedule "2" and marks that
        // schedule Completed.
        assertEquals("Completed", Store.str(server.store().find("schedules", "schedule_id", "2"), "schedule_audit_status"));
    }

    @Test
    public void myAuditsSearchThenTapShowsThatAuditReadOnly() {
        // Module "6" gets question ids "14####15", so this audit has two answers and does not
        // match the "fire" search.
        audit("6", "Ok####Ok", "Ok####Ok");
        JsonObject fire = audit("5", "Ok####Not Ok####Ok", "Ok####Exit blocked####Ok");
        // Giving the fire audit an image URL is what the card_view visibility check below relies
        // on.
        fire.addProperty("dca_image", server.baseUrl() + "files/none.jpg");
        ActivityController<DcaListingActivity> listing = openDca(signIn("EMP001", "pass123"));
        RecyclerView audits = listing.get().findViewById(R.id.recycler_view_dca_list);
        waitUntil("my audits", () -> count(audits) == 2);
        ((EditText) listing.get().findViewById(R.id.mEditSearch)).setText("fire");
        waitUntil("the search", () -> count(audits) == 1);
        // tapRow sends real touch events because the audit list reacts to its touch listener, not
        // to performClick on the row.
        tapRow(audits, 0);
        DcaDetailActivity detail = startNext(listing.get(), DcaDetailActivity.class);
        waitUntil("the questions", () -> allText(detail.findViewById(R.id.mLinearMain)).contains("Exit blocked"));
        // Questions are numbered from 1 in the detail screen, so the second question of the fire
        // audit appears as "Que:2)".
        assertTrue(allText(detail.findViewById(R.id.mLinearMain)).contains("Que:2) Is the access to extinguishers clear?"));
        assertEquals("Haridwar Plant 1", ((EditText) detail.findViewById(R.id.mEditPlant)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.card_view).getVisibility());
        // The signed-in user is the audit's author, not its approver or reviewer, so both button
        // bars stay hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.mLinearButtonsApprover).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.mLinearButtonsReviewer).getVisibility());
    }

    @Test
    public void actionByYouSearchThenSubmitActionsAndLineManager() {
        // The chem audit has one Not Ok answer and the fire audit two; only the fire one is
        // opened, giving two action rows for questions 12 and 13.
        JsonObject chem = audit("6", "Not Ok####Ok", "Leaking####Ok");
        JsonObject fire = audit("5", "Ok####Not Ok####Not Ok", "Ok####Exit blocked####No signs");
        ActionDetailActivity action = openAction(signIn("EMP001", "pass123"), "fire");
        RecyclerView rows = action.findViewById(R.id.recycler_view_dca_list);
        // Each of the two rows gets its own benefit, remark, date and responsibility, the index i
        // making the stored values tell the rows apart.
        for (int i = 0; i < 2; i++) {
            View row = row(rows, i);
            ((EditText) row.findViewById(R.id.edt_benifit)).setText("Safe exit " + i);
            ((EditText) row.findViewById(R.id.mEditRemard)).setText("Clear it " + i);
            row.findViewById(R.id.txt_target_date).performClick();
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months start at 0, so (2030, 0, 15 + i) is stored as "15-1-2030" for row
            // 0 and "16-1-2030" for row 1, day first and month counted from 1.
            date.updateDate(2030, 0, 15 + i);
            date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The third item of the responsibility list is picked, which the stored
            // action_responsibility_id shows as "3".
            row.findViewById(R.id.tvResponsibility).performClick();
            ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvSpinnerDialogItems)).performItemClick(null, 2, 0);
        }
        ((Spinner) row(rows, 1).findViewById(R.id.sp_priority)).setSelection(2);
        ((Spinner) action.findViewById(R.id.sp_approver)).setSelection(1);
        ((Spinner) action.findViewById(R.id.sp_safety)).setSelection(1);
        // Row 0 keeps the priority spinner's default, stored as "High", while row 1 set to
        // position 2 stores "Low".
        action.findViewById(R.id.btn_submit).performClick();
        waitUntil("actions and line manager are stored", action::isFinishing);

        List<JsonObject> actions = server.records("dca_actions");
        assertEquals(2, actions.size());
        // Worked through summary: question 12, responsibility 3, date 15-1-2030, benefit "Safe
        // exit 0", priority High, remark "Clear it 0".
        assertEquals("12/3/15-1-2030/Safe exit 0/High/Clear it 0", summary(actions.get(0)));
        assertEquals("13/3/16-1-2030/Safe exit 1/Low/Clear it 1", summary(actions.get(1)));
        // The line manager spinner at position 1 stores Approver1 "2" and the safety spinner at
        // position 1 stores Approver2 "3" on the fire audit; the chem audit is left untouched.
        assertEquals("2", Store.str(fire, "Approver1"));
        assertEquals("3", Store.str(fire, "Approver2"));
        assertEquals("Pending", Store.str(fire, "action_status"));
        assertEquals("", Store.str(chem, "Approver1"));
    }

    @Test
    public void actionDetailNeedsLineManagerDatesAndResponsibilityAndIsReadOnlyOnceSent() {
        // Both seeded audits have a Not Ok answer, which openAction needs because it waits for two
        // rows under actions by you.
        audit("5", "Ok####Not Ok####Ok", "Ok####Exit blocked####Ok");
        JsonObject sent = audit("6", "Not Ok####Ok", "Leaking####Ok");
        // The chem audit is marked as already sent, with status Pending and a line manager, so it
        // opens read-only later in this test.
        sent.addProperty("action_status", "Pending");
        sent.addProperty("Approver1", "2");
        ActionDetailActivity action = openAction(signIn("EMP001", "pass123"), "fire");
        View row = row(action.findViewById(R.id.recycler_view_dca_list), 0);
        ((EditText) row.findViewById(R.id.edt_benifit)).setText("Safe exit");
        // The line manager check runs before any row check, so it fails first even with a benefit
        // typed.
        action.findViewById(R.id.btn_submit).performClick();
        assertEquals("Select Line Manager", ShadowToast.getTextOfLatestToast());
        ((Spinner) action.findViewById(R.id.sp_approver)).setSelection(1);
        action.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please select all Target Dates", ShadowToast.getTextOfLatestToast());
        // Confirming the picker without changing it stores its current date, which is enough to
        // pass the target date check.
        row.findViewById(R.id.txt_target_date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date is set through a posted callback, so the looper is idled before the next submit
        // sees it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        action.findViewById(R.id.btn_submit).performClick();
        // This refusal comes from the server, not the app, so it is awaited; no action record is
        // written by it.
        waitUntil("the server refuses", () -> "Please select responsibility for every action".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.records("dca_actions").isEmpty());
        row.findViewById(R.id.tvResponsibility).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvSpinnerDialogItems)).performItemClick(null, 2, 0);
        action.findViewById(R.id.btn_submit).performClick();
        waitUntil("the action is stored", action::isFinishing);
        // No remark was typed, so the stored remark is the empty string rather than a missing
        // field.
        assertEquals("", Store.str(server.records("dca_actions").get(0), "action_remark"));

        // A second sign-in builds a fresh dashboard for the same user to open the sent chem audit.
        ActionDetailActivity readOnly = openAction(signIn("EMP001", "pass123"), "chem");
        assertEquals(View.GONE, readOnly.findViewById(R.id.btn_submit).getVisibility());
        // Approver1 "2" is shown by name, "Ravi Approver", instead of by id.
        assertEquals("Ravi Approver", ((TextView) readOnly.findViewById(R.id.mTxtApprover1)).getText().toString());
    }

    @Test
    public void actionToYouSubmitsRemarkAndCompletionDate() {
        JsonObject dca = audit("5", "Not Ok####Ok####Ok", "Empty extinguisher####Ok####Ok");
        dca.addProperty("action_status", "Pending");
        // The task is made responsible to user "3", the one signed in below as EMP003.
        JsonObject task = sentAction(dca, "11", "", "Ready");
        ActivityController<DcaListingActivity> listing = openDca(signIn("EMP003", "pass345"));
        ((TabLayout) listing.get().findViewById(R.id.tabLayout)).getTabAt(2).select();
        waitUntil("tasks", () -> count(listing.get().findViewById(R.id.recycler_view_dca_list)) == 1);
        row(listing.get().findViewById(R.id.recycler_view_dca_list), 0).performClick();
        OldActionToYouDetailsActivity detail = startNext(listing.get(), OldActionToYouDetailsActivity.class);
        RecyclerView rows = detail.findViewById(R.id.recycler_view_dca_list);
        waitUntil("the task rows", () -> count(rows) == 1);
        ((EditText) row(rows, 0).findViewById(R.id.mEdtRemark)).setText("Refilled");
        row(rows, 0).findViewById(R.id.mEdtCompletionDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 1 is February, so the stored completion date is "3-2-2030".
        date.updateDate(2030, 1, 3);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        row(rows, 0).findViewById(R.id.btn_submit).performClick();
        waitUntil("the task is closed", detail::isFinishing);

        // Closing the task also starts the dashboard, as the next started activity shows.
        assertEquals(DashboardActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Refilled/3-2-2030/Approved", Store.str(task, "task_remark") + "/"
                + Store.str(task, "task_complete_date") + "/" + Store.str(task, "action_status"));
        // Closing the audit's only task sets the audit's own action_status to Approved as well.
        assertEquals("Approved", Store.str(dca, "action_status"));
    }

    @Test
    public void approverApprovesFromApproverHub() {
        // Only the first audit names user "2" as Approver1; the other names "4", so the approver
        // list shows one row.
        audit("5", "Ok####Ok####Ok", "Ok####Ok####Ok").addProperty("Approver1", "2");
        JsonObject other = audit("6", "Ok####Ok", "Ok####Ok");
        other.addProperty("Approver1", "4");
        DashboardActivity dashboard = signIn("EMP002", "pass234");
        select(dashboard, R.id.nav_approver);
        // The third module row of the approver hub opens the DCA approver list.
        row(dashboard.findViewById(R.id.rvModules), 2).performClick();
        ActivityController<ApproverListActivity> list = open(dashboard, ApproverListActivity.class);
        RecyclerView rows = list.get().findViewById(R.id.recycler_view_approver_list);
        waitUntil("the audits to approve", () -> count(rows) == 1);
        assertTrue(allText(row(rows, 0)).contains("Pending"));
        tapRow(rows, 0);
        DcaDetailActivity detail = startNext(list.get(), DcaDetailActivity.class);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_Approve).getVisibility());
        detail.findViewById(R.id.btn_Approve).performClick();
        waitUntil("the approval", detail::isFinishing);
        assertEquals("Approved", Store.str(server.records("dcas").get(0), "approve_status"));
        // Approving one audit leaves the other audit's approve_status empty.
        assertEquals("", Store.str(other, "approve_status"));
        list.pause().resume();
        // The list is checked after pause and resume so the Approved status comes from a fresh
        // load.
        waitUntil("the list shows it approved", () -> count(rows) == 1 && allText(row(rows, 0)).contains("Approved"));
    }

    @Test
    public void reviewerMarksApprovedAuditGood() {
        // Only the first audit is approved, and the reviewer list shows only approved audits,
        // giving one row.
        audit("5", "Ok####Ok####Ok", "Ok####Ok####Ok").addProperty("approve_status", "Approved");
        audit("6", "Ok####Ok", "Ok####Ok");
        signIn("EMP003", "pass345");
        // The reviewer list is built without an intent, using whichever user signed in last.
        ReviewerListActivity list = Robolectric.buildActivity(ReviewerListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view_reviewer_list);
        waitUntil("the audits to review", () -> count(rows) == 1);
        tapRow(rows, 0);
        DcaDetailActivity detail = startNext(list, DcaDetailActivity.class);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.mLinearButtonsReviewer).getVisibility());
        detail.findViewById(R.id.btn_Good).performClick();
        waitUntil("the review", detail::isFinishing);
        assertEquals("good", Store.str(server.records("dcas").get(0), "approver_review"));
    }

    /** Started with a chosen audit, the reviewer's and approver's detail screens list its sent actions. */
    @Test
    public void approverAndReviewerDetailsListSentActionsAndApproverApproves() {
        // Two Not Ok answers with one sent action each give the two rows that shownActions waits
        // for.
        JsonObject dca = audit("5", "Not Ok####Not Ok####Ok", "Exit blocked####No signs####Ok");
        dca.addProperty("Approver1", "2");
        sentAction(dca, "12", "Clear it", "Safe exit");
        sentAction(dca, "13", "Put signs", "Seen exit");
        // The detail screens are built without an intent, so the chosen audit and statuses are set
        // in StaticData first.
        StaticData.dca_id = Store.str(dca, "dca_id");
        StaticData.status_approver = "";
        StaticData.status_approver_review = "";
        signIn("EMP003", "pass345");
        ReviewerDetailActivity reviewer = Robolectric.buildActivity(ReviewerDetailActivity.class).setup().get();
        assertEquals("Reviewer Detail", ((TextView) reviewer.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("[Clear it/Safe exit, Put signs/Seen exit]", shownActions(reviewer).toString());

        // Signing in again as EMP002 switches the session user before the approver screen is
        // built.
        signIn("EMP002", "pass234");
        ApproverDetailActivity approver = Robolectric.buildActivity(ApproverDetailActivity.class).setup().get();
        assertEquals("Approver Detail", ((TextView) approver.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("[Clear it/Safe exit, Put signs/Seen exit]", shownActions(approver).toString());
        approver.findViewById(R.id.btn_Approve).performClick();
        waitUntil("the approval", approver::isFinishing);
        assertEquals("Approved", Store.str(dca, "approve_status"));
    }

    @Test
    public void invalidTokenOnMyAuditsOffersLogout() {
        DashboardActivity dashboard = signIn("EMP001", "pass123");
        // Clearing the sessions makes the server reject the app's token on the next call, which is
        // the expired session case.
        server.records("sessions").clear();
        openDca(dashboard);
        waitUntil("the logout offer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Your session has expired. Please login again.",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    // ---- helpers

    /** Remark/benefit of each action row the detail screen shows, once they arrived. */
    private static List<String> shownActions(Activity detail) {
        // Waits for exactly two rows, then reads each row's remark field and benefit text, giving
        // entries such as "Clear it/Safe exit".
        RecyclerView rows = detail.findViewById(R.id.recycler_view_dca_list);
        waitUntil("the action rows", () -> count(rows) == 2);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++)
            shown.add(((EditText) row(rows, i).findViewById(R.id.mEdtRemark)).getText() + "/"
                    + ((TextView) row(rows, i).findViewById(R.id.txt_benifit)).getText());
        return shown;
    }

    /** A pending action sent on the audit's question, EMP003 responsible. */
    private JsonObject sentAction(JsonObject dca, String questionId, String remark, String benefit) {
        // Builds a task for user "3" with a fixed target date and priority High; its status and
        // task fields start as "Pending", which the action-to-you test then changes.
        JsonObject task = new JsonObject();
        for (String[] pair : new String[][]{{"dca_id", Store.str(dca, "dca_id")}, {"question_id", questionId},
                {"action_responsibility_id", "3"}, {"action_target_date", "1-1-2030"}, {"action_remark", remark},
                {"action_benifit", benefit}, {"priority", "High"}, {"action_status", "Pending"},
                {"task_remark", "Pending"}, {"task_complete_date", "Pending"}})
            task.addProperty(pair[0], pair[1]);
        // The store is given action_id as the key field; the returned object is the one inserted,
        // so tests read it back after the server changes it.
        server.store().insert("dca_actions", "action_id", task);
        return task;
    }

    /**
     * Seeds an audit by user "1": module "5" gets questions "11####12####13" in sections
     * "1####1####2", any other module gets "14####15" in "3####3"; answers and que must use the
     * same number of "####" parts.
     */
    private JsonObject audit(String moduleId, String answers, String que) {
        JsonObject dca = new JsonObject();
        String ids = moduleId.equals("5") ? "11####12####13" : "14####15";
        for (String[] pair : new String[][]{{"user_id", "1"}, {"app_id", "1"}, {"module_id", moduleId},
                {"section_id", moduleId.equals("5") ? "1####1####2" : "3####3"}, {"question_id", ids},
                {"dca_que", que}, {"dca_answer_ok", answers}, {"dca_plant", "Haridwar Plant 1"},
                {"dca_location", "Paint Shop"}, {"dca_sub_location", "Booth 1"}, {"dca_description", ""},
                {"dca_image", ""}, {"schedule_id", ""}, {"dca_type", ""}, {"action_status", ""}, {"Approver1", ""},
                {"Approver2", ""}, {"approve_status", ""}, {"approver_review", ""}})
            dca.addProperty(pair[0], pair[1]);
        // dca_id is only known after insert, so audit_id is added afterwards: a dca_id of "1"
        // gives "DCA-1".
        server.store().insert("dcas", "dca_id", dca);
        dca.addProperty("audit_id", "DCA-" + Store.str(dca, "dca_id"));
        return dca;
    }

    private static ActivityController<DcaListingActivity> openDca(DashboardActivity dashboard) {
        dashboard.findViewById(R.id.mCardDca).performClick();
        return open(dashboard, DcaListingActivity.class);
    }

    /**
     * Tab 1 holds actions by you and shows every audit with a Not Ok answer, so callers seed
     * exactly two before searching down to one.
     */
    private static ActionDetailActivity openAction(DashboardActivity dashboard, String search) {
        ActivityController<DcaListingActivity> listing = openDca(dashboard);
        ((TabLayout) listing.get().findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView rows = listing.get().findViewById(R.id.recycler_view_dca_list);
        waitUntil("actions by you", () -> count(rows) == 2);
        ((EditText) listing.get().findViewById(R.id.mEditSearch)).setText(search);
        waitUntil("the search", () -> count(rows) == 1);
        tapRow(rows, 0);
        ActionDetailActivity action = startNext(listing.get(), ActionDetailActivity.class);
        // The submit checks need the safety spinner's adapter as well as the rows, so both are
        // awaited before returning.
        waitUntil("the action rows", () -> count(action.findViewById(R.id.recycler_view_dca_list)) > 0
                && ((Spinner) action.findViewById(R.id.sp_safety)).getAdapter() != null);
        return action;
    }

    /**
     * Same as TestSupport.startNext but returns the controller; it does not check for a missing
     * intent, so a screen that started nothing fails with NullPointerException.
     */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    private static void select(DashboardActivity dashboard, int item) {
        // Calls the dashboard's navigation handler directly with the menu item, then idles so the
        // chosen page loads.
        dashboard.onNavigationItemSelected(((NavigationView) dashboard.findViewById(R.id.navigationView)).getMenu().findItem(item));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The answer groups of the questions screen, once the questions arrived. */
    private static List<RadioGroup> answerViews(DcaQuestionsActivity q) {
        ViewGroup main = q.findViewById(R.id.mLinearMain);
        // Waiting for any child is enough here because the questions are added together when the
        // answer arrives.
        waitUntil("the questions", () -> main.getChildCount() > 0);
        List<RadioGroup> groups = new ArrayList<>();
        for (int i = 0; i < main.getChildCount(); i++) {
            if (main.getChildAt(i) instanceof RadioGroup)
                groups.add((RadioGroup) main.getChildAt(i));
        }
        return groups;
    }

    /** Answers Ok for "", else Not Ok with that reason (null: none). */
    private static void answer(List<RadioGroup> groups, int i, String reason) {
        RadioGroup group = groups.get(i);
        // Child 0 of a group is clicked for an empty reason (Ok) and child 1 otherwise (Not Ok),
        // including a null reason.
        group.getChildAt(reason != null && reason.isEmpty() ? 0 : 1).performClick();
        ViewGroup parent = (ViewGroup) group.getParent();
        // The reason field is taken as the view right after the group in the same parent.
        if (reason != null && !reason.isEmpty())
            ((EditText) parent.getChildAt(parent.indexOfChild(group) + 1)).setText(reason);
    }

    /** Picks Haridwar Plant 1, Assembly Shop, Line B. */
    private static void place(DcaQuestionsActivity q) {
        Spinner plant = q.findViewById(R.id.sp_plant), location = q.findViewById(R.id.sp_location),
                sub = q.findViewById(R.id.sp_sub_location);
        // Each of the three spinners is expected to hold three entries once loaded, and positions
        // 1, 1 and 2 pick the plant, location and sub-location checked in the first test.
        waitUntil("the plants", () -> plant.getCount() == 3);
        choose(plant, 1, location);
        choose(location, 1, sub);
        // The last call passes the sub-location spinner as its own next one, only to let its
        // selection settle.
        choose(sub, 2, sub);
    }

    /** Selects and waits until the answers it asks for settled in the next spinner. */
    private static void choose(Spinner spinner, int position, Spinner next) {
        // Each wait for three entries is made twice, each after a 200 ms pause, so the count must
        // hold on two checks apart in time instead of once.
        settle();
        spinner.setSelection(position);
        for (int i = 0; i < 2; i++) {
            settle();
            waitUntil("the next list", () -> next.getCount() == 3);
        }
    }

    private static void settle() {
        // The condition ignores the app and only watches the clock, so waitUntil idles the looper
        // every 20 ms for about 200 ms of real time.
        long end = System.currentTimeMillis() + 200;
        waitUntil("a moment", () -> System.currentTimeMillis() > end);
    }

    private static int count(RecyclerView list) {
        // A list whose adapter is not set yet counts as empty, so waits can poll before the first
        // answer arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Joins the fields an action test compares with "/", in the order question, responsibility,
     * target date, benefit, priority, remark.
     */
    private static String summary(JsonObject action) {
        return Store.str(action, "question_id") + "/" + Store.str(action, "action_responsibility_id") + "/"
                + Store.str(action, "action_target_date") + "/" + Store.str(action, "action_benifit") + "/"
                + Store.str(action, "priority") + "/" + Store.str(action, "action_remark");
    }
}
