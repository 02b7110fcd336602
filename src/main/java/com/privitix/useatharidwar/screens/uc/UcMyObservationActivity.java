/*
 * Shows one audit record, and the task raised on it, fetched from the server with the audit_id
 * passed in the intent. onCreate binds the views and starts the request. The answer is stored in
 * myObservation and written to the views by setViewData, running on the main thread through the
 * Retrofit callback. Rows for empty remarks are hidden, the task card appears only when the task
 * status is "2", and onDestroy cancels the pending call.
 */
package com.privitix.useatharidwar.screens.uc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseActivity;
import com.privitix.useatharidwar.model.CommonResponse;
import com.privitix.useatharidwar.model.UC_UA_Module.Uc_Ua_Details;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UcMyObservationActivity extends BaseActivity {

    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;
    @BindView(R.id.tvAssignedTo)
    TextView tvAssignedTo;
    @BindView(R.id.tvAuditRemark)
    TextView tvAuditRemark;
    @BindView(R.id.tvAuditStatus)
    TextView tvAuditStatus;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvTaskRemark)
    TextView tvTaskRemark;
    @BindView(R.id.tvTaskStatus)
    TextView tvTaskStatus;
    @BindView(R.id.llTaskRemark)
    LinearLayout llTaskRemark;
    @BindView(R.id.llTaskStatus)
    LinearLayout llTaskStatus;
    @BindView(R.id.tvAuditDate)
    TextView tvAuditDate;
    @BindView(R.id.llTaskDate)
    LinearLayout llTaskDate;
    @BindView(R.id.tvTaskcomplete)
    TextView tvTaskcomplete;
    @BindView(R.id.tvApprovalRemark)
    TextView tvApprovalRemark;
    @BindView(R.id.llApprovalRemark)
    LinearLayout llApprovalRemark;
    @BindView(R.id.llAuditRemark)
    LinearLayout llAuditRemark;
    @BindView(R.id.cardTask)
    CardView cardTask;
    @BindView(R.id.ivSelectTask)
    ImageView ivSelectTask;

    /**
     * Null until a "success" answer arrives; setViewData is only called after it is set.
     */
    Uc_Ua_Details myObservation;
    /**
     * The detail call, cancelled when the screen is destroyed so that its answer never reaches it.
     */
    Call<CommonResponse<Uc_Ua_Details>> detailCall;

    /**
     * Only the home icon is wired; it runs the base back handling to close the screen.
     */
    @OnClick({R.id.ivHome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivHome:
                super.onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uc_my_observation);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        // detailCall stays null if getDetails never ran.
        if (detailCall != null)
            detailCall.cancel();
        super.onDestroy();
    }

    private void initView() {
        if (getIntent() != null) {
            // A missing extra gives a null id, which getDetails passes straight into the request.
            String audit_id = getIntent().getStringExtra("audit_id");
            getDetails(audit_id);
        }
    }

    /**
     * Set Audit and task detail on view
     */
    private void setViewData() {
        // Both images use one set of options: the no_image drawable shows while loading and stays
        // if loading fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image);

        // Empty text fields leave the layout's own text in place, while an empty audit or approval
        // remark hides its whole row.
        if (!TextUtils.isEmpty(myObservation.getLocation_name())) {
            tvLocation.setText(myObservation.getLocation_name());
        }
        if (!TextUtils.isEmpty(myObservation.getAreaOwnerName())) {
            tvAssignedTo.setText(myObservation.getAreaOwnerName());
        }
        if (!TextUtils.isEmpty(myObservation.getAuditRemark())) {
            tvAuditRemark.setText(myObservation.getAuditRemark());
        } else {
            llAuditRemark.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(myObservation.getAuditStatusName())) {
            tvAuditStatus.setText(myObservation.getAuditStatusName());
        }
        if (!TextUtils.isEmpty(myObservation.getCreatedAt())) {
            tvAuditDate.setText(parseDate(myObservation.getCreatedAt()));
        }
        if (!TextUtils.isEmpty(myObservation.getAuditApprovalRemark())) {
            tvApprovalRemark.setText(myObservation.getAuditApprovalRemark());
        } else {
            llApprovalRemark.setVisibility(View.GONE);
        }

        // All task rows start hidden and are re-shown only below, so any status other than "2"
        // shows the audit details alone.
        llTaskRemark.setVisibility(View.GONE);
        llTaskStatus.setVisibility(View.GONE);
        llTaskDate.setVisibility(View.GONE);
        cardTask.setVisibility(View.GONE);

        // The comparison calls equals on the status, so the server's answer must always carry it.
        if (myObservation.getTaskStatus().equals("2")) {
            llTaskRemark.setVisibility(View.VISIBLE);
            llTaskStatus.setVisibility(View.VISIBLE);
            cardTask.setVisibility(View.VISIBLE);
            llTaskDate.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(myObservation.getTaskRemark())) {
                tvTaskRemark.setText(myObservation.getTaskRemark());
            } else {
                // Hides again the remark row shown just above when the task has no remark,
                // matching the audit remark handling.
                llTaskRemark.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(myObservation.getTaskStatusName())) {
                tvTaskStatus.setText(myObservation.getTaskStatusName());
            }
            if (!TextUtils.isEmpty(myObservation.getTaskCompletedAt())) {
                // parseDate returns null for text it cannot parse, and setText(null) leaves the
                // field blank.
                tvTaskcomplete.setText(parseDate(myObservation.getTaskCompletedAt()));
            }
            Glide.with(UcMyObservationActivity.this)
                    .applyDefaultRequestOptions(requestOptions)
                    .load(myObservation.getTaskImage())
                    .into(ivSelectTask);
        }

        // The audit image loads whatever the task status is; the task image above loads only when
        // its card is shown.
        Glide.with(UcMyObservationActivity.this)
                .applyDefaultRequestOptions(requestOptions)
                .load(myObservation.getAuditImage())
                .into(ivSelect);
    }

    /**
     * Api call on server to get audit and task data
     *
     * @param audit_id : Audit id
     */
    private void getDetails(String audit_id) {
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        // The StaticData progress dialog is dismissed in both callbacks, so it closes on success,
        // on an error status and on network failure alike.
        StaticData.isProgressShow(this, getResources().getString(R.string.please_wait));

        detailCall = apiInterface.getUcUaDetail(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(), audit_id);
        detailCall.enqueue(new Callback<CommonResponse<Uc_Ua_Details>>() {
            @Override
            public void onResponse(Call<CommonResponse<Uc_Ua_Details>> call, Response<CommonResponse<Uc_Ua_Details>> response) {
                StaticData.isProgressCancle();
                // Non-2xx answers and empty bodies only dismiss the progress dialog; the views
                // keep their layout defaults.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("success")) {
                        myObservation = response.body().getResponse();
                        setViewData();
                    } else if (response.body().getStatus().equals("invalid")) {
                        // An "invalid" status passes the server's message to the base logout
                        // alert.
                        makeAlertForLogout(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<Uc_Ua_Details>> call, Throwable t) {
                StaticData.isProgressCancle();
            }
        });

    }

    /**
     * Parse the date in yyyy-MM-dd' 'HH:mm:ss to dd-MMM-yyyy hh:mm a
     * @param strDate : date to be parsed
     * @return : parsed date
     */
    private String parseDate(String strDate) {
        // HH is the 24-hour field, so "2023-05-01 14:30:00" reads "01-May-2023 02:30 PM" and
        // "2023-05-01 12:30:00" reads "01-May-2023 12:30 PM".
        String inputPattern = "yyyy-MM-dd' 'HH:mm:ss";
        // The US locale keeps month names and the AM/PM marker in English whatever the device
        // language; the English input locale likewise keeps parsing independent of it.
        String outputPattern = "dd-MMM-yyyy hh:mm a";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.US);
        Date date = null;
        String str = null;

        // Text that does not match the input pattern, e.g. "abc", throws ParseException. It is
        // logged and str stays null, so null is returned.
        try {
            date = inputFormat.parse(strDate);
            if (date != null) {
                str = outputFormat.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }
}
