/*
 * Shows the action rows recorded for one DCA entry (StaticData.dca_id) and, while nothing has been
 * submitted yet, lets the user fill in remark, benefit, target date, responsibility and priority
 * for each row and then pick a line manager and a safety business partner. onCreate loads the rows
 * through Dca_Action_Detail_Api, whose reply also starts the safety partner load, and it picks an
 * editable or a read-only view from StaticData.action_status and the two approver names. The row
 * adapter keeps one String array per field, indexed by row position, which Action_Submit_API joins
 * with "####" before calling StaticData.Dca_Action_Submit_Api. The activity waits for results as
 * local broadcasts: a successful "Action_Submit" reply leads on to Approver_Insert_API, and a
 * successful "approver_insert" reply closes the screen.
 */
package com.privitix.useatharidwar.screens.dca;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseActivity;
import com.privitix.useatharidwar.model.ActionDetailList;
import com.privitix.useatharidwar.model.UserListModel;
import com.privitix.useatharidwar.model.UserRoot;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.ui.searchspinerdialog.OnSpinnerItemClick;
import com.privitix.useatharidwar.ui.searchspinerdialog.SpinnerDialog;
import com.privitix.useatharidwar.ui.searchspinerdialog.SpinnerDialogModel;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActionDetailActivity extends BaseActivity {

    private RecyclerView recycler_view_dca_list;
    private LinearLayout ll_record,mLinearApprover,mLinearApproverName;
    private Spinner sp_approver, sp_safety;
    /**
     * Built only once the detail call has returned rows, in the same step that sets isRecordFound;
     * the submit button calls Action_Submit_API, which reads this adapter's arrays, only when that
     * flag is true.
     */
    Dca_List_Audit_adapter dca_list_audit_adapter;
    MyAdapterSafety myAdapterSafety;
    MyAdapter myAdapterUser;
    MyAdapterApprover myAdapterApprover;
    ApiInterface apiInterface;
    /**
     * Starts false and only becomes true inside the detail reply, so a submit tap made before the
     * reply arrives takes the approver-only path.
     */
    boolean isRecordFound = false;

    ImageView ivHome;
    private Calendar calendar;
    /**
     * Shared with the row date pickers, which reset them to the current day each time a dialog
     * opens.
     */
    private int mYear, mMonth, mDay;
    TextView mTxtApprover1,mTxtApprover2;
    private Button btn_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_detail);
        // Pan mode shifts the window instead of resizing it, so a focused row field stays visible
        // above the keyboard.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Log.e("Dca action", "-Detail");
        
        // The adapter keeps the list object that StaticData.LineManagerList refers to at this
        // moment; a later reassignment of that static field does not reach this adapter.
        myAdapterApprover = new MyAdapterApprover(StaticData.LineManagerList);
        myAdapterUser = new MyAdapter(StaticData.UserList);

        // Views have to be looked up before the branch below touches btn_submit and the approver
        // layouts.
        initialization();

        Log.e("Size", StaticData.SmatSaftyList.size() + "===");
        calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        
        // The shared row list is emptied before the load, so rows left from an earlier screen are
        // not counted when the new row adapter sizes its arrays.
        StaticData.ActionDetail_Array.clear();
        Dca_Action_Detail_Api();

        // Any stored status or approver name switches the screen to read-only: the submit button
        // and approver picker are hidden and the two names are shown instead. The form can only be
        // submitted when all three values are empty.
        if(!StaticData.action_status.equals("") || !StaticData.action_approver1.equals("") || !StaticData.action_approver2.equals("")){
            btn_submit.setVisibility(View.GONE);
            mLinearApprover.setVisibility(View.GONE);
            mLinearApproverName.setVisibility(View.VISIBLE);
            mTxtApprover1.setText(StaticData.action_approver1);
            mTxtApprover2.setText(StaticData.action_approver2);
        }else {
            btn_submit.setVisibility(View.VISIBLE);
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The line manager is checked first (position 0 on the spinner is the
                    // placeholder entry). When rows were loaded, the actions are saved first and
                    // the approver insert follows from the broadcast result. With no rows, only
                    // the approver is sent.
                    if (sp_approver.getSelectedItemPosition() == 0) {
                        ApplicationClass.toast.ShowMsg("Select Line Manager");
                    } else if (isRecordFound) {
                        Log.e("if", "----");
                        Action_Submit_API();
                    } else {
                        Log.e("else", "----");
                        Approver_Insert_API();
                    }
                }
            });

            // The line manager spinner only gets an adapter in the editable branch; in read-only
            // mode it stays hidden and empty.
            sp_approver.setAdapter(myAdapterApprover);
        }

    }

    private void initialization() {

        recycler_view_dca_list = findViewById(R.id.recycler_view_dca_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view_dca_list.setLayoutManager(linearLayoutManager);
        recycler_view_dca_list.setNestedScrollingEnabled(false);

        // Row taps are routed through RecyclerTouchListener, but the handler here does nothing, so
        // taps only act through the row's own views.
        recycler_view_dca_list.addOnItemTouchListener(new RecyclerTouchListener(this, recycler_view_dca_list, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {


            }
        }));

        ll_record = findViewById(R.id.ll_record);
        ivHome = findViewById(R.id.ivHome);
        mLinearApprover = findViewById(R.id.mLinearApprover);
        mLinearApproverName = findViewById(R.id.mLinearApproverName);
        mTxtApprover1 = findViewById(R.id.mTxtApprover1);
        mTxtApprover2 = findViewById(R.id.mTxtApprover2);
        sp_approver = findViewById(R.id.sp_approver);
        sp_safety = findViewById(R.id.sp_safety);
        btn_submit = findViewById(R.id.btn_submit);
        // The home icon behaves like the back button.
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Fetches the action rows for StaticData.dca_id, rebuilds StaticData.ActionDetail_Array from
     * the "Root" array and, when at least one row came back, attaches the row adapter. Both
     * onResponse and onFailure go on to UserSaftyListApi, so the safety partners are requested
     * whatever happens to this call.
     */
    public void Dca_Action_Detail_Api() {
        StaticData.ActionDetail_Array.clear();
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        // The progress indicator shown here is closed in both callbacks.
        StaticData.isProgressShow(ActionDetailActivity.this, getResources().getString(R.string.please_wait));
        Call<ResponseBody> call = apiInterface.Get_Action_Detail(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(), StaticData.dca_id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                StaticData.isProgressCancle();
                // Called before the body is checked, so the safety spinner is filled even when
                // this reply is an error.
                UserSaftyListApi();
                handleApiError(response);
                if (response.body() != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // The body is read line by line and joined without line breaks, which leaves a
                    // JSON document parseable.
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                    String line;
                    try {
                        while ((line = bufferedReader.readLine()) != null) {
                            stringBuilder.append(line);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String result = stringBuilder.toString();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Each field below is read with getString, which throws JSONException for
                        // a missing key; the catch then skips the adapter step, so rows added
                        // before the bad one stay in the list while isRecordFound stays false.
                        String status = jsonObject.getString("status");
                        if (status.equals("success")) {

                            JSONArray jsonArray = jsonObject.getJSONArray("Root");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject rootObject = jsonArray.getJSONObject(i);
                                ActionDetailList actionDetailList = new ActionDetailList();
                                actionDetailList.setQuestionId(rootObject.getString("question_id"));
                                actionDetailList.setAudit_id(rootObject.getString("audit_id"));
                                actionDetailList.setModuleId(rootObject.getString("module_id"));
                                actionDetailList.setUserId(rootObject.getString("user_id"));
                                actionDetailList.setAppId(rootObject.getString("app_id"));
                                actionDetailList.setQuestionName(rootObject.getString("question_name"));
                                actionDetailList.setCreatedAt(rootObject.getString("created_at"));
                                actionDetailList.setDcaId(rootObject.getString("dca_id"));
                                actionDetailList.setActionResponsibilityId(rootObject.getString("action_responsibility_id"));
                                actionDetailList.setActionTargetDate(rootObject.getString("action_target_date"));
                                actionDetailList.setActionRemark(rootObject.getString("action_remark"));
                                actionDetailList.setActionBenifit(rootObject.getString("action_benifit"));
                                actionDetailList.setActionStatus(rootObject.getString("action_status"));
                                actionDetailList.setPriority(rootObject.getString("priority"));
                                actionDetailList.setModuleName(rootObject.getString("module_name"));
                                actionDetailList.setName(rootObject.getString("name"));
                                actionDetailList.setApprover1(rootObject.getString("Approver1"));
                                actionDetailList.setApprover2(rootObject.getString("Approver2"));
                                actionDetailList.setApproveStatus(rootObject.getString("approve_status"));
                                actionDetailList.setApproverReview(rootObject.getString("approver_review"));
                                actionDetailList.setQuestionRemark(rootObject.getString("question_remark"));
                                actionDetailList.setTaskRemark(rootObject.getString("task_remark"));
                                actionDetailList.setTaskCompleteDate(rootObject.getString("task_complete_date"));
                                actionDetailList.setDcaPlant(rootObject.getString("dca_plant"));
                                actionDetailList.setLocation(rootObject.getString("dca_location"));
                                actionDetailList.setSubLocation(rootObject.getString("dca_sub_location"));
                                StaticData.ActionDetail_Array.add(actionDetailList);
                            }

                            // The adapter sizes its per-row arrays from the list length in its
                            // constructor, so it must be built after the loop; an empty Root
                            // leaves isRecordFound false and no adapter attached.
                            if (StaticData.ActionDetail_Array.size() != 0) {
                                isRecordFound = true;
                                dca_list_audit_adapter = new Dca_List_Audit_adapter(ActionDetailActivity.this);
                                recycler_view_dca_list.setAdapter(dca_list_audit_adapter);
                            }
                        } else if (status.equals("invalid")) {
                            // An "invalid" status passes the server message to makeAlertForLogout;
                            // any other non-success status is ignored.
                            makeAlertForLogout(jsonObject.getString("message"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // With no body, the HTTP status message is shown as a toast.
                    showToast(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed call still loads the safety partner list before closing the progress
                // indicator.
                UserSaftyListApi();
                StaticData.isProgressCancle();
                handleApiError(t);
            }
        });
    }

    /**
     * Loads the safety business partners, puts a placeholder with user id "0" at index 0 and
     * attaches the list to sp_safety, so spinner position n is list index n and position 0 means
     * no partner chosen.
     */
    public void UserSaftyListApi() {
        // Because both lists are cleared first, a failed or non-success reply leaves them empty,
        // and Approver_Insert_API then sends an empty safety id.
        StaticData.SaftyList.clear();
        StaticData.SmatSaftyList.clear();
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<UserRoot> call = apiInterface.Get_User_Safty_List(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id());
        call.enqueue(new Callback<UserRoot>() {
            @Override
            public void onResponse(Call<UserRoot> call, Response<UserRoot> response) {
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    StaticData.SaftyList = response.body().getRoot();

                    UserListModel rootObject = new UserListModel();
                    rootObject.setName("Select Safety Business Partner");
                    rootObject.setUserId("0");
                    rootObject.setUserRole("0");

                    StaticData.SmatSaftyList = response.body().getRoot();
                    // With two partners returned, the list holds three entries and spinner
                    // position 2 is the second partner.
                    StaticData.SmatSaftyList.add(0, rootObject);
                    myAdapterSafety = new MyAdapterSafety(StaticData.SmatSaftyList);
                    sp_safety.setAdapter(myAdapterSafety);

                }
            }

            @Override
            public void onFailure(Call<UserRoot> call, Throwable t) {
            }
        });
    }

    /**
     * Loads the approvers the same way, with a "Select Line Manager" placeholder at index 0, then
     * refreshes myAdapterApprover and closes the progress indicator.
     */
    public void UserApproverListApi() {
        StaticData.ApproverList.clear();
        StaticData.LineManagerList.clear();
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<UserRoot> call = apiInterface.Get_User_Approver_List(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id());
        call.enqueue(new Callback<UserRoot>() {
            @Override
            public void onResponse(Call<UserRoot> call, Response<UserRoot> response) {
                if (response.body() != null && response.body().getStatus().equals("success")) {

                    StaticData.ApproverList = response.body().getRoot();

                    UserListModel rootObject = new UserListModel();
                    rootObject.setName("Select Line Manager");
                    rootObject.setUserId("0");
                    rootObject.setUserRole("0");

                    StaticData.LineManagerList = response.body().getRoot();
                    StaticData.LineManagerList.add(0, rootObject);

                }
                // Runs for every response, success or not; onFailure only closes the progress
                // indicator.
                myAdapterApprover.notifyDataSetChanged();
                StaticData.isProgressCancle();
            }

            @Override
            public void onFailure(Call<UserRoot> call, Throwable t) {
                StaticData.isProgressCancle();
            }
        });
    }

    /**
     * Flattens each per-row array into a single string with every value followed by "####", strips
     * the last delimiter and submits the lot. For two rows with benefits "A" and "B" the loop
     * builds "A####B####" and the trim leaves "A####B". Only reached when rows were loaded, so
     * dca_list_audit_adapter is set.
     */
    public void Action_Submit_API() {

        String[] actionTargetDates = dca_list_audit_adapter.getActionTargetDates();
        String actionTargetDate = "";
        // An untouched date slot is null, and string concatenation writes it as the text "null",
        // which the check further down looks for.
        for (int i = 0; i<actionTargetDates.length; i++) {
            actionTargetDate +=  actionTargetDates[i] + "####";
        }

        String[] actionBenefits = dca_list_audit_adapter.getActionBenefits();
        String actionBenefit = "";
        for (int i = 0; i < actionBenefits.length; i++) {
            actionBenefit += actionBenefits[i] + "####";
        }

        // An untouched remark or responsibility slot is sent empty, not as the text "null".
        String[] actionRemarks = dca_list_audit_adapter.getActionRemarks();
        String actionRemark = "";
        for (int i = 0; i < actionRemarks.length; i++) {
            actionRemark += (actionRemarks[i] == null ? "" : actionRemarks[i]) + "####";
        }

        String[] actionResponsibilities = dca_list_audit_adapter.getActionResponsibilties();
        String actionResponsibility = "";
        for (int i = 0; i < actionResponsibilities.length; i++) {
            actionResponsibility += (actionResponsibilities[i] == null ? "" : actionResponsibilities[i]) + "####";
        }

        String queIds = "";
        String actionStatus = "";
        // Question ids and statuses come from the loaded rows rather than the adapter, and every
        // row is sent as "Pending".
        for (int i = 0; i < StaticData.ActionDetail_Array.size(); i++) {
            queIds += StaticData.ActionDetail_Array.get(i).getQuestionId() + "####";
            actionStatus += "Pending" + "####";
        }

        String[] actionPriorities = dca_list_audit_adapter.getActionPriorities();
        String actionPriority = "";
        for (int i = 0; i < actionPriorities.length; i++) {
            actionPriority += actionPriorities[i] + "####";
        }


        // The trim needs more than four characters, so one row with an empty remark leaves the
        // remark string as "####" unchanged.
        if (actionTargetDate.length() > 4 && actionTargetDate.substring(actionTargetDate.length() - 4).equalsIgnoreCase("####"))
            actionTargetDate = actionTargetDate.substring(0, actionTargetDate.length() - 4);

        if (actionBenefit.length() > 4 && actionBenefit.substring(actionBenefit.length() - 4).equalsIgnoreCase("####"))
            actionBenefit = actionBenefit.substring(0, actionBenefit.length() - 4);

        if (actionRemark.length() > 4 && actionRemark.substring(actionRemark.length() - 4).equalsIgnoreCase("####"))
            actionRemark = actionRemark.substring(0, actionRemark.length() - 4);

        if (actionResponsibility.length() > 4 && actionResponsibility.substring(actionResponsibility.length() - 4).equalsIgnoreCase("####"))
            actionResponsibility = actionResponsibility.substring(0, actionResponsibility.length() - 4);

        if (queIds.length() > 4 && queIds.substring(queIds.length() - 4).equalsIgnoreCase("####"))
            queIds = queIds.substring(0, queIds.length() - 4);

        if (actionPriority.length() > 4 && actionPriority.substring(actionPriority.length() - 4).equalsIgnoreCase("####"))
            actionPriority = actionPriority.substring(0, actionPriority.length() - 4);

        // The test is a plain text search, so any date or benefit containing "null", typed or from
        // an untouched slot, stops the submit. Remarks and responsibilities were already mapped to
        // "" above, and priorities are not checked.
        if (actionTargetDate.contains("null"))
            Toast.makeText(getApplicationContext(), "Please select all Target Dates", Toast.LENGTH_LONG).show();
        else if (actionBenefit.contains("null"))
            Toast.makeText(getApplicationContext(), "Please input all Benefit values", Toast.LENGTH_LONG).show();
        else {
            StaticData.Dca_Action_Submit_Api(ActionDetailActivity.this, ApplicationClass.preference.get_user_id(), StaticData.dca_id, actionRemark, actionTargetDate, actionResponsibility, queIds, actionBenefit, actionStatus, actionPriority);
            // The receiver is registered only when a request is sent and removes itself on the
            // first "Action_Submit" broadcast, so each submit registers it afresh.
            LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("Action_Submit"));
        }

    }

    /**
     * Handles the action submit reply: on success it moves on to the approver insert if a line
     * manager is still selected, otherwise it shows the server message. A missing "status" or
     * "message" key, or a result that is not JSON, only prints the stack trace.
     */
    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String result = intent.getStringExtra("result");
            // Unregistering on the first broadcast pairs each registration made in
            // Action_Submit_API with a single reply.
            LocalBroadcastManager.getInstance(ActionDetailActivity.this).unregisterReceiver(mMessageReceiver);
            StaticData.isProgressCancle();
            try {
                JSONObject jsonObject = new JSONObject(result);
                String status = jsonObject.getString("status");
                if (status.equalsIgnoreCase("success")) {
                    // The reply arrives some time after the tap, so the line manager choice is
                    // checked again; position 0 is the placeholder.
                    if (sp_approver.getSelectedItemPosition()==0){
                        ApplicationClass.toast.ShowMsg("Select Line Manager");
                    }else {
                        Approver_Insert_API();
                    }
                } else {
                    String message = jsonObject.getString("message");
                    ApplicationClass.toast.ShowMsg(message);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Row adapter over StaticData.ActionDetail_Array. In editable mode it writes what the user
     * enters into five parallel arrays indexed by adapter position, which Action_Submit_API reads
     * through the getters; in read-only mode it shows the saved values with the inputs disabled or
     * hidden.
     */
    public class Dca_List_Audit_adapter extends RecyclerView.Adapter<Dca_List_Audit_adapter.MyViewHolder> {

        private Activity context;
        /**
         * Responsibility choices for the search dialog, built once from StaticData.UserList with
         * the numeric user id as each item's id.
         */
        private ArrayList<SpinnerDialogModel> models = new ArrayList<>();
        private String[] actionRemarkArray;
        private String[] actionTargetDateArray;
        private String[] actionBenefitArray;
        private String[] actionResponsibilityArray;
        private String[] actionPriorityArray;

        public Dca_List_Audit_adapter(Activity context) {
            this.context = context;
            // Array slots start as null. Action_Submit_API turns an untouched target date or
            // benefit slot into the text "null" when joining, and a remark or responsibility one
            // into "".
            actionRemarkArray = new String[getItemCount()];
            actionTargetDateArray = new String[getItemCount()];
            actionBenefitArray = new String[getItemCount()];
            actionResponsibilityArray = new String[getItemCount()];
            actionPriorityArray = new String[getItemCount()];
            // Users with an empty id are skipped; every other id has to parse as an int, or the
            // constructor throws NumberFormatException.
            for (UserListModel model : StaticData.UserList)
                if (!TextUtils.isEmpty(model.getUserId()))
                    models.add(new SpinnerDialogModel(Integer.parseInt(model.getUserId()), model.getName()));
        }


        @NonNull
        @Override
        public Dca_List_Audit_adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // attachToRoot is false because RecyclerView adds the row view to its parent itself.
            View inflate = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_action_detail, parent, false);

            return new MyViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

            // An empty StaticData.action_status selects the editable layout; any other value shows
            // the saved row read-only.
            if(StaticData.action_status.equals("")){

                holder.tvResponsibility.setVisibility(View.VISIBLE);
                holder.mEditRemard.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The position is read when the text changes rather than taken from the
                        // bound position, so the value goes to the row the holder shows at that
                        // moment.
                        actionRemarkArray[holder.getAdapterPosition()] = holder.mEditRemard.getText().toString();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                holder.mEditBenifit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each keystroke stores the whole field text, so clearing the field leaves
                        // "" in the slot rather than null, and an empty benefit passes the submit
                        // check.
                        actionBenefitArray[holder.getAdapterPosition()] = holder.mEditBenifit.getText().toString();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                holder.txt_target_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog always opens on today's date rather than a date chosen
                        // earlier for this row, and it overwrites the activity's mYear, mMonth and
                        // mDay.
                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);
                        DatePickerDialog datePickerDialog = new DatePickerDialog(
                                ActionDetailActivity.this, new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based, hence the + 1, and nothing is
                                // zero-padded: day 5 with monthOfYear 2 gives "5-3-" followed by
                                // the year.
                                holder.txt_target_date.setText(dayOfMonth + "-"
                                        + (monthOfYear + 1) + "-" + year);
                                actionTargetDateArray[holder.getAdapterPosition()] = holder.txt_target_date.getText().toString();
                            }
                        }, mYear, mMonth, mDay);
                        datePickerDialog.show();
                    }
                });

                // With no users loaded, the responsibility field gets no click handler and its
                // slot stays null, which Action_Submit_API sends as "".
                if (StaticData.UserList.size() > 0) {
                    // A new dialog is built on every bind, all of them over the same models list.
                    final SpinnerDialog spinnerDialog = new SpinnerDialog(context, models, "Select Responsibility");
                    spinnerDialog.bindOnSpinerListener(new OnSpinnerItemClick() {
                        @Override
                        public void onClick(String item, int id, int position) {
                            holder.tvResponsibility.setText(item);
                            // The stored value is the user id that the SpinnerDialogModel was built
                            // with, not the position in the dialog list.
                            actionResponsibilityArray[holder.getAdapterPosition()] = String.valueOf(id);
                        }
                    });
                    holder.tvResponsibility.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            spinnerDialog.showSpinnerDialog(-1);
                        }
                    });
                }

                holder.sp_priority.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The selected item's text is stored as shown. Android spinners usually
                        // report their initial selection after layout, so the slot tends to get
                        // the first item even if the user never touches it.
                        actionPriorityArray[holder.getAdapterPosition()] = holder.sp_priority.getSelectedItem().toString();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            }else {
                // Approved rows also show the task remark and completion date, both disabled; any
                // other non-empty status hides that block.
                if(StaticData.action_status.equalsIgnoreCase("Approved")){
                    holder.linear_remark_date.setVisibility(View.VISIBLE);
                    holder.edt_task_remark.setText(StaticData.ActionDetail_Array.get(position).getTaskRemark());
                    holder.edt_task_remark.setEnabled(false);
                    holder.edt_completion_date.setText(StaticData.ActionDetail_Array.get(position).getTaskCompleteDate());
                    holder.edt_completion_date.setEnabled(false);
                }else {
                    holder.linear_remark_date.setVisibility(View.GONE);
                }

                holder.mEditRemard.setText(StaticData.ActionDetail_Array.get(position).getActionRemark());
                holder.mEditRemard.setEnabled(false);

                holder.mEditBenifit.setText(StaticData.ActionDetail_Array.get(position).getActionBenifit());
                holder.mEditBenifit.setEnabled(false);

                holder.txt_target_date.setText(StaticData.ActionDetail_Array.get(position).getActionTargetDate());

                // Shows the responsibility value exactly as the detail reply stored it in the
                // action_responsibility_id field.
                holder.txt_responsibility_name.setText(StaticData.ActionDetail_Array.get(position).getActionResponsibilityId());
                holder.txt_responsibility_name.setVisibility(View.VISIBLE);
                holder.sp_responsibility_1.setVisibility(View.GONE);
                holder.tvResponsibility.setVisibility(View.GONE);

                holder.txt_priority_name.setText(StaticData.ActionDetail_Array.get(position).getPriority());
                holder.sp_priority.setVisibility(View.GONE);

            }

            // Filled in both modes; the question label counts rows from 1, so position 0 reads
            // "Que:1)".
            holder.mEditQueRemark.setText(StaticData.ActionDetail_Array.get(position).getQuestionRemark());
            holder.txtActionId.setText("Action Id: " + StaticData.ActionDetail_Array.get(position).getAudit_id());
            holder.txt_que.setText("Que:" + (position + 1) + ")" + StaticData.ActionDetail_Array.get(position).getQuestionName());
            holder.tvPlantName.setText(StaticData.ActionDetail_Array.get(position).getDcaPlant());
            holder.tvLocation.setText(StaticData.ActionDetail_Array.get(position).getLocation());
            holder.tvSubLocation.setText(StaticData.ActionDetail_Array.get(position).getSubLocation());
        }

        @Override
        public int getItemCount() {
            // Read live from the shared list while the per-row arrays keep the size they had at
            // construction, so the list must not grow after the adapter is built, or the watchers
            // would index past the arrays' ends.
            return StaticData.ActionDetail_Array.size();
        }

        /**
         * Looks up every row view once per holder; some of them are only used in one of the two
         * modes.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tvResponsibility,tvPlantName,tvLocation,tvSubLocation;
            TextView txt_target_date, txt_que, txt_responsibility_name, txt_priority_name, mEditQueRemark, txtActionId;
            EditText mEditRemard, mEditBenifit, edt_task_remark, edt_completion_date;
            Spinner sp_responsibility_1, sp_priority;
            LinearLayout linear_remark_date;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);

                tvResponsibility = itemView.findViewById(R.id.tvResponsibility);
                tvPlantName = itemView.findViewById(R.id.tvPlantName);
                tvLocation = itemView.findViewById(R.id.tvLocation);
                tvSubLocation = itemView.findViewById(R.id.tvSubLocation);
                btn_submit = itemView.findViewById(R.id.btn_submit);




                txt_target_date = itemView.findViewById(R.id.txt_target_date);
                txt_que = itemView.findViewById(R.id.txt_que);
                txt_responsibility_name = itemView.findViewById(R.id.txt_responsibility_name);
                txt_priority_name = itemView.findViewById(R.id.txt_priority_name);
                mEditRemard = itemView.findViewById(R.id.mEditRemard);
                mEditBenifit = itemView.findViewById(R.id.edt_benifit);
                mEditQueRemark = itemView.findViewById(R.id.mEditQueRemark);
                txtActionId = itemView.findViewById(R.id.txtActionId);
                sp_responsibility_1 = itemView.findViewById(R.id.sp_responsibility_1);
                sp_priority = itemView.findViewById(R.id.sp_priority);
                linear_remark_date = itemView.findViewById(R.id.linear_remark_date);
                edt_task_remark = itemView.findViewById(R.id.edt_task_remark);
                edt_completion_date = itemView.findViewById(R.id.edt_completion_date);

            }

        }

        /**
         * These getters return the arrays themselves, not copies, so Action_Submit_API sees every
         * entry made up to the moment it runs.
         */
        public String[] getActionRemarks() {
            return this.actionRemarkArray;
        }

        public String[] getActionTargetDates() {
            return this.actionTargetDateArray;
        }

        public String[] getActionBenefits() {
            return this.actionBenefitArray;
        }

        public String[] getActionResponsibilties() {
            return this.actionResponsibilityArray;
        }

        public String[] getActionPriorities() {
            return this.actionPriorityArray;
        }

        /**
         * Giving each position its own view type stops RecyclerView from handing one row's holder
         * to another position, so the watchers and listeners added in onBindViewHolder stay tied
         * to a single row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }


    /*
     * Safety Business Partner List Show
     * */
    public class MyAdapterSafety extends BaseAdapter {
        /**
         * Holds the list by reference, the one UserSaftyListApi passed in, with the placeholder at
         * index 0; Approver_Insert_API indexes StaticData.SmatSaftyList by this spinner's
         * position.
         */
        List<UserListModel> userList = new ArrayList<>();

        public MyAdapterSafety(List<UserListModel> userList) {
            this.userList = userList;
        }

        @Override
        public int getCount() {
            return userList.size();
        }

        @Override
        public Object getItem(int i) {
            return userList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every item reports id 0; callers go by position instead.
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            // A fresh row view is inflated on every call, and the recycled view passed in is
            // ignored.
            view = getLayoutInflater().inflate(R.layout.user_layout, viewGroup, false);
            final TextView txt_user_name = view.findViewById(R.id.txt_user_name);

            txt_user_name.setText(userList.get(position).getName());

            return view;
        }
    }


    /*
     * Approver List Show
     * */
    public class MyAdapterApprover extends BaseAdapter {
        /**
         * Wraps the list given in onCreate. Approver_Insert_API looks the selected position up in
         * StaticData.ApproverList, so that list must keep the same order, with the placeholder at
         * index 0.
         */
        List<UserListModel> userList = new ArrayList<>();

        public MyAdapterApprover(List<UserListModel> userList) {
            this.userList = userList;
        }

        @Override
        public int getCount() {
            return userList.size();
        }

        @Override
        public Object getItem(int i) {
            return userList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            view = getLayoutInflater().inflate(R.layout.user_layout, viewGroup, false);
            final TextView txt_user_name = view.findViewById(R.id.txt_user_name);

            txt_user_name.setText(userList.get(position).getName());

            return view;
        }
    }


    /**
     * Same single-name row as the other spinner adapters, over the list passed to its constructor.
     */
    public class MyAdapter extends BaseAdapter {
        List<UserListModel> userList = new ArrayList<>();

        public MyAdapter(List<UserListModel> userList) {
            this.userList = userList;
        }

        @Override
        public int getCount() {
            return userList.size();
        }

        @Override
        public Object getItem(int i) {
            return userList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            view = getLayoutInflater().inflate(R.layout.user_layout, viewGroup, false);
            final TextView txt_user_name = view.findViewById(R.id.txt_user_name);

            txt_user_name.setText(userList.get(position).getName());

            return view;
        }
    }

    /**
     * Called by RecyclerTouchListener with the tapped row view and its position.
     */
    public static interface ClickListener {
        public void onClick(View view, int position);
    }

    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ActionDetailActivity.ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recycleView, final ActionDetailActivity.ClickListener clickListener) {
            this.clickListener = clickListener;
            // onSingleTapUp returning true is what makes the detector report a handled event, so
            // only the lifting of a single tap counts as a click.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // The callback fires only when a row lies under the touch point, a listener is set and
            // the detector saw a single tap.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false never takes over the gesture, so the row's own views and the list's
            // scrolling still get the touch.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /**
     * Sends the selected line manager's user id and the selected safety partner's user id for
     * StaticData.dca_id, then waits for the "approver_insert" broadcast. A safety spinner still on
     * its placeholder sends "0", and an empty safety list sends "".
     */
    public void Approver_Insert_API() {

        String actionResponsibility = "",actionResponsibility_Id= "";

        if(StaticData.ApproverList.size() > 0){
            // The line manager spinner's position is used as an index into
            // StaticData.ApproverList, not into the list the spinner shows.
            actionResponsibility = StaticData.ApproverList.get(sp_approver.getSelectedItemPosition()).getUserId();
            actionResponsibility_Id = StaticData.SmatSaftyList.isEmpty() ? ""
                    : StaticData.SmatSaftyList.get(sp_safety.getSelectedItemPosition()).getUserId();

        }else {
            // With no approvers loaded, both ids are sent empty.
            actionResponsibility = "";
            actionResponsibility_Id = "";
        }


        StaticData.Approver_Submit_Api(ActionDetailActivity.this, ApplicationClass.preference.get_user_id(), StaticData.dca_id, actionResponsibility, actionResponsibility_Id);

        // As with the action submit, the receiver is added once per call and removes itself on its
        // first broadcast.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiverApprover, new IntentFilter("approver_insert"));

    }

    /**
     * A successful approver insert closes the activity; any other status shows the server message
     * and leaves the form open, so the user can try again.
     */
    public BroadcastReceiver mMessageReceiverApprover = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String result = intent.getStringExtra("result");
            LocalBroadcastManager.getInstance(ActionDetailActivity.this).unregisterReceiver(mMessageReceiverApprover);
            StaticData.isProgressCancle();
            try {
                JSONObject jsonObject = new JSONObject(result);
                String status = jsonObject.getString("status");
                if (status.equalsIgnoreCase("success")) {
                    finish();
                } else {
                    String message = jsonObject.getString("message");
                    ApplicationClass.toast.ShowMsg(message);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }



        }
    };


}
