/*
 * Shows the question-and-answer rows of one audit, fetched by the unique ID and type number passed
 * in the launching intent. For a pending task it also lets the user enter a remark and a
 * completion date and submit them. onCreate reads the extras, wires the adapter and calls
 * getMyAuditsData, which picks one of three endpoints by type; both of its callbacks end in
 * updateList. updateList sets the header, the editable form or the read-only fields from the first
 * list item, then hands the whole list to the adapter. The date picker fills myCalendar and
 * mCompletionDate, which doSubmit requires before posting; a successful post leads to a dialog
 * that closes the screen.
 */
package com.privitix.useatharidwar.screens.more.fivesaudit;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseActivity;
import com.privitix.useatharidwar.model.AuditActionDetailsResp;
import com.privitix.useatharidwar.model.BaseModel.BaseResponse;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.NetworkUtils;
import com.privitix.useatharidwar.utils.StaticData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuditActionDetailActivity extends BaseActivity {
    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;
    @BindView(R.id.rvQuestionAns)
    RecyclerView rvQuestionAns;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.rlNoDataView)
    RelativeLayout rlNoDataView;
    @BindView(R.id.tvResponsibility)
    TextView tvResponsibility;
    @BindView(R.id.edtRemark)
    EditText edtRemark;
    @BindView(R.id.llActionToYou)
    LinearLayout llActionToYou;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvViewDate)
    TextView tvViewDate;
    @BindView(R.id.tvPlantName)
    TextView tvPlantName;
    @BindView(R.id.tvLocation)
    TextView tvLocation;

    /**
     * Key sent both when fetching the rows and when submitting the action; it stays null if the
     * intent lacks the extra.
     */
    private String mAuditUniqueID;
    /**
     * Set only by updateLabel, in year-month-day form; it stays null until a date is picked, and
     * doSubmit refuses to post while it is empty.
     */
    private String mCompletionDate;
    /**
     * Falls back to -1 when the extra is missing; 0, 1 and 2 choose the endpoint in
     * getMyAuditsData and the header layout in updateList, and any other value sends no request.
     */
    private int mAuditType;
    private AuditActionDetailAdapter mAdapter;
    /**
     * Cleared at the start of each fetch and then replaced, not filled, by the list object the
     * server returns, which the adapter is later given by reference.
     */
    private ArrayList<AuditActionDetailsResp> mList = new ArrayList<>();
    /**
     * Starts at the current time and keeps the last picked date, so reopening the picker shows
     * that date rather than today.
     */
    private final Calendar myCalendar = Calendar.getInstance();
    private DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is stored
            // without adjustment.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }

    };

    /**
     * Formats the same instant twice: a day, abbreviated month and four-digit year for display,
     * and a zero-padded year-month-day string for the server; the default locale decides the month
     * abbreviation's language.
     */
    private void updateLabel() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        mCompletionDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(myCalendar.getTime());
        tvDate.setText(sdf.format(myCalendar.getTime()));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_action_detail);
        ButterKnife.bind(this);

        // With no extras the ID stays null and the type becomes -1, so no request is made.
        if (getIntent() != null) {
            mAuditUniqueID = getIntent().getStringExtra("EXTRA_AUDIT_UNIQUE_ID");
            mAuditType = getIntent().getIntExtra("EXTRA_AUDIT_TYPE", -1);
        }
        // The action form stays hidden until updateList knows the type and that data exists.
        llActionToYou.setVisibility(View.GONE);
        mAdapter = new AuditActionDetailAdapter(this);
        rvQuestionAns.setLayoutManager(new LinearLayoutManager(this));
        rvQuestionAns.setAdapter(mAdapter);
        getMyAuditsData();
    }

    private void getMyAuditsData() {
        // Clearing first means an offline attempt, which returns before updateList runs, leaves no
        // stale rows for a later update to show.
        mList.clear();
        if (!NetworkUtils.isNetworkConnected(this)) {
            showToast(getString(R.string.network_not_available));
            return;
        }
        rlNoDataView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Type 0, 1 and 2 use different endpoints but the same authorization, ID and user
        // parameters and the same response shape.
        Call<BaseResponse<ArrayList<AuditActionDetailsResp>>> call = null;
        switch (mAuditType) {
            case 0:
                call = apiClient.getAuditDetail(ApplicationClass.preference.get_Authorization(),
                        mAuditUniqueID, ApplicationClass.preference.get_user_id());
                break;
            case 1:
                call = apiClient.getActionToYouDetail(ApplicationClass.preference.get_Authorization(),
                        mAuditUniqueID, ApplicationClass.preference.get_user_id());
                break;
            case 2:
                call = apiClient.getActionByYouDetail(ApplicationClass.preference.get_Authorization(),
                        mAuditUniqueID, ApplicationClass.preference.get_user_id());
                break;

        }

        if (call == null) {
            return;
        }
        call.enqueue(new Callback<BaseResponse<ArrayList<AuditActionDetailsResp>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<AuditActionDetailsResp>>> call, Response<BaseResponse<ArrayList<AuditActionDetailsResp>>> response) {
                handleApiError(response);
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getResponse() != null) {
                        // The server's list replaces the cleared one; a body without a response
                        // field keeps the empty list.
                        mList = response.body().getResponse();
                    }
                    Log.d("abc ", "response" + response);
                }
                // Runs after success and error responses alike; when no list was received, mList
                // is still the cleared empty list and the no-data view appears.
                updateList();
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<AuditActionDetailsResp>>> call, Throwable t) {
                // The list remains empty after a failure, so the no-data view is shown before the
                // error is handled.
                updateList();
                handleApiError(t);
            }
        });
    }

    private void updateList() {
        // The progress bar is hidden before the lifecycle check, then the other views are left
        // alone if the activity has been destroyed or is finishing, since the callback can arrive
        // late.
        progressBar.setVisibility(View.GONE);
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (mList.isEmpty()) {
            rvQuestionAns.setVisibility(View.GONE);
            rlNoDataView.setVisibility(View.VISIBLE);
        } else {
            rvQuestionAns.setVisibility(View.VISIBLE);
            rlNoDataView.setVisibility(View.GONE);
            // Type 1 shows the action container and hides the responsibility line; types 0 and 2
            // do the opposite.
            switch (mAuditType) {
                case 0:
                    tvResponsibility.setVisibility(View.VISIBLE);
                    llActionToYou.setVisibility(View.GONE);
                    break;
                case 1:
                    tvResponsibility.setVisibility(View.GONE);
                    llActionToYou.setVisibility(View.VISIBLE);

                    break;
                case 2:
                    tvResponsibility.setVisibility(View.VISIBLE);
                    llActionToYou.setVisibility(View.GONE);
                    break;
            }

            // Header fields come only from the first row; the later rows feed only the adapter.
            AuditActionDetailsResp data = mList.get(0);

            // An empty status hides all three input controls; a status matching the pending string
            // resource, compared ignoring case, shows the editable form; any other status shows
            // the saved remark and date read-only.
            if (!TextUtils.isEmpty(data.getTaskStatus())) {
                if (data.getTaskStatus().equalsIgnoreCase(getString(R.string.task_status_pending))) {
                    edtRemark.setVisibility(View.VISIBLE);
                    tvDate.setVisibility(View.VISIBLE);
                    btnSubmit.setVisibility(View.VISIBLE);
                    tvRemark.setVisibility(View.GONE);
                    tvViewDate.setVisibility(View.GONE);

                } else {
                    edtRemark.setVisibility(View.GONE);
                    tvDate.setVisibility(View.GONE);
                    btnSubmit.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(data.getTaskActionRemark())) {
                        tvRemark.setText(getResources().getString(R.string.task_action_remark, data.getTaskActionRemark()));
                    } else {
                        tvRemark.setVisibility(View.GONE);
                    }

                    // The stored date is converted from year-month-day to the day, abbreviated
                    // month, year display form through StaticData.
                    if (!TextUtils.isEmpty(data.getTaskCompletionDate())) {
                        String show_Date = StaticData.getFormattedDateTime(
                                data.getTaskCompletionDate(),
                                "yyyy-MM-dd", "dd-MMM-yyyy");

                        tvViewDate.setText(getResources()
                                .getString(R.string.task_completion_date, show_Date));

                    } else {
                        tvViewDate.setVisibility(View.GONE);

                    }

                }
            } else {
                edtRemark.setVisibility(View.GONE);
                tvDate.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(data.getPlantName())) {
                tvPlantName.setVisibility(View.GONE);
            } else {
                tvPlantName.setText(getResources().getString(R.string.quePlantName, data.getPlantName()));
            }

            if (TextUtils.isEmpty(data.getLocationName())) {
                tvLocation.setVisibility(View.GONE);
            } else {
                tvLocation.setText(getResources().getString(R.string.queLocationName, data.getLocationName()));
            }

            // This check runs after the type switch, so an empty responsibility ID hides the line
            // even for types 0 and 2.
            if (TextUtils.isEmpty(data.getTaskResponsibilityId())) {
                tvResponsibility.setVisibility(View.GONE);
            } else {
                tvResponsibility.setText(getResources().getString(R.string.queResponsibility, mList.get(0).getTaskResponsibilityId()));
            }

            // The adapter holds the same list object, so notifying here is what makes the new rows
            // appear.
            mAdapter.updateList(mList);
            mAdapter.notifyDataSetChanged();

            // RESULT_OK is set on every non-empty load, not only after a submission.
            setResult(RESULT_OK);
        }
    }

    @OnClick({R.id.ivHome, R.id.tvDate, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivHome:
                super.onBackPressed();
                break;
            case R.id.tvDate:
                // The picker opens on myCalendar's fields, so it shows today until a date has been
                // chosen and the last choice afterwards.
                new DatePickerDialog(this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.btnSubmit:
                doSubmit();
                break;
        }
    }

    /**
     * The remark is checked before the date, and the first failing check shows its toast and sends
     * nothing.
     */
    private void doSubmit() {
        if (TextUtils.isEmpty(edtRemark.getText().toString().trim())) {
            showToast(getString(R.string.info_error_remark));
        } else if (TextUtils.isEmpty(mCompletionDate)) {
            showToast(getString(R.string.comletion_date));
        } else {
            showProgressDialog();
            // Each value is wrapped as a RequestBody part keyed by the server's field name; the
            // remark is trimmed the same way it was validated.
            Map<String, RequestBody> data = new HashMap<>();
            data.put("user_id", StaticData.toRequestBody(ApplicationClass.preference.get_user_id()));
            data.put("audit_unique_id", StaticData.toRequestBody(mAuditUniqueID));
            data.put("task_action_remark", StaticData.toRequestBody(edtRemark.getText().toString().trim()));
            data.put("task_completion_date", StaticData.toRequestBody(mCompletionDate));

            apiClient.doActionToYouInsertAudit(ApplicationClass.preference.get_Authorization(),
                    data).enqueue(new Callback<BaseResponse<ArrayList<String>>>() {
                @Override
                public void onResponse(Call<BaseResponse<ArrayList<String>>> call, Response<BaseResponse<ArrayList<String>>> response) {
                    handleApiError(response);

                    // A non-successful HTTP status or a null body gets only handleApiError; a body
                    // whose status is not "success", compared ignoring case, shows the server
                    // message as a toast and keeps the form open.
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            setResult(RESULT_OK);
                            setConfirmDialog(response.body().getMessage());
                        } else {
                            Toast.makeText(AuditActionDetailActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<ArrayList<String>>> call, Throwable t) {
                    handleApiError(t);
                }
            });
        }
    }

    /**
     * The dialog cannot be cancelled, so its positive button is the only way out and it finishes
     * the activity with the RESULT_OK already set.
     */
    private void setConfirmDialog(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                finish();
                            }
                        }).show();
    }
}
