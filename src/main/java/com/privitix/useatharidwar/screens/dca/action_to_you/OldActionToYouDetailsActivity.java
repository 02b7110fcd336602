/*
 * Loads the tasks of the DCA whose id is in StaticData.dca_id into the shared
 * StaticData.TaskDetail_Array, then lists them through the inner Dca_Task_adapter. When
 * StaticData.action_status is "Pending", each row takes a remark and a completion date picked from
 * a date dialog. The last row's submit button then joins the remarks, dates, question ids and a
 * status for each question into "####"-separated strings for StaticData.Dca_Task_Submit_Api. The
 * submit result arrives as the local broadcast "Task_Submit", and mMessageReceiver handles it by
 * opening the dashboard on success. When loading, an "invalid" status shows a dialog whose Ok
 * starts the logout call, and empty, failed or unrecognised responses show ll_record.
 */
package com.privitix.useatharidwar.screens.dca.action_to_you;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.TaskDetailRoot;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.screens.DashboardActivity;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OldActionToYouDetailsActivity extends AppCompatActivity {

    /**
     * Recreated from ApiClient on each Dca_Task_Detail_Api call.
     */
    ApiInterface apiInterface;

    private RecyclerView recycler_view_dca_list;
    ImageView ivHome;
    /**
     * Stays null until a load returns a non-empty list. Task_Submit_API reads it, but it is only
     * reached from a row's submit button, and rows exist only once this adapter is set.
     */
    Dca_Task_adapter dca_task_adapter;
    private LinearLayout ll_record;
    /**
     * Set to today's date each time a completion-date field is tapped, and used as the picker's
     * starting date.
     */
    private int mYear, mMonth, mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);

        initialization();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_view_dca_list.setLayoutManager(mLayoutManager);
        // Clears the shared list before the request, so nothing from an earlier load remains in it
        // while the call is pending.
        StaticData.TaskDetail_Array.clear();
        Dca_Task_Detail_Api();

    }

    /* Basic View Initialization */
    private void initialization() {
        recycler_view_dca_list = (RecyclerView) findViewById(R.id.recycler_view_dca_list);
        // The registered callback does nothing, and the listener never consumes touches, so taps
        // still reach the row's own views.
        recycler_view_dca_list.addOnItemTouchListener(new RecyclerTouchListener(this, recycler_view_dca_list, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {
            }
        }));

        ivHome = (ImageView) findViewById(R.id.ivHome);
        ll_record = (LinearLayout) findViewById(R.id.ll_record);

        // The home icon only goes back; it does not start any screen.
        ivHome.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    /* Method to show logout popup */
    public void logoutDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the only way to dismiss the dialog is Ok, which starts the logout
        // call.
        builder.setCancelable(false);
        builder.setMessage(msg);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Logout_Api();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /* Calling api for session logout */
    public void Logout_Api() {
        // Sends the stored user id, the device token and the fixed platform name "Android".
        StaticData.Logout_Api(OldActionToYouDetailsActivity.this, ApplicationClass.preference.get_user_id(),
                ApplicationClass.preference.get_Gcmdevice_token(),
                "Android");
    }

    /* Calling api to get task details */
    public void Dca_Task_Detail_Api() {
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        // The progress dialog opened here is closed in both onResponse and onFailure.
        StaticData.isProgressShow(this, getResources().getString(R.string.please_wait));

        Log.v("user id", ApplicationClass.preference.get_user_id());
        Log.v("DCA id", StaticData.dca_id);
        // Sends the stored authorization value, the user id and the current DCA id.
        Call<TaskDetailRoot> login = apiInterface.Get_Task_Detail(ApplicationClass.preference.get_Authorization(),ApplicationClass.preference.get_user_id(), StaticData.dca_id);
        login.enqueue(new Callback<TaskDetailRoot>() {
            @Override
            public void onResponse(Call<TaskDetailRoot> call, Response<TaskDetailRoot> response) {
                StaticData.isProgressCancle();
                // Retrofit gives a null body for unsuccessful HTTP responses, and that case is
                // shown the same as an empty result.
                if (response.body() == null) {
                    ll_record.setVisibility(View.VISIBLE);
                } else if (response.body().getStatus().equals("success")) {
                    // The shared list is replaced before the adapter is built. This order matters
                    // because the adapter's field initializers size its remark and date arrays
                    // from this list's size at construction.
                    StaticData.TaskDetail_Array = response.body().getRoot();
                    if (StaticData.TaskDetail_Array.size() == 0) {
                        ll_record.setVisibility(View.VISIBLE);
                    } else {

                        dca_task_adapter = new Dca_Task_adapter();
                        recycler_view_dca_list.setAdapter(dca_task_adapter);
                    }
                } else if (response.body().getStatus().equals("invalid")) {
                    // The status "invalid" is handled as an ended session: the server's message is
                    // shown, and Ok logs the user out.
                    logoutDialog(response.body().getMessage());
                } else {
                    ll_record.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<TaskDetailRoot> call, Throwable t) {
                StaticData.isProgressCancle();
                // A network or parsing failure leaves the list empty and shows the no-record view.
                ll_record.setVisibility(View.VISIBLE);
            }
        });
    }

    /* Calling api to submit tasks */
    public void Task_Submit_API() {
        // msg collects question ids, r collects completion dates, remark collects remarks and
        // status collects one status per question.
        String msg = "";
        String r = "";
        String remark = "";
        String status = "";

        // Each entry is followed by "####", so remarks {"a","b"} give "a####b####". A slot never
        // typed into is null and is joined as the text "null".
        String[] arrRemark = dca_task_adapter.getTaskRemarks();
        for (int i = 0; i < arrRemark.length; i++) {
            remark += arrRemark[i] + "####";
        }

        String[] arrDt = dca_task_adapter.getDateArray();
        for (int i = 0; i < arrDt.length; i++) {
            r += arrDt[i] + "####";
        }

        // Every question gets the status "Approved". status is not trimmed below, so it keeps its
        // trailing "####".
        for (int j = 0; j < StaticData.TaskDetail_Array.size(); j++) {
            msg += StaticData.TaskDetail_Array.get(j).getQuestionId() + "####";
            status += "Approved" + "####";
        }

        String substr = "####";

        // Removes one trailing "####" only when the string is longer than four characters. For
        // example, "a####b####" becomes "a####b", while a single empty remark gives exactly "####"
        // and is left as it is.
        if (remark.length() > 4) {
            if (remark.substring(remark.length() - 4).equalsIgnoreCase(substr)) {
                remark = remark.substring(0, remark.length() - 4);
            }
        }

        if (r.length() > 4) {
            if (r.substring(r.length() - 4).equalsIgnoreCase(substr)) {
                r = r.substring(0, r.length() - 4);
            }
        }

        if (msg.length() > 4) {
            if (msg.substring(msg.length() - 4).equalsIgnoreCase(substr)) {
                msg = msg.substring(0, msg.length() - 4);
            }
        }

        Log.v("DCA TASK SUBMIT : ", "USER ID : " + ApplicationClass.preference.get_user_id());
        Log.v("DCA TASK SUBMIT : ", "DCA ID : " + StaticData.dca_id);
        Log.v("DCA TASK SUBMIT : ", "REMARK STR : " + remark);
        Log.v("DCA TASK SUBMIT : ", "QUESTION ID STR : " + msg);
        Log.v("DCA TASK SUBMIT : ", "STATUS STR : " + status);
        Log.v("DCA TASK SUBMIT : ", "Completion Date : " + r);

        // Blocks submission when any remark slot was never filled, because that slot was joined as
        // "null". This is a substring test, so a typed remark containing "null" also blocks.
        // Completion dates are not checked here.
        if (remark.contains("null")) {
            Toast.makeText(getApplicationContext(), "Please input all Remark values", Toast.LENGTH_LONG).show();
        } else {

            StaticData.Dca_Task_Submit_Api(this, ApplicationClass.preference.get_user_id(), StaticData.dca_id, remark, msg, status, r);
            // Registered once per submit that passes the check. onReceive unregisters it when the
            // result arrives.
            LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("Task_Submit"));
        }
    }

    /**
     * Reads the JSON text under "result" and unregisters itself first, so one result is handled
     * per registration. It then closes the progress dialog. On "success" (any case) it opens
     * DashboardActivity and finishes this screen; otherwise it shows the server's message.
     * Unparseable JSON is only printed to the log.
     */
    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("result");
            LocalBroadcastManager.getInstance(OldActionToYouDetailsActivity.this).unregisterReceiver(mMessageReceiver);
            StaticData.isProgressCancle();
            try {
                JSONObject obj = new JSONObject(message);
                if (obj.getString("status").equalsIgnoreCase("success")) {

                    Intent i = new Intent(OldActionToYouDetailsActivity.this, DashboardActivity.class);
                    startActivity(i);
                    finish();
                } else {
                    ApplicationClass.toast.ShowMsg(obj.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    /* Adapter for tasks */
    public class Dca_Task_adapter extends RecyclerView.Adapter<Dca_Task_adapter.MyViewHolder> {
        /**
         * Field initializers run when the adapter is constructed, so both arrays take the shared
         * list's size at that moment and are not resized later. Every slot starts null.
         */
        private String[] taskRemarkArray = new String[getItemCount()];
        private String[] taskDateArray = new String[getItemCount()];

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tvPlantName;
            private TextView tvLocation;
            private TextView tvSubLocation;
            private Button btn_submit;
            private TextView txt_target_date;
            private EditText mEdtRemark,mEdtCompletionDate;
            private TextView txt_que, txt_benifit, txt_remark, txt_priority, txt_actionId,txt_task_remark,txt_completionDate,txtremarklbl;

            public MyViewHolder(View view) {
                super(view);

                tvPlantName = (TextView) view.findViewById(R.id.tvPlantName);
                tvLocation = (TextView) view.findViewById(R.id.tvLocation);
                tvSubLocation = (TextView) view.findViewById(R.id.tvSubLocation);

                btn_submit = (Button) view.findViewById(R.id.btn_submit);
                txt_target_date = (TextView) view.findViewById(R.id.txt_target_date);
                mEdtRemark = (EditText) view.findViewById(R.id.mEdtRemark);
                mEdtCompletionDate = (EditText) view.findViewById(R.id.mEdtCompletionDate);

                txt_que = (TextView) view.findViewById(R.id.txt_que);
                txt_benifit = (TextView) view.findViewById(R.id.txt_benifit);
                txt_remark = (TextView) view.findViewById(R.id.txt_remark);
                txt_priority = (TextView) view.findViewById(R.id.txt_priority);
                txt_actionId = (TextView) view.findViewById(R.id.txt_actionId);

                txt_task_remark = (TextView) view.findViewById(R.id.txt_task_remark);
                txt_completionDate = (TextView) view.findViewById(R.id.txt_completionDate);
                txtremarklbl = (TextView) view.findViewById(R.id.txtremarklbl);
            }
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.task_detail_row, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Inputs are wired only when the global action status is exactly "Pending". Otherwise
            // the submit button, remark field and date field are hidden.
            if (StaticData.action_status.equals("Pending")) {
                holder.txt_task_remark.setVisibility(View.GONE);
                // Only the last row shows the submit button; with 3 tasks, only position 2 does.
                if(position == (StaticData.TaskDetail_Array.size() - 1)){
                    holder.btn_submit.setVisibility(View.VISIBLE);
                }else{
                    holder.btn_submit.setVisibility(View.GONE);
                }

                holder.btn_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Task_Submit_API();
                    }
                });

                // Stores the remark at the holder's position as it is when each change happens, so
                // the array slot follows the row rather than the position captured at bind time.
                holder.mEdtRemark.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        int pos = holder.getAdapterPosition();
                        taskRemarkArray[pos] = holder.mEdtRemark.getText().toString();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                holder.mEdtCompletionDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker opens on today's date.
                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR); // current year
                        mMonth = c.get(Calendar.MONTH); // current month
                        mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                        DatePickerDialog datePickerDialog = new DatePickerDialog(OldActionToYouDetailsActivity.this,
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                        // The picker's month is zero-based, hence the +1. For
                                        // example, dayOfMonth 5 and monthOfYear 2 give "5-3-"
                                        // followed by the year, with no zero padding.
                                        holder.mEdtCompletionDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                        // Stores the text just written to the field, in the slot
                                        // for the holder's current position.
                                        taskDateArray[holder.getAdapterPosition()] = holder.mEdtCompletionDate.getText().toString();
                                    }
                                }, mYear, mMonth, mDay);
                        datePickerDialog.show();
                    }
                });
            } else {
                holder.btn_submit.setVisibility(View.GONE);
                holder.mEdtRemark.setVisibility(View.GONE);
                holder.mEdtCompletionDate.setVisibility(View.GONE);
            }

            // Runs after the action-status branch, so it decides txt_task_remark's final
            // visibility. A task remark equal to "Pending" (any case) hides the remark and
            // completion-date texts; any other value shows them together with the remark label.
            if (StaticData.TaskDetail_Array.get(position).getTask_remark().equalsIgnoreCase("Pending")) {
                holder.txt_task_remark.setVisibility(View.GONE);
                holder.txt_completionDate.setVisibility(View.GONE);
            } else {
                holder.txt_task_remark.setVisibility(View.VISIBLE);
                holder.txtremarklbl.setVisibility(View.VISIBLE);
                holder.txt_completionDate.setVisibility(View.VISIBLE);
            }

            // Each of these texts is set only when the value is non-empty; an empty value leaves
            // the view's current text unchanged.
            if (!StaticData.TaskDetail_Array.get(position).getQuestionName().isEmpty()) {
                holder.txt_que.setText("Que:" + (position + 1) + ")" + StaticData.TaskDetail_Array.get(position).getQuestionName());
            }


            if (!StaticData.TaskDetail_Array.get(position).getActionBenifit().isEmpty()) {
                holder.txt_benifit.setText(StaticData.TaskDetail_Array.get(position).getActionBenifit());
            }

            if (!StaticData.TaskDetail_Array.get(position).getTask_remark().isEmpty()) {
                holder.txt_task_remark.setText(StaticData.TaskDetail_Array.get(position).getTask_remark());

            }

            if (!StaticData.TaskDetail_Array.get(position).getAudit_id().isEmpty()) {
                holder.txt_actionId.setText(StaticData.TaskDetail_Array.get(position).getAudit_id());
            }

            // The completion date is shown only when it is non-empty and not the word "Pending".
            if (!StaticData.TaskDetail_Array.get(position).getTask_complete_date().isEmpty() && !StaticData.TaskDetail_Array.get(position).getTask_complete_date().equalsIgnoreCase("Pending")) {
                holder.txt_completionDate.setText(StaticData.TaskDetail_Array.get(position).getTask_complete_date());
            }

            holder.tvPlantName.setText(StaticData.TaskDetail_Array.get(position).getDcaPlant());
            holder.tvLocation.setText(StaticData.TaskDetail_Array.get(position).getLocation());
            holder.tvSubLocation.setText(StaticData.TaskDetail_Array.get(position).getSubLocation());

            holder.txt_target_date.setText(StaticData.TaskDetail_Array.get(position).getActionTargetDate());

            holder.txt_remark.setText(StaticData.TaskDetail_Array.get(position).getActionRemark());

            // p stays empty unless the priority contains "####", in which case every separator is
            // removed. So "High####" shows "High", while a plain "High" shows nothing.
            String p = "";
            if (StaticData.TaskDetail_Array.get(position).getPriority().length() > 0) {
                String s = StaticData.TaskDetail_Array.get(position).getPriority();
                if (s.contains("####")) {
                    p = StaticData.TaskDetail_Array.get(position).getPriority().replaceAll("####", "");
                }
            }

            holder.txt_priority.setText(p);
        }

        /**
         * Returning the position makes every row its own view type, so a holder is only reused for
         * the same position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return StaticData.TaskDetail_Array.size();
        }

        /**
         * Both getters return the adapter's own arrays, indexed by adapter position, with null in
         * any slot that had no input.
         */
        public String[] getTaskRemarks() {
            return taskRemarkArray;
        }

        public String[] getDateArray() {
            return taskDateArray;
        }
    }


    /**
     * Receives the row view under a single tap and that row's position from RecyclerTouchListener.
     */
    public static interface ClickListener {
        public void onClick(View view, int position);
    }

    /**
     * Feeds every intercepted touch to a GestureDetector whose single-tap-up handler returns true.
     * On a tap over a row it calls the ClickListener with that row and its position. Interception
     * always returns false, so RecyclerView scrolling and the row's own views still get every
     * touch.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private OldActionToYouDetailsActivity.ClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final OldActionToYouDetailsActivity.ClickListener clickListener) {
            this.clickListener = clickListener;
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
            // The order of tests matters: gestureDetector.onTouchEvent runs only when a row is
            // under the touch and a listener is set, and it is true only for the event that ends a
            // single tap.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }

            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

}
