/*
 * Gives each screen that extends it an API service, the app preferences and helpers for progress
 * dialogs, toasts, alert dialogs, logout and permissions. A subclass shows one of the two progress
 * dialogs before a call and passes the outcome to a handleApiError overload, which closes both
 * dialogs before it picks a message. appPref is set in onCreate, so it is null until
 * super.onCreate has run.
 */
package com.privitix.useatharidwar.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.retrofithelper.APIError;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.utils.AppPref;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.NetworkUtils;
import com.privitix.useatharidwar.utils.StaticData;

import java.io.IOException;

import retrofit2.Response;

/**
 * Common base of the screens: the API client, the app preferences, the shared progress dialog
 * (the one StaticData shows, showLoading/hideLoading), the screen's own progress dialog
 * (showProgressDialog/hideProgressDialog), toasts, dialogs and the handling of failed calls.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Created during construction, before onCreate, so it can be used at any point of the
     * lifecycle; each activity instance calls create once.
     */
    protected ApiInterface apiClient = ApiClient.getApiClient().create(ApiInterface.class);
    protected AppPref appPref;
    /**
     * Built lazily by showProgressDialog and reused while the activity lives; hideLoading does not
     * close it, only hideProgressDialog and the handleApiError overloads do.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appPref = AppPref.getInstance(getApplicationContext());
    }

    public void showLoading() {
        StaticData.isProgressShow(this, getString(R.string.please_wait));
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.please_wait));
            // Not cancelable, so neither back nor a tap outside can close it.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // Does nothing when the dialog was never built or is not showing, so it may be called
        // unconditionally.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public void hideLoading() {
        StaticData.isProgressCancle();
    }

    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected(this);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showAlertDialog(Context context, String message, String positiveText, String negativeText,
                                DialogInterface.OnClickListener positiveListener,
                                DialogInterface.OnClickListener negativeListener) {
        // Not cancelable, so it closes only through a button; a null listener makes that button
        // just dismiss the dialog.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }

    /**
     * Asks before logging out; "Ok" tells the server and goes back to the login screen.
     */
    public void makeAlertForLogout(String message) {
        // Cancel gets a null listener, so it only closes the dialog; the user id and device token
        // are read at the moment Ok is tapped.
        showAlertDialog(this, message, "Ok", "Cancel", (dialog, which) ->
                StaticData.Logout_Api(this, ApplicationClass.preference.get_user_id(),
                        ApplicationClass.preference.get_Gcmdevice_token(), "Android"), null);
    }

    /**
     * Called with every response: closes the progress dialogs and, for an HTTP error, shows the
     * message of the error body.
     */
    public void handleApiError(Response<?> response) {
        // Both dialogs close even for a successful response, so callers can pass every response
        // here.
        hideLoading();
        hideProgressDialog();
        if (response.isSuccessful())
            return;
        // Kept when the error body cannot be converted or yields a null or empty message.
        String message = getString(R.string.something_wrong);
        try {
            APIError error = ApiClient.getConverter().convert(response.errorBody());
            if (error != null && error.getMessage() != null && !error.getMessage().isEmpty())
                message = error.getMessage();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        showToast(message);
    }

    /**
     * Called when a call failed: closes the progress dialogs and says why.
     */
    public void handleApiError(Throwable t) {
        hideLoading();
        hideProgressDialog();
        // Checked before the throwable, so when offline the network text wins over the exception's
        // message; a null throwable, or one without a message, ends in the generic text.
        if (!isNetworkConnected()) {
            showToast(getString(R.string.network_not_available));
            return;
        }
        if (t != null) {
            t.printStackTrace();
            if (t.getMessage() != null) {
                showToast(t.getMessage());
                return;
            }
        }
        showToast(getString(R.string.something_wrong));
    }

    protected boolean arePermissionsEnabled(String[] permissions) {
        // Stops at the first permission not granted; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    protected void requestMultiplePermissions(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, 1001);
    }
}
