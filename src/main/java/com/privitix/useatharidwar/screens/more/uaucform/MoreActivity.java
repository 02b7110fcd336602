/*
 * Screen that fetches the app tab list from the server, shows it in a RecyclerView, and opens
 * UaUcFormHomeActivity with the tapped tab's id. On creation it loads the shared user list through
 * DataManager if StaticData holds none, then starts the tab request. The request shows a progress
 * dialog that both the response and failure callbacks dismiss. Only a body whose status is
 * "success" builds the list. The 5S audit card opens AuditDetailsActivity, and the home icon
 * closes this screen.
 */
package com.privitix.useatharidwar.screens.more.uaucform;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.manager.DataManager;
import com.privitix.useatharidwar.model.BaseModel.BaseResponse;
import com.privitix.useatharidwar.model.more.AppTabList;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.screens.more.fivesaudit.AuditDetailsActivity;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.RecyclerTouchListener;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreActivity extends AppCompatActivity {

    private ArrayList<AppTabList> appTabList = new ArrayList<>();

    @BindView(R.id.card5SAudit)
    CardView card5SAudit;
    @BindView(R.id.tv5SAudit)
    TextView tv5SAudit;
    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.rvAppTab)
    RecyclerView rvAppTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        // Binding must happen before initialization, because setData later uses rvAppTab.
        ButterKnife.bind(this);
        initialization();
    }

    private void initialization() {
        // The user list is fetched only when the shared copy is null or empty, so later visits
        // reuse it.
        if (StaticData.UserList == null || StaticData.UserList.isEmpty())
            DataManager.getInstance().getUserListing(this);
        getAppTabList();
    }

    public void getAppTabList() {
        StaticData.isProgressShow(this, getResources().getString(R.string.please_wait));
        // The authorization value and user id are read from stored preferences and sent with the
        // request.
        Call<BaseResponse<ArrayList<AppTabList>>> call = ApiClient.getApiClient().create(ApiInterface.class).GetAppTabList(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id());
        call.enqueue(new Callback<BaseResponse<ArrayList<AppTabList>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<AppTabList>>> call, Response<BaseResponse<ArrayList<AppTabList>>> response) {
                // The body is read only for a successful HTTP response; otherwise the error body
                // is logged.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        // The field is replaced with the server list, and that same list goes to
                        // setData.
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
                // Runs after each branch of a received response, and onFailure does the same for
                // network errors, so the dialog opened before the call closes on both paths.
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
     * Each call builds a new adapter and attaches a new layout manager and touch listener to
     * rvAppTab.
     */
    private void setData(final ArrayList<AppTabList> appTabList) {
        AppTabListAdapter adapter = new AppTabListAdapter(this, appTabList);
        rvAppTab.setLayoutManager(new LinearLayoutManager(this));
        rvAppTab.setAdapter(adapter);
        rvAppTab.setNestedScrollingEnabled(false);
        rvAppTab.addOnItemTouchListener(
                new RecyclerTouchListener(this, rvAppTab, new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // The position indexes the same list the adapter shows, so the extra
                        // carries the id of the tapped tab.
                        startActivity(new Intent(MoreActivity.this, UaUcFormHomeActivity.class).putExtra(StaticData.EXTRA_APP_TAB_ID, appTabList.get(position).getAppTabId()));
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                    }
                })

        );
    }

    /**
     * One handler serves both views wired in MoreActivity_ViewBinding and switches on the clicked
     * view's id.
     */
    @OnClick({R.id.card5SAudit, R.id.ivHome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card5SAudit:
                startActivity(new Intent(this, AuditDetailsActivity.class));
                break;
            case R.id.ivHome:
                finish();
                break;
        }
    }
}
