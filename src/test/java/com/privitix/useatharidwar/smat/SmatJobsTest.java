/*
 * Drives the SMAT screens end to end under Robolectric, signing in through the dashboard and
 * checking both the screens and the records the backend server kept. Each test gets a fresh server
 * from backend() in setUp and seeds it where needed, with audit(...) or by editing stored records,
 * then walks the screens with the TestSupport and SmatTestSupport helpers. Navigation follows one
 * pattern: a click starts an activity, startNext builds the activity that was started, and
 * waitUntil holds the test until an asynchronous load has filled the view. The assertions then
 * read records such as smat_audits and smat_tasks back from the server to confirm what the screens
 * sent.
 */
package com.privitix.useatharidwar.smat;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.screens.DashboardActivity;
import com.privitix.useatharidwar.screens.smat.Action_Detail_Smat_Activity;
import com.privitix.useatharidwar.screens.smat.AddSmatActivity;
import com.privitix.useatharidwar.screens.smat.MainSmatActivity;
import com.privitix.useatharidwar.screens.smat.SmatApproverListActivity;
import com.privitix.useatharidwar.screens.smat.SmatQuestionActivity;
import com.privitix.useatharidwar.screens.smat.SmatQuestionDetailActivity;
import com.privitix.useatharidwar.screens.smat.SmatReviewerActivity;
import com.privitix.useatharidwar.screens.smat.TaskDetailSmatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;

import static com.privitix.useatharidwar.TestSupport.backend;
import static com.privitix.useatharidwar.TestSupport.startNext;
import static com.privitix.useatharidwar.TestSupport.turnedWhileLoading;
import static com.privitix.useatharidwar.TestSupport.tapRow;
import static com.privitix.useatharidwar.TestSupport.waitUntil;
import static com.privitix.useatharidwar.smat.SmatTestSupport.NOT_OK;
import static com.privitix.useatharidwar.smat.SmatTestSupport.audit;
import static com.privitix.useatharidwar.smat.SmatTestSupport.openSmat;
import static com.privitix.useatharidwar.smat.SmatTestSupport.rows;
import static com.privitix.useatharidwar.smat.SmatTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SMAT jobs, each from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SmatJobsTest {

    /**
     * Replaced before every test, so records stored by one test never reach the next.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend();
    }

    /**
     * Works under any root, an activity's decor view or a RecyclerView row alike; the cast throws
     * ClassCastException if the id names a view that is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** AddSmatActivity: the line at child of group 0, with the modules loaded. */
    static SmatQuestionActivity pickLine(MainSmatActivity main, int line) {
        // The question screen opens before its questions arrive, so waiting for the "Que:1)"
        // prefix lets callers start answering only once question 1 is shown.
        SmatQuestionActivity questions = startNext(chooseLine(main, line), SmatQuestionActivity.class);
        waitUntil("the first question", () -> text(questions.getWindow().getDecorView(), R.id.txt_questions_list).startsWith("Que:1)"));
        return questions;
    }

    private static AddSmatActivity chooseLine(MainSmatActivity main, int line) {
        main.findViewById(R.id.ivAdd).performClick();
        AddSmatActivity add = startNext(main, AddSmatActivity.class);
        ExpandableListView modules = add.findViewById(R.id.exp_listview);
        // Groups cannot be expanded until the adapter is set, so this wait must come before
        // expandGroup.
        waitUntil("the modules", () -> modules.getExpandableListAdapter() != null);
        modules.expandGroup(0);
        modules.performItemClick(null, 1 + line, 0);
        return add;
    }

    /** Turning the phone while the questions load shows them afresh, the question's picture too. */
    @Test
    public void questionsTurnedWhileLoadingShowAgain() {
        // Giving question 1 a picture served by the server makes the reload after the turn fetch
        // an image as well as the text.
        server.store().find("questions", "question_id", "1").addProperty("question_image", server.baseUrl() + "files/guard.jpg");
        // The phone is turned while the questions are still loading, and the screen recreated by
        // the turn is the one checked.
        SmatQuestionActivity q = turnedWhileLoading(chooseLine(openSmat(signIn("EMP001", "pass123")), 0), SmatQuestionActivity.class);
        waitUntil("the first question", () -> text(q.getWindow().getDecorView(), R.id.txt_questions_list).startsWith("Que:1)"));
    }

    static void pickResponsibility(SmatQuestionActivity questions, int row) {
        // Responsibility is picked from a dialog list rather than a spinner, so the latest dialog
        // shown is the one clicked in.
        questions.findViewById(R.id.tvResponsibility).performClick();
        ListView users = ShadowDialog.getLatestDialog().findViewById(R.id.lvSpinnerDialogItems);
        users.performItemClick(null, row, 0);
    }

    @Test
    public void startAnAuditStoresItsAnswersAndATaskAndListsItUnderMyAudits() {
        MainSmatActivity main = openSmat(signIn("EMP001", "pass123"));
        SmatQuestionActivity q = pickLine(main, 0);
        // The label shows the line name, while the stored smat_type holds the module name, as the
        // record check below confirms.
        assertEquals("Press Line", text(q.getWindow().getDecorView(), R.id.txt_smat_type));
        ((EditText) q.findViewById(R.id.edt_operator_name)).setText("Ramesh");
        q.findViewById(R.id.btn_ok).performClick();
        q.findViewById(R.id.btn_next).performClick();
        // Only the not-OK answer asks for an action and a responsible person; the OK and N/A
        // answers need neither.
        q.findViewById(R.id.btn_not_ok).performClick();
        ((EditText) q.findViewById(R.id.edt_action_required)).setText("Fix the guard");
        pickResponsibility(q, 2);
        q.findViewById(R.id.btn_next).performClick();
        q.findViewById(R.id.btn_N_A).performClick();
        // Submit appears only once the last question, here the third, is answered.
        assertEquals(View.VISIBLE, q.findViewById(R.id.btn_submit).getVisibility());
        ((Spinner) q.findViewById(R.id.sp_approver)).setSelection(1);
        ((Spinner) q.findViewById(R.id.sp_safety)).setSelection(1);
        q.findViewById(R.id.btn_submit).performClick();
        // Submitting posts asynchronously and then starts SMAT home, so the started intent shows
        // that the post has finished.
        waitUntil("back on SMAT home", () -> shadowOf(q).peekNextStartedActivity() != null);

        List<JsonObject> audits = server.records("smat_audits");
        assertEquals(1, audits.size());
        assertEquals("Machine Safety", audits.get(0).get("smat_type").getAsString());
        // Question ids and answers are each joined by "####" in answer order; the not-OK answer
        // also carries its details joined by "$$", ending with the responsible person's name and a
        // date.
        assertEquals("1####2####16", audits.get(0).get("question_id").getAsString());
        assertEquals("3", audits.get(0).get("Approver2").getAsString());
        assertTrue(audits.get(0).get("smat_answer").getAsString().matches(
                "OK####Unsafe Act \\(UA\\)\\$\\$.*\\$\\$Fix the guard\\$\\$Sunita Safety\\$\\$[0-9-]+####N/A"));
        assertEquals("2", audits.get(0).get("Approver1").getAsString());
        // The not-OK answer, on question 2, is the one that raised a task, owned by the user
        // picked as responsible.
        JsonObject task = server.records("smat_tasks").get(0);
        assertEquals("3", task.get("user_id").getAsString());
        assertEquals("2", task.get("question_id").getAsString());

        MainSmatActivity back = startNext(q, MainSmatActivity.class);
        // The new audit is listed under my audits and stays Pending until an approver acts.
        RecyclerView mine = rows(back, R.id.recycler_view_smat_list, 1);
        assertEquals("Machine Safety", text(mine.getChildAt(0), R.id.txt_area));
        assertEquals("Pending", text(mine.getChildAt(0), R.id.txt_status_approve));
    }

    @Test
    public void myAuditsSearchThenTapOpensThatAuditReadOnly() throws Exception {
        // Two audits are seeded before sign-in, so the list loads both.
        audit("1", "1", "1####2", "OK####N/A", "", "", "2");
        audit("1", "3", "5####6", "N/A####" + NOT_OK, "6", "3", "2");
        MainSmatActivity main = openSmat(signIn("EMP001", "pass123"));
        // Waiting for both rows first makes the search filter the loaded list rather than an empty
        // one.
        rows(main, R.id.recycler_view_smat_list, 2);
        ((EditText) main.findViewById(R.id.mEditSearch)).setText("electrical");
        // Only the electrical audit matches, so row 0 is that audit.
        RecyclerView found = rows(main, R.id.recycler_view_smat_list, 1);
        tapRow(found, 0);

        SmatQuestionDetailActivity detail = startNext(main, SmatQuestionDetailActivity.class);
        LinearLayout cards = detail.findViewById(R.id.mLinearDetails);
        waitUntil("the answers", () -> cards.getChildCount() == 2);
        assertEquals("SMAT - Electrical Safety", text(detail.getWindow().getDecorView(), R.id.tvTitle));
        // Opened from my audits, the screen shows neither the approver nor the reviewer buttons.
        assertEquals(View.GONE, detail.findViewById(R.id.mLinearButtonsApprover).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.mLinearButtonsReviewer).getVisibility());
    }

    @Test
    public void actionByYouShowsTheNotOkAnswersOfYourAudit() throws Exception {
        // The first answer is not OK and the second OK, so one action card is expected.
        audit("1", "1", "1####2", NOT_OK + "####OK", "1", "3", "2");
        MainSmatActivity main = openSmat(signIn("EMP001", "pass123"));
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView actions = rows(main, R.id.recycler_view_smat_list, 1);
        assertEquals("Pending", text(actions.getChildAt(0), R.id.txt_status_approve));
        tapRow(actions, 0);

        Action_Detail_Smat_Activity detail = startNext(main, Action_Detail_Smat_Activity.class);
        LinearLayout cards = detail.findViewById(R.id.mLinearDetails);
        waitUntil("the action", () -> cards.getChildCount() == 1);
        assertEquals("Ravi Approver", text(detail.getWindow().getDecorView(), R.id.mTxtApprover1));
        // innerText joins the texts of the card's views, so the question is found without knowing
        // which child holds it.
        assertTrue(shadowOf(cards.getChildAt(0)).innerText().contains("Are the press guards in place?"));
    }

    @Test
    public void actionToYouTakesARemarkAndDatePerRowAndClosesTheTask() throws Exception {
        // Both answers not OK gives two tasks, which the signed-in EMP003 sees on tab 2.
        audit("1", "1", "1####2", NOT_OK + "####" + NOT_OK, "1####2", "3####3", "2");
        MainSmatActivity main = openSmat(signIn("EMP003", "pass345"));
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        tapRow(rows(main, R.id.recycler_view_smat_list, 1), 0);

        TaskDetailSmatActivity task = startNext(main, TaskDetailSmatActivity.class);
        // The activity adds one remark field and one date field per task to these lists, so their
        // size shows when the tasks have loaded.
        waitUntil("the tasks", () -> task.taskRemarkArrayList.size() == 2);
        for (int i = 0; i < 2; i++) {
            task.taskRemarkArrayList.get(i).setText("Guard fixed " + i);
            task.completeDateArrayList.get(i).performClick();
            // Each date field opens its own picker, and its positive button accepts the date
            // already set.
            Dialog picker = ShadowDialog.getLatestDialog();
            ((DatePickerDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Waiting for the picker to close keeps getLatestDialog from returning this row's
            // picker on the next pass.
            waitUntil("the date", () -> !picker.isShowing());
        }
        task.findViewById(R.id.btn_submit).performClick();
        // Submitting the tasks ends by starting the dashboard, which shows the post has finished.
        waitUntil("the dashboard", () -> shadowOf(task).peekNextStartedActivity() != null);
        startNext(task, DashboardActivity.class);

        for (JsonObject stored : server.records("smat_tasks")) {
            assertEquals("Approved", stored.get("action_status").getAsString());
            assertTrue(stored.get("task_remark").getAsString().startsWith("Guard fixed"));
            // Day and month may have one or more digits; the year must have four.
            assertTrue(stored.get("task_complete_date").getAsString().matches("\\d+-\\d+-\\d{4}"));
        }
    }

    @Test
    public void approverApprovesFromTheHubAndTheListNoLongerShowsItPending() throws Exception {
        audit("1", "1", "1####2", "OK####OK", "", "", "2");
        DashboardActivity home = signIn("EMP002", "pass234");
        // The approver hub is reached from the navigation drawer.
        SmatTestSupport.drawer(home, R.id.nav_approver);
        RecyclerView hub = rows(home, R.id.rvModules, 5);
        hub.getChildAt(0).performClick();
        // The controller is kept, not just the activity, so the list can be paused and resumed
        // after the approval.
        ActivityController<SmatApproverListActivity> controller = Robolectric.buildActivity(
                SmatApproverListActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        RecyclerView audits = rows(controller.get(), R.id.recycler_view_approver_list, 1);
        assertEquals("Pending", text(audits.getChildAt(0), R.id.txt_status_approve));
        tapRow(audits, 0);

        SmatQuestionDetailActivity detail = startNext(controller.get(), SmatQuestionDetailActivity.class);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_Approve).getVisibility());
        detail.findViewById(R.id.btn_Approve).performClick();
        // Approving finishes the detail screen after the server call, so isFinishing shows the
        // stored change is made.
        waitUntil("the detail closes", detail::isFinishing);
        assertEquals("Approved", server.records("smat_audits").get(0).get("approve_status").getAsString());

        // Resuming reloads the list, which now shows the new status.
        controller.pause().resume();
        audits = rows(controller.get(), R.id.recycler_view_approver_list, 1);
        assertEquals("Approved", text(audits.getChildAt(0), R.id.txt_status_approve));
    }

    @Test
    public void reviewerRatesAnApprovedAudit() throws Exception {
        audit("1", "1", "1####2", "OK####OK", "", "", "2");
        // Marking the record approved directly makes it one the reviewer may rate.
        server.records("smat_audits").get(0).addProperty("approve_status", "Approved");
        signIn("EMP003", "pass345");
        // Built with no intent; the reviewer's list depends on who is signed in.
        SmatReviewerActivity reviewer = Robolectric.buildActivity(SmatReviewerActivity.class).setup().get();
        tapRow(rows(reviewer, R.id.recycler_view_approver_list, 1), 0);

        SmatQuestionDetailActivity detail = startNext(reviewer, SmatQuestionDetailActivity.class);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.mLinearButtonsReviewer).getVisibility());
        // isShown is false when the view or any parent is not visible, so this holds whichever of
        // them hides the approver buttons.
        assertFalse(detail.findViewById(R.id.mLinearButtonsApprover).isShown());
        detail.findViewById(R.id.btn_Good).performClick();
        waitUntil("the detail closes", detail::isFinishing);
        // The Good button stores its rating in lower case.
        assertEquals("good", server.records("smat_audits").get(0).get("approver_review").getAsString());
    }
}
