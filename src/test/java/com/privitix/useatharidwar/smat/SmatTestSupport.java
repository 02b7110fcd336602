/*
 * Shared steps for the SMAT tests. They sign in and wait for the user lists, open the SMAT tile,
 * tap drawer items, wait for and lay out lists, and post audits straight to the server's
 * smat/insert endpoint with OkHttp. signIn clears StaticData.UserList first, so its wait can only
 * pass on lists loaded by this sign-in. audit sends the form fields the question screen sends, to
 * the api.base.url system property, so tests can start from an existing audit.
 */
package com.privitix.useatharidwar.smat;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.TestSupport;
import com.privitix.useatharidwar.screens.DashboardActivity;
import com.privitix.useatharidwar.screens.smat.MainSmatActivity;
import com.privitix.useatharidwar.utils.StaticData;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static com.privitix.useatharidwar.TestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

/** Steps the SMAT tests share: the way in, lists, and audits made through the stand-in. */
final class SmatTestSupport {

    /**
     * Seven fields joined by "$$", in the same order as the Not OK answer that SmatRulesTest
     * checks after a real submit.
     */
    static final String NOT_OK = "Unsafe Act (UA)$$Competence / Knowledge$$Not trained for the job"
            + "$$No training given$$Fix the guard$$Sunita Safety$$1-1-2030";

    private SmatTestSupport() {
    }

    /** Signs in and waits for the user lists the dashboard loads. */
    static DashboardActivity signIn(String employeeId, String password) {
        // A list left by earlier work would satisfy the wait before this sign-in loads anything.
        StaticData.UserList.clear();
        DashboardActivity home = TestSupport.signIn(employeeId, password);
        waitUntil("the user lists", () -> !StaticData.UserList.isEmpty());
        return home;
    }

    /** Home SMAT tile → MainSmatActivity. */
    static MainSmatActivity openSmat(DashboardActivity home) {
        home.findViewById(R.id.mCardSmat).performClick();
        return TestSupport.startNext(home, MainSmatActivity.class);
    }

    static void drawer(DashboardActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(item, 0);
        waitUntil("the drawer item's screen", () -> true);
    }

    /** Waits for a list of n rows and lays it out. */
    static RecyclerView rows(Activity activity, int id, int n) {
        // The view, its adapter and the count are all checked on each pass, because the view or
        // its adapter may not exist yet.
        waitUntil(n + " rows", () -> {
            RecyclerView list = activity.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == n;
        });
        RecyclerView list = activity.findViewById(id);
        // Measures and lays out at 1080 by 1920 so the RecyclerView creates its child rows, which
        // callers read with getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Stores an audit through smat/insert (as the question screen sends it); answers are joined by
     * "####", Not OK ones as NOT_OK.
     */
    static void audit(String userId, String lineId, String questionIds, String answers, String notOkIds,
                      String responsibleIds, String approverId) throws IOException {
        String module = lineId.equals("3") ? "2" : "1";
        // Area and operator get one entry per question id. For example, "1####2" gives a count of
        // 2, so area becomes "Area####Area".
        int count = questionIds.split("####").length;
        String area = "Area";
        String operator = "Op";
        for (int i = 1; i < count; i++) {
            area += "####Area";
            operator += "####Op";
        }
        // action_target_date replaces each run of digits with the fixed target date, keeping the
        // "####" separators and the count. Empty not-OK ids give an empty field.
        FormBody body = new FormBody.Builder().add("user_id", userId).add("app_id", "1")
                .add("smat_type", module.equals("1") ? "Machine Safety" : "Electrical Safety")
                .add("smat_area", area).add("operator_name", operator).add("smat_answer", answers)
                .add("question_id", questionIds).add("module_id", module).add("line_id", lineId)
                .add("action_target_date", notOkIds.replaceAll("[0-9]+", "1-1-2030"))
                .add("action_responsibility_id", responsibleIds).add("question_id_notok", notOkIds)
                .add("Approver1", approverId).add("Approver2", "").add("schedule_id", "").build();
        // The path is appended directly to api.base.url, so that property must end with a slash.
        Request request = new Request.Builder().url(System.getProperty("api.base.url") + "smat/insert").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The call is synchronous, and a reply without "success" fails the test.
            // try-with-resources closes the response.
            assertTrue(response.body().string().contains("success"));
        }
    }
}
