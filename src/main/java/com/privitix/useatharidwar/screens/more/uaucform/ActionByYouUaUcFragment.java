/*
 * Lists UA/UC audits for one app tab, taking the tab id from its arguments. onCreateView wires the
 * adapter and starts getData. getData shows progress, sends the request built by listCall, and
 * hands the outcome to setData, which switches between the list and the empty text. listCall and
 * onRowClick are the overridable hooks, so a subclass can load another list and react to taps
 * while keeping this loading and display flow. getData can be called again to reload.
 */
package com.privitix.useatharidwar.screens.more.uaucform;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseFragment;
import com.privitix.useatharidwar.model.BaseModel.BaseResponse;
import com.privitix.useatharidwar.model.more.AppTabAuditListResp;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Action by you" tab of one app tab: the UA/UC audits this user raised (apptab/audit/list). The
 * app tab id comes in the arguments under StaticData.EXTRA_APP_TAB_ID.
 */
public class ActionByYouUaUcFragment extends BaseFragment {

    private RecyclerView rvAuditList;
    private ProgressBar progressBar;
    private TextView tvNoData;

    /**
     * Protected so a subclass can read the tapped row's item by position.
     */
    protected AppTabAuditListAdapter mAdapter;
    /**
     * Null when no arguments were given. It is passed as-is into the list request.
     */
    protected String appTabId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ua_uc_audit_list, container, false);
        rvAuditList = view.findViewById(R.id.rvAuditList);
        progressBar = view.findViewById(R.id.progressBar);
        tvNoData = view.findViewById(R.id.tvNoData);
        // Read before getData below, which sends appTabId with the request.
        if (getArguments() != null)
            appTabId = getArguments().getString(StaticData.EXTRA_APP_TAB_ID);

        // Passed as a method reference on this, so a subclass's override of onRowClick is what row
        // taps reach.
        mAdapter = new AppTabAuditListAdapter(getContext(), this::onRowClick);
        rvAuditList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAuditList.setAdapter(mAdapter);
        getData();
        return view;
    }

    /**
     * The audits this user raised have no action screen, so a tap does nothing here.
     */
    protected void onRowClick(int pos) {
    }

    /**
     * Hook for the request itself. Overriding it changes which list is fetched, while the
     * progress, error and empty-state handling stay shared.
     */
    protected Call<BaseResponse<ArrayList<AppTabAuditListResp>>> listCall(String authorization, String userId) {
        return apiClient.GetAppTabAuditList(authorization, userId, appTabId);
    }

    protected void getData() {
        // Shows progress and hides the empty text while the request is out. setData reverses both
        // in every outcome.
        progressBar.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.GONE);
        listCall(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id())
                .enqueue(new Callback<BaseResponse<ArrayList<AppTabAuditListResp>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<ArrayList<AppTabAuditListResp>>> call, Response<BaseResponse<ArrayList<AppTabAuditListResp>>> response) {
                        // Every reply goes through handleApiError first. Anything other than a
                        // successful response with a body, status "success" and a non-null list
                        // ends up as an empty list, which shows tvNoData.
                        handleApiError(response);
                        ArrayList<AppTabAuditListResp> list = new ArrayList<>();
                        if (response.isSuccessful() && response.body() != null
                                && "success".equals(response.body().getStatus()) && response.body().getResponse() != null) {
                            list = response.body().getResponse();
                        }
                        setData(list);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<ArrayList<AppTabAuditListResp>>> call, Throwable t) {
                        handleApiError(t);
                        // A network failure also lands in setData with an empty list, so the
                        // progress bar does not stay up.
                        setData(new ArrayList<>());
                    }
                });
    }

    private void setData(ArrayList<AppTabAuditListResp> list) {
        // The reply can arrive after the view is gone.
        if (getView() == null)
            return;
        progressBar.setVisibility(View.GONE);
        // An empty list shows tvNoData and hides the RecyclerView. A non-empty list does the
        // reverse.
        tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        rvAuditList.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        // The adapter's list is replaced as a whole and redrawn at once.
        mAdapter.updateList(list);
        mAdapter.notifyDataSetChanged();
    }
}
