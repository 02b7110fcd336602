/*
 * Loads one of two audit lists, chosen by the audit type in the fragment arguments, and shows it
 * through FiveSActionAdapter. getAuditList clears the list, checks the network, calls getMyAudits
 * or getTaskToMe, and always ends in updateList. updateList sets the progress bar, the list and
 * the no-data view. The fragment registers with EventBus in onCreateView and unregisters in
 * onDestroyView. The unbinder field also marks whether the views exist, so late callbacks skip
 * them.
 */
package com.privitix.useatharidwar.screens.more.fivesaudit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseFragment;
import com.privitix.useatharidwar.model.BaseModel.BaseResponse;
import com.privitix.useatharidwar.model.FiveSAuditTaskListResp;
import com.privitix.useatharidwar.model.eventmodel.MessageEvent;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.NetworkUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "My audits" (audit type 0) and "Action to me" (audit type 1) tabs of the 5S audit home. Rows
 * open the audit detail with the same type; the list reloads when the detail returns RESULT_OK or
 * a new audit is submitted (event 301).
 */
public class FiveSAuditListFragment extends BaseFragment {

    /**
     * Bundle key that newInstance writes and onCreateView reads. The detail activity receives the
     * type under an extra with the same text.
     */
    public static final String ARG_AUDIT_TYPE = "EXTRA_AUDIT_TYPE";

    @BindView(R.id.rvAudit)
    RecyclerView rvAudit;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.rlNoDataView)
    RelativeLayout rlNoDataView;

    /**
     * Set by ButterKnife.bind and set to null in onDestroyView. updateList and onEvent test it to
     * know whether the bound views are still usable.
     */
    Unbinder unbinder;

    private int mAuditType;

    /**
     * Cleared at the start of each load and replaced by the response list on success. updateList
     * hands this reference to the adapter.
     */
    private ArrayList<FiveSAuditTaskListResp> list = new ArrayList<>();

    private FiveSActionAdapter mAdapter;

    /**
     * Stores the audit type in the arguments so it is kept when the fragment is recreated.
     * AuditDetailsActivity passes 0 or 1.
     */
    public static FiveSAuditListFragment newInstance(int auditType) {
        FiveSAuditListFragment fragment = new FiveSAuditListFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_AUDIT_TYPE, auditType);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_five_s_audit_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The check keeps the same subscriber from being registered twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // With no arguments the type falls back to 0, the my-audits list.
        mAuditType = getArguments() != null ? getArguments().getInt(ARG_AUDIT_TYPE) : 0;

        // Mode 0 shows the audit score, mode 1 the task status.
        mAdapter = new FiveSActionAdapter(getContext(), new FiveSActionAdapter.IClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped row is read from the adapter's current list at click time. Request
                // code 102 ties the result back to onActivityResult.
                startActivityForResult(new Intent(getContext(), AuditActionDetailActivity.class)
                                .putExtra("EXTRA_AUDIT_UNIQUE_ID", mAdapter.getList().get(position).getAuditUniqueId())
                                .putExtra("EXTRA_AUDIT_TYPE", mAuditType),
                        102);
            }
        }, mAuditType == 0 ? 0 : 1);

        rvAudit.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAudit.setAdapter(mAdapter);

        getAuditList();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or a non-OK result, such as backing out of the detail, is ignored
        // and does not reload.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            getAuditList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Events with any other mode are ignored, and the unbinder check skips a reload after the
        // views are gone.
        if (event.getEventMode().intValue() == 301 && unbinder != null) {
            getAuditList();
        }
    }

    private void getAuditList() {
        // Cleared first, so an offline device or a failed call ends with an empty list shown as no
        // data instead of stale rows.
        list.clear();
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            showToast(getString(R.string.network_not_available));
            // With no network no request is sent, but updateList still runs so the progress bar
            // hides and the no-data view shows.
            updateList();
            return;
        }

        // The no-data view is hidden and the spinner shown until a callback reaches updateList.
        rlNoDataView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        String auth = ApplicationClass.preference.get_Authorization();
        String userId = ApplicationClass.preference.get_user_id();
        // Type 0 fetches the user's own audits, and any other type fetches the tasks assigned to
        // the user.
        Call<BaseResponse<ArrayList<FiveSAuditTaskListResp>>> call = mAuditType == 0
                ? apiClient.getMyAudits(auth, userId) : apiClient.getTaskToMe(auth, userId);
        call.enqueue(new Callback<BaseResponse<ArrayList<FiveSAuditTaskListResp>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<FiveSAuditTaskListResp>>> call, Response<BaseResponse<ArrayList<FiveSAuditTaskListResp>>> response) {
                handleApiError(response);
                // Only an HTTP success with a non-null body and payload replaces the list.
                // Otherwise the cleared list stays and shows as no data.
                if (response.isSuccessful() && response.body() != null && response.body().getResponse() != null) {
                    list = response.body().getResponse();
                }
                updateList();
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<FiveSAuditTaskListResp>>> call, Throwable t) {
                handleApiError(t);
                updateList();
            }
        });
    }

    private void updateList() {
        // The views are gone once onDestroyView has unbound them.
        if (unbinder == null)
            return;
        progressBar.setVisibility(View.GONE);
        // The list and the no-data view are shown as opposites, so exactly one of them is visible
        // once loading ends.
        rvAudit.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        rlNoDataView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter gets this list reference and is redrawn in full, since any number of rows
        // may have changed.
        mAdapter.updateList(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Setting the field to null after unbinding is what the async paths check, so it must come
        // after unbind and not be skipped.
        unbinder.unbind();
        unbinder = null;
    }
}
