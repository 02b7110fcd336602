/*
 * Displays one UA/UC audit entry passed in the intent and lets a reviewer rate it Good or Bad.
 * onCreate binds the views, reads the entry from the extra, and fills the read-only fields,
 * showing the buttons only if the entry has no review yet. A button tap sends the review with the
 * entry's audit id. On "success" the screen sets RESULT_OK and shows a dialog whose button closes
 * it. Other outcomes show a toast or only log, and the screen stays open.
 */
package com.privitix.useatharidwar.screens.reviewer;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

/**
 * Shows one UA/UC audit entry read-only and lets the reviewer rate it Good or Bad.
 */
public class ReviewerUaUcTagDetailsActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.ivHome)
    ImageView ivHome;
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
    /**
     * Holds btnGood and btnBad. It is hidden when the entry already carries a review.
     */
    @BindView(R.id.ll_buttons)
    LinearLayout llButtons;
    @BindView(R.id.btnGood)
    Button btnGood;
    @BindView(R.id.btnBad)
    Button btnBad;

    /**
     * Read from the intent in onCreate. The other methods use it without a null check, so the
     * starting screen must supply the extra.
     */
    private AppTabAuditListResp appTabAuditListItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reviewer_ua_uc_tag_details);
        // Must follow setContentView, because it looks up the @BindView ids in the inflated
        // layout.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // Read as a Serializable under the same key the sender used, then cast back to the
            // entry type.
            appTabAuditListItem = (AppTabAuditListResp) getIntent().getSerializableExtra(StaticData.EXTRA_APP_TAB_LIST_DATA);
        }
        setViewData();
    }

    /**
     * Copies each entry field into its text box. A null value leaves the box empty.
     */
    private void setViewData() {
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

        // An entry already reviewed keeps its review; the buttons show only while none is given.
        llButtons.setVisibility(TextUtils.isEmpty(appTabAuditListItem.getReviewerReview()) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ivHome, R.id.btnGood, R.id.btnBad})
    public void onViewClicked(View view) {
        // Only the three ids listed in @OnClick arrive here. ivHome just leaves the screen through
        // onBackPressed.
        switch (view.getId()) {
            case R.id.ivHome:
                onBackPressed();
                break;
            case R.id.btnGood:
                // The literal "Good" or "Bad" is sent as the review value. ReviewerListAdapter
                // later shows "Good" in any case as good and any other text as bad.
                doReview("Good");
                break;
            case R.id.btnBad:
                doReview("Bad");
                break;
        }
    }

    private void doReview(String review) {
        // The progress dialog stays up until one of the callbacks below closes it.
        StaticData.isProgressShow(this, getResources().getString(R.string.please_wait));
        // Creates the API service from the shared client for this call. It sends the stored
        // authorization, the user id, the entry's audit id and the chosen review.
        ApiClient.getApiClient().create(ApiInterface.class)
                .GetAppTabAuditReviewerInsert(ApplicationClass.preference.get_Authorization(),
                        ApplicationClass.preference.get_user_id(),
                        appTabAuditListItem.getAppTabAuditId(), review)
                .enqueue(new Callback<BaseResponse<ArrayList<String>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<ArrayList<String>>> call,
                                           Response<BaseResponse<ArrayList<String>>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // Only the status "success" counts. Any other status shows the
                            // server's message as a toast and leaves the buttons in place for
                            // another try.
                            if (response.body().getStatus().equals("success")) {
                                // RESULT_OK makes the list screen reload.
                                setResult(Activity.RESULT_OK);
                                // The result is set before the dialog appears, because the
                                // dialog's button, not this callback, closes the screen.
                                getDisplayMessage(getString(R.string.data_submitted));
                            } else {
                                ApplicationClass.toast.ShowMsg(response.body().getMessage());
                            }
                        } else {
                            // A non-2xx reply is only logged with its status code. The user sees
                            // the progress dialog close and nothing else.
                            Log.d("ErrorBody", " : " + response.code());
                        }
                        // Reached in every branch of onResponse, so the progress dialog closes
                        // whatever the reply was.
                        StaticData.isProgressCancle();
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<ArrayList<String>>> call, Throwable t) {
                        // On a network failure the dialog closes and the cause is only logged. The
                        // buttons stay, so the reviewer can try again.
                        StaticData.isProgressCancle();
                        Log.d("ErrorBody", " : " + t.getLocalizedMessage());
                    }
                });
    }

    private void getDisplayMessage(String message) {
        // Not cancelable, so back or a tap outside cannot dismiss it. Only the positive button
        // leaves, through onBackPressed, carrying the RESULT_OK set just before.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onBackPressed();
                    }
                })
                .show();
    }
}
