/*
 * Shows one audit record fetched by the "audit_id" intent extra and lets the user either approve
 * it or send it back with a remark. onCreate binds the views, and initView then stores the id and
 * starts getDetails. On a "success" reply, setViewData fills the fields and decides which task and
 * approval sections are visible. The radio group sets isApproval, which the submit button reads to
 * call submitApproval with "1" or "2" together with str_Remark. A successful submit sets RESULT_OK
 * and shows a dialog whose button closes the screen, while an "invalid" status from either request
 * goes to makeAlertForLogout.
 */
package com.privitix.useatharidwar.screens.uc;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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

public class UcApprovalActivity extends BaseActivity {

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
    @BindView(R.id.cardTask)
    CardView cardTask;
    @BindView(R.id.ivSelectTask)
    ImageView ivSelectTask;
    @BindView(R.id.llApproval)
    LinearLayout llApproval;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.llRemark)
    LinearLayout llRemark;
    @BindView(R.id.edtRemark)
    EditText edtRemark;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.llAuditRemark)
    LinearLayout llAuditRemark;
    /**
     * Only submitApproval assigns this, and it is created anew on each submit.
     */
    ApiInterface apiInterface;
    /**
     * Remark sent with the submit. It is reset to "" for an approval, and for the other choice it
     * takes the text box value only when the box is not empty; an empty box leaves whatever value
     * the field already held.
     */
    String str_Remark = "";
    /**
     * Set from the intent in initView and sent by submitApproval as the record id.
     */
    String auditId;
    /**
     * Read by the submit handler, where true sends status "1" and false sends "2". It starts true,
     * so a submit made before any radio change sends an approval.
     */
    boolean isApproval=true;
    /**
     * Filled only by a "success" detail reply. setViewData reads it without a null check, so
     * setViewData must run only after that reply.
     */
    Uc_Ua_Details myObservation;

    /**
     * The detail call, cancelled when the screen is destroyed so that its answer never reaches it.
     */
    Call<CommonResponse<Uc_Ua_Details>> detailCall;

    /**
     * Only the home icon is bound to this handler (see the binding class), and it acts as the back
     * action.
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
        setContentView(R.layout.activity_uc_approval);
        // Must run after setContentView so that the views exist, and before initView and the
        // listeners below, which use the bound fields.
        ButterKnife.bind(this);
        initView();
        // Approval hides the remark box and reschedule shows it. Any other checked id leaves both
        // the flag and the visibility unchanged.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdApproval) {
                    llRemark.setVisibility(View.GONE);
                    isApproval=true;
                } else if (checkedId == R.id.rdReschedule) {
                    llRemark.setVisibility(View.VISIBLE);
                    isApproval=false;
                }
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For example, with reschedule checked and "needs repaint" typed, str_Remark
                // becomes that text and the status sent is "2".
                if (isApproval){
                    str_Remark="";
                    submitApproval("1");
                } else {
                    if(!TextUtils.isEmpty(edtRemark.getText().toString())){
                        str_Remark=edtRemark.getText().toString();
                    }
                    submitApproval("2");
                }

            }
        });

    }

    /**
     * Posts the decision with the stored authorization and user id. The progress dialog opened
     * here is closed in both the response callback and the failure callback.
     */
    private void submitApproval(String approvalStatus) {
        StaticData.isProgressShow(this,getResources().getString(R.string.please_wait));
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        apiInterface.setApproval(ApplicationClass.preference.get_Authorization(),
                ApplicationClass.preference.get_user_id(),auditId,str_Remark,approvalStatus).enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        if (response.isSuccessful()) {
                            // A "success" status marks the result OK for the calling screen and
                            // shows a confirmation dialog. An "invalid" status passes the server
                            // message to the logout alert, and any other status is shown as a
                            // toast.
                            if (response.body().getStatus().equals("success")) {
                                setResult(RESULT_OK);
                                getDisplayMessage("Your data has been submitted Successfully");

                            } else if (response.body().getStatus().equals("invalid")) {
                                makeAlertForLogout(response.body().getMessage());
                            } else {
                                Toast.makeText(UcApprovalActivity.this, response.body().getStatus(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // HTTP error responses show a generic toast and log the error body.
                            Toast.makeText(UcApprovalActivity.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                            Log.d("ErrorBody", " : " + response.errorBody());
                        }
                        StaticData.isProgressCancle();
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        StaticData.isProgressCancle();
                        Toast.makeText(UcApprovalActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void getDisplayMessage(String mess) {
        // The dialog's button calls the superclass back action, so the screen closes only after
        // RESULT_OK has been set.
        new AlertDialog.Builder(this)
                .setMessage(mess)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        UcApprovalActivity.super.onBackPressed();
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // detailCall is null only if getDetails never ran.
        if (detailCall != null)
            detailCall.cancel();
        super.onDestroy();
    }

    private void initView() {
        // The same extra is read twice: once stored for submitApproval and once passed to the
        // detail request.
        if (getIntent()!=null){
            auditId=getIntent().getStringExtra("audit_id");
            getDetails(getIntent().getStringExtra("audit_id"));
        }
    }

    /**
     * Location, owner, audit status and audit date are set only when non-empty, so an empty value
     * leaves the layout's own text in place. An empty audit remark hides its whole row.
     */
    private void setViewData() {

        RequestOptions options = new RequestOptions().placeholder(R.drawable.no_image).error(R.drawable.no_image);

        if(!TextUtils.isEmpty(myObservation.getLocation_name())){
            tvLocation.setText(myObservation.getLocation_name());
        }

        if(!TextUtils.isEmpty(myObservation.getAreaOwnerName())){
            tvAssignedTo.setText(myObservation.getAreaOwnerName());
        }

        if(!TextUtils.isEmpty(myObservation.getAuditRemark())){
            tvAuditRemark.setText(myObservation.getAuditRemark());
        }else {
            llAuditRemark.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(myObservation.getAuditStatusName())){
            tvAuditStatus.setText(myObservation.getAuditStatusName());
        }

        if(!TextUtils.isEmpty(myObservation.getCreatedAt())){
            tvAuditDate.setText(parseDate(myObservation.getCreatedAt()));
        }

        // The task rows, the task card and the approval section are hidden on every call. Only
        // task status "2" reveals them, and within that case an empty task remark hides its row
        // again.
        llTaskRemark.setVisibility(View.GONE);
        llTaskStatus.setVisibility(View.GONE);
        llTaskDate.setVisibility(View.GONE);
        cardTask.setVisibility(View.GONE);
        llApproval.setVisibility(View.GONE);

        if (myObservation.getTaskStatus().equals("2")){
            llTaskRemark.setVisibility(View.VISIBLE);
            llTaskStatus.setVisibility(View.VISIBLE);
            cardTask.setVisibility(View.VISIBLE);
            llTaskDate.setVisibility(View.VISIBLE);
            llApproval.setVisibility(View.VISIBLE);

            if(!TextUtils.isEmpty(myObservation.getTaskRemark())){
                tvTaskRemark.setText(myObservation.getTaskRemark());
            }else {
                llTaskRemark.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(myObservation.getTaskStatusName())){
                tvTaskStatus.setText(myObservation.getTaskStatusName());
            }

            if(!TextUtils.isEmpty(myObservation.getTaskCompletedAt())){
                tvTaskcomplete.setText(parseDate(myObservation.getTaskCompletedAt()));
            }
            // Both images use the no_image drawable as the placeholder and as the fallback when
            // loading fails.
            Glide.with(this)
                    .applyDefaultRequestOptions(options)
                    .load(myObservation.getTaskImage())
                    .into(ivSelectTask);
        }
        // Audit status "2" hides the approval section even when task status "2" has shown it. For
        // example, task "2" with audit "1" shows the approval section, while task "2" with audit
        // "2" hides it.
        if (myObservation.getAuditStatus().equals("2")){
            llApproval.setVisibility(View.GONE);
        }
        Glide.with(this)
                .applyDefaultRequestOptions(options)
                .load(myObservation.getAuditImage())
                .into(ivSelect);

    }

    /**
     * Opens the progress dialog and keeps the call in detailCall so that onDestroy can cancel it.
     * The progress dialog is closed in both callbacks.
     */
    private void getDetails(String auditId) {
        ApiInterface mService = ApiClient.getApiClient().create(ApiInterface.class);
        StaticData.isProgressShow(this,getResources().getString(R.string.please_wait));
        detailCall = mService.getUcUaDetail(ApplicationClass.preference.get_Authorization(),
                ApplicationClass.preference.get_user_id(),auditId);
        detailCall.enqueue(new Callback<CommonResponse<Uc_Ua_Details>>() {
            @Override
            public void onResponse(Call<CommonResponse<Uc_Ua_Details>> call, Response<CommonResponse<Uc_Ua_Details>> response) {
                StaticData.isProgressCancle();
                // Error responses carry no body
                if (response.body() == null) {
                    return;
                }
                // Only a "success" status stores the record and fills the views, and "invalid"
                // goes to the logout alert. Other statuses and network failures only close the
                // progress dialog.
                if (response.body().getStatus().equals("success")) {
                    if (response.body().getStatus().equals("success")) {
                        myObservation=response.body().getResponse();
                        setViewData();
                    }
                } else if (response.body().getStatus().equals("invalid")) {
                    makeAlertForLogout(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<Uc_Ua_Details>> call, Throwable t) {
                StaticData.isProgressCancle();
            }
        });
    }
    /**
     * Converts, for example, "2023-04-05 03:07:09" to "05-Apr-2023 03:07 AM". "HH" is a 24-hour
     * field, so a value like "15:00:00" is read as 3 PM.
     * Unparseable input returns null, which leaves the TextView empty.
     */
    private String parseDate(String time) {
        // Each call builds its own pair of formatters. The output locale makes "MMM" an English
        // month abbreviation and "a" an AM or PM marker.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.US);

        String time5datetime = null;
        Date date = null;
        try {
            // A ParseException is printed and swallowed, so the method returns the null result.
            date = inputFormat.parse(time);
            if (date != null) {
                time5datetime = outputFormat.format(date);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time5datetime;
    }
}
