/*
 * Hosts three tabbed lists of observations and starts a new observation from a scanned QR code.
 * Selecting a tab swaps one of three fragment instances, built once with the activity, into the
 * frame container. The add button checks the camera permission, asks for it if needed, and opens
 * the scanner. Request code 1001 brings both the permission answer and the scanner result back
 * here. A scanned location id is sent to the server, and a valid answer opens UcAddNewActivity
 * with that location's details; a one-time hint overlay stays until it is tapped.
 */
package com.privitix.useatharidwar.screens.uc;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseActivity;
import com.privitix.useatharidwar.manager.DataManager;
import com.privitix.useatharidwar.model.CommonResponse;
import com.privitix.useatharidwar.model.QrResponse.Qr_Response;
import com.privitix.useatharidwar.screens.uc.fragment.ApprovalsFragment;
import com.privitix.useatharidwar.screens.uc.fragment.MyObservationFragment;
import com.privitix.useatharidwar.screens.uc.fragment.ToDoListFragment;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;
import com.privitix.useatharidwar.utils.scan_qrcode.ScanQRCodeActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UcHomeScreenActivity extends BaseActivity {

    @BindView(R.id.ivHome)
    AppCompatImageView ivHome;
    @BindView(R.id.ivAdd)
    AppCompatImageView ivAdd;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.hintLayout)
    ConstraintLayout hintLayout;


    /**
     * Each tab fragment is created once, and the same instance is swapped back in every time its
     * tab is selected again, so a fragment object lives as long as the activity.
     */
    private final MyObservationFragment myObservationFragment = new MyObservationFragment();
    private final ToDoListFragment toDoListFragment = new ToDoListFragment();
    private final ApprovalsFragment approvalsFragment = new ApprovalsFragment();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uc_home_screen);
        ButterKnife.bind(this);

        // Fetches the user list only when the shared static list is missing or empty, so returning
        // to this screen does not reload it.
        if (StaticData.UserList == null || StaticData.UserList.isEmpty()) {
            DataManager.getInstance().getUserListing(this);
        }

        // The listener must be registered before the tabs are added. Adding the first tab with
        // selected set to true fires onTabSelected, which places the first fragment in the
        // container; in the other order the frame would start empty.
        bindWidgetsWithAnEvent();
        setupTabLayout();

        // The hint stays visible until a tap on it stores "1" for the hint preference; any
        // non-empty stored value keeps it hidden on later launches.
        if (ApplicationClass.preference.get_HINT_UC().equals("")) {
            hintLayout.setVisibility(View.VISIBLE);
        } else {
            hintLayout.setVisibility(View.GONE);
        }
    }

    private void setupTabLayout() {
        // Tab order fixes the positions read by setCurrentTabFragment: 0, 1 and 2 map to the
        // observation, to-do and approvals fragments.
        tabLayout.addTab(tabLayout.newTab().setText("My Observation"), true);
        tabLayout.addTab(tabLayout.newTab().setText("To Do List"));
        tabLayout.addTab(tabLayout.newTab().setText("Approvals"));
    }

    private void bindWidgetsWithAnEvent() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                setCurrentTabFragment(tab.getPosition());
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setCurrentTabFragment(int tabPosition) {
        // Positions outside 0 to 2 match no case and leave the current fragment in place.
        switch (tabPosition) {
            case 0:
                replaceFragment(myObservationFragment);
                break;
            case 1:
                replaceFragment(toDoListFragment);
                break;
            case 2:
                replaceFragment(approvalsFragment);
                break;
        }
    }

    /*Fragment Manager to Replace the Fragments*/
    public void replaceFragment(Fragment fragment) {
        // The transaction is not added to the back stack, so the back key leaves the activity
        // rather than stepping through earlier tabs; commit schedules the swap on the main thread
        // rather than performing it at once.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    @OnClick({R.id.ivHome, R.id.ivAdd, R.id.hintLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivHome:
                // Calls the base back handling directly, so the home icon behaves like the system
                // back key.
                super.onBackPressed();
                break;
            case R.id.ivAdd:
                navigateToScan();
                break;
            case R.id.hintLayout:
                hintLayout.setVisibility(View.GONE);
                // Persists the dismissal so onCreate hides the hint on later visits.
                ApplicationClass.preference.store_HINT_UC("1");
                break;
        }
    }

    /**
     * Checks the camera permission status before navigation
     * to scan qr code screen
     *
     */
    private void navigateToScan() {
        String[] permissions = {
                Manifest.permission.CAMERA
        };
        // Below API 23 the camera permission is granted at install time, so the scanner opens
        // directly. The version test also short-circuits before arePermissionsEnabled, whose
        // checkSelfPermission calls exist only from API 23.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && !arePermissionsEnabled(permissions)) {
            requestMultiplePermissions(permissions);
        } else {
            navigateToScanQRCodeScreen();
        }
    }

    /**
     * Navigates to scan qr code screen
     */
    private void navigateToScanQRCodeScreen() {
        Intent intent = new Intent(this, ScanQRCodeActivity.class);
        // Request code 1001 is matched in onActivityResult; the permission request uses the same
        // number, but its answer arrives through a separate callback.
        startActivityForResult(intent, 1001);
    }

    /**
     * Result we get back from the scan qr code screen
     *
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans, other request codes and a missing intent are ignored without any
        // message.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            String location_id_sub_no_str = data.getStringExtra("EXTRA_SCANNED_TEXT");
            Log.d("abc", "asset_id_sub_no : " + location_id_sub_no_str);
            if (TextUtils.isEmpty(location_id_sub_no_str)) {
                return;
            }

            try {
                // The scanned text must be a JSON object with a location_id key, e.g.
                // {"location_id":"17"} leads to getQrScanData("17"). Text that is not JSON, or
                // lacks the key, throws JSONException, which is only logged, so the user sees
                // nothing.
                JSONObject jsonObject = new JSONObject(location_id_sub_no_str);
                String location_id = jsonObject.getString("location_id");
                getQrScanData(location_id);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Api Call on server to get qr response data
     *
     * @param location_id : Location id
     */
    private void getQrScanData(String location_id) {
        // Shows the base activity's loading indicator before the request is queued; the answer
        // arrives in the callback below.
        showLoading();

        Call<CommonResponse<Qr_Response>> call = apiClient.getQrResponse(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(), location_id);
        call.enqueue(new Callback<CommonResponse<Qr_Response>>() {
            @Override
            public void onResponse(Call<CommonResponse<Qr_Response>> call, Response<CommonResponse<Qr_Response>> response) {
                // Every response, successful or not, is passed to handleApiError before its body
                // is read.
                handleApiError(response);
                if (response.isSuccessful()) {

                    if (response.body() != null) {

                        // A "success" status with an empty location name means the code matched no
                        // location, so a dialog is shown instead of opening the add screen.
                        if (response.body().getStatus().equals("success")) {

                            Qr_Response qr_response = response.body().getResponse();

                            if (TextUtils.isEmpty(qr_response.getLocationName())) {
                                getDisplayMessage("Invalid QR Code.");

                            } else {
                                // The four values passed to UcAddNewActivity come from the
                                // server's answer, not from the scanned text.
                                String location_id = qr_response.getLocationId();
                                String location_name = qr_response.getLocationName();
                                String owner_name = qr_response.getLocationOwnerName();
                                String owner_mobile = qr_response.getLocationOwner();

                                Intent intent = UcAddNewActivity.getStartIntent(UcHomeScreenActivity.this, location_id, location_name, owner_name, owner_mobile);
                                startActivity(intent);
                            }
                        } else if (response.body().getStatus().equals("invalid")) {
                            // An "invalid" status hands the server's message to the base logout
                            // alert.
                            makeAlertForLogout(response.body().getMessage());
                        } else if (response.body().getStatus().equals("error")) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<Qr_Response>> call, Throwable t) {
                // Network and conversion failures go to the Throwable overload of handleApiError.
                handleApiError(t);
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean flag = true;
        switch (requestCode) {
            case 1001:
                // The scanner opens only if every requested permission was granted; one denial
                // leaves the user on this screen with no message.
                for (Integer check : grantResults) {
                    if (check != PackageManager.PERMISSION_GRANTED) {
                        flag = false;
                        break;
                    }
                }
                if (flag) {
                    navigateToScanQRCodeScreen();
                }
                break;
        }
    }

    /**
     * A function to check if given permissions are already provided or not.
     *
     * @param permissions List of permissions to be checked
     * @return True when all the permissions enabled otherwise false.
     */
    @Override
    protected boolean arePermissionsEnabled(String[] permissions) {
        // Returns false at the first permission not granted; an empty array returns true.
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A function to request multiple permissions at once
     *
     * @param permissions List of permissions to be requested
     */
    @Override
    protected void requestMultiplePermissions(String[] permissions) {
        // Only permissions not yet granted are requested, under code 1001, so
        // onRequestPermissionsResult can resume the navigation.
        List<String> ungrantedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                ungrantedPermissions.add(permission);
            }
        }
        requestPermissions(ungrantedPermissions.toArray(new String[ungrantedPermissions.size()]), 1001);
    }

    /**
     * Message display
     *
     * @param dialog_message : Message
     */
    private void getDisplayMessage(String dialog_message) {

        // The single positive button only dismisses the dialog; nothing else runs after the user
        // closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(UcHomeScreenActivity.this);
        builder.setMessage(dialog_message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
