/*
 * Shows the read-only action rows of one DCA record to an approver and lets them approve or reject
 * it. onCreate sets up the title, list and buttons, then Dca_Task_Detail_Api fetches the rows for
 * StaticData.dca_id into the shared StaticData.TaskDetail_Array, which Dca_Task_adapter reads
 * directly on every count and bind. Approve or Reject goes through doPostApproverActionApiCall,
 * which starts the request through StaticData and then listens for an "approver_action" local
 * broadcast. mMessageReceiver closes the screen when that reply is a success, or toasts the server
 * message otherwise. A status of "invalid" from the detail call opens a non-cancelable dialog that
 * logs the user out.
 */
package com.privitix.useatharidwar.screens.dca;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.TaskDetailRoot;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApproverDetailActivity extends AppCompatActivity implements View.OnClickListener {
    ApiInterface apiInterface;

    Button btn_Approve, btn_Reject;
    Dca_Task_adapter dca_task_adapter;

    private RecyclerView recycler_view_dca_list;
    private LinearLayout ll_record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approver_detail);

        // Switches the action bar to show only the custom view, so the tvTitle looked up next can
        // come from the inflated action_bar_text layout.
        getSupportActionBar().setDisplayOptions(getSupportActionBar().DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar_text);
        TextView textTitle = (TextView) findViewById(R.id.tvTitle);
        textTitle.setTextColor(getResources().getColor(R.color.white));
        textTitle.setText("Approver Detail");

        initialization();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ApproverDetailActivity.this);
        recycler_view_dca_list.setLayoutManager(linearLayoutManager);

        // The list is shared static state, so it is emptied before the request and holds no rows
        // from an earlier record until the response replaces it.
        StaticData.TaskDetail_Array.clear();
        Dca_Task_Detail_Api();
    }

    private void initialization() {
        recycler_view_dca_list = (RecyclerView) findViewById(R.id.recycler_view_dca_list);
        // Row taps reach this empty callback and do nothing; the rows are for reading only.
        recycler_view_dca_list.addOnItemTouchListener(new RecyclerTouchListener(this, recycler_view_dca_list, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
            }
        }));

        ll_record = (LinearLayout) findViewById(R.id.ll_record);

        btn_Approve = (Button) findViewById(R.id.btn_Approve);
        btn_Reject = (Button) findViewById(R.id.btn_Reject);
        btn_Approve.setOnClickListener(this);
        btn_Reject.setOnClickListener(this);
        // A non-empty status_approver hides both buttons so no second decision can be sent; only
        // "" keeps them. The list screen shows "" as Pending.
        if (!StaticData.status_approver.equals("")) {
            btn_Approve.setVisibility(View.GONE);
            btn_Reject.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, and the view id picks the action string "approve" or
        // "reject" that is sent to the server; any other id is ignored.
        switch (v.getId()) {
            case R.id.btn_Approve:
                doPostApproverActionApiCall("approve");
                break;

            case R.id.btn_Reject:
                doPostApproverActionApiCall("reject");
                break;
        }
    }

    /**
     * Being non-cancelable, the dialog ignores back presses and outside taps, so Ok, which logs
     * out, is the only way to close it.
     */
    public void logoutDialog(String msg) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(msg);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Logout_Api();
            }
        });

        alertDialog.create().show();
    }

    public void Logout_Api() {
        // Logs out through StaticData with the stored user id and push token, and gives the
        // platform as "Android".
        StaticData.Logout_Api(ApproverDetailActivity.this, ApplicationClass.preference.get_user_id(), ApplicationClass.preference.get_Gcmdevice_token(), "Android");
    }

    /**
     * Sends the stored Authorization value, the user id and StaticData.dca_id; the progress dialog
     * shown here is closed first thing in both callbacks.
     */
    public void Dca_Task_Detail_Api() {
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        StaticData.isProgressShow(ApproverDetailActivity.this, getResources().getString(R.string.please_wait));
        Log.v("user id", ApplicationClass.preference.get_user_id());
        Log.v("DCA id", StaticData.dca_id);

        String Authorization = ApplicationClass.preference.get_Authorization();
        Call<TaskDetailRoot> call = apiInterface.Get_Approver_Reviewer_Detail(Authorization, ApplicationClass.preference.get_user_id(), StaticData.dca_id);
        call.enqueue(new Callback<TaskDetailRoot>() {
            @Override
            public void onResponse(Call<TaskDetailRoot> call, Response<TaskDetailRoot> response) {
                StaticData.isProgressCancle();
                // No body shows the ll_record "no record" panel. "success" replaces the shared
                // list and attaches a new adapter only if it has rows, so an empty success leaves
                // the list blank and ll_record unchanged. "invalid" starts the logout dialog, and
                // any other status shows ll_record.
                if (response.body() == null) {
                    ll_record.setVisibility(View.VISIBLE);
                } else if (response.body().getStatus().equals("success")) {
                    // The list object is replaced, not filled, and the adapter reads
                    // StaticData.TaskDetail_Array on each call, so it always sees this newest
                    // list.
                    StaticData.TaskDetail_Array = response.body().getRoot();
                    if (StaticData.TaskDetail_Array.size() != 0) {
                        dca_task_adapter = new Dca_Task_adapter();
                        recycler_view_dca_list.setAdapter(dca_task_adapter);
                    }
                } else if (response.body().getStatus().equals("invalid")) {
                    logoutDialog(response.body().getMessage());
                } else {
                    ll_record.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<TaskDetailRoot> call, Throwable t) {
                StaticData.isProgressCancle();
                ll_record.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Receives the tapped row view and its position in the adapter.
     */
    public interface ClickListener {
        void onClick(View view, int position);
    }

    /**
     * Turns single taps on rows into ClickListener calls without taking the touch stream away from
     * the RecyclerView.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private ApproverDetailActivity.ClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recycleView, final ApproverDetailActivity.ClickListener clickListener) {
            this.clickListener = clickListener;
            // Returning true here makes gestureDetector.onTouchEvent return true when the finger
            // lifts after a tap, which is the moment the click below fires; down and scroll events
            // yield false.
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
            // Returning false never intercepts, so scrolling and child views still get every
            // event; the click is only reported on the side.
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

    /**
     * Holds no rows of its own: the count and every bind read StaticData.TaskDetail_Array.
     */
    public class Dca_Task_adapter extends RecyclerView.Adapter<Dca_Task_adapter.MyViewHolder> {
        /**
         * Sized once from getItemCount() while the adapter is built, so with 3 rows it is an array
         * of three nulls, and that array is what getTaskRemarks returns.
         */
        private String[] taskRemarkArray = new String[getItemCount()];

        public class MyViewHolder extends RecyclerView.ViewHolder {
            Button btn_submit;
            TextView txt_target_date, txt_que, txt_benifit;
            EditText mEdtRemark;

            public MyViewHolder(View view) {
                super(view);
                btn_submit = (Button) itemView.findViewById(R.id.btn_submit);
                txt_target_date = (TextView) itemView.findViewById(R.id.txt_target_date);
                mEdtRemark = (EditText) itemView.findViewById(R.id.mEdtRemark);
                txt_que = (TextView) itemView.findViewById(R.id.txt_que);
                txt_benifit = (TextView) itemView.findViewById(R.id.txt_benifit);
            }
        }

        public Dca_Task_adapter() {
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_detail_row, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final Dca_Task_adapter.MyViewHolder holder, int position) {

            // The stored remark is shown in a disabled field, so the approver can read it but not
            // edit it.
            holder.mEdtRemark.setText(StaticData.TaskDetail_Array.get(position).getActionRemark());
            holder.mEdtRemark.setEnabled(false);


            // An empty question or benefit skips setText and leaves the layout's text. The number
            // is 1-based, so position 0 with question "X" shows "Que:1)X".
            if (!StaticData.TaskDetail_Array.get(position).getQuestionName().isEmpty()) {
                holder.txt_que.setText("Que:" + (position + 1) + ")" + StaticData.TaskDetail_Array.get(position).getQuestionName());

            }
            if (!StaticData.TaskDetail_Array.get(position).getActionBenifit().isEmpty()) {
                holder.txt_benifit.setText(StaticData.TaskDetail_Array.get(position).getActionBenifit());

            }

            holder.txt_target_date.setText(StaticData.TaskDetail_Array.get(position).getActionTargetDate());
        }

        @Override
        public int getItemCount() {
            return StaticData.TaskDetail_Array.size();
        }

        public String[] getTaskRemarks() {
            return taskRemarkArray;
        }

        /**
         * Returning the position gives each row its own view type. RecyclerView pools holders by
         * type, so while the list is unchanged a holder is only rebound at the position it was
         * made for.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    // Broadcast Receiver From Approver Api
    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregisters itself before anything else, so each registration handles exactly one
            // reply. It then closes the progress dialog and parses the "result" extra as JSON. A
            // status of "success" in any case finishes the screen, another status toasts
            // "message", and malformed JSON is only printed.
            String resultInfo = intent.getStringExtra("result");
            LocalBroadcastManager.getInstance(ApproverDetailActivity.this).unregisterReceiver(mMessageReceiver);
            StaticData.isProgressCancle();
            JSONObject responseObject;
            try {
                responseObject = new JSONObject(resultInfo);
                if (responseObject.getString("status").equalsIgnoreCase("success")) {
                    finish();
                } else {
                    ApplicationClass.toast.ShowMsg(responseObject.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    public void doPostApproverActionApiCall(String action) {
        // The receiver is registered just after the request is handed to StaticData, and it stays
        // registered until the first "approver_action" broadcast arrives.
        StaticData.Approver_Action_Api(ApproverDetailActivity.this, ApplicationClass.preference.get_user_id(), StaticData.dca_id, action);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("approver_action"));
    }
}
