/*
 * Shows one SAM record fetched by ID and lets approvers approve or reject it. onCreate binds the
 * views and calls init, which reads the approver flag and record ID from the Intent, attaches an
 * empty ActionPlanAdapter and starts the details request. The response callback hands a list to
 * setTaskDetails. It shows either the no-data view or the form, fills the text fields, splits the
 * group members into up to five name fields and parses the action-plan JSON into entries for the
 * adapter. The approve and reject buttons confirm through a dialog, then post the new status with
 * the same record ID.
 */
package com.privitix.useatharidwar.screens.sam.samdetails;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseActivity;
import com.privitix.useatharidwar.model.ActionPlanPojo;
import com.privitix.useatharidwar.model.BaseModel.BaseResponse;
import com.privitix.useatharidwar.model.GeneralResponse;
import com.privitix.useatharidwar.model.MySamDetailsModel;
import com.privitix.useatharidwar.utils.ApplicationClass;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MySamDetailActivity extends BaseActivity {

    @BindView(R.id.ivHome)
    AppCompatImageView                     ivHome;
    @BindView(R.id.tvTitle)
    TextView                               tvTitle;
    @BindView(R.id.rlHeader)
    RelativeLayout                         rlHeader;
    @BindView(R.id.edtdate)
    AppCompatEditText edtDate;
    @BindView(R.id.edtLocation)
    AppCompatEditText edtLocation;
    @BindView(R.id.edtsam_leader)
    AppCompatEditText edtSamLeader;
    @BindView(R.id.edtSafetyTheme)
    AppCompatEditText edtSafetyTheme;
    @BindView(R.id.edtSamTopic)
    AppCompatEditText edtSamTopic;
    @BindView(R.id.edtFacts)
    AppCompatEditText edtFacts;
    @BindView(R.id.edtowner_name1)
    EditText                               edtOwnerName1;
    @BindView(R.id.edtowner_name2)
    EditText                               edtOwnerName2;
    @BindView(R.id.edtowner_name3)
    EditText                               edtOwnerName3;
    @BindView(R.id.edtowner_name4)
    EditText                               edtOwnerName4;
    @BindView(R.id.edtowner_name5)
    AppCompatEditText edtOwnerName5;
    @BindView(R.id.rvActionPlan)
    RecyclerView                           rvActionPlan;
    @BindView(R.id.scrollMainView)
    NestedScrollView                       scrollMainView;
    @BindView(R.id.rlNoDataView)
    RelativeLayout                         rlNoDataView;
    @BindView(R.id.btnApproved)
    AppCompatButton                        btnApproved;
    @BindView(R.id.btnRejected)
    AppCompatButton                        btnRejected;
    @BindView(R.id.mllApproverBtn)
    LinearLayout                           mllApproverBtn;
    /**
     * Created in init and filled in setTaskDetails through updateList followed by
     * notifyDataSetChanged.
     */
    private ActionPlanAdapter mAdapter;
    /**
     * Comes from the EXTRA_IS_APPROVER extra and is false when absent; combined with a pending
     * status, it shows the approver buttons.
     */
    private boolean mIsApprover;
    /**
     * Record ID from EXTRA_MY_SAM_ID, sent with both the details request and the status post.
     */
    private String  mSamID;
    /**
     * Entries parsed from the action plan; the adapter is given this same list object.
     */
    private ArrayList<ActionPlanPojo> mList = new ArrayList<>();

    /**
     * All three views reach this method through the binder's click listeners. The approve and
     * reject cases only act if the user picks Yes; null is passed as the No action.
     */
    @OnClick({R.id.ivHome, R.id.btnApproved, R.id.btnRejected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivHome:
                super.onBackPressed();
                break;

            case R.id.btnApproved:
                showAlertDialog(this, "Are you sure want to approve?", "Yes", "No", (dialog, which) -> {
                    // 0 maps to "Approved" and 1 to "Rejected" in doPostResult.
                    doPostResult(0);
                }, null);
                break;

            case R.id.btnRejected:
                showAlertDialog(this, "Are you sure want to reject?", "Yes", "No", (dialog, which) -> {
                    doPostResult(1);
                }, null);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sam_detail);
        // Binding must come before init, which touches the bound views at once.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Both the form and the no-data view stay hidden while the request is pending;
        // setTaskDetails reveals one of them.
        scrollMainView.setVisibility(View.GONE);
        rlNoDataView.setVisibility(View.GONE);
        mIsApprover = getIntent().getBooleanExtra("EXTRA_IS_APPROVER", false);
        mSamID = getIntent().getStringExtra("EXTRA_MY_SAM_ID");
        // Hidden by default; setTaskDetails shows it only for an approver viewing a pending
        // record.
        mllApproverBtn.setVisibility(View.GONE);
        mAdapter = new ActionPlanAdapter(this);
        rvActionPlan.setLayoutManager(new LinearLayoutManager(this));
        // Disabling nested scrolling lets the list scroll as part of the surrounding
        // NestedScrollView rather than on its own.
        rvActionPlan.setNestedScrollingEnabled(false);
        rvActionPlan.setAdapter(mAdapter);
        getTaskDetails();
    }

    private void getTaskDetails() {
        showLoading();
        apiClient.getSamTaskDetails(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(),
                mSamID).enqueue(new Callback<BaseResponse<ArrayList<MySamDetailsModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<MySamDetailsModel>>> call,
                                   Response<BaseResponse<ArrayList<MySamDetailsModel>>> response) {
                // A null body, or any status other than "success", leaves list empty, so the
                // no-data view is shown. For "invalid", makeAlertForLogout is called as well.
                handleApiError(response);
                ArrayList<MySamDetailsModel> list = new ArrayList<>();
                if (response.body() != null) {
                    switch (response.body().getStatus()) {
                        case "success":
                            list = response.body().getResponse();
                            break;
                        case "invalid":
                            makeAlertForLogout(response.body().getMessage());
                            break;
                        case "error":
                            showToast(response.body().getMessage()); break;
                    }
                }
                setTaskDetails(list);
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<MySamDetailsModel>>> call, Throwable t) {
                handleApiError(t);
                // A network failure is treated like an empty result.
                setTaskDetails(new ArrayList<>());
            }
        });
    }

    private void setTaskDetails(ArrayList<MySamDetailsModel> list) {
        // A null or empty list, whether from an error or a real empty result, shows only the
        // no-data view.
        if (list == null || list.isEmpty()) {
            scrollMainView.setVisibility(View.GONE);
            rlNoDataView.setVisibility(View.VISIBLE);
            return;
        }
        rlNoDataView.setVisibility(View.GONE);
        scrollMainView.setVisibility(View.VISIBLE);
        // Only the first record is shown; any further elements are ignored.
        MySamDetailsModel model = list.get(0);
        // The status is compared with the pending string resource by equals, so the two must match
        // exactly, including case.
        mllApproverBtn.setVisibility(mIsApprover && model.getApproveStatus().equals(getString(R.string.pending)) ?
                View.VISIBLE : View.GONE);
        edtDate.setText(model.getDate());
        edtLocation.setText(model.getLocation());
        edtSamLeader.setText(model.getSamLeader());
        edtSafetyTheme.setText(model.getSafetyTheme());
        edtSamTopic.setText(model.getSamTopic());
        edtFacts.setText(model.getProblemFact());
        // Members come as one string separated by "####"; for example "A####B" splits into two
        // names that fill the first two fields, leaving fields three to five unchanged. Parts
        // beyond the fifth are dropped. String.split drops trailing empty parts, so "A####" yields
        // one name.
        String[] ownerNames = model.getGroupMembers().split("####");

        for (int i=0; i<ownerNames.length; i++) {
            switch (i) {
                case 0:
                    edtOwnerName1.setText(ownerNames[i]);
                    break;
                case 1:
                    edtOwnerName2.setText(ownerNames[i]);
                    break;
                case 2:
                    edtOwnerName3.setText(ownerNames[i]);
                    break;
                case 3:
                    edtOwnerName4.setText(ownerNames[i]);
                    break;
                case 4:
                    edtOwnerName5.setText(ownerNames[i]);
                    break;
            }
        }

        // The text is parsed as is first. If that fails, one level of backslash escaping is
        // removed, so escaped quotes (\") become plain quotes and escaped backslashes stay escapes.
        String actionPlanString = model.getActionPlan();

        try {
            JSONArray array;
            try {
                array = new JSONArray(actionPlanString);
            } catch (JSONException e) {
                array = new JSONArray(unescapeOnce(actionPlanString));
            }
            // Element i must contain the key sno(i+1): index 2, for example, reads sno3 and is
            // labelled S.No-3. That inner object supplies the six fields copied below.
            for (int i=0; i<array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                ActionPlanPojo pojo = new ActionPlanPojo();
                JSONObject objInner = null;

                switch (i) {
                    case 0:
                        pojo.setSno("S.No-1");
                        objInner = obj.getJSONObject("sno1");
                        break;
                    case 1:
                        pojo.setSno("S.No-2");
                        objInner = obj.getJSONObject("sno2");
                        break;
                    case 2:
                        pojo.setSno("S.No-3");
                        objInner = obj.getJSONObject("sno3");
                        break;
                    case 3:
                        pojo.setSno("S.No-4");
                        objInner = obj.getJSONObject("sno4");
                        break;
                    case 4:
                        pojo.setSno("S.No-5");
                        objInner = obj.getJSONObject("sno5");
                        break;
                    case 5:
                        pojo.setSno("S.No-6");
                        objInner = obj.getJSONObject("sno6");
                        break;
                }
                // getString throws JSONException if any of these keys is missing, which ends the
                // loop; entries added before that stay in mList.
                pojo.setAction_plan_details(objInner.getString("action_plan_details"));
                pojo.setStatus(objInner.getString("status"));
                pojo.setResponsibility(objInner.getString("responsibility"));
                pojo.setTarget_date(objInner.getString("target_date"));
                pojo.setTask_remark(objInner.getString("task_remark"));
                pojo.setTask_completion_date(objInner.getString("task_completion_date"));
                mList.add(pojo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // updateList only swaps the reference, so the explicit notify is what redraws the list.
        mAdapter.updateList(mList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Copies s, dropping each backslash and keeping the character after it unchanged; for example
     * {\"k\":1} becomes {"k":1}. A backslash in the last position has no following character and
     * is copied unchanged.
     */
    private static String unescapeOnce(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                c = s.charAt(++i);
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Any type other than 0 or 1 leaves status as an empty string, which is still posted.
     */
    private void doPostResult(int type) {   // 0 - approve, 1 - reject
        String status = "";
        switch (type) {
            case 0:
                status = "Approved";
                break;
            case 1:
                status = "Rejected";
                break;
        }
        showLoading();
        apiClient.doPostSamTaskStatus(ApplicationClass.preference.get_Authorization()
        , ApplicationClass.preference.get_user_id(), mSamID, status).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                handleApiError(response);
                if (response.body() != null) {
                    switch (response.body().getStatus()) {
                        case "success":
                            // RESULT_OK is set before onBackPressed so the calling screen receives
                            // it when this one closes.
                            setResult(RESULT_OK);
                            showToast(response.body().getMessage());
                            onBackPressed();
                            break;
                        case "invalid":
                            makeAlertForLogout(response.body().getMessage());
                            break;
                        case "error":
                            showToast(response.body().getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                // On failure the screen stays open and the approver buttons remain, so the user
                // can try again.
                handleApiError(t);
            }
        });
    }
}
