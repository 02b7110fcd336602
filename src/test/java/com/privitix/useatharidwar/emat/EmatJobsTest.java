/*
 * Drives the app's EMAT screens under Robolectric against the backend server from
 * TestSupport.backend(): the tabbed question screen with its checkbox findings, the home tabs for
 * my audits, actions by you and actions to you, and the approver and reviewer lists. Audits are
 * seeded either by posting the same form fields to the server's "emat/insert" endpoint with OkHttp
 * or by editing the server's records directly. Most tests sign in, go through the dashboard to a
 * screen, act on it, then wait for the screen to finish or start another before reading the stored
 * records. The StaticData user lists are emptied in setUp so that chooseLine waits for this
 * sign-in to load them again.
 */
package com.privitix.useatharidwar.emat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.screens.DashboardActivity;
import com.privitix.useatharidwar.screens.emat.EmatActionDetailActivity;
import com.privitix.useatharidwar.screens.emat.EmatApproverListActivity;
import com.privitix.useatharidwar.screens.emat.EmatHomeScreenActivity;
import com.privitix.useatharidwar.screens.emat.EmatModuleActivity;
import com.privitix.useatharidwar.screens.emat.EmatQuestionActivity;
import com.privitix.useatharidwar.screens.emat.EmatQuestionDetailActivity;
import com.privitix.useatharidwar.screens.emat.EmatReviewerActivity;
import com.privitix.useatharidwar.screens.emat.EmatTaskDetailActivity;
import com.privitix.useatharidwar.utils.StaticData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.privitix.useatharidwar.TestSupport.allText;
import static com.privitix.useatharidwar.TestSupport.backend;
import static com.privitix.useatharidwar.TestSupport.frames;
import static com.privitix.useatharidwar.TestSupport.row;
import static com.privitix.useatharidwar.TestSupport.signIn;
import static com.privitix.useatharidwar.TestSupport.startNext;
import static com.privitix.useatharidwar.TestSupport.tapRow;
import static com.privitix.useatharidwar.TestSupport.turnedWhileLoading;
import static com.privitix.useatharidwar.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test starts from reset server data and empty StaticData user lists, and builds screens from
 * the intents the previous screen recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class EmatJobsTest {

    /**
     * One finding's answer: cause fields, the action text and a trailing value filled in by
     * String.format, all joined by "$$"; formatting with "Sort the scrap" and "7" gives "...$$Sort
     * the scrap$$Sunita Safety$$1-1-2027$$7@@####false".
     */
    private static final String FINDING = "Unsafe Act (UA)$$Competence / Knowledge$$Not trained for the job"
            + "$$No training given$$%s$$Sunita Safety$$1-1-2027$$%s@@####false";
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend();
        // Fresh empty lists make the waits on LineManagerList.size() > 1 pass only once this
        // test's sign-in has loaded users again.
        StaticData.UserList = new ArrayList<>();
        StaticData.LineManagerList = new ArrayList<>();
    }

    @Test
    public void startAuditFromHomeTileListsItUnderMyAudits() {
        EmatQuestionActivity q = openQuestions(signIn("EMP001", "pass123"));
        // Tab one is Housekeeping; checking its first box opens the finding fields filled in next.
        assertEquals("Que:1) Housekeeping", text(q, R.id.txt_questions_list));
        ((CheckBox) box(q).getChildAt(0)).performClick();
        ((EditText) q.findViewById(R.id.edt_action_required)).setText("Sort the scrap");
        pickResponsibility(q, "Sunita Safety");
        ((EditText) q.findViewById(R.id.edt_operator_name)).setText("Op One");
        // Next moves to tab two, which is the last tab, so submit is pressed there with line
        // manager and safety chosen.
        q.findViewById(R.id.btn_next).performClick();
        assertEquals("Que:2) Resource Use", text(q, R.id.txt_questions_list));
        ((Spinner) q.findViewById(R.id.sp_approver)).setSelection(1);
        ((Spinner) q.findViewById(R.id.sp_safety)).setSelection(1);
        q.findViewById(R.id.btn_submit).performClick();
        // Submitting starts the EMAT home screen instead of finishing, so the wait is on a started
        // activity.
        waitUntil("back home", () -> shadowOf(q).peekNextStartedActivity() != null);
        EmatHomeScreenActivity home = startNext(q, EmatHomeScreenActivity.class);

        JsonObject audit = server.records("emat_audits").get(0);
        // One string covers five fields: type "Waste Management", operator names "Op One####Op
        // One" (one per tab), Approver1 "2", Not Ok question "1" and tabs "1####2".
        assertEquals("Waste Management|Op One####Op One|2|1|1####2", audit.get("emat_type").getAsString() + "|"
                + str(audit, "operator_name") + "|" + str(audit, "Approver1") + "|" + str(audit, "question_id_notok")
                + "|" + str(audit, "tab_id"));
        // The finding ends with the action text, the responsibility's name and the same target
        // date the audit stores, then "7@@####false".
        assertTrue(str(audit, "emat_answer").endsWith("$$Sort the scrap$$Sunita Safety$$" + str(audit, "action_target_date") + "$$7@@####false"));
        // Saving a finding also creates a task for user "3", the chosen responsibility.
        assertEquals("3", str(server.records("emat_tasks").get(0), "user_id"));
        assertEquals("3", str(audit, "Approver2"));
        waitUntil("my audits", () -> rows(home).getAdapter() != null);
        String row = rowText(rows(home), 0);
        // allText joins the row's texts with "|", so the author's name comes first and the type,
        // id and status follow in that order.
        assertTrue(row, row.startsWith("Asha Auditor|") && row.contains("|Waste Management|EMAT-1|Pending"));
    }

    /** Turning the phone while the tabs load shows them afresh, the tab's picture too. */
    @Test
    public void tabsTurnedWhileLoadingShowAgain() {
        // Giving tab 1 a picture URL lets the test cover loading it after the screen is recreated.
        server.store().find("tabs", "tab_id", "1").addProperty("tab_image", server.baseUrl() + "files/scrap.jpg");
        // The screen is recreated before its first answer arrives, so the tabs must load again in
        // the new instance.
        EmatQuestionActivity q = turnedWhileLoading(chooseLine(signIn("EMP001", "pass123")), EmatQuestionActivity.class);
        waitUntil("questions", () -> box(q).getChildCount() > 0);
        assertEquals("Que:1) Housekeeping", text(q, R.id.txt_questions_list));
    }

    @Test
    public void myAuditsSearchOpensTheTappedAuditReadOnly() {
        // Both audits have no "$$", so postAudit sends them without finding fields; each has two
        // tabs.
        postAudit("4", "3", "Scrap Yard", "false####false");
        postAudit("5", "4", "Compressor House", "false####false");
        EmatHomeScreenActivity home = openHome(signIn("EMP001", "pass123"), 0, 2);
        ((EditText) home.findViewById(R.id.mEditSearch)).setText("energy");
        // The search text matches only the second audit, type "Compressor House".
        waitUntil("filtered", () -> rows(home).getAdapter().getItemCount() == 1);
        tapRow(rows(home), 0);
        EmatQuestionDetailActivity detail = startNext(home, EmatQuestionDetailActivity.class);
        // Two cards are expected, one for each of the two tabs posted.
        waitUntil("cards", () -> details(detail).getChildCount() == 2);
        assertEquals("EMAT - Compressor House", text(detail, R.id.tvTitle));
        assertTrue(allText(details(detail)).contains("Op Compressor House"));
        // The signed-in user is the audit's author here, so the approver and reviewer bars stay
        // hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.mLinearButtonsApprover).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.mLinearButtonsReviewer).getVisibility());
    }

    @Test
    public void actionByYouSearchOpensTheTappedActionDetail() {
        // Both audits carry a finding, so both appear under actions by you; the search then leaves
        // the second, EMAT-2.
        postAudit("4", "3", "Scrap Yard", String.format(FINDING, "Sort the scrap", "7"));
        postAudit("5", "4", "Compressor House", String.format(FINDING, "Fix the leak", "9"));
        EmatHomeScreenActivity home = openHome(signIn("EMP001", "pass123"), 1, 2);
        ((EditText) home.findViewById(R.id.mEditSearch)).setText("energy");
        waitUntil("filtered", () -> rows(home).getAdapter().getItemCount() == 1);
        tapRow(rows(home), 0);
        EmatActionDetailActivity detail = startNext(home, EmatActionDetailActivity.class);
        waitUntil("cards", () -> details(detail).getChildCount() == 2);
        String shown = allText(details(detail));
        // The detail shows only the tapped audit's finding, "Fix the leak", not the other's.
        assertTrue(shown, shown.contains("Fix the leak") && shown.contains("EMAT-2") && !shown.contains("Sort the scrap"));
        // Approver1 "2" is shown by name, "Ravi Approver".
        assertEquals("Ravi Approver", text(detail, R.id.mTxtApprover1));
    }

    @Test
    public void actionToYouTakesRemarkAndDateAndClosesTheTask() {
        postAudit("4", "3", "Scrap Yard", String.format(FINDING, "Sort the scrap", "7"));
        // EMP003 is user "3", the responsibility of the finding, so tab 2 shows that one task.
        EmatHomeScreenActivity home = openHome(signIn("EMP003", "pass345"), 2, 1);
        assertTrue(rowText(rows(home), 0).contains("Pending"));
        tapRow(rows(home), 0);
        EmatTaskDetailActivity task = startNext(home, EmatTaskDetailActivity.class);
        waitUntil("cards", () -> details(task).getChildCount() == 1);
        // Fields are collected depth-first in layout order, so index 0 is the remark and index 1
        // the completion date.
        List<EditText> fields = editTexts(details(task), new ArrayList<>());
        fields.get(0).setText("Scrap sorted");
        // The toast count is taken before submitting so the wait passes only on a new toast from
        // the server's answer.
        int toasts = ShadowToast.shownToastCount();
        task.findViewById(R.id.btn_submit).performClick();
        waitUntil("answer", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Please enter the remark and completion date of every task", ShadowToast.getTextOfLatestToast());
        // The server refused the remark without a date, so the task is still Pending.
        assertEquals("Pending", str(server.records("emat_tasks").get(0), "action_status"));

        fields.get(1).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January, so the field shows "5-1-2027" once the frames run.
        picker.updateDate(2027, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frames();
        assertEquals("5-1-2027", fields.get(1).getText().toString());
        task.findViewById(R.id.btn_submit).performClick();
        // Closing the task starts the dashboard, which is built here so the started intent is
        // consumed.
        waitUntil("dashboard", () -> shadowOf(task).peekNextStartedActivity() != null);
        startNext(task, DashboardActivity.class);
        JsonObject done = server.records("emat_tasks").get(0);
        assertEquals("Scrap sorted|5-1-2027|Approved", str(done, "task_remark") + "|"
                + str(done, "task_complete_date") + "|" + str(done, "action_status"));
    }

    @Test
    public void lineManagerApprovesFromTheApproverHub() {
        postAudit("4", "3", "Scrap Yard", "false####false");
        DashboardActivity dash = signIn("EMP002", "pass234");
        ((NavigationView) dash.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_approver, 0);
        frames();
        RecyclerView modules = dash.findViewById(R.id.rvModules);
        // The second module row of the approver hub opens the EMAT approver list.
        row(modules, 1).performClick();
        EmatApproverListActivity list = startNext(dash, EmatApproverListActivity.class);
        waitUntil("rows", () -> approverRows(list).getAdapter() != null);
        // Both audits name Approver1 "2", which is EMP002, so the seeded audit appears as Pending.
        assertTrue(rowText(approverRows(list), 0).contains("Pending"));
        tapRow(approverRows(list), 0);
        EmatQuestionDetailActivity detail = startNext(list, EmatQuestionDetailActivity.class);
        waitUntil("cards", () -> details(detail).getChildCount() == 2);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_Approve).getVisibility());
        detail.findViewById(R.id.btn_Approve).performClick();
        waitUntil("closed", detail::isFinishing);
        assertEquals("Approved", str(server.records("emat_audits").get(0), "approve_status"));
    }

    @Test
    public void safetyReviewerMarksAnApprovedAuditGood() {
        postAudit("4", "3", "Scrap Yard", "false####false");
        postAudit("5", "4", "Compressor House", "false####false");
        // Only the second audit is approved, so the reviewer list shows one row and the review
        // lands on record index 1.
        server.records("emat_audits").get(1).addProperty("approve_status", "Approved");
        signIn("EMP003", "pass345");
        EmatReviewerActivity list = Robolectric.buildActivity(EmatReviewerActivity.class).setup().get();
        waitUntil("rows", () -> approverRows(list).getAdapter() != null);
        assertEquals(1, approverRows(list).getAdapter().getItemCount());
        tapRow(approverRows(list), 0);
        EmatQuestionDetailActivity detail = startNext(list, EmatQuestionDetailActivity.class);
        waitUntil("cards", () -> details(detail).getChildCount() == 2);
        detail.findViewById(R.id.btn_Good).performClick();
        waitUntil("closed", detail::isFinishing);
        assertEquals("good", str(server.records("emat_audits").get(1), "approver_review"));
    }

    /** An answered tab shown again (Previous, or Next) has its own boxes once, counted once. */
    @Test
    public void answeredTabComesBackWithItsBoxesCountedOnce() {
        // A third tab with a copy of seeded question 6 moved to it makes tab two a middle tab with
        // both Next and Previous.
        JsonObject tab = new JsonObject();
        tab.addProperty("tab_id", "3");
        tab.addProperty("tab_name", "Water Use");
        tab.addProperty("tab_image", "");
        server.records("tabs").add(tab);
        JsonObject question = server.records("questions").get(6).deepCopy();
        question.addProperty("question_id", "99");
        question.addProperty("tab_id", "3");
        server.records("questions").add(question);
        EmatQuestionActivity q = openQuestions(signIn("EMP001", "pass123"));
        View findings = q.findViewById(R.id.ll_not_ok_ques);
        ((EditText) q.findViewById(R.id.edt_operator_name)).setText("Op One");
        // Tab one is left without findings; the box on tab two is checked and its action typed
        // before moving on to tab three.
        q.findViewById(R.id.btn_next).performClick();
        ((CheckBox) box(q).getChildAt(0)).performClick();
        frames();
        ((EditText) q.findViewById(R.id.edt_action_required)).setText("Label the bins");
        q.findViewById(R.id.btn_next).performClick();
        q.findViewById(R.id.btn_previous).performClick();
        CheckBox bins = (CheckBox) box(q).getChildAt(0);
        // Unchecking the only box on the revisited tab hides the findings; it is checked again
        // before leaving.
        bins.performClick();
        assertEquals(View.GONE, findings.getVisibility());
        bins.performClick();
        q.findViewById(R.id.btn_previous).performClick();
        assertEquals("Que:1) Housekeeping", text(q, R.id.txt_questions_list));
        q.findViewById(R.id.btn_next).performClick();
        assertEquals("Que:2) Resource Use", text(q, R.id.txt_questions_list));
        // Returning to tab two must show its single box once, still checked, with the finding and
        // its action text restored.
        assertEquals(1, box(q).getChildCount());
        assertTrue(((CheckBox) box(q).getChildAt(0)).isChecked());
        assertEquals(View.VISIBLE, findings.getVisibility());
        assertEquals("Label the bins", text(q, R.id.edt_action_required));
    }

    @Test
    public void boxCheckedBeforePreviousComesBackAndIsNotSentOnceUnchecked() {
        // A copy of seeded question 7 with id 99 adds a second box, as the test expects two boxes
        // on tab two.
        JsonObject question = server.records("questions").get(7).deepCopy();
        question.addProperty("question_id", "99");
        server.records("questions").add(question);
        EmatQuestionActivity q = openQuestions(signIn("EMP001", "pass123"));
        ((EditText) q.findViewById(R.id.edt_operator_name)).setText("Op One");
        q.findViewById(R.id.btn_next).performClick();
        ((CheckBox) box(q).getChildAt(0)).performClick();
        frames();
        q.findViewById(R.id.btn_previous).performClick();
        q.findViewById(R.id.btn_next).performClick();
        CheckBox bins = (CheckBox) box(q).getChildAt(0);
        assertTrue(bins.isChecked());
        // The first box is unchecked and the second, question 99, checked instead, so only
        // question 99 should be sent.
        bins.performClick();
        ((CheckBox) box(q).getChildAt(1)).performClick();
        frames();
        ((EditText) q.findViewById(R.id.edt_action_required)).setText("Label the bins");
        pickResponsibility(q, "Sunita Safety");
        ((Spinner) q.findViewById(R.id.sp_approver)).setSelection(1);
        q.findViewById(R.id.btn_submit).performClick();
        waitUntil("stored", () -> !server.records("emat_audits").isEmpty());
        String answer = str(server.records("emat_audits").get(0), "emat_answer");
        // The stored answer ends with question 99's entry; the unchecked first box adds nothing
        // after it.
        assertTrue(answer, answer.endsWith("$$99@@"));
    }

    /** A finding shown again after Previous is sent with its own causes and responsibility. */
    @Test
    public void revisitedFindingKeepsItsCausesAndResponsibility() {
        EmatQuestionActivity q = openQuestions(signIn("EMP001", "pass123"));
        ((CheckBox) box(q).getChildAt(0)).performClick();
        // Pairs of spinner id and position, set in order with frames between so each dependent
        // spinner has loaded its entries.
        int[][] causes = {{R.id.spinner_UA_UC, 1}, {R.id.spinner_type, 1}, {R.id.spinner_immediate_root, 2}, {R.id.spinner_basic_root, 1}};
        for (int[] cause : causes) {
            frames();
            ((Spinner) q.findViewById(cause[0])).setSelection(cause[1]);
        }
        ((EditText) q.findViewById(R.id.edt_action_required)).setText("Sort the scrap");
        pickResponsibility(q, "Sunita Safety");
        ((EditText) q.findViewById(R.id.edt_operator_name)).setText("Op One");
        q.findViewById(R.id.btn_next).performClick();
        frames();
        // Going back to tab one must restore the chosen responsibility as well as the causes.
        q.findViewById(R.id.btn_previous).performClick();
        frames();
        assertEquals("Sunita Safety", text(q, R.id.tvResponsibility));
        q.findViewById(R.id.btn_next).performClick();
        ((Spinner) q.findViewById(R.id.sp_approver)).setSelection(1);
        q.findViewById(R.id.btn_submit).performClick();
        waitUntil("stored", () -> !server.records("emat_audits").isEmpty());
        JsonObject audit = server.records("emat_audits").get(0);
        assertEquals("3", str(audit, "action_responsibility_id"));
        // The four chosen causes give "Unsafe Condition (UC)$$Procedures / Systems$$No
        // permit$$Procedure not communicated" at the start of the answer, and the responsibility
        // is stored as id "3".
        assertTrue(str(audit, "emat_answer").startsWith("Unsafe Condition (UC)$$Procedures / Systems$$No permit"
                + "$$Procedure not communicated$$Sort the scrap$$Sunita Safety$$"));
    }

    /** The line manager is required by the app, a finding's responsibility by the server. */
    @Test
    public void submitNeedsLineManagerAndResponsibility() {
        EmatQuestionActivity q = openQuestions(signIn("EMP001", "pass123"));
        ((CheckBox) box(q).getChildAt(0)).performClick();
        ((EditText) q.findViewById(R.id.edt_action_required)).setText("Sort the scrap");
        ((EditText) q.findViewById(R.id.edt_operator_name)).setText("Op One");
        q.findViewById(R.id.btn_next).performClick();
        // The line manager check is made by the app, so its toast is there at once.
        q.findViewById(R.id.btn_submit).performClick();
        assertEquals("Select Line Manager", ShadowToast.getTextOfLatestToast());
        ((Spinner) q.findViewById(R.id.sp_approver)).setSelection(1);
        int toasts = ShadowToast.shownToastCount();
        q.findViewById(R.id.btn_submit).performClick();
        // The responsibility check is made by the server, so the test waits for a new toast.
        waitUntil("answer", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Please select the responsibility for every finding", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("emat_audits").isEmpty());
        // After the refusal nothing is stored and the question screen stays open.
        assertFalse(q.isFinishing());
    }

    /** A start from the schedule submits that module as the type and completes the schedule. */
    @Test
    public void scheduledAuditSendsItsModuleAndCompletesTheSchedule() {
        server.store().find("schedules", "schedule_id", "3").addProperty("schedule_audit_status", "Pending");
        // This field is set to another module, yet the stored type is expected to be the
        // schedule's own, "Waste Management".
        StaticData.emat_type = "Energy Conservation";
        DashboardActivity dash = signIn("EMP001", "pass123");
        waitUntil("user lists", () -> StaticData.LineManagerList.size() > 1);
        ((NavigationView) dash.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_calender, 0);
        waitUntil("schedule", () -> dash.findViewById(R.id.rvSchedule) != null
                && ((RecyclerView) dash.findViewById(R.id.rvSchedule)).getAdapter().getItemCount() == 3);
        RecyclerView schedule = dash.findViewById(R.id.rvSchedule);
        // Row 2 of the schedule is schedule "3", set to Pending above, whose module opens the EMAT
        // questions.
        row(schedule, 2).performClick();
        EmatQuestionActivity q = startNext(dash, EmatQuestionActivity.class);
        waitUntil("questions", () -> box(q).getChildCount() > 0);
        ((EditText) q.findViewById(R.id.edt_operator_name)).setText("Op One");
        q.findViewById(R.id.btn_next).performClick();
        ((Spinner) q.findViewById(R.id.sp_approver)).setSelection(1);
        q.findViewById(R.id.btn_submit).performClick();
        waitUntil("stored", () -> !server.records("emat_audits").isEmpty());
        assertEquals("Waste Management", str(server.records("emat_audits").get(0), "emat_type"));
        assertEquals("Completed", str(server.store().find("schedules", "schedule_id", "3"), "schedule_audit_status"));
    }

    private EmatQuestionActivity openQuestions(DashboardActivity dash) {
        EmatQuestionActivity q = startNext(chooseLine(dash), EmatQuestionActivity.class);
        // The questions are loaded once any box exists; frames then lets the tab finish drawing
        // before the caller taps.
        waitUntil("questions", () -> box(q).getChildCount() > 0);
        frames();
        return q;
    }

    private static EmatModuleActivity chooseLine(DashboardActivity dash) {
        // The dashboard loads the user lists after sign-in; starting before they arrive would
        // leave the responsibility and line manager choices empty.
        waitUntil("user lists", () -> StaticData.LineManagerList.size() > 1);
        dash.findViewById(R.id.mCardEmat).performClick();
        EmatHomeScreenActivity home = startNext(dash, EmatHomeScreenActivity.class);
        home.findViewById(R.id.ivAdd).performClick();
        EmatModuleActivity modules = startNext(home, EmatModuleActivity.class);
        ExpandableListView list = modules.findViewById(R.id.exp_listview);
        waitUntil("modules", () -> list.getExpandableListAdapter() != null);
        // In an expanded ExpandableListView flat position 0 is the group header, so after
        // expandGroup(0) position 1 is the group's first child, the Waste Management line.
        list.expandGroup(0);
        list.performItemClick(list, 1, 0);
        return modules;
    }

    /**
     * tab is the home tab index (0 my audits, 1 actions by you, 2 actions to you, as the tests use
     * them) and count the expected row count.
     */
    private EmatHomeScreenActivity openHome(DashboardActivity dash, int tab, int count) {
        dash.findViewById(R.id.mCardEmat).performClick();
        EmatHomeScreenActivity home = startNext(dash, EmatHomeScreenActivity.class);
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(tab).select();
        waitUntil("rows", () -> rows(home).getAdapter() != null && rows(home).getAdapter().getItemCount() == count);
        return home;
    }

    private void postAudit(String line, String module, String name, String answer) {
        // Any "$$" in the answer marks a finding, and only then are the Not Ok question,
        // responsibility "3", target date and Pending status sent.
        boolean finding = answer.contains("$$");
        FormBody body = new FormBody.Builder().add("user_id", "1").add("app_id", "1").add("emat_type", name)
                .add("operator_name", "Op " + name + "####Op " + name).add("emat_answer", answer)
                .add("question_id", "1####2").add("tab_id", "1####2").add("module_id", module).add("line_id", line)
                .add("question_id_notok", finding ? "1" : "").add("action_responsibility_id", finding ? "3" : "")
                .add("action_target_date", finding ? "1-1-2027" : "").add("action_status", finding ? "Pending" : "")
                .add("Approver1", "2").build();
        try {
            // The post is synchronous, so the audit is stored before the test signs in.
            new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "emat/insert").post(body).build())
                    .execute().close();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void pickResponsibility(Activity a, String name) {
        a.findViewById(R.id.tvResponsibility).performClick();
        // Every item whose text equals the name is clicked; if none matches, nothing is picked and
        // the dialog stays open.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView users = dialog.findViewById(R.id.lvSpinnerDialogItems);
        for (int i = 0; i < users.getCount(); i++) {
            if (name.equals(users.getItemAtPosition(i)))
                users.performItemClick(users, i, i);
        }
    }

    private static LinearLayout box(Activity a) {
        return a.findViewById(R.id.linearcheckbox);
    }

    private static LinearLayout details(Activity a) {
        return a.findViewById(R.id.mLinearDetails);
    }

    private static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.recycler_view_smat_list);
    }

    private static RecyclerView approverRows(Activity a) {
        return a.findViewById(R.id.recycler_view_approver_list);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * JsonObject.get returns null for an absent key, so a missing field fails here with
     * NullPointerException instead of reading as empty.
     */
    private static String str(JsonObject record, String key) {
        return record.get(key).getAsString();
    }

    private static String rowText(RecyclerView rv, int position) {
        return allText(row(rv, position));
    }

    /**
     * Pre-order walk that appends to and returns the same list, so fields come out in the order
     * they appear in the layout.
     */
    private static List<EditText> editTexts(View view, List<EditText> found) {
        if (view instanceof EditText)
            found.add((EditText) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                editTexts(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }
}
