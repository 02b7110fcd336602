/*
 * Tests sign-in on LoginActivity and what it leaves behind: the session record on the backend, the
 * values in ApplicationClass.preference and the dashboard it opens. Employee ID sign-in runs
 * either through TestSupport.signIn or by filling the fields and tapping login. Azure sign-in
 * takes its account from the adal.account system property, which tearDown clears. Each test starts
 * its own backend with backend() and waits on the main looper, a started activity or a toast
 * before asserting.
 */
package com.privitix.useatharidwar.home;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.screens.DashboardActivity;
import com.privitix.useatharidwar.screens.LoginActivity;
import com.privitix.useatharidwar.utils.AppPref;
import com.privitix.useatharidwar.utils.ApplicationClass;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.Store;

import static com.privitix.useatharidwar.TestSupport.backend;
import static com.privitix.useatharidwar.TestSupport.signIn;
import static com.privitix.useatharidwar.TestSupport.startNext;
import static com.privitix.useatharidwar.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @After
    public void tearDown() {
        // System properties last for the whole JVM, so clearing this keeps one Azure test's
        // account out of the next test.
        System.clearProperty("adal.account");
    }

    @Test
    public void employeeIdSignInStoresTheSessionAndOpensTheDashboard() {
        BackendServer server = backend();
        DashboardActivity dashboard = signIn("EMP001", "pass123");

        List<JsonObject> sessions = server.records("sessions");
        // One sign-in creates exactly one session, and its authorization is the value the app
        // keeps.
        assertEquals(1, sessions.size());
        assertEquals("1", ApplicationClass.preference.get_user_id());
        assertEquals("EMP001", ApplicationClass.preference.get_Emp_id());
        assertEquals("user", ApplicationClass.preference.get_User_Role());
        assertEquals(Store.str(sessions.get(0), "authorization"), ApplicationClass.preference.get_Authorization());
        // the instance id's token went to the server and is kept where logout reads it
        String device = ApplicationClass.preference.get_Gcmdevice_token();
        // The token must be non-empty and must equal the device_token the server stored with the
        // session.
        assertTrue(device.length() > 0);
        assertEquals(device, Store.str(sessions.get(0), "device_token"));
        assertEquals("Asha Auditor", ((TextView) dashboard.findViewById(R.id.tvUserName)).getText().toString());
    }

    @Test
    public void loginTappedBeforeTheDeviceTokenIsStoredSignsInWhenItArrives() {
        backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Empties the stored Firebase token before the tap. The test then passes only if the
        // dashboard still starts and user id 1 is saved once the token arrives.
        AppPref.getInstance(login).setValue("PREF_FIREBASE_TOKEN", ""); // as before the first answer
        ((EditText) login.findViewById(R.id.edtUserName)).setText("EMP001");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("pass123");
        login.findViewById(R.id.btnLogin).performClick();
        // Peeking leaves the Intent queued, so nothing is consumed while waiting.
        waitUntil("the dashboard starts", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("1", ApplicationClass.preference.get_user_id());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyIdTheFieldError() {
        BackendServer server = backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs pending main-thread work from setup before typing.
        shadowOf(Looper.getMainLooper()).idle();
        EditText id = login.findViewById(R.id.edtUserName);
        id.setText("EMP001");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();
        waitUntil("the answer", () -> "Invalid Employee ID or Password".equals(ShadowToast.getTextOfLatestToast()));

        // A whitespace-only id counts as empty and gives the Emp_id field error. Neither this tap
        // nor the wrong-password one may start a screen or create a session.
        id.setText("  ");
        login.findViewById(R.id.btnLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take taps again
        assertEquals(login.getString(R.string.Emp_id), id.getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(server.records("sessions").isEmpty());
    }

    @Test
    public void azureSignInCompletesThoughTheGraphCallFails() {
        BackendServer server = backend();
        // The account is set before setup. Sign-in is expected to finish with user id 2 and the
        // session's authorization even though the Graph call fails.
        System.setProperty("adal.account", "Approver@useat.test");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.llBtnAzureAD).performClick();
        waitUntil("the dashboard starts", () -> shadowOf(login).peekNextStartedActivity() != null);

        DashboardActivity dashboard = startNext(login, DashboardActivity.class);
        assertEquals("2", ApplicationClass.preference.get_user_id());
        assertEquals(Store.str(server.records("sessions").get(0), "authorization"), ApplicationClass.preference.get_Authorization());
        assertEquals("Ravi Approver", ((TextView) dashboard.findViewById(R.id.tvUserName)).getText().toString());
    }

    @Test
    public void azureSignInOfAnUnknownAccountShowsTheServersMessage() {
        backend();
        // For an account the server does not know, the server's message appears as a toast, no
        // screen starts and the user id stays empty.
        System.setProperty("adal.account", "nobody@useat.test");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.llBtnAzureAD).performClick();
        waitUntil("the answer", () -> "No user is registered with nobody@useat.test".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", ApplicationClass.preference.get_user_id());
    }
}
