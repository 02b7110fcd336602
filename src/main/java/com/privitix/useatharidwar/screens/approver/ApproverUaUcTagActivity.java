/*
 * Lists the app tabs available to the approver and opens the tagged list for the tab the user
 * taps. onCreate binds the views, and initView starts the network request and then sets up the
 * RecyclerView with an AppTabListAdapter over an empty list. When the request succeeds, setData
 * replaces both the activity's list and the adapter's list and refreshes the view. The tap handler
 * reads the app tab ID from the activity's list by position, so that list and the adapter's list
 * must hold the same entries.
 */
package com.privitix.useatharidwar.screens.approver;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.BaseModel.BaseResponse;
import com.privitix.useatharidwar.model.more.AppTabList;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.screens.more.uaucform.AppTabListAdapter;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.RecyclerTouchListener;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApproverUaUcTagActivity extends AppCompatActivity {

    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.rvApprover)
    RecyclerView rvApprover;

    private AppTabListAdapter appTabListAdapter;
    /**
     * Empty until the response arrives, so before that there are no rows to tap. setData keeps
     * this field and the adapter's list in step.
     */
    private ArrayList<AppTabList> appTabList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approver_ua_uc_tag);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The request starts before the adapter exists. This works because the Retrofit callback
        // runs later on the main thread, after initView has finished creating appTabListAdapter.
        AppTabListApi();
        appTabListAdapter = new AppTabListAdapter(this, appTabList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvApprover.setLayoutManager(layoutManager);
        rvApprover.setAdapter(appTabListAdapter);

        // A tap reaches onClick with the row position and opens ApproverUaUcTagListActivity,
        // passing that tab's ID in StaticData.EXTRA_APP_TAB_ID; the long-press callback does
        // nothing.
        rvApprover.addOnItemTouchListener(new RecyclerTouchListener(this, rvApprover, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                startActivity(new Intent(ApproverUaUcTagActivity.this, ApproverUaUcTagListActivity.class)
                        .putExtra(StaticData.EXTRA_APP_TAB_ID, appTabList.get(position).getAppTabId()));
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Shows a progress dialog, then asks the server for the tab list using the stored
     * authorization and user ID. onResponse and onFailure both close the dialog as their last
     * step.
     */
    public void AppTabListApi() {
        StaticData.isProgressShow(this, getResources().getString(R.string.please_wait));
        ApiClient.getApiClient().create(ApiInterface.class)
                .GetAppTabList(ApplicationClass.preference.get_Authorization(),
                        ApplicationClass.preference.get_user_id())
                .enqueue(new Callback<BaseResponse<ArrayList<AppTabList>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<ArrayList<AppTabList>>> call,
                                           Response<BaseResponse<ArrayList<AppTabList>>> response) {
                        // Only a successful HTTP code whose body status is "success" updates the
                        // list. Other statuses and error bodies are only logged, and the list
                        // already on screen stays.
                        if (response.isSuccessful()) {
                            if (response.body().getStatus().equals("success")) {
                                appTabList = response.body().getResponse();
                                setData(appTabList);
                            } else {
                                Log.d("resp", " : " + response.body().getStatus());
                            }
                            if (!response.body().getStatus().equals("invalid")) {
                                Log.d("resp", " : " + response.body().getStatus());
                            }
                        } else {
                            Log.d("ErrorBody", " : " + response.errorBody().toString());
                        }
                        StaticData.isProgressCancle();
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<ArrayList<AppTabList>>> call, Throwable t) {
                        StaticData.isProgressCancle();
                        Log.d("ErrorBody", " : " + t.getLocalizedMessage());
                    }
                });
    }

    /**
     * Gives the new list to both the field and the adapter before notifyDataSetChanged, so the tap
     * handler and the rows read the same entries.
     */
    private void setData(ArrayList<AppTabList> appTabList) {
        this.appTabList = appTabList;
        appTabListAdapter.updateAppTabList(appTabList);
        appTabListAdapter.notifyDataSetChanged();
    }

    /**
     * The home icon works as back and closes this screen.
     */
    @OnClick(R.id.ivHome)
    public void onViewClicked() {
        super.onBackPressed();
    }
}
