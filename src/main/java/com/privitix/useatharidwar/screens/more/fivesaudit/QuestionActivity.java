/*
 * Shows the audit questions for the check sheet id passed in the intent, lets the user pick a
 * plant, an optional location and a responsible user, and posts the scored answers as one
 * multipart audit. init starts the plant request and the question request side by side, and
 * picking a plant starts the location request; both lists are shown with a placeholder row at
 * index 0. The picks are kept in the mPlantID, mLocationID and mTaskResponsibilityId fields, which
 * doSubmitAnswer checks before sending. On a success reply a non-cancelable dialog posts a
 * MessageEvent, sets RESULT_OK and closes the screen.
 */
package com.privitix.useatharidwar.screens.more.fivesaudit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseActivity;
import com.privitix.useatharidwar.model.BaseModel.BaseResponse;
import com.privitix.useatharidwar.model.LocationPojo;
import com.privitix.useatharidwar.model.PlantModel;
import com.privitix.useatharidwar.model.PostRequestQuestions;
import com.privitix.useatharidwar.model.QuestionResp;
import com.privitix.useatharidwar.model.UserListModel;
import com.privitix.useatharidwar.model.eventmodel.MessageEvent;
import com.privitix.useatharidwar.ui.searchspinerdialog.SpinnerDialog;
import com.privitix.useatharidwar.ui.searchspinerdialog.SpinnerDialogModel;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.Constant;
import com.privitix.useatharidwar.utils.NetworkUtils;
import com.privitix.useatharidwar.utils.StaticData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionActivity extends BaseActivity {

    @BindView(R.id.rvQuestion)
    RecyclerView rvQuestion;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.rlNoDataView)
    RelativeLayout rlNoDataView;
    @BindView(R.id.spinnerPlant)
    Spinner spinnerPlant;
    @BindView(R.id.spinnerLocation)
    Spinner spinnerLocation;
    @BindView(R.id.tvResponsibility)
    TextView tvResponsibility;
    @BindView(R.id.rlSpinnerPlant)
    RelativeLayout rlSpinnerPlant;
    @BindView(R.id.rlSpinnerLocation)
    RelativeLayout rlSpinnerLocation;
    @BindView(R.id.rlSpinner)
    RelativeLayout rlSpinner;
    @BindView(R.id.tvPlantTitle)
    TextView tvPlantTitle;
    @BindView(R.id.tvLocationTitle)
    TextView tvLocationTitle;

    /**
     * Holds the rows the user scores; submit reads answers back from the adapter's list, not from
     * mList.
     */
    private QuestionAdapter mAdapter;
    private ArrayList<UserListModel> responsibilityUserList;
    /**
     * The location id and name are reset to null on each new plant pick and become empty strings
     * at submit when no location was chosen; mTaskResponsibilityId is the string form of the id
     * picked in the spinner dialog.
     */
    private String mCheckSheetsID, mTaskResponsibilityId, mPlantID, mLocationID, mPlantName, mLocationName;

    /**
     * -1 marks that no responsibility has been picked yet, and it is what the dialog is first
     * opened with.
     */
    private final int initSelectedItem = -1;
    private int mSelectedItem = initSelectedItem;

    private SpinnerDialog spinnerDialog;
    private String mSpinnerDialogSelectedItemName;
    /**
     * Starts empty so updateList shows the no-data view when the question request fails before any
     * reply.
     */
    private ArrayList<QuestionResp> mList = new ArrayList<>();

    public ArrayList<PlantModel.Root> mPlantList = new ArrayList<>();
    public ArrayList<LocationPojo.Root> mLocationList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        init();
    }

    private void init() {
        // Without this extra mCheckSheetsID stays null and getQuestion stops with a toast before
        // any request is made.
        if (getIntent() != null) {
            mCheckSheetsID = getIntent().getStringExtra(Constant.Extra_CHECK_SHEETS_ID);
        }
        // The plant request and the question request below run at the same time, each updating its
        // own views from its callback.
        plantListApi();

        ArrayList<SpinnerDialogModel> arrayList = new ArrayList<>();
        // Users with an empty id are skipped; each other id must parse as an integer, e.g. "42"
        // becomes 42 here and later turns back into "42" as mTaskResponsibilityId.
        for (UserListModel list : StaticData.UserList) {
            if (!TextUtils.isEmpty(list.getUserId())) {
                arrayList.add(new SpinnerDialogModel(Integer.parseInt(list.getUserId()), list.getName()));
            }
        }

        spinnerDialog = new SpinnerDialog(QuestionActivity.this, arrayList,
                "Select Responsibility");

        // The dialog opens with the last picked id so it can mark it, or with -1 before any pick.
        rlSpinner.setOnClickListener(view -> spinnerDialog.showSpinnerDialog(mSelectedItem));

        spinnerDialog.bindOnSpinerListener((itemName, itemId, id) -> {
            mSpinnerDialogSelectedItemName = itemName;
            tvResponsibility.setText(mSpinnerDialogSelectedItemName);
            mSelectedItem = itemId;
            mTaskResponsibilityId = String.valueOf(mSelectedItem);
        });


        // The row callback is empty, so taps on a question row do nothing on this screen.
        mAdapter = new QuestionAdapter(this, position -> {

        });

        rvQuestion.setLayoutManager(new LinearLayoutManager(this));
        rvQuestion.setAdapter(mAdapter);
        rvQuestion.setNestedScrollingEnabled(false);

        getQuestion();
    }

    // plant list api
    public void plantListApi() {
        // All plant and location views stay hidden until a non-empty plant list has arrived.
        tvPlantTitle.setVisibility(View.GONE);
        tvLocationTitle.setVisibility(View.GONE);
        rlSpinnerPlant.setVisibility(View.GONE);
        rlSpinnerLocation.setVisibility(View.GONE);
        // Clearing first means a failed or non-success reply leaves the list empty, so
        // setSpinnerPlantDataAdapter hides the plant row.
        mPlantList.clear();
        showProgressDialog();
        apiClient.Get_Plant_List(ApplicationClass.preference.get_Authorization(),
                ApplicationClass.preference.get_user_id()).enqueue(new Callback<PlantModel>() {
            @Override
            public void onResponse(Call<PlantModel> call, Response<PlantModel> response) {
                handleApiError(response);
                if (response.body() != null) {
                    // The status is compared case-sensitively with "success" here, while the
                    // submit reply is compared ignoring case.
                    if (response.body().getStatus().equals("success")) {
                        // The server list replaces mPlantList; setSpinnerPlantDataAdapter puts
                        // the "Select Plant" row in front of it.
                        mPlantList = (ArrayList<PlantModel.Root>) response.body().getRoot();
                    } else {
                        showToast(getString(R.string.something_wrong_with_server));
                    }
                }
                // Runs even when the body is null, so the plant area always matches what
                // mPlantList holds now.
                setSpinnerPlantDataAdapter();
            }

            @Override
            public void onFailure(Call<PlantModel> call, Throwable t) {
                handleApiError(t);
                setSpinnerPlantDataAdapter();
            }
        });
    }

    // plant list adapter
    private void setSpinnerPlantDataAdapter() {
        // Location views are hidden each time the plant list is rebuilt and come back only after a
        // plant pick loads locations.
        rlSpinnerLocation.setVisibility(View.GONE);
        tvLocationTitle.setVisibility(View.GONE);
        if (mPlantList.isEmpty()) {
            tvPlantTitle.setVisibility(View.GONE);
            rlSpinnerPlant.setVisibility(View.GONE);
            return;
        }

        tvPlantTitle.setVisibility(View.VISIBLE);
        rlSpinnerPlant.setVisibility(View.VISIBLE);

        // The placeholder at index 0 shifts every server row by one: spinner position p is
        // mPlantList index p - 1.
        final ArrayList<PlantModel.Root> plantDataList = new ArrayList<>();
        plantDataList.add(new PlantModel.Root(null, null, "Select Plant", "", ""));
        plantDataList.addAll(mPlantList);

        ArrayAdapter<PlantModel.Root> charAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, plantDataList);
        charAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPlant.setAdapter(charAdapter);
        // A Spinner also reports its first position when laid out; a row with an empty plant id,
        // such as that first report, changes nothing.
        spinnerPlant.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                PlantModel.Root root = plantDataList.get(position);
                if (!TextUtils.isEmpty(root.getPlantId())) {
                    mPlantName = root.getPlantName();
                    mPlantID = root.getPlantId();
                    // Clearing the location keeps a location from the earlier plant from being
                    // sent with the new plant.
                    mLocationID = null;
                    mLocationName = null;
                    getLocationList(mPlantID);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    // location list api
    public void getLocationList(String mPlantId) {
        // A fresh list means a failed or non-success reply leaves no locations from the earlier
        // plant, so the location row is hidden.
        mLocationList = new ArrayList<>();
        showProgressDialog();
        apiClient.Get_Location(ApplicationClass.preference.get_Authorization(),
                ApplicationClass.preference.get_user_id(), mPlantId).enqueue(new Callback<LocationPojo>() {
            @Override
            public void onResponse(Call<LocationPojo> call, Response<LocationPojo> response) {
                handleApiError(response);
                if (response.body() != null) {


                    if (response.body().getStatus().equals("success")) {
                        mLocationList = (ArrayList<LocationPojo.Root>) response.body().getRoot();
                    } else {
                        ApplicationClass.toast.ShowMsg(getResources().getString(R.string.something_wrong_with_server));
                    }
                }
                setLocationAdapterData();
            }

            @Override
            public void onFailure(Call<LocationPojo> call, Throwable t) {
                handleApiError(t);
                setLocationAdapterData();
            }
        });
    }

    // adapter location list data
    private void setLocationAdapterData() {
        // With no locations the picker stays hidden and submit sends empty location fields.
        if (mLocationList.isEmpty()) {
            tvLocationTitle.setVisibility(View.GONE);
            rlSpinnerLocation.setVisibility(View.GONE);
            return;
        }

        tvLocationTitle.setVisibility(View.VISIBLE);
        rlSpinnerLocation.setVisibility(View.VISIBLE);

        // Same layout as the plant spinner: placeholder at position 0, server rows from position
        // 1.
        final ArrayList<LocationPojo.Root> locationDataList = new ArrayList<>();
        locationDataList.add(new LocationPojo.Root(null, null, null, null, "Select Location", null, null));
        locationDataList.addAll(mLocationList);

        ArrayAdapter<LocationPojo.Root> charAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, locationDataList);
        charAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerLocation.setAdapter(charAdapter);
        spinnerLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                LocationPojo.Root root = locationDataList.get(position);
                // Picking a row with an empty id, such as the placeholder, leaves the location
                // chosen before in place.
                if (!TextUtils.isEmpty(root.getLocationId())) {
                    mLocationName = root.getLocationName();
                    mLocationID = root.getLocationId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    // Question list
    private void getQuestion() {
        // These checks return before the loading state is shown, so the screen keeps its layout
        // from onCreate.
        if (!NetworkUtils.isNetworkConnected(this)) {
            showToast(getString(R.string.network_not_available));
            return;
        }

        if (TextUtils.isEmpty(mCheckSheetsID)) {
            Toast.makeText(this, Constant.GLOBAL_API_ERROR, Toast.LENGTH_SHORT).show();
            return;
        }

        // Loading state: only the no-data container with its progress bar is visible until
        // updateList runs.
        rlSpinner.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
        tvNoData.setVisibility(View.GONE);
        rvQuestion.setVisibility(View.GONE);
        rlNoDataView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        apiClient.GetQuestion(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(), mCheckSheetsID).enqueue(new Callback<BaseResponse<ArrayList<QuestionResp>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<QuestionResp>>> call, Response<BaseResponse<ArrayList<QuestionResp>>> response) {
                handleApiError(response);
                // A reply outside the 2xx range leaves mList as it was, at first empty, so
                // updateList shows the no-data view.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        mList = response.body().getResponse();
                    }
                    Log.d("abc ", "response" + response);
                }
                updateList();
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<QuestionResp>>> call, Throwable t) {
                handleApiError(t);
                updateList();
            }
        });
    }

    private void updateList() {
        // Callbacks can arrive after the screen has closed; returning here keeps them off its
        // views.
        if (isDestroyed() || isFinishing()) return;
        progressBar.setVisibility(View.GONE);

        // The responsibility picker and the submit button are shown only when there are questions
        // to answer.
        if (mList.isEmpty()) {
            rvQuestion.setVisibility(View.GONE);
            rlNoDataView.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
            rlSpinner.setVisibility(View.GONE);
        } else {
            rlSpinner.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);
            rvQuestion.setVisibility(View.VISIBLE);
            rlNoDataView.setVisibility(View.GONE);
        }

        // The adapter receives mList itself; the notify call redraws every row.
        mAdapter.updateList(mList);
        mAdapter.notifyDataSetChanged();
    }

    // submit question
    private void doSubmitAnswer(ArrayList<PostRequestQuestions> mList) {
        // Checks run in this order and the first to fail shows a toast and returns: network, at
        // least one scored answer, plant, responsibility. The parameter mList shadows the field of
        // the same name.
        if (!NetworkUtils.isNetworkConnected(this)) {
            showToast(getString(R.string.network_not_available));
            return;
        }

        if (mList.isEmpty()) {
            showToast("All questions answer are required to submit");
            return;
        }

        if (TextUtils.isEmpty(mPlantID)) {
            showToast("Please select Plant");
            return;
        }

        if (TextUtils.isEmpty(mTaskResponsibilityId)) {
            showToast("Please select Task Responsibility");
            return;
        }

        // Location is optional; when none was picked, an empty id and an empty name are sent.
        if (TextUtils.isEmpty(mLocationID)) {
            mLocationName = "";
            mLocationID = "";
        }

        showProgressDialog();

        Gson gson = new GsonBuilder().create();
        // The answers become one JSON array text sent as a single form part, e.g. two answers
        // become "[{...},{...}]" with field names taken from PostRequestQuestions.
        JsonArray jsonArray = gson.toJsonTree(mList).getAsJsonArray();

        // Each value is wrapped as its own form-data part, and they are passed to doInsertAudit in
        // the order auditor, check sheet, responsible user, answers, plant id, plant name,
        // location id, location name.
        RequestBody auditorId = RequestBody.create(MediaType.parse("multipart/form-data"), ApplicationClass.preference.get_user_id());
        RequestBody responsibleId = RequestBody.create(MediaType.parse("multipart/form-data"), mTaskResponsibilityId);
        RequestBody auditCheckId = RequestBody.create(MediaType.parse("multipart/form-data"), mCheckSheetsID);
        RequestBody auditAnswer = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(jsonArray));
        RequestBody plantId = RequestBody.create(MediaType.parse("multipart/form-data"), mPlantID);
        RequestBody plantName = RequestBody.create(MediaType.parse("multipart/form-data"), mPlantName);
        RequestBody locationId = RequestBody.create(MediaType.parse("multipart/form-data"), mLocationID);
        RequestBody locationName = RequestBody.create(MediaType.parse("multipart/form-data"), mLocationName);
        apiClient.doInsertAudit(ApplicationClass.preference.get_Authorization(), auditorId, auditCheckId, responsibleId,
                auditAnswer, plantId, plantName, locationId, locationName).enqueue(new Callback<BaseResponse<ArrayList<String>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<String>>> call, Response<BaseResponse<ArrayList<String>>> response) {
                handleApiError(response);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // This status check ignores case; any other status shows the server's own
                        // message.
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            setConfirmDialog(response.body().getMessage());
                        } else {
                            Toast.makeText(QuestionActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(QuestionActivity.this, getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(QuestionActivity.this, getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                }
                // Reached on every reply path, after the toast or the confirm dialog has been
                // shown.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<String>>> call, Throwable t) {
                handleApiError(t);
            }
        });
    }

    private void setConfirmDialog(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The event with code 301 goes to EventBus subscribers and RESULT_OK to
                        // the screen that started this one for a result, both before finish.
                        EventBus.getDefault().post(new MessageEvent(301));
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                })
                .show();
    }

    @OnClick({R.id.btnSubmit, R.id.ivHome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Only questions with a nonzero score are sent, e.g. five questions with three
                // scored give three entries; if none are scored, doSubmitAnswer stops with a
                // toast.
                ArrayList<QuestionResp> list = mAdapter.getList();
                ArrayList<PostRequestQuestions> postRequestQuestions = new ArrayList<>();
                for (QuestionResp resp : list) {
                    if (resp.getAudit_range_score() != 0) {
                        postRequestQuestions.add(new PostRequestQuestions(resp.getId(),
                                resp.getQuestionName(), resp.getAudit_range_score(), resp.getTaskRemark(), resp.getAuditNotokRange()));
                    }

                }
                doSubmitAnswer(postRequestQuestions);
                break;

            case R.id.ivHome:
                // The home icon acts like the back key.
                super.onBackPressed();
                break;
        }
    }
}
