/*
 * Hosts the main screen: a navigation drawer whose items either swap fragments into one container
 * or open other activities, plus a first-run hint overlay and a version label. In onCreate it
 * binds views, asks Play Core whether an immediate update can start, applies the stored language,
 * shows the home fragment and requests user listings through DataManager. Each onResume queries
 * update state again so that an update already in progress is resumed. Every fragment swap goes
 * onto the back stack, and onBackPressed uses the depth of that stack to choose between popping
 * and a two-press exit.
 */
package com.privitix.useatharidwar.screens;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseActivity;
import com.privitix.useatharidwar.manager.DataManager;
import com.privitix.useatharidwar.model.BaseModel.BaseResponse;
import com.privitix.useatharidwar.model.UserApproverReviewerListModel;
import com.privitix.useatharidwar.model.UserListModel;
import com.privitix.useatharidwar.screens.approver.ApproverFragment;
import com.privitix.useatharidwar.screens.dashboard.HomeFragment;
import com.privitix.useatharidwar.screens.language.LanguageActivity;
import com.privitix.useatharidwar.screens.more.uaucform.MoreActivity;
import com.privitix.useatharidwar.screens.myschedule.CalenderFragment;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import org.jetbrains.annotations.NotNull;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Request code passed with each immediate update flow, so that flow's result can be told apart
     * from other activity results.
     */
    public static final int REQUEST_CODE_IMMEDIATE_UPDATE = 1212;
    public FragmentManager fragmentManager = getSupportFragmentManager();
    @BindView(R.id.hintLayout)
    ConstraintLayout hintLayout;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ivMenu)
    AppCompatImageView ivMenu;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.navigationView)
    NavigationView navigationView;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvAppVersion)
    TextView tvAppVersion;
    /**
     * The first back press at the root of the back stack sets this flag, and a task posted for
     * 2000 ms later clears it. A second press while it is still true finishes the activity.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /** Log tag for app update messages */
    private final String TAG_APP_UPDATE = "App Update";
    private Task<AppUpdateInfo> appUpdateInfoTask;
    private AppUpdateManager appUpdateManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        navigationView.setNavigationItemSelectedListener(this);

        /** Initiate Appupdate*/
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Checks once for a new update; checkUpdate in onResume queries separately for one in
        // progress.
        initiateAppUpdate();

        // Runs before the drawer header is inflated and the home fragment is added, so those load
        // their strings with the stored language applied.
        setLocal(ApplicationClass.preference.getLanguage());
        View header = navigationView.inflateHeaderView(R.layout.item_header);
        TextView tvUserName = header.findViewById(R.id.tvUserName);
        tvUserName.setText(ApplicationClass.preference.get_Name());

        /* Fragment Transection with Replace*/
        setFragment(new HomeFragment());
        hintLayout = findViewById(R.id.hintLayout);
        // An empty stored hint value means the hint was never dismissed, so the overlay is shown.
        // Any other value hides it.
        if (ApplicationClass.preference.get_HINT_HOME().equals("")) {
            hintLayout.setVisibility(View.VISIBLE);
        } else {
            hintLayout.setVisibility(View.GONE);
        }
        // Dismissing stores "1", so on later launches the check above hides the overlay from the
        // start.
        hintLayout.setOnClickListener(view -> {
            hintLayout.setVisibility(View.GONE);
            ApplicationClass.preference.store_HINT_HOME("1");
        });
        // Fills the v_value string resource with the fixed text "6.3", not with the installed
        // package version.
        tvAppVersion.setText(getString(R.string.v_value, "6.3"));
        DataManager.getInstance().getUserListing(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate, so an immediate
        // update left unfinished is resumed whenever the user comes back.
        checkUpdate();
    }

    private void checkUpdate() {
        Log.d(TAG_APP_UPDATE, "check Update");

        // A fresh query on each call, so the result reflects the current update state.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {

            // Only an update the app itself already started matches here. A plain UPDATE_AVAILABLE
            // is left to initiateAppUpdate.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // If an in-app update is already running, resume the update.
                Log.d(TAG_APP_UPDATE, "update Availability true");
                try {
                    // Restarts the immediate flow with the same request code, so the user sees the
                    // blocking update screen again.
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this,
                            REQUEST_CODE_IMMEDIATE_UPDATE);
                } catch (IntentSender.SendIntentException e) {
                    // A failed launch is only logged. Nothing tries again until the next onResume.
                    e.printStackTrace();
                }
            }

        });
    }

    private void initiateAppUpdate() {
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            Log.d(TAG_APP_UPDATE, "add On Success Listener");
            // Both conditions must hold: an update has to be published, and Play has to allow the
            // immediate type for it. Otherwise no flow starts and the app keeps running as it is.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                requestUpdate(appUpdateInfo);
            }
        });
    }

    private void requestUpdate(AppUpdateInfo appUpdateInfo) {

        Log.d(TAG_APP_UPDATE, "request Update");

        try {
            // IMMEDIATE is a full-screen blocking flow, and its outcome comes back as an activity
            // result tagged REQUEST_CODE_IMMEDIATE_UPDATE.
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    REQUEST_CODE_IMMEDIATE_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ivMenu)
    public void onViewClicked() {
        mDrawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Changes only the toolbar text view. A String argument resolves to this overload rather than
     * to Activity.setTitle(CharSequence).
     */
    public void setTitle(String toolbarTitle) {
        tvPageTitle.setText(toolbarTitle);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer is closed for every item, including logout and ids not handled below.
        closeDrawer();
        // Fragment items replace the main container, activity items open on top of this screen,
        // and logout only asks for confirmation. Ids not listed here do nothing more.
        switch (item.getItemId()) {
            case R.id.nav_home:
                setFragment(new HomeFragment());
                break;
            case R.id.nav_more:
                startActivity(new Intent(this, MoreActivity.class));
                break;
            case R.id.nav_language:
                startActivity(new Intent(DashboardActivity.this, LanguageActivity.class));
                break;
            case R.id.nav_calender:
                setFragment(new CalenderFragment());
                break;

            case R.id.nav_approver:
                setFragment(new ApproverFragment());
                break;

            case R.id.nav_logout:
                makeAlertForLogout("Are you sure want to logout?");
                break;
        }

        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }

    public void closeDrawer() {
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        }
    }

    public void setFragment(Fragment fragment) {
        if (fragment != null) {
            // Replaces whatever is in frame_main, tags the fragment with its simple class name,
            // and records the swap on the back stack so Back can undo it.
            fragmentManager.beginTransaction().
                    replace(R.id.frame_main, fragment, fragment.getClass().getSimpleName()).addToBackStack(null).commit();
            closeDrawer();
        } else {
            // error in creating fragment
            Log.e("TAG", "Error in creating fragment");
        }
    }

    @Override
    public void onBackPressed() {
        // The setFragment call in onCreate leaves one entry on the back stack. For example, after
        // Home then Calendar the count is 2, so Back pops to Home; at a count of 1, Back goes to
        // the two-press exit instead of emptying the container.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            if (!doubleBackToExitPressedOnce) {
                this.doubleBackToExitPressedOnce = true;
                showToast("Please click BACK again to exit.");

                // After 2000 ms the flag resets, so two presses further apart than that only ever
                // show the toast.
                new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
            } else {
                finish();
            }
        }
    }

    private void getUserListing() {
        // Sends the stored authorization and user id, with an empty string as the third argument.
        Call<BaseResponse<UserApproverReviewerListModel>> call = apiClient.getUserApproverReviewerList(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(), "");
        call.enqueue(new Callback<BaseResponse<UserApproverReviewerListModel>>() {
            @Override
            public void onResponse(@NotNull Call<BaseResponse<UserApproverReviewerListModel>> call, @NotNull Response<BaseResponse<UserApproverReviewerListModel>> response) {
                // handleApiError sees every response, successful or not, before the status is
                // examined.
                handleApiError(response);
                if (response.isSuccessful() && response.body() != null) {
                    // The body's status string picks the action. A status other than the three
                    // cases below is ignored.
                    switch (response.body().getStatus()) {
                        case "success":
                            StaticData.UserList = response.body().getResponse().getUserList();
                            StaticData.ApproverList = response.body().getResponse().getApproverList();

                            // A prompt entry with id "0" and role "0" is inserted at index 0, so
                            // the first item in LineManagerList is the prompt rather than a real
                            // approver.
                            UserListModel userListModel = new UserListModel();
                            userListModel.setName("Select Line Manager");
                            userListModel.setUserId("0");
                            userListModel.setUserRole("0");

                            StaticData.LineManagerList = response.body().getResponse().getApproverList();
                            StaticData.LineManagerList.add(0, userListModel);

                            StaticData.SaftyList = response.body().getResponse().getSafetyList();

                            // Same pattern for the safety business partner prompt, which goes in
                            // at index 0 of SmatSaftyList.
                            UserListModel saftyBusinessPartner = new UserListModel();
                            saftyBusinessPartner.setName("Select Safety Business Partner");
                            saftyBusinessPartner.setUserId("0");
                            saftyBusinessPartner.setUserRole("0");

                            StaticData.SmatSaftyList = response.body().getResponse().getSafetyList();
                            StaticData.SmatSaftyList.add(0, saftyBusinessPartner);
                            break;
                        case "invalid":
                            // An "invalid" status shows the logout confirmation with the server's
                            // message.
                            makeAlertForLogout(response.body().getMessage());
                            break;
                        case "error":
                            showToast(response.body().getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<BaseResponse<UserApproverReviewerListModel>> call, @NotNull Throwable t) {
                // Network or conversion failures reach the same handler, with the throwable
                // instead of a response.
                handleApiError(t);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reapplies the stored language whenever the activity returns from being stopped, for
        // example after coming back from LanguageActivity.
        setLocal(ApplicationClass.preference.getLanguage());
    }

    private void setLocal(String language) {
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // Newer API levels use setLocale, and older ones set the public locale field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The language code is lower-cased and paired with the country "IN". For example, a
            // stored "HI" becomes the locale hi_IN.
            configuration.setLocale(new Locale(language.toLowerCase(), "IN"));
        } else {
            configuration.locale = new Locale(language.toLowerCase(), "IN");
        }
        // Writes the changed configuration back into this activity's Resources, so later string
        // lookups use the new locale.
        resources.updateConfiguration(configuration, displayMetrics);
    }
}
