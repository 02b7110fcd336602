/*
 * Signs a user in either with an employee id and password or through an Azure AD interactive token
 * request, then stores the returned profile and opens the dashboard. On create it binds the views,
 * starts a Play Core check for an immediate update, and fetches the Firebase instance token, which
 * the password login needs and sends as device_token. The Azure path posts a message to a
 * main-looper handler that, guarded by a static flag, calls ADAL acquireToken. The interactive
 * callback keeps the result in mAuthResult, calls the Graph /me endpoint with Volley, and logs in
 * to the backend with the user's displayable id. Both backend logins store the first LoginModel's
 * fields in preferences and close this screen.
 */
package com.privitix.useatharidwar.screens;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseActivity;
import com.privitix.useatharidwar.model.BaseModel.BaseResponse;
import com.privitix.useatharidwar.model.LoginModel;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.AzureHelper;
import com.privitix.useatharidwar.utils.StaticData;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.microsoft.aad.adal.ADALError;
import com.microsoft.aad.adal.AuthenticationCallback;
import com.microsoft.aad.adal.AuthenticationException;
import com.microsoft.aad.adal.AuthenticationResult;
import com.microsoft.aad.adal.IDispatcher;
import com.microsoft.aad.adal.Logger;
import com.microsoft.aad.adal.PromptBehavior;
import com.microsoft.aad.adal.Telemetry;
import com.microsoft.aad.adal.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    private final String TAG_APP_UPDATE = "App Update";
    private AppUpdateManager appUpdateManager;
    /**
     * Filled once by initiateAppUpdate in onCreate and read again by checkUpdate on every
     * onResume, so each resume adds a listener to this same task instead of querying again;
     * onCreate must have run first or checkUpdate would dereference null.
     */
    private Task<AppUpdateInfo> appUpdateInfoTask;
    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Passed to both startUpdateFlowForResult calls; the result comes back through
     * onActivityResult, which hands every result to the ADAL context.
     */
    public static final int REQUEST_CODE_IMMEDIATE_UPDATE = 1212;
    @BindView(R.id.edtUserName)
    EditText edtUserName;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.llBtnAzureAD)
    LinearLayout llBtnAzureAD;
    private AzureHelper azureHelper;
    /* AAD Graph API data */
    private static final String MSGRAPH_URL = "https://graph.microsoft.com/v1.0/me";
    // TODO: Replace OAuth 2.0 parameters AUTHORITY, CLIENT_ID, and REDIRECT_URI using your application settings.
    private final static String AUTHORITY = "https://login.microsoftonline.com/common";
    private static final String RESOURCE_ID = "https://graph.microsoft.com/";
    private final static String CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String REDIRECT_URI = "http://useat";
    private static final String USER_ID = "user_id";

    /* UI & Debugging Variables */
    private static final boolean sTelemetryAggregationIsRequired = true;
    /**
     * Static, so it is shared by every instance of this activity in the process; compareAndSet in
     * the handler lets only one interactive acquireToken start until a callback sets it back to
     * false.
     */
    private static AtomicBoolean sIntSignInInvoked = new AtomicBoolean();

    // ADAL Variables
    private Handler mAcquireTokenHandler;
    /**
     * The handler never reads msg.what, so this code and the one below both lead to the same
     * PromptBehavior.Always request.
     */
    private static final int MSG_INTERACTIVE_SIGN_IN_PROMPT_AUTO = 1;
    private static final int MSG_INTERACTIVE_SIGN_IN_PROMPT_ALWAYS = 2;
    /**
     * Null until an authentication callback succeeds; callGraphAPI and updateSuccessUI read it, so
     * they must only run after it is assigned.
     */
    private AuthenticationResult mAuthResult;

    static {

        // register to receive aggregated telemetry events.
        Telemetry.getInstance().registerDispatcher(new IDispatcher() {
            @Override
            public void dispatchEvent(Map<String, String> events) {
                for (Map.Entry<String, String> entry : events.entrySet()) {
                    Log.d(TAG, entry.getKey() + ": " + entry.getValue());
                }
            }
        }, sTelemetryAggregationIsRequired);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        appUpdateManager = AppUpdateManagerFactory.create(this);
        initiateAppUpdate();
        callFireBaseToken();

        azureHelper = AzureHelper.getInstance();
        // ADAL Handler to aquire token
        mAcquireTokenHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(final Message msg) {
                // If an interactive request is already pending, the flag is true and this message
                // is dropped without any feedback.
                if (sIntSignInInvoked.compareAndSet(false, true)) {
                    // getAuthInteractiveCallback is evaluated here, inside the guard, so its
                    // loading indicator appears only when a request really starts.
                    azureHelper.mAuthContext.acquireToken(
                            getActivity(),
                            RESOURCE_ID,
                            CLIENT_ID,
                            REDIRECT_URI,
                            PromptBehavior.Always,
                            getAuthInteractiveCallback()
                    );
                }
            }
        };

        // setup logging
        Logger.getInstance().setExternalLogger(new Logger.ILogger() {
            @Override
            public void Log(String tag, String message, String additionalMessage,
                            Logger.LogLevel level, ADALError errorCode) {
                Log.d(TAG, message + " " + additionalMessage);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the in-progress check on every resume, for example when the user comes back to
        // the app while an immediate update was running.
        checkUpdate();
    }

    private void checkUpdate() {

        Log.d(TAG_APP_UPDATE, "check Update");


        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            // Only resumes an update that is already in progress; a newly available update is
            // started from initiateAppUpdate instead.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // If an update is already in progress, you can start the update
                Log.d(TAG_APP_UPDATE, "update Availability true");
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this,
                            REQUEST_CODE_IMMEDIATE_UPDATE);
                } catch (IntentSender.SendIntentException e) {
                    // A failed launch is only printed, and the login screen stays usable.
                    e.printStackTrace();
                }
            }
        });
    }

    private void initiateAppUpdate() {
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
// Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            Log.d(TAG_APP_UPDATE, "add On Success Listener");
            // Both conditions are needed: an update must be available and the platform must allow
            // the IMMEDIATE type; otherwise nothing happens.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                requestUpdate(appUpdateInfo);
            }
        });
    }

    /**
     * Starts the full-screen immediate update flow for the given info, reporting back with
     * REQUEST_CODE_IMMEDIATE_UPDATE.
     */
    private void requestUpdate(AppUpdateInfo appUpdateInfo) {

        Log.d(TAG_APP_UPDATE, "request Update");
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    REQUEST_CODE_IMMEDIATE_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }

    }

    private void callFireBaseToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(LoginActivity.this, instanceIdResult -> {
                    // The token is stored in two places: PREF_FIREBASE_TOKEN in appPref, which
                    // doLogin reads, and the device token in ApplicationClass.preference.
                    appPref.setValue("PREF_FIREBASE_TOKEN", instanceIdResult.getToken());
                    ApplicationClass.preference.store_gcm_devicetoken(instanceIdResult.getToken());
                });
    }

    /**
     * Ensures a Firebase token exists, validates the two fields, then posts the credentials and
     * handles the backend reply.
     */
    public void doLogin() {

        String FCMToken = appPref.getValue("PREF_FIREBASE_TOKEN", "");
        // Covers a token fetch from onCreate that has not finished or has failed: it fetches again
        // and re-enters doLogin once the token is stored; on failure it shows a toast, so no login
        // request is sent without a token.
        if (TextUtils.isEmpty(FCMToken)) {
            showLoading();
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(LoginActivity.this, task -> {
                        hideLoading();
                        if (task.isSuccessful() && task.getResult() != null
                                && !TextUtils.isEmpty(task.getResult().getToken())) {
                            appPref.setValue("PREF_FIREBASE_TOKEN", task.getResult().getToken());
                            ApplicationClass.preference.store_gcm_devicetoken(task.getResult().getToken());
                            // The recursion stops here because PREF_FIREBASE_TOKEN is now
                            // non-empty.
                            doLogin();
                        } else {
                            showToast("Something went wrong, Please try again!");
                        }
                    });
            return;
        }

        // Input is trimmed, so a field holding only spaces counts as empty; checks stop at the
        // first empty field and mark it with an error.
        if (TextUtils.isEmpty(edtUserName.getText().toString().trim())) {
            edtUserName.setError(getResources().getString(R.string.Emp_id));
            return;
        }
        if (TextUtils.isEmpty(edtPassword.getText().toString().trim())) {
            edtPassword.setError(getResources().getString(R.string.password));
            return;
        }
        HashMap<String, Object> userHashMap = new HashMap<>();

        userHashMap.put("employee_id", edtUserName.getText().toString().trim());
        // The password is trimmed as well, so leading and trailing spaces are not sent.
        userHashMap.put("password", edtPassword.getText().toString().trim());
        userHashMap.put("device_token", FCMToken);
        userHashMap.put("device_type", "Android");
        userHashMap.put("app_id", "1");

        // The progress dialog is dismissed first thing in both onResponse and onFailure.
        StaticData.isProgressShow(this, "Please Wait...");
        apiClient.doLogin(userHashMap).enqueue(new Callback<BaseResponse<ArrayList<LoginModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<LoginModel>>> call, Response<BaseResponse<ArrayList<LoginModel>>> response) {
                StaticData.isProgressCancle();
                // A non-2xx reply only dismisses the dialog; no message is shown.
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        showToast("Something went wrong, Please try again!");
                        return;
                    }
                    // A status of "error" shows the server's own message and skips the profile
                    // handling.
                    if (response.body().getStatus().equals("error")) {
                        showToast(response.body().getMessage());
                        return;
                    }
                    if (response.body().getResponse() == null || response.body().getResponse().isEmpty()) {
                        showToast("Something went wrong, Please try again!");
                        return;
                    }
                    // Only the first LoginModel in the list is used; its five fields are saved
                    // before the dashboard opens.
                    LoginModel loginModel = response.body().getResponse().get(0);
                    ApplicationClass.preference.store_name(loginModel.getName());
                    ApplicationClass.preference.store_Emp_id(loginModel.getEmployeeId());
                    ApplicationClass.preference.store_User_Role(loginModel.getUserRole());
                    ApplicationClass.preference.store_user_id(loginModel.getUserId());
                    ApplicationClass.preference.store_Authorization(loginModel.getAuthorization());
                    navigateToDashboard();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<LoginModel>>> call, Throwable t) {
                StaticData.isProgressCancle();
                showToast("Something went wrong with server communication please try again");
            }
        });
    }

    private void navigateToDashboard() {
        startActivity(new Intent(this, DashboardActivity.class));
        // Finishing removes the login screen from the back stack, so Back from the dashboard does
        // not return here.
        finish();
    }


    /*********************   Microsoft Azure AD Implementation Part    *************************/

    private void loginWithAzureAD() {
        onCallGraphClicked();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ADAL needs this result to finish its interactive sign-in; results for the update request
        // code are passed on as well.
        azureHelper.mAuthContext.onActivityResult(requestCode, resultCode, data);
    }

    /* Starts an interactive sign-in through the token handler */
    private void onCallGraphClicked() {
        // ADAL Handler to aquire token prompt always
        mAcquireTokenHandler.sendEmptyMessage(MSG_INTERACTIVE_SIGN_IN_PROMPT_ALWAYS);
    }

    /* Use Volley to make an HTTP request to the /me endpoint from MS Graph using an access token */
    private void callGraphAPI() {
        // Called from the authentication success callbacks right after mAuthResult is assigned.
        Log.d(TAG, "Starting volley request to graph");
        /* Make sure we have a token to send to graph */
        if (mAuthResult.getAccessToken() == null) {
            // Without an access token no request is built.
            return;
        }

        // A new Volley queue is created on each call.
        RequestQueue queue = Volley.newRequestQueue(this);
        JSONObject parameters = new JSONObject();

        try {
            parameters.put("key", "value");
        } catch (Exception e) {
            Log.d(TAG, "Failed to put parameters: " + e.toString());
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, MSGRAPH_URL, parameters,
                response -> {
                    Log.d(TAG, "Response: " + response.toString());
                    updateGraphUI(response);
                }, error -> {
            // A Graph error only hides the loading indicator and logs.
            hideLoading();
            Log.d(TAG, "Error: " + error.toString());
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The header is built when Volley asks for it, using whatever token mAuthResult
                // holds at that moment.
                headers.put("Authorization", "Bearer " + mAuthResult.getAccessToken());
                return headers;
            }
        };

        Log.d(TAG, "Adding HTTP GET to Queue, Request: " + request.toString());

        // 3000 ms timeout, one retry, multiplier 1.0: Volley adds timeout × multiplier on each
        // retry, so the retry waits 3000 + 3000 × 1.0 = 6000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(
                3000,
                1,
                1.0f));

        queue.add(request);
    }


    /* Remove the accounts from the cache and clear the stored preferences. */
    private void onSignOutClicked() {
        // Clears every cached ADAL token and then all default shared preferences, including the
        // USER_ID entry.
        azureHelper.mAuthContext.getCache().removeAll();
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
        edit.clear();
        edit.apply();
    }

    /* Set the UI for successful token acquisition data */
    private void updateGraphUI(JSONObject graphResponse) {
        // Ends the loading indicator started when the interactive callback was created.
        hideLoading();
    }

    private void updateSuccessUI() {
        // Runs on the UI thread through runOnUiThread and passes the UserInfo of the current
        // mAuthResult.
        loginAuzre(mAuthResult.getUserInfo());
    }

    private void loginAuzre(UserInfo userInfo) {
        // Only the displayable id of the signed-in user is sent to the backend.
        apiClient.LoginAzure(userInfo.getDisplayableId()).enqueue(new Callback<BaseResponse<ArrayList<LoginModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<LoginModel>>> call, Response<BaseResponse<ArrayList<LoginModel>>> response) {
                hideLoading();
                // Unlike the password path, response.isSuccessful() is not checked; a missing body
                // covers failed replies.
                if (response.body() == null) {
                    showToast("Something went wrong");
                    return;
                }
                // The empty-list check runs before the status check, so an error reply with no
                // list shows its message from here.
                if (response.body().getResponse() == null || response.body().getResponse().isEmpty()) {
                    showToast(response.body().getMessage());
                    return;
                }
                if (response.body().getStatus().equals("error")) {
                    showToast(response.body().getMessage());
                    return;
                }
                // Same storage and navigation as the password login, using the first element only.
                LoginModel loginModel = response.body().getResponse().get(0);
                ApplicationClass.preference.store_name(loginModel.getName());
                ApplicationClass.preference.store_Emp_id(loginModel.getEmployeeId());
                ApplicationClass.preference.store_User_Role(loginModel.getUserRole());
                ApplicationClass.preference.store_user_id(loginModel.getUserId());
                ApplicationClass.preference.store_Authorization(loginModel.getAuthorization());
                navigateToDashboard();

            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<LoginModel>>> call, Throwable t) {
                hideLoading();
                showToast("Something went wrong with server communication please try again");
            }
        });
    }

    /* Callback used for silent requests. If it succeeds we use the access
     * token to call the Microsoft Graph, otherwise fall back to interactive sign-in.
     */
    private AuthenticationCallback<AuthenticationResult> getAuthSilentCallback() {
        return new AuthenticationCallback<AuthenticationResult>() {
            @Override
            public void onSuccess(final AuthenticationResult result) {
                // Any missing token or non-Succeeded status falls back to an interactive request
                // through the handler.
                if (result == null || TextUtils.isEmpty(result.getAccessToken())
                        || result.getStatus() != AuthenticationResult.AuthenticationStatus.Succeeded) {
                    Log.d(TAG, "Silent acquire token Authentication Result is invalid, retrying with interactive");
                    mAcquireTokenHandler.sendEmptyMessage(MSG_INTERACTIVE_SIGN_IN_PROMPT_AUTO);
                    return;
                }
                Log.d(TAG, "Successfully authenticated");
                mAuthResult = result;
                /* Successfully got a token, call graph now */
                callGraphAPI();

                // callGraphAPI runs on the callback's thread; the backend login is moved onto the
                // UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateSuccessUI();
                    }
                });

            }

            @Override
            public void onError(final Exception exc) {
                /* Failed to acquireToken */
                Log.e(TAG, "Authentication failed: " + exc.toString());

                // Only ADAL exceptions are inspected: an expired refresh token falls back to
                // interactive sign-in, and doze mode is only logged; other codes just end here.
                // Any other exception type goes straight to interactive sign-in.
                if (exc instanceof AuthenticationException) {
                    AuthenticationException authException = (AuthenticationException) exc;
                    ADALError error = authException.getCode();

                    logHttpErrors(authException);

                    if (error == ADALError.AUTH_REFRESH_FAILED_PROMPT_NOT_ALLOWED) {
                        // Tokens expired or no session, retry with interactive
                        mAcquireTokenHandler.sendEmptyMessage(MSG_INTERACTIVE_SIGN_IN_PROMPT_AUTO);
                    } else if (error == ADALError.NO_NETWORK_CONNECTION_POWER_OPTIMIZATION) {
                        // Device is in doze mode or app is in standby mode
                        Log.e(TAG, "Device is in doze mode or the app is in standby mode");
                    }
                } else {
                    mAcquireTokenHandler.sendEmptyMessage(MSG_INTERACTIVE_SIGN_IN_PROMPT_AUTO);
                }
            }
        };
    }

    private void logHttpErrors(final AuthenticationException authException) {
        // Outside 200..300 the response headers are logged: a 401 logs them, a 204 does not.
        int statusCode = authException.getServiceStatusCode();
        StringBuilder headerStringBuilder;

        Log.d(TAG, "HTTP Response code: " + authException.getServiceStatusCode());
        // 200 range is successful response, don't log as error.
        if (statusCode < 200 || statusCode > 300) {

            final HashMap<String, List<String>> headers = authException.getHttpResponseHeaders();
            // An exception may carry no headers, in which case only the status code line above is
            // logged.
            if (headers != null) {
                headerStringBuilder = new StringBuilder();
                for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                    headerStringBuilder.append(entry.getKey());
                    headerStringBuilder.append(":");
                    // Each header's value list is printed through List.toString, for example "[a,
                    // b]".
                    headerStringBuilder.append(entry.getValue().toString());
                    headerStringBuilder.append("; ");
                }
                Log.e(TAG, "HTTP Response headers: " + headerStringBuilder.toString());
            }
        }
    }

    /* Callback used for interactive request.  If succeeds we use the access
     * token to call the Microsoft Graph.
     */
    private AuthenticationCallback<AuthenticationResult> getAuthInteractiveCallback() {
        // Called while the handler builds the request, so loading appears just as acquireToken
        // starts; it is hidden by onError, the Graph error handler, updateGraphUI or the backend
        // login callbacks.
        showLoading();
        return new AuthenticationCallback<AuthenticationResult>() {
            @Override
            public void onSuccess(final AuthenticationResult result) {

                // An invalid result is logged and processing stops here.
                if (result == null || TextUtils.isEmpty(result.getAccessToken())
                        || result.getStatus() != AuthenticationResult.AuthenticationStatus.Succeeded) {
                    Log.e(TAG, "Authentication Result is invalid");
                    return;
                }

                Log.d(TAG, "Successfully authenticated");
                Log.d(TAG, "ID Token received");

                // Store our token and the user id
                mAuthResult = result;
                // Saves the signed-in user's id under USER_ID in the default shared preferences.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putString(USER_ID, result.getUserInfo().getUserId()).apply();

                /* Successfully got a token, call graph now */
                callGraphAPI();

                // After the backend login is queued, the flag below is reset so a later tap can
                // start a new interactive request.
                runOnUiThread(LoginActivity.this::updateSuccessUI);

                /* Allow further interactive sign-in requests */
                sIntSignInInvoked.set(false);
            }

            @Override
            public void onError(Exception exc) {
                // Failed to acquireToken
                hideLoading();
                Log.e(TAG, "Authentication failed: " + exc.toString());
                if (exc instanceof AuthenticationException) {

                    ADALError error = ((AuthenticationException) exc).getCode();

                    // A cancelled request is only logged; a missing token queues another prompt,
                    // which can only start once the flag is reset below; doze mode is only logged.
                    if (error == ADALError.AUTH_FAILED_CANCELLED) {
                        Log.e(TAG, "The user cancelled the authorization request");
                    } else if (error == ADALError.AUTH_FAILED_NO_TOKEN) {
                        // No token returned, prompt again
                        mAcquireTokenHandler.sendEmptyMessage(MSG_INTERACTIVE_SIGN_IN_PROMPT_ALWAYS);
                    } else if (error == ADALError.NO_NETWORK_CONNECTION_POWER_OPTIMIZATION) {
                        // Device is in doze mode or app is in standby mode
                        Log.e(TAG, "Device is in doze mode or the app is in standby mode");
                    }
                }
                // Reset on every error path so the Azure button works again.
                sIntSignInInvoked.set(false);
            }
        };
    }


    /**
     * Both buttons check connectivity first and show the network string instead of starting a
     * login.
     */
    @OnClick({R.id.btnLogin, R.id.llBtnAzureAD})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                if (!isNetworkConnected()) {
                    showToast(getResources().getString(R.string.network_not_available));
                    return;
                }
                doLogin();
                break;
            case R.id.llBtnAzureAD:
                if (!isNetworkConnected()) {
                    showToast(getResources().getString(R.string.network_not_available));
                    return;
                }
                loginWithAzureAD();
                break;
        }
    }

    /**
     * Lets the anonymous Handler pass this activity to acquireToken, where `this` would refer to
     * the handler.
     */
    public Activity getActivity() {
        return LoginActivity.this;
    }

}
