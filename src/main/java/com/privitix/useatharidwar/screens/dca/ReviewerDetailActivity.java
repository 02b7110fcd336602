/*
 * Fetches the task rows of the record whose id is in StaticData.dca_id and shows them read-only,
 * with buttons to send a "good" or "bad" action. onCreate clears the shared
 * StaticData.TaskDetail_Array and starts the fetch, and the response replaces that shared list.
 * The inner adapter reads its count and rows from that list. Approve or Reject calls
 * StaticData.Reviewer_Action_Api and registers a local receiver for "reviewer_action". The
 * receiver unregisters itself and then either closes the screen or shows the returned message. An
 * "invalid" status from the fetch opens a dialog whose OK logs the user out.
 */
package com.privitix.useatharidwar.screens.dca;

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

import androidx.appcompat.app.ActionBar;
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

public class ReviewerDetailActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Approve sends "good" and Reject sends "bad" through doPostApproverActionApiCall.
     */
    Button btn_Approve,btn_Reject;
    ApiInterface apiInterface;
    Dca_Task_adapter dca_task_adapter;
    private RecyclerView recycler_view_dca_list;
    private LinearLayout ll_record;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reviewer_detail);

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar_text);

        TextView txt_title = (TextView) findViewById(R.id.tvTitle);
        txt_title.setTextColor(getResources().getColor(R.color.white));
        txt_title.setText("Reviewer Detail");

        initialization();

        // The layout manager is set before any adapter, which is only attached once a non-empty
        // response arrives.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_view_dca_list.setLayoutManager(layoutManager);

        // Empties the shared list left by an earlier screen before the fetch replaces it.
        StaticData.TaskDetail_Array.clear();
        Dca_Task_Detail_Api();

    }

    private void initialization()
    {
        recycler_view_dca_list = (RecyclerView) findViewById(R.id.recycler_view_dca_list);

        recycler_view_dca_list.addOnItemTouchListener(new RecyclerTouchListener(ReviewerDetailActivity.this, recycler_view_dca_list, new ReviewerDetailActivity.ClickListener() {
            @Override
            public void onClick(View view, int position) {
            }
        }));

        ll_record = (LinearLayout) findViewById(R.id.ll_record);

        btn_Approve = (Button) findViewById(R.id.btn_Approve);
        btn_Reject = (Button) findViewById(R.id.btn_Reject);

        btn_Approve.setOnClickListener(this);
        btn_Reject.setOnClickListener(this);

        // Already reviewed: no further action allowed
        if(!StaticData.status_approver_review.equals(""))
        {
            btn_Approve.setVisibility(View.GONE);
            btn_Reject.setVisibility(View.GONE);
        }

    }


    @Override
    public void onClick(View v) {

        // The strings "good" and "bad" are the same values ReviewerListActivity compares
        // approverReview against when it colours its rows.
        switch (v.getId()) {

            case R.id.btn_Approve:
                     doPostApproverActionApiCall("good");
                break;

            case R.id.btn_Reject:
                    doPostApproverActionApiCall("bad");
                break;
        }
    }

    /**
     * The dialog cannot be cancelled, so its OK button is the only way out, and OK always runs
     * Logout_Api.
     */
    public void logoutDialog(String response)
    {
        android.app.AlertDialog.Builder TextSizeAlertDialogBuilder = new android.app.AlertDialog.Builder(this);
        TextSizeAlertDialogBuilder.setCancelable(false);
        TextSizeAlertDialogBuilder.setMessage(response);
        TextSizeAlertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int whichButton)
            {
                Logout_Api();

            }

        });

        android.app.AlertDialog TextSizeAlertDialog = TextSizeAlertDialogBuilder.create();
        TextSizeAlertDialog.show();

    }

    public void Logout_Api()
    {

        // Passes the stored user id, the device token and the platform string "Android".
        StaticData.Logout_Api(ReviewerDetailActivity.this,ApplicationClass.preference.get_user_id(),
                ApplicationClass.preference.get_Gcmdevice_token(), "Android");
    }


    public void Dca_Task_Detail_Api()
    {
        // A fresh ApiInterface is created from ApiClient on each fetch.
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);

        // Both onResponse and onFailure close this progress dialog.
        StaticData.isProgressShow(this,getResources().getString(R.string.please_wait));

        Log.v("user id",ApplicationClass.preference.get_user_id());
        Log.v("DCA id", StaticData.dca_id);


        // The request carries the stored authorization value, the user id and the shared dca_id.
        Call<TaskDetailRoot> call = apiInterface.Get_Approver_Reviewer_Detail(ApplicationClass.preference.get_Authorization(),
                ApplicationClass.preference.get_user_id(),
                StaticData.dca_id);

        call.enqueue(new Callback<TaskDetailRoot>()
        {
            @Override

            public void onResponse(Call<TaskDetailRoot> call, Response<TaskDetailRoot> response)
            {

                 StaticData.isProgressCancle();

                // A null body, as on an HTTP error response, shows the no-record view.
                if (response.body() == null)
                {
                    ll_record.setVisibility(View.VISIBLE);
                    return;
                }

                // Status is matched case-sensitively here, while the action receiver uses
                // equalsIgnoreCase.
                if (response.body().getStatus().equals("success"))
                {
                     // The response list becomes the shared list. An adapter is attached only when
                     // it has rows, so an empty success shows neither rows nor ll_record.
                     StaticData.TaskDetail_Array = response.body().getRoot();
                     if (StaticData.TaskDetail_Array.size() != 0)
                     {
                         // The adapter is built after the shared list is replaced, because its
                         // constructor sizes taskRemarkArray from that list.
                         dca_task_adapter = new Dca_Task_adapter();
                         recycler_view_dca_list.setAdapter(dca_task_adapter);

                     }

                }

                 else if(response.body().getStatus().equals("invalid"))
                {

                     // The server message becomes the dialog text, and confirming it logs the user
                     // out.
                     logoutDialog(response.body().getMessage());

                }
                else
                {
                    // Any status other than "success" or "invalid" shows the no-record view.
                    ll_record.setVisibility(View.VISIBLE);
                 }


            }

            @Override
            public void onFailure(Call<TaskDetailRoot> call, Throwable t) {

                StaticData.isProgressCancle();

                // Network or parsing failures also show the no-record view.
                ll_record.setVisibility(View.VISIBLE);

            }
        });
    }

    public void doPostApproverActionApiCall(String status)
    {
        StaticData.Reviewer_Action_Api(ReviewerDetailActivity.this,
                ApplicationClass.preference.get_user_id(),
                StaticData.dca_id,status);

        // The receiver is registered on every tap and removes itself on the first
        // "reviewer_action" broadcast it gets.
        LocalBroadcastManager.getInstance(ReviewerDetailActivity.this).registerReceiver(mMessageReceiver, new IntentFilter("reviewer_action"));
    }

    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Expects the "result" extra to hold a JSON object with "status" and, when not
            // successful, "message".
            String Res = intent.getStringExtra("result");

            // Unregisters before parsing, so one broadcast is handled per registration even if the
            // JSON is bad.
            LocalBroadcastManager.getInstance(ReviewerDetailActivity.this).unregisterReceiver(mMessageReceiver);

            StaticData.isProgressCancle();

            try
            {
                // Malformed JSON is caught below and only printed, which leaves the screen open
                // with no message.
                JSONObject json_object = new JSONObject(Res);
                if (json_object.getString("status").equalsIgnoreCase("success"))
                {
                     // A successful action closes this screen and returns to the one that started
                     // it.
                     finish();
                 }
                else
                {
                    ApplicationClass.toast.ShowMsg(json_object.getString("message"));

                }

            } catch (JSONException e)
            {
                e.printStackTrace();
            }

        }
    };

    /**
     * Holds no copy of the rows and reads StaticData.TaskDetail_Array by position on every call.
     */
    public class Dca_Task_adapter extends RecyclerView.Adapter<Dca_Task_adapter.MyViewHolder> {


        /**
         * Sized once in the constructor, so it does not grow or shrink if the shared list changes
         * later.
         */
        private String[] taskRemarkArray;

        public class MyViewHolder extends RecyclerView.ViewHolder {

            Button btn_submit;
            TextView txt_target_date,txt_que,txt_benifit;
            EditText mEdtRemark;

            public MyViewHolder(View itemView) {
                super(itemView);

                btn_submit = (Button) itemView.findViewById(R.id.btn_submit);
                txt_target_date = (TextView) itemView.findViewById(R.id.txt_target_date);
                mEdtRemark = (EditText) itemView.findViewById(R.id.mEdtRemark);
                txt_que = (TextView) itemView.findViewById(R.id.txt_que);
                txt_benifit = (TextView) itemView.findViewById(R.id.txt_benifit);
            }

        }

        public Dca_Task_adapter() {
            // getItemCount reads the shared list here, so three tasks give an array of three
            // nulls.
            taskRemarkArray = new String[getItemCount()];
        }



        @Override
        public Dca_Task_adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.task_detail_row, parent, false);

            return new MyViewHolder(itemView);
        }


        @Override
        public void onBindViewHolder(final Dca_Task_adapter.MyViewHolder holder, final int position) {


            holder.mEdtRemark.setText(StaticData.TaskDetail_Array.get(position).getActionRemark());


            // Shows the stored remark but disables the field, so the rows are read-only.
            holder.mEdtRemark.setEnabled(false);

            if (!StaticData.TaskDetail_Array.get(position).getQuestionName().isEmpty())
            {
                // Numbers questions from one: position 0 with question "X" shows "Que:1)X".
                holder.txt_que.setText("Que:"+(position+1)+")"+StaticData.TaskDetail_Array.get(position).getQuestionName());
            }

            if (!StaticData.TaskDetail_Array.get(position).getActionBenifit().isEmpty())
            {
                holder.txt_benifit.setText(StaticData.TaskDetail_Array.get(position).getActionBenifit());
            }

            // The target date is set even when it is empty, unlike the question and benefit
            // fields.
            holder.txt_target_date.setText(StaticData.TaskDetail_Array.get(position).getActionTargetDate());
        }

        @Override
        public int getItemCount() {
            return StaticData.TaskDetail_Array.size();
        }

        public String[] getTaskRemarks() {
            return taskRemarkArray;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so a recycled holder is reused only for the
            // same row. The skipped setText calls above therefore cannot show another row's text.
            return position;
        }


    }

    /**
     * Receives the tapped row view and its position in the list.
     */
    public interface ClickListener {
        void onClick(View view, int position);

    }

    /**
     * Turns single taps on RecyclerView rows into ClickListener calls without consuming any touch.
     * A GestureDetector decides when a touch sequence is a tap.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ReviewerDetailActivity.ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recycleView, final ReviewerDetailActivity.ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent report true only for the
                    // event that ends a single tap.
                    return true;
                }

            });


        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            // Returns null when the touch lands on empty space between or below rows, and then no
            // click is sent.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false never claims the gesture, so scrolling and the row's own views still
            // get every touch.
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
