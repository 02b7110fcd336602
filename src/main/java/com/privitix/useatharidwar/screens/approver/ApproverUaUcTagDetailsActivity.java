/*
 * Shows one audit record in text fields and lets the approver approve or reject it. initView takes
 * the record from the intent extra StaticData.EXTRA_APP_TAB_LIST_DATA, and setViewData fills the
 * fields and decides whether the action buttons are shown. A tap on a button sends the record's
 * audit ID and the chosen status to the server through doApproverReject. On success the activity
 * sets RESULT_OK and shows a dialog whose button closes the screen.
 */
package com.privitix.useatharidwar.screens.approver;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.BaseModel.BaseResponse;
import com.privitix.useatharidwar.model.more.AppTabAuditListResp;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApproverUaUcTagDetailsActivity extends AppCompatActivity {

    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.edtContractorIdentification)
    TextInputEditText edtContractorIdentification;
    @BindView(R.id.edtAuditResponsibility)
    TextInputEditText edtAuditResponsibility;
    @BindView(R.id.edtLocation)
    TextInputEditText edtLocation;
    @BindView(R.id.edtPlantName)
    TextInputEditText edtPlantName;
    @BindView(R.id.edtAuditLinemanager)
    TextInputEditText edtAuditLinemanager;
    @BindView(R.id.edtAuditSafetyPartner)
    TextInputEditText edtAuditSafetyPartner;
    @BindView(R.id.edtAuditOption)
    TextInputEditText edtAuditOption;
    @BindView(R.id.edtaudit_suggested_action)
    TextInputEditText edtauditSuggestedAction;
    @BindView(R.id.edtaudit_ua_option)
    TextInputEditText edtauditUaOption;
    @BindView(R.id.edtaudit_ua_employee_category)
    TextInputEditText edtauditUaEmployeeCategory;
    @BindView(R.id.edtaudit_ua_constractor_option)
    TextInputEditText edtauditUaConstractorOption;
    @BindView(R.id.ll_buttons)
    LinearLayout llButtons;
    @BindView(R.id.btnApproved)
    Button btnApproved;
    @BindView(R.id.btnRejected)
    Button btnRejected;

    /**
     * Read from the launching intent. Every value shown by setViewData and the audit ID sent by
     * doApproverReject come from it, so the intent must carry this extra.
     */
    private AppTabAuditListResp appTabAuditListItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approver_ua_uc_tag_details);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // If the extra is absent, the record stays null and setViewData throws at its first
        // getter, so callers must always supply the record.
        if (getIntent() != null) {
            appTabAuditListItem = (AppTabAuditListResp) getIntent().getSerializableExtra(StaticData.EXTRA_APP_TAB_LIST_DATA);
        }
        setViewData();
    }

    private void setViewData() {
        // Each field shows one property of the record as the stored string, with no reformatting.
        edtPlantName.setText(appTabAuditListItem.getPlantName());
        edtLocation.setText(appTabAuditListItem.getAuditLocation());
        edtContractorIdentification.setText(appTabAuditListItem.getAuditUaConstractorIndentification());
        edtAuditLinemanager.setText(appTabAuditListItem.getAuditLinemanagerId());
        edtAuditOption.setText(appTabAuditListItem.getAuditOption());
        edtAuditResponsibility.setText(appTabAuditListItem.getAuditResponsibilityId());
        edtAuditSafetyPartner.setText(appTabAuditListItem.getAuditSafetyPartnerId());
        edtauditSuggestedAction.setText(appTabAuditListItem.getAuditSuggestedAction());
        edtauditUaOption.setText(appTabAuditListItem.getAuditUaOption());
        edtauditUaEmployeeCategory.setText(appTabAuditListItem.getAuditUaEmployeeCategory());
        edtauditUaConstractorOption.setText(appTabAuditListItem.getAuditUaConstractorOption());

        //approve status
        if (!TextUtils.isEmpty(appTabAuditListItem.getApproveStatus())) {
            // "Approved" or "Approve", in any case, hides the buttons, so no further decision can
            // be sent from this screen. Any other non-empty status, such as "Rejected" or
            // "Pending", shows them. An empty status changes nothing, and the buttons keep the
            // visibility set in the layout.
            if (appTabAuditListItem.getApproveStatus().equalsIgnoreCase("Approved") ||
                    appTabAuditListItem.getApproveStatus().equalsIgnoreCase("Approve"))
                llButtons.setVisibility(View.GONE);
            else
                llButtons.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The button ID picks the status string to send: btnApproved sends "Approved" and btnRejected
     * sends "Rejected", the same words setViewData and the list adapter check for.
     */
    @OnClick({R.id.ivHome, R.id.btnApproved, R.id.btnRejected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnApproved:
                doApproverReject("Approved");
                break;
            case R.id.btnRejected:
                doApproverReject("Rejected");
                break;
        }
    }

    /**
     * Shows a progress dialog and posts the decision with the stored authorization, the user ID
     * and this record's audit ID; status_name is passed on unchanged. onResponse and onFailure
     * both close the dialog at the end.
     */
    private void doApproverReject(String status_name) {
        StaticData.isProgressShow(this, getResources().getString(R.string.please_wait));
        ApiClient.getApiClient().create(ApiInterface.class)
                .GetAppTabAuditApproverInsert(ApplicationClass.preference.get_Authorization(),
                        ApplicationClass.preference.get_user_id(),
                        appTabAuditListItem.getAppTabAuditId(),status_name)
                .enqueue(new Callback<BaseResponse<ArrayList<String>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<ArrayList<String>>> call,
                                           Response<BaseResponse<ArrayList<String>>> response) {
                        if (response.isSuccessful()) {
                            // Only a body status of "success" sets RESULT_OK, which a caller that
                            // started this screen for a result receives, and shows the
                            // confirmation. Any other outcome is only logged, and the screen stays
                            // open.
                            if (response.body().getStatus().equals("success")) {
                                setResult(Activity.RESULT_OK);
                                getDisplayMessage("Your data has been submitted Successfully");
                            } else {
                                Log.d("resp", " : " + response.body().getStatus());
                            }
                            if (!response.body().getStatus().equals("invalid")) {
                                Log.d("resp", " : " + response.body().getStatus());
                            }
                        } else {
                            Log.d("ErrorBody", " : " + response.errorBody().toString());
                        }
                        StaticData.isProgressCancle();
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<ArrayList<String>>> call, Throwable t) {
                        StaticData.isProgressCancle();
                        Log.d("ErrorBody", " : " + t.getLocalizedMessage());
                    }
                });
    }

    /**
     * The dialog's positive button calls onBackPressed, so the screen closes only after the user
     * acknowledges the message, and the result set earlier goes back with that close.
     */
    private void getDisplayMessage(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onBackPressed();
                    }
                })
                .show();
    }
}
