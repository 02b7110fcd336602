/*
 * Shows a reviewer's list of audit entries for one app tab, fetched from the server and displayed
 * in a vertical RecyclerView. initView reads the tab id from the launching intent, wires the
 * adapter and tap handler, then calls getData. getData posts the request and, on a "success"
 * status, hands the returned list to setAdapterData. The list field is shared by the adapter
 * refresh and the tap handler, which opens the details screen with request code 101; an OK result
 * from that screen makes getData reload the list.
 */
package com.privitix.useatharidwar.screens.reviewer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.BaseModel.BaseResponse;
import com.privitix.useatharidwar.model.more.AppTabAuditListResp;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.RecyclerTouchListener;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewerUaUcTagListActivity extends AppCompatActivity {
    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.rvApproverUaUcTagList)
    RecyclerView rvApproverUaUcTagList;

    /**
     * Created once in initView; later data reaches it through updateList rather than through a new
     * adapter.
     */
    private ReviewerListAdapter appTabListAdapter;
    /**
     * Unset until the first successful fetch assigns it; the tap handler reads entries from it by
     * adapter position.
     */
    private ArrayList <AppTabAuditListResp> appTabAuditList;
    /**
     * Server id of the app tab; when it is absent or empty, getData returns without making a
     * request.
     */
    private String appTabId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reviewer_ua_uc_tag_list);

        // Must follow setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent i = getIntent();
        if (i != null) {
            appTabId = i.getStringExtra(StaticData.EXTRA_APP_TAB_ID);
        }

        // Created before any data is loaded; setAdapterData supplies the fetched list later.
        appTabListAdapter = new ReviewerListAdapter(this, appTabAuditList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApproverUaUcTagList.setLayoutManager(linearLayoutManager);
        rvApproverUaUcTagList.setAdapter(appTabListAdapter);

        rvApproverUaUcTagList.addOnItemTouchListener(new RecyclerTouchListener(this, rvApproverUaUcTagList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Intent i = new Intent(ReviewerUaUcTagListActivity.this, ReviewerUaUcTagDetailsActivity.class);
                // The tapped row's entry travels in the intent, so the details screen needs no
                // second fetch; code 101 matches the check in onActivityResult.
                i.putExtra(StaticData.EXTRA_APP_TAB_LIST_DATA, appTabAuditList.get(position));
                startActivityForResult(i, 101);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        getData();
    }

    private void getData() {
        // Skips the request entirely, for example when the activity was started without the tab id
        // extra.
        if (TextUtils.isEmpty(appTabId))return;

        // The progress dialog shown here is dismissed in both onResponse and onFailure, so each
        // outcome of the call closes it.
        StaticData.isProgressShow(ReviewerUaUcTagListActivity.this, getResources().getString(R.string.please_wait));
        ApiInterface apiService = ApiClient.getApiClient().create(ApiInterface.class);
        // The stored token and user id are sent with the tab id as the request arguments.
        String authToken = ApplicationClass.preference.get_Authorization();
        String userId = ApplicationClass.preference.get_user_id();

        Call<BaseResponse<ArrayList<AppTabAuditListResp>>> call = apiService.GetAppTabAuditReviewerList(authToken, userId, appTabId);
        call.enqueue(new Callback<BaseResponse<ArrayList<AppTabAuditListResp>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<AppTabAuditListResp>>> call, Response<BaseResponse<ArrayList<AppTabAuditListResp>>> response) {
                // isSuccessful means an HTTP 2xx code; any other code only logs the error body and
                // leaves the list unchanged.
                if (response.isSuccessful()) {
                    if (!response.body().getStatus().equals("error")) {
                        Log.d("resp", " : " + response.body().getMessage());
                    }

                    // Only a status of exactly "success" updates the list; any other status, such
                    // as "error" or "invalid", keeps the current rows and is just logged.
                    if (response.body().getStatus().equals("success")) {
                        setAdapterData(response.body().getResponse());
                    } else {
                        Log.d("resp", " : " + response.body().getStatus());
                    }

                    if (!response.body().getStatus().equals("invalid")) {
                        Log.d("resp", " : " + response.body().getStatus());
                    }
                } else {
                    Log.d("ErrorBody", " : " + response.errorBody().toString());
                }
                // Runs after any HTTP response, successful or not.
                StaticData.isProgressCancle();
            }

            @Override
            public void onFailure(final Call<BaseResponse<ArrayList<AppTabAuditListResp>>> call, final Throwable t) {
                StaticData.isProgressCancle();
                Log.d("ErrorBody", " : " + t.getLocalizedMessage());
            }
        });

    }

    /**
     * Replaces the field as well as the adapter's data, so tap positions index the same list the
     * adapter shows.
     */
    private void setAdapterData(ArrayList<AppTabAuditListResp> list) {
        appTabAuditList = list;
        appTabListAdapter.updateList(list);
        appTabListAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.ivHome)
    public void onViewClicked() {
        // The home icon behaves like the back button and leaves this screen.
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reload the list when the details screen reports a change
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // Refetches with the same tab id, so changes made on the details screen show up in the
            // list.
            getData();
        }
    }

    /**
     * Shows a message with a single positive button; tapping it leaves the screen the same way
     * back does.
     */
    private void getDisplayMessage(String Msg) {
        new AlertDialog.Builder(ReviewerUaUcTagListActivity.this).setMessage(Msg)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ReviewerUaUcTagListActivity.super.onBackPressed();
                    }
                })
                .show();
    }
}
