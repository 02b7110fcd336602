/*
 * Runs the 5S audit screens end to end under Robolectric against a fresh local backend. Each test
 * signs in as one employee and walks from the dashboard drawer, through the More screen, to the
 * audit home. Audits are made either by filling the question form through the UI or by sending
 * them directly with postAudit. The tests then check both the lists and detail screens and the
 * records the backend stored. Every helper ends by idling the main looper or polling with
 * waitUntil, so assertions see the views after queued work and network callbacks have run.
 */
package com.privitix.useatharidwar.fives;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.screens.DashboardActivity;
import com.privitix.useatharidwar.screens.more.fivesaudit.AddAuditActivity;
import com.privitix.useatharidwar.screens.more.fivesaudit.AuditActionDetailActivity;
import com.privitix.useatharidwar.screens.more.fivesaudit.AuditDetailsActivity;
import com.privitix.useatharidwar.screens.more.fivesaudit.QuestionActivity;
import com.privitix.useatharidwar.screens.more.uaucform.MoreActivity;
import com.privitix.useatharidwar.utils.StaticData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import static com.privitix.useatharidwar.TestSupport.backend;
import static com.privitix.useatharidwar.TestSupport.signIn;
import static com.privitix.useatharidwar.TestSupport.startNext;
import static com.privitix.useatharidwar.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 5S audit jobs: add an audit, my audits, action by me, action to me. */
@RunWith(RobolectricTestRunner.class)
public class FiveSAuditTest {

    /**
     * Replaced before every test; its stored records show what the app actually sent.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend();
        // The user list is static and outlives a test, and openAuditHome waits for it to be
        // non-empty, so it is emptied here or that wait would pass at once on stale data.
        StaticData.UserList = new ArrayList<>();
    }

    /**
     * Full add flow with two questions scored 4 and 1, the second with a remark; the expected
     * average 2.5 is (4 + 1) / 2, stored with not-ok status 1 and a Pending task.
     */
    @Test
    public void addAuditIsStoredWithATaskAndListedUnderMyAudits() {
        AuditDetailsActivity home = openAuditHome("EMP001", "pass123");
        QuestionActivity form = openQuestions(home);
        pick(form, R.id.spinnerPlant, 1);
        // The location spinner appears only after a plant is picked, so the test waits for it
        // before choosing a location.
        waitUntil("locations", () -> form.findViewById(R.id.spinnerLocation).isShown());
        pick(form, R.id.spinnerLocation, 2);
        chooseResponsibility(form, "Ravi Approver");
        score(form, 0, 4, "");
        score(form, 1, 1, "Files piled on the floor");
        click(form, R.id.btnSubmit);
        AlertDialog confirm = waitForMessage("Audit submitted successfully");
        // Once the success message is up, no progress dialog may still be showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            assertFalse("progress left open", dialog instanceof ProgressDialog && dialog.isShowing());
        // Only pressing OK on the confirmation finishes the form.
        press(confirm);
        assertTrue(form.isFinishing());

        JsonObject audit = server.records("audits5s").get(0);
        // Seven fields are joined into one string so a mismatch shows all of them in a single
        // failure.
        assertEquals("1|2|Haridwar Plant 1|Paint Shop|2.5|1|Pending", String.join("|", field(audit, "user_id"),
                field(audit, "task_responsibility_id"), field(audit, "plant_name"), field(audit, "location_name"),
                field(audit, "audit_avg_score"), field(audit, "audit_notok_status"), field(audit, "task_status")));
        // Answer record 1 belongs to the second question, the one given a remark.
        assertEquals("Files piled on the floor", field(server.records("audit5s_answers").get(1), "task_remark"));
        RecyclerView list = home.findViewById(R.id.rvAudit);
        // The home list refills after the form closes, so the test waits for a first row.
        waitUntil("the new audit is listed", () -> row(list, 0) != null);
        assertEquals("Office 5S", text(row(list, 0), R.id.tvChecksheetName));
        assertEquals("Average score: 2.5", text(row(list, 0), R.id.tvStatus));
    }

    /**
     * The seeded audit has auditor 1, responsibility 2 and scores 4 and 1; the detail shows the
     * responsibility id as it was sent.
     */
    @Test
    public void myAuditRowOpensItsAnswers() throws Exception {
        postAudit("1", "2", 4, 1);
        AuditDetailsActivity home = openAuditHome("EMP001", "pass123");
        AuditActionDetailActivity detail = openRow(home, R.id.rvAudit, 0);
        assertEquals("Plant: Haridwar Plant 1", text(detail, R.id.tvPlantName));
        assertEquals("Responsibility: 2", text(detail, R.id.tvResponsibility));
        // Answer row 1 is the second question, scored 1.
        assertEquals("Ans: 1", text(row(detail.findViewById(R.id.rvQuestionAns), 1), R.id.tvQuestionAns));
        // The auditor sees no action section for the task.
        assertEquals(View.GONE, detail.findViewById(R.id.llActionToYou).getVisibility());
    }

    /**
     * The first seeded audit (scores 4 and 1) should create a task and the second (5 and 5) should
     * not, so tab 2 must show exactly one row.
     */
    @Test
    public void actionByMeListsOnlyAuditsWithATask() throws Exception {
        postAudit("1", "2", 4, 1);
        postAudit("1", "3", 5, 5);
        AuditDetailsActivity home = openAuditHome("EMP001", "pass123");
        tab(home, 2);
        RecyclerView list = waitForList(home, R.id.rvActionByMe);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Pending", text(row(list, 0), R.id.tvStatus));
        AuditActionDetailActivity detail = openRow(home, R.id.rvActionByMe, 0);
        assertEquals("Responsibility: 2", text(detail, R.id.tvResponsibility));
        assertEquals(View.GONE, detail.findViewById(R.id.llActionToYou).getVisibility());
    }

    @Test
    public void actionToMeRemarkAndDateCloseTheTask() throws Exception {
        postAudit("1", "2", 4, 1);
        // The second employee is the responsible user of the seeded audit, so tab 1 lists it with
        // an action section.
        AuditDetailsActivity home = openAuditHome("EMP002", "pass234");
        tab(home, 1);
        AuditActionDetailActivity detail = openRow(home, R.id.rvAudit, 0);
        assertTrue(detail.findViewById(R.id.llActionToYou).isShown());
        ((EditText) detail.findViewById(R.id.edtRemark)).setText("Cleared the floor");
        click(detail, R.id.tvDate);
        // Accepting the date picker's default day supplies the completion date that is checked
        // below against backend.Store.day(0).
        press((AlertDialog) ShadowDialog.getLatestDialog());
        click(detail, R.id.btnSubmit);
        waitForMessage("Task submitted successfully");
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        JsonObject audit = server.records("audits5s").get(0);
        assertEquals("Completed|Cleared the floor|" + backend.Store.day(0), field(audit, "task_status") + "|"
                + field(audit, "task_action_remark") + "|" + field(audit, "task_completion_date"));

        // Robolectric does not hand a result back by itself, so the test delivers RESULT_OK for
        // the intent that opened the detail; this triggers the home list reload awaited below.
        shadowOf(home).receiveResult(shadowOf(home).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        RecyclerView list = home.findViewById(R.id.rvAudit);
        waitUntil("the list reloads", () -> row(list, 0) != null && text(row(list, 0), R.id.tvStatus).equals("Completed"));
    }

    /**
     * Submit checks run in order: all answers, then plant, then responsibility; each failing step
     * shows its toast and stores nothing.
     */
    @Test
    public void questionFormShowsOnePlantPlaceholderAndChecksPlantAnswersAndResponsibility() {
        QuestionActivity form = openQuestions(openAuditHome("EMP001", "pass123"));
        // The three entries are one placeholder plus two plants.
        assertEquals(3, ((Spinner) form.findViewById(R.id.spinnerPlant)).getCount());
        click(form, R.id.btnSubmit);
        assertEquals("All questions answer are required to submit", ShadowToast.getTextOfLatestToast());
        score(form, 0, 3, "");
        click(form, R.id.btnSubmit);
        assertEquals("Please select Plant", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.spinnerPlant, 2);
        click(form, R.id.btnSubmit);
        assertEquals("Please select Task Responsibility", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("audits5s").isEmpty());
    }

    @Test
    public void actionToMeNeedsRemarkAndDateAndOthersCannotSeeTheTask() throws Exception {
        postAudit("1", "2", 1, 1);
        // A third employee, neither auditor nor responsible, gets the empty view on tab 1.
        AuditDetailsActivity other = openAuditHome("EMP003", "pass345");
        tab(other, 1);
        waitUntil("the empty list", () -> other.findViewById(R.id.rlNoDataView).isShown());
        AuditDetailsActivity home = openAuditHome("EMP002", "pass234");
        tab(home, 1);
        AuditActionDetailActivity detail = openRow(home, R.id.rvAudit, 0);
        click(detail, R.id.btnSubmit);
        assertEquals("Please enter a remark", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.edtRemark)).setText("Done");
        click(detail, R.id.btnSubmit);
        assertEquals("Please select the completion date", ShadowToast.getTextOfLatestToast());
        // Neither failed submit changed the task.
        assertEquals("Pending", field(server.records("audits5s").get(0), "task_status"));
    }

    /**
     * Signs in, opens More from the drawer and waits for the shared user list to load before
     * tapping the 5S card. It returns once the home screen's progress bar has gone.
     */
    private static AuditDetailsActivity openAuditHome(String employeeId, String password) {
        DashboardActivity dashboard = signIn(employeeId, password);
        ((NavigationView) dashboard.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_more, 0);
        MoreActivity more = startNext(dashboard, MoreActivity.class);
        waitUntil("the user list", () -> !StaticData.UserList.isEmpty());
        click(more, R.id.card5SAudit);
        AuditDetailsActivity home = startNext(more, AuditDetailsActivity.class);
        waitUntil("my audits", () -> !home.findViewById(R.id.progressBar).isShown());
        return home;
    }

    /** A tap, then the main looper runs (ButterKnife ignores a second tap until it has). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling after the selection lets the tab's load start before the caller waits on it.
     */
    private static void tab(Activity home, int index) {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the add screen and taps the first check sheet. It waits until question row 1 exists
     * (both questions are bound) and the plant spinner is shown.
     */
    private static QuestionActivity openQuestions(AuditDetailsActivity home) {
        click(home, R.id.ivAdd);
        AddAuditActivity add = startNext(home, AddAuditActivity.class);
        RecyclerView sheets = add.findViewById(R.id.rvCheckSheet);
        waitUntil("check sheets", () -> row(sheets, 0) != null);
        row(sheets, 0).performClick();
        QuestionActivity form = startNext(add, QuestionActivity.class);
        waitUntil("questions and plants", () -> row(form.findViewById(R.id.rvQuestion), 1) != null
                && form.findViewById(R.id.spinnerPlant).isShown());
        return form;
    }

    private static void press(AlertDialog dialog) {
        // Idling after the tap runs any work that the button's listener posted.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog waitForMessage(String message) {
        // String.valueOf turns a null message into text, so the equals check cannot throw while no
        // message is set yet.
        waitUntil(message, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static RecyclerView waitForList(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        waitUntil("the list", () -> row(list, 0) != null);
        return list;
    }

    /**
     * Waits for the list, taps the row at position, then waits for the detail's progress bar to
     * hide.
     */
    private static AuditActionDetailActivity openRow(Activity home, int listId, int position) {
        row(waitForList(home, listId), position).performClick();
        AuditActionDetailActivity detail = startNext(home, AuditActionDetailActivity.class);
        waitUntil("the audit", () -> !detail.findViewById(R.id.progressBar).isShown());
        return detail;
    }

    private static void pick(Activity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void score(Activity form, int question, int score, String remark) {
        ((RecyclerView) form.findViewById(R.id.rvQuestion)).scrollToPosition(question);
        shadowOf(Looper.getMainLooper()).idle();
        View row = row(form.findViewById(R.id.rvQuestion), question);
        ((Spinner) row.findViewById(R.id.spinnerScore)).setSelection(score);
        ((EditText) row.findViewById(R.id.edtRemark)).setText(remark);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the user picker dialog and clicks each item equal to name. If none matches, the
     * assertion on the form's responsibility text fails.
     */
    private static void chooseResponsibility(Activity form, String name) {
        click(form, R.id.rlSpinner);
        ListView users = ShadowDialog.getLatestDialog().findViewById(R.id.lvSpinnerDialogItems);
        for (int i = 0; i < users.getCount(); i++) {
            if (users.getItemAtPosition(i).equals(name))
                users.performItemClick(null, i, i);
        }
        assertEquals(name, text(form, R.id.tvResponsibility));
    }

    /** Stores an audit of checksheet 1 (two questions) through the app's own call, as a signed-out client. */
    private static void postAudit(String auditor, String responsible, int score1, int score2) throws Exception {
        // Answer JSON for questions 1 and 2, with the two scores inserted as bare numbers.
        String answers = "[{\"question_id\":\"1\",\"audit_range_score\":" + score1 + "},{\"question_id\":\"2\",\"audit_range_score\":" + score2 + "}]";
        ApiInterface api = ApiClient.getApiClient().create(ApiInterface.class);
        // execute() sends the call synchronously, so a non-success status fails the test before
        // any screen opens.
        assertEquals("success", api.doInsertAudit(null, part(auditor), part("1"), part(responsible), part(answers),
                part("1"), part("Haridwar Plant 1"), part(""), part("")).execute().body().getStatus());
    }

    private static RequestBody part(String value) {
        // Each form value is sent as a text/plain part.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Returns null while the position has no bound view holder; the waitUntil conditions rely on
     * that null.
     */
    private static View row(View list, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(Object parent, int id) {
        // Accepts either an Activity or a row View as the place to look up id.
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static String field(JsonObject record, String key) {
        return backend.Store.str(record, key);
    }
}
