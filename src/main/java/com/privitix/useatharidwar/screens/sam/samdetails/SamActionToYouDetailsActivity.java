/*
 * Shows one SAM task passed in as a Parcelable extra. Its fields are filled into read-only text
 * views. When the status is pending, a date picker and a submit button are wired up; otherwise the
 * stored remark and completion date are shown and submission is hidden. doSubmit checks that a
 * remark and a date exist before posting them with the task id. A success result closes the screen
 * with RESULT_OK.
 */
package com.privitix.useatharidwar.screens.sam.samdetails;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseActivity;
import com.privitix.useatharidwar.model.GeneralResponse;
import com.privitix.useatharidwar.model.SamActionToYouModel;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.Constant;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one SAM task assigned to the user. While the task is pending the user enters a remark and
 * a completion date and submits them; success closes the screen with RESULT_OK so the list
 * reloads.
 */
public class SamActionToYouDetailsActivity extends BaseActivity {

    private EditText edtRemark;
    private TextView tvCompletionDate;
    private SamActionToYouModel mTask;
    /**
     * Stays null until a date is picked; it holds the date in the form the server takes.
     */
    private String mCompletionDate;
    /**
     * The calendar starts at the current date and is changed by each pick, so reopening the picker
     * starts from the last chosen date.
     */
    private final Calendar myCalendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sam_action_to_you_details);
        // The whole screen depends on this extra. Every field below reads from mTask.
        mTask = getIntent().getParcelableExtra(Constant.EXTRA_ACTION_TO_YOU_SAM_DETAILS);

        ImageView ivHome = findViewById(R.id.ivHome);
        ivHome.setOnClickListener(v -> onBackPressed());
        edtRemark = findViewById(R.id.edtRemark);
        tvCompletionDate = findViewById(R.id.tvCompletionDate);
        Button btnSubmit = findViewById(R.id.btnSubmit);

        ((TextView) findViewById(R.id.tvSamTopic)).setText(mTask.getSamTopic());
        ((TextView) findViewById(R.id.tvSamLeader)).setText(mTask.getSamLeader());
        ((TextView) findViewById(R.id.tvLocation)).setText(mTask.getLocation());
        ((TextView) findViewById(R.id.tvProblemFact)).setText(mTask.getProblemFact());
        ((TextView) findViewById(R.id.tvTask)).setText(mTask.getSuggestionsActions());
        ((TextView) findViewById(R.id.tvTargetDate)).setText(mTask.getTaskTargetDate());
        ((TextView) findViewById(R.id.tvTaskStatus)).setText(mTask.getTaskStatus());

        // Only a pending task takes input; a done one shows what was submitted, read-only.
        if (Constant.STATUS_PENDING.equalsIgnoreCase(mTask.getTaskStatus())) {
            // DatePickerDialog reports a zero-based month, and Calendar.set takes the same
            // zero-based value, so month is passed through unchanged.
            tvCompletionDate.setOnClickListener(v -> new DatePickerDialog(this, (view, year, month, day) -> {
                myCalendar.set(year, month, day);
                // One pick produces two strings: the POST format is stored for the request, and
                // the VISIBLE format goes on screen. Example: the same date is kept in
                // mCompletionDate in the first pattern and displayed in the second.
                mCompletionDate = new SimpleDateFormat(Constant.POST_API_DATE_FORMAT, Locale.getDefault()).format(myCalendar.getTime());
                tvCompletionDate.setText(new SimpleDateFormat(Constant.VISIBLE_API_DATE_FORMAT, Locale.getDefault()).format(myCalendar.getTime()));
            }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show());
            btnSubmit.setOnClickListener(v -> doSubmit());
        } else {
            edtRemark.setText(mTask.getTaskRemark());
            // For a completed task the remark cannot be edited, and removing the button means
            // doSubmit is never reached.
            edtRemark.setEnabled(false);
            tvCompletionDate.setText(mTask.getTaskCompletionDate());
            btnSubmit.setVisibility(View.GONE);
        }
    }

    private void doSubmit() {
        // The remark is trimmed first, so input made only of spaces counts as empty and is
        // rejected.
        String remark = edtRemark.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            showToast(getString(R.string.info_error_remark));
            return;
        }
        // This is empty until the user picks a date, because the completion date field shows no
        // preset value.
        if (TextUtils.isEmpty(mCompletionDate)) {
            showToast(getString(R.string.comletion_date));
            return;
        }
        showLoading();
        apiClient.postSamTaskRemark(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(),
                mTask.getSamTaskId(), mCompletionDate, remark).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                handleApiError(response);
                if (response.body() != null) {
                    switch (response.body().getStatus()) {
                        case "success":
                            showToast(response.body().getMessage());
                            // The result is set before finish so that the calling screen receives
                            // RESULT_OK.
                            setResult(RESULT_OK);
                            finish();
                            break;
                        case "invalid":
                            // An invalid session or error leaves the screen open with the user's
                            // input intact, so it can be resubmitted.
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
                // On a network failure the screen also stays open and nothing is cleared.
                handleApiError(t);
            }
        });
    }
}
