/*
 * Checks that the login screen opens empty with its sign-in controls shown.
 */
package com.privitix.useatharidwar;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.privitix.useatharidwar.screens.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsLoginScreenWithFieldsAndButtons() {
        // Built directly rather than through the launcher lookup that AppStart uses.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        EditText userName = activity.findViewById(R.id.edtUserName);
        EditText password = activity.findViewById(R.id.edtPassword);
        Button login = activity.findViewById(R.id.btnLogin);
        LinearLayout azure = activity.findViewById(R.id.llBtnAzureAD);
        // isShown is true only if the view and all its ancestors are visible and attached, so one
        // false view fails the whole check.
        assertTrue(userName.isShown() && password.isShown() && login.isShown() && azure.isShown());
        // The user name field must start blank.
        assertEquals("", userName.getText().toString());
    }
}
