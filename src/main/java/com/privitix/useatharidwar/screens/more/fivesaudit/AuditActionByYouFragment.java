/*
 * Lists five-S audit tasks fetched for the current user. onCreateView binds views, creates
 * FiveSActionAdapter with a click listener and starts getAuditActionList. Tapping a row opens
 * AuditActionDetailActivity with that row's audit unique id and type 2 under request code 102, and
 * a RESULT_OK return fetches the list again. Both response paths go through the base class's
 * handleApiError and then updateList, which switches between the list and the empty view.
 */
package com.privitix.useatharidwar.screens.more.fivesaudit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseFragment;
import com.privitix.useatharidwar.model.BaseModel.BaseResponse;
import com.privitix.useatharidwar.model.FiveSAuditTaskListResp;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.NetworkUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuditActionByYouFragment extends BaseFragment {

    @BindView(R.id.rvActionByMe)
    RecyclerView rvActionByMe;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.tvNoData)
    TextView tvNoData;

    @BindView(R.id.rlNoDataView)
    RelativeLayout rlNoDataView;

    Unbinder unbinder;

    private ArrayList<FiveSAuditTaskListResp> list = new ArrayList<>();

    /**
     * The click listener reads rows back from this adapter's list rather than from the list field.
     */
    private FiveSActionAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audit_action_by_you, container, false);
        unbinder = ButterKnife.bind(this, view);

        mAdapter = new FiveSActionAdapter(getContext(), new FiveSActionAdapter.IClickListener() {
            @Override
            public void onItemClick(int position) {
                startActivityForResult(new Intent(getContext(), AuditActionDetailActivity.class)
                                .putExtra("EXTRA_AUDIT_UNIQUE_ID", mAdapter.getList().get(position).getAuditUniqueId())
                                .putExtra("EXTRA_AUDIT_TYPE", 2),
                        102);
            }
        },1);

        rvActionByMe.setLayoutManager(new LinearLayoutManager(getContext()));
        rvActionByMe.setAdapter(mAdapter);

        getAuditActionList();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled results are ignored; only a successful return from the
        // detail screen reloads.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            getAuditActionList();
        }
    }

    private void getAuditActionList() {
        // Cleared before the connectivity check; when offline the method returns after the toast
        // and touches neither the views nor the adapter.
        list.clear();
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            showToast(getString(R.string.network_not_available));
            return;
        }

        // Loading state hides the empty view and shows the spinner; the list's visibility is left
        // as it is until updateList.
        rlNoDataView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        apiClient.getTaskByMe(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id())
                .enqueue(new Callback<BaseResponse<ArrayList<FiveSAuditTaskListResp>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<ArrayList<FiveSAuditTaskListResp>>> call, Response<BaseResponse<ArrayList<FiveSAuditTaskListResp>>> response) {
                        // handleApiError sees every response, successful or not, before the list
                        // is used.
                        handleApiError(response);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // On success the field points to the server's list; otherwise it
                                // stays the list emptied above, so updateList shows the empty
                                // view.
                                list = response.body().getResponse();
                            }
                            Log.d("abc ", "response" + response);
                        }
                        updateList();
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<ArrayList<FiveSAuditTaskListResp>>> call, Throwable t) {
                        // A failed call reuses updateList with the emptied list, so the spinner
                        // stops and the empty view appears.
                        handleApiError(t);
                        updateList();
                    }
                });
    }

    private void updateList() {
        // Skips view updates once detached, or once the view is destroyed and the bound views
        // are null.
        if (isDetached() || getView() == null)
            return;
        progressBar.setVisibility(View.GONE);
        if (list.isEmpty()) {
            rvActionByMe.setVisibility(View.GONE);
            rlNoDataView.setVisibility(View.VISIBLE);
        } else {
            rvActionByMe.setVisibility(View.VISIBLE);
            rlNoDataView.setVisibility(View.GONE);
        }
        mAdapter.updateList(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; getView() returns null after this, which is what makes
        // updateList ignore late callbacks.
        unbinder.unbind();
    }

}
