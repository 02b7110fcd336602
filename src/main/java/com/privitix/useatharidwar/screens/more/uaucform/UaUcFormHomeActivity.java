/*
 * Home screen for one app tab, with two tabs, each showing a fragment that receives the tab id
 * from the launching intent. The tab listener is registered before the tabs are added, so adding
 * the first tab as selected fires onTabSelected and shows the first fragment. Two requests then
 * run one after the other, first the safety partner list and then the line manager list, and each
 * stores its result in StaticData with a placeholder at index 0. One progress dialog covers both.
 * The add icon resets stored form selections and opens the new-entry screen, and a successful
 * result reloads the first tab.
 */
package com.privitix.useatharidwar.screens.more.uaucform;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.UserListModel;
import com.privitix.useatharidwar.model.UserRoot;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;
import com.google.android.material.tabs.TabLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UaUcFormHomeActivity extends AppCompatActivity implements View.OnClickListener {
    private TabLayout tabLayout;
    private ImageView ivAdd, iv_home_;
    /**
     * Read once from the intent and passed to both fragments and to the new-entry screen; it is
     * null if the extra was absent.
     */
    private String AppTabId;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ua_uc_form_home);
        initialization();
        bindWidgetsWithAnEvent();
        setupTabLayout();
        UserSaftyListApi();
    }

    private void initialization() {
        if (getIntent() != null)
            AppTabId = getIntent().getStringExtra(StaticData.EXTRA_APP_TAB_ID);
        tabLayout = findViewById(R.id.tabs);
        ivAdd = findViewById(R.id.ivAdd);
        iv_home_ = findViewById(R.id.ivHome);
        ivAdd.setOnClickListener(this);
        iv_home_.setOnClickListener(this);
        tvTitle = findViewById(R.id.tvTitle);
    }

    public void UserSaftyListApi() {
        // The shared list is emptied first, so a failed or non-success response leaves it empty
        // and does not keep earlier entries.
        StaticData.reviewerList.clear();
        StaticData.isProgressShow(this, getResources().getString(R.string.please_wait));
        Call<UserRoot> call = ApiClient.getApiClient().create(ApiInterface.class).Get_User_Safty_List(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id());
        call.enqueue(new Callback<UserRoot>() {
            @Override
            public void onResponse(Call<UserRoot> call, Response<UserRoot> response) {
                // A null body, such as on an HTTP error, is treated like a non-success result.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    StaticData.reviewerList = response.body().getRoot();
                    // The placeholder has user id and role "0" and is inserted at index 0, ahead
                    // of the users the server returned.
                    UserListModel listModel = new UserListModel();
                    listModel.setName("Select Safety Business Partner");
                    listModel.setUserId("0");
                    listModel.setUserRole("0");
                    StaticData.reviewerList = response.body().getRoot();
                    StaticData.reviewerList.add(0, listModel);
                }
                // The approver request starts only after this one ends, whether it succeeded or
                // not, so the two requests run one after the other.
                UserApproverListApi();
            }

            @Override
            public void onFailure(Call<UserRoot> call, Throwable t) {
                UserApproverListApi();
            }
        });
    }

    public void UserApproverListApi() {
        // No dialog is opened here; the one opened by UserSaftyListApi stays up until this call
        // completes.
        StaticData.approverList.clear();
        Call<UserRoot> call = ApiClient.getApiClient().create(ApiInterface.class).Get_User_Approver_List(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id());
        call.enqueue(new Callback<UserRoot>() {
            @Override
            public void onResponse(Call<UserRoot> call, Response<UserRoot> response) {
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    StaticData.approverList = response.body().getRoot();
                    UserListModel listModel = new UserListModel();
                    listModel.setName("Select Line Manager");
                    listModel.setUserId("0");
                    listModel.setUserRole("0");
                    StaticData.approverList = response.body().getRoot();
                    StaticData.approverList.add(0, listModel);
                }
                // The shared dialog is closed here and in onFailure, since the first request does
                // not close it.
                StaticData.isProgressCancle();
            }

            @Override
            public void onFailure(Call<UserRoot> call, Throwable t) {
                StaticData.isProgressCancle();
            }
        });
    }

    private void setupTabLayout() {
        // The tab order matches the positions in setCurrentTabFragment: 0 is "Action by you" and 1
        // is "Action to you".
        tabLayout.addTab(tabLayout.newTab().setText("Action by you" + ""), true);
        tabLayout.addTab(tabLayout.newTab().setText("Action to you " + ""));
    }

    private void bindWidgetsWithAnEvent() {
        // setting on tab selected listener to tablayout
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setCurrentTabFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivAdd:
                // Resets the stored plant, location, sub-location, user and observed-person values
                // before the new-entry screen opens.
                ApplicationClass.preference.setPlantId("");
                ApplicationClass.preference.setPlantName("");
                ApplicationClass.preference.setlocationId("");
                ApplicationClass.preference.setlocation("");
                ApplicationClass.preference.setSubLocationId("");
                ApplicationClass.preference.setSubLocation("");
                ApplicationClass.preference.setUserId("");
                ApplicationClass.preference.setUserNmae("");
                ApplicationClass.preference.setPersonBeingObserved("");
                Intent intent = new Intent(this, NewAddUaUcActivity.class);
                intent.putExtra(StaticData.EXTRA_APP_TAB_ID, AppTabId);
                // Request code 101 is checked in onActivityResult to reload the first tab.
                startActivityForResult(intent, 101);
                break;
            case R.id.ivHome:
                onBackPressed();
                break;
        }
    }

    /**
     * Shows the fragment for the selected tab.
     */
    private void setCurrentTabFragment(int tabPosition) {
        // Positions other than 0 and 1 do nothing. Each selection makes a new fragment instance,
        // so no fragment state carries over between tab switches.
        switch (tabPosition) {
            case 0:
                replaceFragment(setFragment(new ActionByYouUaUcFragment()));
                break;
            case 1:
                replaceFragment(setFragment(new ActionToYouUaUcFragment()));
                break;
        }
    }

    public Fragment setFragment(Fragment fragment) {
        Bundle b = new Bundle();
        // The fragments read the tab id under the same key that the launching intent used.
        b.putString(StaticData.EXTRA_APP_TAB_ID, AppTabId);
        fragment.setArguments(b);
        return fragment;
    }

    public void replaceFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_container, fragment);
        // commitAllowingStateLoss lets the swap go through even after the activity's state has
        // been saved, but such a change can be lost if the activity is then recreated.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 101 reloads, and it builds a new first-tab fragment directly
        // rather than going through the tab listener.
        if (requestCode == 101 && resultCode == RESULT_OK)
            setCurrentTabFragment(0);
    }
}
