/*
 * Loads the SAMs awaiting the user's approval and shows them through the shared SamListAdapter,
 * with an empty-state view when there are none. onCreate builds the adapter and then requests the
 * list. Every outcome, whether success, error status or network failure, ends in setApproverData,
 * which converts each SamApproverModel into a SamList row and toggles between the list and the
 * empty view. onActivityResult repeats the request only after an approver screen it started
 * reports RESULT_OK.
 */
package com.privitix.useatharidwar.screens.sam.samapprover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseActivity;
import com.privitix.useatharidwar.model.BaseModel.BaseResponse;
import com.privitix.useatharidwar.model.SamApproverModel;
import com.privitix.useatharidwar.model.SamList;
import com.privitix.useatharidwar.screens.sam.samdetails.MySamDetailActivity;
import com.privitix.useatharidwar.screens.sam.samtabs.SamListAdapter;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.Constant;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the SAMs sent to the user for approval. A row opens MySamDetailActivity in approver mode,
 * and the list reloads when that screen returns RESULT_OK after an approve or reject.
 */
public class SamApproverListActivity extends BaseActivity {

    private RecyclerView rvSamApprover;
    private LinearLayout ll_record;
    /**
     * The click lambda reads this field rather than a local. It is assigned before any row exists
     * to be tapped.
     */
    private SamListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sam_approver_list);

        ImageView ivHome = findViewById(R.id.ivHome);
        ivHome.setOnClickListener(v -> onBackPressed());
        ll_record = findViewById(R.id.ll_record);
        rvSamApprover = findViewById(R.id.rvSamApprover);
        rvSamApprover.setLayoutManager(new LinearLayoutManager(this));
        // The click reads the adapter's list, so the position matches the row on screen.
        mAdapter = new SamListAdapter(this, position -> startActivityForResult(
                new Intent(this, MySamDetailActivity.class)
                        .putExtra(Constant.EXTRA_MY_SAM_ID, mAdapter.getList().get(position).getSamId())
                        .putExtra(Constant.EXTRA_IS_APPROVER, true),
                Constant.REQUEST_SAM_APPROVER));
        rvSamApprover.setAdapter(mAdapter);
        // The first load runs once per activity creation. Later reloads come only from
        // onActivityResult.
        getSamApproverList();
    }

    private void getSamApproverList() {
        showLoading();
        apiClient.getSamApproverList(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id())
                .enqueue(new Callback<BaseResponse<ArrayList<SamApproverModel>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<ArrayList<SamApproverModel>>> call, Response<BaseResponse<ArrayList<SamApproverModel>>> response) {
                        handleApiError(response);
                        // The list starts empty, so the invalid and error statuses, a missing body
                        // and any unmatched status all render the empty state.
                        ArrayList<SamApproverModel> list = new ArrayList<>();
                        if (response.body() != null) {
                            switch (response.body().getStatus()) {
                                case "success":
                                    // Only "success" replaces the list. If the response carries no
                                    // list, setApproverData receives null and treats it as empty.
                                    list = response.body().getResponse();
                                    break;
                                case "invalid":
                                    // The "invalid" status goes to the logout alert instead of a
                                    // toast.
                                    makeAlertForLogout(response.body().getMessage());
                                    break;
                                case "error":
                                    showToast(response.body().getMessage());
                                    break;
                            }
                        }
                        setApproverData(list);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<ArrayList<SamApproverModel>>> call, Throwable t) {
                        handleApiError(t);
                        // A network failure clears the screen to the empty state, even if rows
                        // from an earlier load were showing.
                        setApproverData(new ArrayList<>());
                    }
                });
    }

    /**
     * The rows are shown through SamListAdapter, which takes SamList items: topic, date and
     * approval status are copied over with the SAM id the tap needs.
     */
    private void setApproverData(ArrayList<SamApproverModel> list) {
        ArrayList<SamList> rows = new ArrayList<>();
        if (list != null) {
            for (SamApproverModel model : list) {
                SamList samList = new SamList();
                samList.setSamId(model.getSamId());
                samList.setSamTopic(model.getSamTopic());
                samList.setCreatedAt(model.getCreatedAt());
                samList.setApproveStatus(model.getApproveStatus());
                rows.add(samList);
            }
        }
        // Exactly one of the two views is visible. With zero rows ll_record shows and the list
        // hides; with one or more it is the reverse.
        ll_record.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        rvSamApprover.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        // The adapter's list is replaced first and then redrawn. The click lambda reads that same
        // list, so tap positions match the new rows.
        mAdapter.updateList(rows);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the detail screen gives RESULT_CANCELED and skips the reload. Only a
        // completed approve or reject refetches.
        if (requestCode == Constant.REQUEST_SAM_APPROVER && resultCode == RESULT_OK) {
            getSamApproverList();
        }
    }
}
