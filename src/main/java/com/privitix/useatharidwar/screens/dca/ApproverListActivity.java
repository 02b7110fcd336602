/*
 * Lists the records returned by the approver-list request for the stored user and opens the detail
 * screen for a tapped row. Each onResume empties the shared StaticData.ApproverList_Array and
 * refetches it through Approver_List_Api, so coming back from the detail screen shows current
 * statuses. Approver_List_adapter reads that shared list directly and labels and colors each row's
 * approve status. A tap stores the row's approve status and position in StaticData for the next
 * screen before launching DcaDetailActivity with the extra "Activity" set to "Approver". A status
 * of "invalid" shows a non-cancelable dialog that logs the user out.
 */
package com.privitix.useatharidwar.screens.dca;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.Dca_Listing_Main_Model;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApproverListActivity extends AppCompatActivity {

    private RecyclerView recycler_view_approver_list;
    ImageView iv_home_;
    Approver_List_adapter approver_list_adapter;
    ApiInterface apiInterface;
    private LinearLayout ll_record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approver_list);
        initialization();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the list and notifying the adapter blanks the visible rows while the new
        // request runs, so no taps land on an outdated list. The adapter is null until the first
        // non-empty success response creates it.
        StaticData.ApproverList_Array.clear();
        if (approver_list_adapter != null) approver_list_adapter.notifyDataSetChanged();
        Approver_List_Api();
    }

    private void initialization() {
        recycler_view_approver_list = (RecyclerView) findViewById(R.id.recycler_view_approver_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recycler_view_approver_list.setLayoutManager(linearLayoutManager);
        recycler_view_approver_list.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recycler_view_approver_list, new ClickListener() {
            @Override
            public void onClick(View view, int dca_detail_position) {
                // The row's approve status ("" while pending) is copied into shared state for the
                // next screen; the position indexes ApproverList_Array.
                StaticData.status_approver = StaticData.ApproverList_Array.get(dca_detail_position).getApproveStatus();
                Intent intent = new Intent(getApplicationContext(), DcaDetailActivity.class);
                intent.putExtra("Activity", "Approver");
                startActivity(intent);
                // startActivity only queues the launch, so this position is already stored when
                // the next screen's onCreate runs later on the main thread.
                StaticData.dca_detail_position = dca_detail_position;
            }
        }));
        ll_record = (LinearLayout) findViewById(R.id.ll_record);

        iv_home_ = (ImageView) findViewById(R.id.ivHome);
        // The home icon behaves like the back key and closes this screen.
        iv_home_.setOnClickListener(v -> {
            onBackPressed();
        });
    }


    /**
     * Non-cancelable, so Ok, which logs out, is the only way to close it.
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
        StaticData.Logout_Api(ApproverListActivity.this, ApplicationClass.preference.get_user_id(), ApplicationClass.preference.get_Gcmdevice_token(), "Android");
    }

    /**
     * Sends the stored Authorization value and user id; the progress dialog shown here is closed
     * first in both callbacks.
     */
    public void Approver_List_Api() {
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        StaticData.isProgressShow(ApproverListActivity.this, getResources().getString(R.string.please_wait));
        Log.v("user id", ApplicationClass.preference.get_user_id());

        String Authorization = ApplicationClass.preference.get_Authorization();
        Call<Dca_Listing_Main_Model> call = apiInterface.Get_Approver_List(Authorization, ApplicationClass.preference.get_user_id());
        call.enqueue(new Callback<Dca_Listing_Main_Model>() {
            @Override
            public void onResponse(Call<Dca_Listing_Main_Model> call, Response<Dca_Listing_Main_Model> response) {
                StaticData.isProgressCancle();
                // The null body is checked before each status read. On "success" the shared list
                // is replaced. An empty list shows ll_record and refreshes any existing adapter,
                // which then reads the empty list. A list with rows hides ll_record.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    StaticData.ApproverList_Array = response.body().getListing_root_models();
                    if (StaticData.ApproverList_Array.size() == 0) {
                        // ll_record is hidden again when a later resume brings rows back.
                        ll_record.setVisibility(View.VISIBLE);
                        if (approver_list_adapter != null) approver_list_adapter.notifyDataSetChanged();
                    } else {
                        ll_record.setVisibility(View.GONE);
                        // A fresh adapter is attached on every non-empty success; it reads
                        // StaticData.ApproverList_Array itself, so it needs no data passed in.
                        approver_list_adapter = new Approver_List_adapter();
                        recycler_view_approver_list.setAdapter(approver_list_adapter);
                    }
                } else if (response.body() != null && response.body().getStatus().equals("invalid")) {
                    logoutDialog(response.body().getMessage());
                } else {
                    // A null body, a failed request or any status other than "success" or
                    // "invalid" ends with the no-record panel shown.
                    ll_record.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Dca_Listing_Main_Model> call, Throwable t) {
                StaticData.isProgressCancle();
                ll_record.setVisibility(View.VISIBLE);
            }
        });
    }

    public interface ClickListener {
        void onClick(View view, int position);
    }

    /**
     * Works like the one in ApproverDetailActivity: the gesture detector flags the lift after a
     * single tap, the row under the finger is reported, and false is returned so scrolling carries
     * on.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private ClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recycleView, final ClickListener clickListener) {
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
     * Holds no rows itself; the count and each bind read StaticData.ApproverList_Array.
     */
    public class Approver_List_adapter extends RecyclerView.Adapter<Approver_List_adapter.MyViewHolder> {

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txt_full_name, txt_status_review, txt_area, txt_created_at, txt_status_approve;

            public MyViewHolder(View view) {
                super(view);
                txt_full_name = (TextView) view.findViewById(R.id.tvFullName);
                txt_area = (TextView) view.findViewById(R.id.txt_area);
                txt_created_at = (TextView) view.findViewById(R.id.tvCreatedAt);
                txt_status_approve = (TextView) view.findViewById(R.id.txt_status_approve);
                txt_status_review = (TextView) view.findViewById(R.id.txt_status_review);
            }
        }

        @Override
        public Approver_List_adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.action_done_row, parent, false);
            return new Approver_List_adapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(Approver_List_adapter.MyViewHolder holder, final int position) {

            // An empty name, module or date skips setText and leaves the layout's text. A
            // non-empty created-at string is reformatted by StaticData.parseDateToddMMyyyy before
            // display.
            if (!StaticData.ApproverList_Array.get(position).getName().isEmpty()) {
                holder.txt_full_name.setText(StaticData.ApproverList_Array.get(position).getName());
            }
            if (!StaticData.ApproverList_Array.get(position).getModuleName().isEmpty()) {
                holder.txt_area.setText(StaticData.ApproverList_Array.get(position).getModuleName());
            }

            if (!StaticData.ApproverList_Array.get(position).getCreatedAt().isEmpty()) {
                holder.txt_created_at.setText(StaticData.parseDateToddMMyyyy(StaticData.ApproverList_Array.get(position).getCreatedAt()));
            }

            // An empty status shows "Pending" in orange. "Approved" or "Approve" in any case shows
            // the approved string in green. Every other value, such as "Rejected", shows the
            // reject string in red.
            if (StaticData.ApproverList_Array.get(position).getApproveStatus().equals("")) {
                holder.txt_status_approve.setText("Pending");
                holder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_orange));
            } else if (StaticData.ApproverList_Array.get(position).getApproveStatus().equalsIgnoreCase("Approved")||StaticData.ApproverList_Array.get(position).getApproveStatus().equalsIgnoreCase("Approve")) {
                holder.txt_status_approve.setText(getString(R.string.approved));
                holder.txt_status_approve.setTextColor(getResources().getColor(R.color.green));
            } else {
                holder.txt_status_approve.setText(getString(R.string.reject));
                holder.txt_status_approve.setTextColor(getResources().getColor(R.color.red));
            }
        }

        @Override
        public int getItemCount() {
            return StaticData.ApproverList_Array.size();
        }

        /**
         * Each position gets its own view type, so while the list is unchanged a holder is only
         * rebound at its own position, and any text skipped above stays that row's own.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }
}
