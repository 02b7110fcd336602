/*
 * Checks rules of the SMAT audit flow end to end against the backend. It covers how revisited
 * answers are saved, that Not OK answers keep their causes and responsibility, that scheduled
 * audits load line managers, that a Not OK without responsibility is refused, that rejected audits
 * lock, and that tasks need every remark. Each test gets a fresh server in setUp and reaches the
 * question screen through SmatJobsTest.pickLine or the schedule. It answers with answer, ends with
 * submit, then reads the stored smat_audits and smat_tasks records. Audits for the approver and
 * task tests are posted directly with SmatTestSupport.audit.
 */
package com.privitix.useatharidwar.smat;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.screens.DashboardActivity;
import com.privitix.useatharidwar.screens.smat.MainSmatActivity;
import com.privitix.useatharidwar.screens.smat.SmatApproverListActivity;
import com.privitix.useatharidwar.screens.smat.SmatQuestionActivity;
import com.privitix.useatharidwar.screens.smat.SmatQuestionDetailActivity;
import com.privitix.useatharidwar.screens.smat.TaskDetailSmatActivity;
import com.privitix.useatharidwar.utils.StaticData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.privitix.useatharidwar.TestSupport.backend;
import static com.privitix.useatharidwar.TestSupport.frames;
import static com.privitix.useatharidwar.TestSupport.startNext;
import static com.privitix.useatharidwar.TestSupport.tapRow;
import static com.privitix.useatharidwar.TestSupport.waitUntil;
import static com.privitix.useatharidwar.smat.SmatJobsTest.pickLine;
import static com.privitix.useatharidwar.smat.SmatJobsTest.text;
import static com.privitix.useatharidwar.smat.SmatTestSupport.NOT_OK;
import static com.privitix.useatharidwar.smat.SmatTestSupport.audit;
import static com.privitix.useatharidwar.smat.SmatTestSupport.openSmat;
import static com.privitix.useatharidwar.smat.SmatTestSupport.rows;
import static com.privitix.useatharidwar.smat.SmatTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths the SMAT jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class SmatRulesTest {

    /**
     * A fresh backend for each test, read by the assertions through records and store.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend();
    }

    /**
     * Fills the operator name, then taps the given answer button (ok, not_ok or N_A).
     */
    private static void answer(SmatQuestionActivity q, int button) {
        ((EditText) q.findViewById(R.id.edt_operator_name)).setText("Ramesh");
        q.findViewById(button).performClick();
    }

    /**
     * Selects position 1 of the approver spinner, the first entry after position 0, and then taps
     * submit.
     */
    private static void submit(SmatQuestionActivity q) {
        ((Spinner) q.findViewById(R.id.sp_approver)).setSelection(1);
        q.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void aRevisitedQuestionIsSavedWithItsOwnAnswer() {
        // Answers N/A, moves on and answers OK, then goes back and forward and answers OK again.
        // The stored "N/A####OK" shows the second answer was replaced rather than appended.
        SmatQuestionActivity q = pickLine(openSmat(signIn("EMP001", "pass123")), 1);
        answer(q, R.id.btn_N_A);
        q.findViewById(R.id.btn_next).performClick();
        answer(q, R.id.btn_ok);
        q.findViewById(R.id.btn_previous).performClick();
        q.findViewById(R.id.btn_next).performClick();
        answer(q, R.id.btn_ok);
        submit(q);
        waitUntil("the audit is stored", () -> !server.records("smat_audits").isEmpty());
        assertEquals("N/A####OK", server.records("smat_audits").get(0).get("smat_answer").getAsString());
    }

    @Test
    public void aRevisitedNotOkAnswerKeepsItsCausesAndResponsibility() {
        SmatQuestionActivity q = pickLine(openSmat(signIn("EMP001", "pass123")), 0);
        answer(q, R.id.btn_not_ok);
        // Pairs of spinner id and position to select. frames() runs before each selection so
        // pending UI work finishes first.
        int[][] causes = {{R.id.spinner_UA_UC, 1}, {R.id.spinner_type, 1}, {R.id.spinner_immediate_root, 2}, {R.id.spinner_basic_root, 1}};
        for (int[] cause : causes) {
            frames();
            ((Spinner) q.findViewById(cause[0])).setSelection(cause[1]);
        }
        ((EditText) q.findViewById(R.id.edt_action_required)).setText("Fix the guard");
        // Responsibility position 2 is expected to be Sunita Safety, stored as
        // action_responsibility_id 3.
        SmatJobsTest.pickResponsibility(q, 2);
        q.findViewById(R.id.btn_next).performClick();
        answer(q, R.id.btn_ok);
        // Going back must restore the Not OK question with its responsibility text.
        q.findViewById(R.id.btn_previous).performClick();
        frames();
        assertEquals("Sunita Safety", text(q.getWindow().getDecorView(), R.id.tvResponsibility));
        // Two more steps answer the second and third questions OK, so three answers go out with
        // submit.
        for (int i = 0; i < 2; i++) {
            q.findViewById(R.id.btn_next).performClick();
            answer(q, R.id.btn_ok);
        }
        submit(q);
        waitUntil("the audit is stored", () -> !server.records("smat_audits").isEmpty());
        JsonObject audit = server.records("smat_audits").get(0);
        assertEquals("3", audit.get("action_responsibility_id").getAsString());
        // The Not OK answer starts with the causes, the action and the responsibility name joined
        // by "$$"; the rest is not pinned.
        assertTrue(audit.get("smat_answer").getAsString().startsWith("Unsafe Condition (UC)$$Procedures / Systems$$No permit"
                + "$$Procedure not communicated$$Fix the guard$$Sunita Safety$$"));
    }

    @Test
    public void aScheduledAuditLoadsTheLineManagersItselfAndIsSentWithItsModuleAsType() {
        DashboardActivity home = signIn("EMP001", "pass123");
        // Clearing the cached line managers makes the question screen opened from the schedule
        // load them itself.
        StaticData.LineManagerList.clear();
        SmatTestSupport.drawer(home, R.id.nav_calender);
        // Of the three schedule rows, the first is the SMAT audit tapped here.
        rows(home, R.id.rvSchedule, 3).getChildAt(0).performClick();
        SmatQuestionActivity q = startNext(home, SmatQuestionActivity.class);
        Spinner managers = q.findViewById(R.id.sp_approver);
        // Three manager entries and two safety entries are expected.
        waitUntil("the line managers", () -> managers.getAdapter().getCount() == 3);
        assertEquals(2, ((Spinner) q.findViewById(R.id.sp_safety)).getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            answer(q, R.id.btn_ok);
            q.findViewById(R.id.btn_next).performClick();
        }
        answer(q, R.id.btn_ok);
        submit(q);
        waitUntil("the audit is stored", () -> !server.records("smat_audits").isEmpty());
        JsonObject audit = server.records("smat_audits").get(0);
        // smat_type carries the module name and Approver1 the chosen approver id, and the schedule
        // moves to Completed.
        assertEquals("Machine Safety", audit.get("smat_type").getAsString());
        assertEquals("2", audit.get("Approver1").getAsString());
        assertEquals("Completed", server.store().find("schedules", "schedule_id",
                audit.get("schedule_id").getAsString()).get("schedule_audit_status").getAsString());
    }

    @Test
    public void aNotOkAnswerWithoutResponsibilityIsRefusedAndNothingIsStored() {
        SmatQuestionActivity q = pickLine(openSmat(signIn("EMP001", "pass123")), 1);
        // A Not OK answer with an action but no responsibility. Submit must show the refusal
        // toast, store neither audit nor task, and leave the screen open.
        answer(q, R.id.btn_not_ok);
        ((EditText) q.findViewById(R.id.edt_action_required)).setText("Close the screen");
        q.findViewById(R.id.btn_next).performClick();
        answer(q, R.id.btn_ok);
        submit(q);
        waitUntil("the refusal", () -> "Please select the responsibility of every Not OK answer"
                .equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.records("smat_audits").isEmpty() && server.records("smat_tasks").isEmpty());
        assertFalse(q.isFinishing());
    }

    @Test
    public void aRejectedAuditShowsRejectedAndCannotBeActedOnAgain() throws Exception {
        audit("1", "1", "1####2", "OK####OK", "", "", "2");
        signIn("EMP002", "pass234");
        ActivityController<SmatApproverListActivity> list = Robolectric.buildActivity(SmatApproverListActivity.class).setup();
        tapRow(rows(list.get(), R.id.recycler_view_approver_list, 1), 0);
        SmatQuestionDetailActivity detail = startNext(list.get(), SmatQuestionDetailActivity.class);
        detail.findViewById(R.id.btn_Reject).performClick();
        waitUntil("the detail closes", detail::isFinishing);
        assertEquals("Rejected", server.records("smat_audits").get(0).get("approve_status").getAsString());

        // The pause and resume cycle is expected to refresh the row with the reject status.
        list.pause().resume();
        RecyclerView audits = rows(list.get(), R.id.recycler_view_approver_list, 1);
        assertEquals(list.get().getString(R.string.reject), text(audits.getChildAt(0), R.id.txt_status_approve));
        tapRow(audits, 0);
        SmatQuestionDetailActivity again = startNext(list.get(), SmatQuestionDetailActivity.class);
        // Both action buttons are hidden for the rejected audit.
        assertEquals(View.GONE, again.findViewById(R.id.btn_Approve).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.btn_Reject).getVisibility());
    }

    @Test
    public void aTaskIsNotSubmittedUntilEveryRowHasARemark() throws Exception {
        // Two Not OK answers with tasks on questions 1 and 2, both assigned to responsibility 3.
        // EMP003 opens them from the third tab.
        audit("1", "1", "1####2", NOT_OK + "####" + NOT_OK, "1####2", "3####3", "2");
        MainSmatActivity main = openSmat(signIn("EMP003", "pass345"));
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        tapRow(rows(main, R.id.recycler_view_smat_list, 1), 0);
        TaskDetailSmatActivity task = startNext(main, TaskDetailSmatActivity.class);
        // taskRemarkArrayList is read directly; it should hold one remark field per Not OK
        // question.
        waitUntil("the tasks", () -> task.taskRemarkArrayList.size() == 2);
        task.taskRemarkArrayList.get(0).setText("Guard fixed");
        task.findViewById(R.id.btn_submit).performClick();
        // With one of two remarks filled, the toast shows and every stored task stays Pending.
        assertEquals("Please input all task remark values", ShadowToast.getTextOfLatestToast());
        for (JsonObject stored : server.records("smat_tasks"))
            assertEquals("Pending", stored.get("action_status").getAsString());
    }
}
