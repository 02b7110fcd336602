/*
 * On create, the screen binds its views, reads the app tab id from the intent, sets up the adapter
 * and the row-tap listener, and then fetches the approver's audits for that tab. The fetch sends
 * the auth token, the user id and the tab id. On a "success" status, the returned list becomes
 * both the adapter's data and the list that taps index into. Tapping a row sends its audit to the
 * details screen under request code 101, and only a RESULT_OK return fetches again. Failures and
 * other statuses are only logged, so the rows already shown stay.
 */
package com.privitix.useatharidwar.screens.approver;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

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

/**
 * Lists the UA/UC audits of one app tab waiting for this approver; a row opens
 * ApproverUaUcTagDetailsActivity and the list reloads when it returns RESULT_OK.
 */
public class ApproverUaUcTagListActivity extends AppCompatActivity {
    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.rvApproverUaUcTagList)
    RecyclerView rvApproverUaUcTagList;

    /**
     * Created once in initView; later loads replace only its list.
     */
    private ApproverListAdapter appTabListAdapter;
    private ArrayList<AppTabAuditListResp> appTabAuditList;
    private String appTabId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approver_ua_uc_tag_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            appTabId = getIntent().getStringExtra(StaticData.EXTRA_APP_TAB_ID);
        }

        // appTabAuditList is still null at this point, so the adapter receives no rows until
        // setAdapterData passes a list.
        appTabListAdapter = new ApproverListAdapter(this, appTabAuditList);
        rvApproverUaUcTagList.setLayoutManager(new LinearLayoutManager(this));
        rvApproverUaUcTagList.setAdapter(appTabListAdapter);

        rvApproverUaUcTagList.addOnItemTouchListener(new RecyclerTouchListener(this, rvApproverUaUcTagList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Ignores taps before the first successful load, while the field is still null.
                if (appTabAuditList == null) return;
                Intent i = new Intent(ApproverUaUcTagListActivity.this, ApproverUaUcTagDetailsActivity.class);
                // The row object travels as an intent extra, so AppTabAuditListResp has to be
                // Serializable or Parcelable for this overload to accept it.
                i.putExtra(StaticData.EXTRA_APP_TAB_LIST_DATA, appTabAuditList.get(position));
                // onActivityResult checks for 101 before deciding to reload.
                startActivityForResult(i, 101);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        getData();
    }

    private void getData() {
        // With no tab id from the intent there is nothing to ask for, so neither a request nor the
        // progress dialog starts.
        if (TextUtils.isEmpty(appTabId)) return;

        // Shown before the request; both callbacks cancel it, so it never stays open after an
        // answer or failure.
        StaticData.isProgressShow(this, getResources().getString(R.string.please_wait));
        ApiClient.getApiClient().create(ApiInterface.class)
                .GetAppTabAuditArroverList(ApplicationClass.preference.get_Authorization(),
                        ApplicationClass.preference.get_user_id(), appTabId)
                .enqueue(new Callback<BaseResponse<ArrayList<AppTabAuditListResp>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<ArrayList<AppTabAuditListResp>>> call, Response<BaseResponse<ArrayList<AppTabAuditListResp>>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // Only the literal status "success" replaces the rows; any other
                            // status is logged and the previous rows remain.
                            if (response.body().getStatus().equals("success")) {
                                setAdapterData(response.body().getResponse());
                            } else {
                                Log.d("resp", " : " + response.body().getStatus());
                            }
                        } else {
                            Log.d("ErrorBody", " : " + response.code());
                        }
                        // Runs after every branch of onResponse, so the dialog closes whether rows
                        // were loaded or not.
                        StaticData.isProgressCancle();
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<ArrayList<AppTabAuditListResp>>> call, Throwable t) {
                        // Network and parsing failures end here; the dialog is closed and the old
                        // rows are left untouched.
                        StaticData.isProgressCancle();
                        Log.d("ErrorBody", " : " + t.getLocalizedMessage());
                    }
                });
    }

    private void setAdapterData(ArrayList<AppTabAuditListResp> list) {
        // The field and the adapter share one list, so tap positions match the rows shown.
        appTabAuditList = list;
        // The new list is handed over and then every row is redrawn, because no finer change
        // information is available.
        appTabListAdapter.updateList(list);
        appTabListAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ivHome)
    public void onViewClicked() {
        // Home just leaves the screen, the same way a back press would.
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads. Leaving the details screen with back gives the default
        // RESULT_CANCELED, so the list stays as it was.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            getData();
        }
    }
}
