/*
 * Lists the records returned by the approver-list request and opens a detail screen for a tapped
 * row. Each resume clears the shared list StaticData.Smat_List_Root_Array, then Approver_List_Api
 * refills it asynchronously and installs a new Approver_List_adapter. That adapter keeps no copy
 * of the data and reads rows straight from the static list. RecyclerTouchListener turns a tap into
 * a position, and the click handler indexes the same static list, so the list, the adapter and the
 * click handling must stay in step. Each row's status string is shown as pending, approved or
 * rejected, each with its own colour.
 */
package com.privitix.useatharidwar.screens.smat;

import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.Smat_Listing_Main_Model;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmatApproverListActivity extends AppCompatActivity {

    private RecyclerView recycler_view_approver_list;
    /**
     * Panel shown when there is nothing to list: an empty result, a non-success status or a
     * request failure.
     */
    private LinearLayout ll_record;
    ImageView ivHome;

    /*
        Work for webservice from class
     */
    ApiInterface apiInterface;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approver_list);
        initialization();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing before the fetch and notifying any existing adapter drops the list to zero rows
        // while the request runs, so no tap can reach an old entry. Because onResume also follows
        // onCreate, the first load happens here.
        StaticData.Smat_List_Root_Array.clear();
        if (approver_list_adapter != null) {
            approver_list_adapter.notifyDataSetChanged();
        }
        Approver_List_Api();
    }

    /*
    Define All Button , Creater of activity , Listener Etx:
    */
    private void initialization() {

        ivHome=findViewById(R.id.ivHome);

        recycler_view_approver_list = findViewById(R.id.recycler_view_approver_list);
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getApplicationContext());
        recycler_view_approver_list.setLayoutManager(mLayoutManager2);
        // The position from the touch listener indexes the same static list the adapter draws
        // from, so the entry sent matches the row tapped.
        recycler_view_approver_list.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recycler_view_approver_list, (view, position) -> {
            Intent i = new Intent(getApplicationContext(), SmatQuestionDetailActivity.class);
            i.putExtra("Smat_id", StaticData.Smat_List_Root_Array.get(position).getSmatId());
            i.putExtra("Sub_Type", StaticData.Smat_List_Root_Array.get(position).getSmatType());
            // Position is sent as a String, not an int, so the receiver has to read it as a string
            // extra.
            i.putExtra("position", String.valueOf(position));
            i.putExtra("line_id", StaticData.Smat_List_Root_Array.get(position).getLineId());
            // The approval status goes through a shared static field rather than the intent, so it
            // holds the last tapped row's value until another tap overwrites it.
            StaticData.status_approver = StaticData.Smat_List_Root_Array.get(position).getApproveStatus();

            // Marks the detail screen as opened from this list; SmatListActivity adds no such
            // extra.
            i.putExtra("Activity", "Approver");
            startActivity(i);
        }));
        ll_record = findViewById(R.id.ll_record);


        ivHome.setOnClickListener(v -> onBackPressed());
    }

    /*
    Used For work with server
     */
    public void Approver_List_Api() {
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);

        // The dialog is dismissed at the start of both callbacks, so every outcome of the request
        // closes it.
        StaticData.isProgressShow(this, getResources().getString(R.string.please_wait));
        Log.v("user id",ApplicationClass.preference.get_user_id());
        // Authorization and user id both come from stored preferences.
        Call<Smat_Listing_Main_Model> userCall = apiInterface.Get_Smat_Approver_List(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id());
        userCall.enqueue(new Callback<Smat_Listing_Main_Model>() {
            @Override
            public void onResponse(@NonNull Call<Smat_Listing_Main_Model> call, @NonNull Response<Smat_Listing_Main_Model> response) {
                StaticData.isProgressCancle();

                // A null body and any status other than exactly "success" (the check is
                // case-sensitive) fall through to the empty-record panel.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    // The static field is reassigned to the response's list rather than filled in
                    // place. An older adapter still sees the new list, because it reads the field
                    // on every call.
                    StaticData.Smat_List_Root_Array = response.body().getListing_root_models();
                    if (StaticData.Smat_List_Root_Array.size() == 0) {
                        ll_record.setVisibility(View.VISIBLE);
                        // Only a notify is needed here, since no adapter is created for an empty
                        // result and any existing one must redraw with zero rows.
                        if (approver_list_adapter != null) {
                            approver_list_adapter.notifyDataSetChanged();
                        }
                    } else {
                        ll_record.setVisibility(View.GONE);
                        // A new adapter is built for each non-empty result. Because it holds no
                        // data, this simply rebinds every row from the new list.
                        approver_list_adapter = new Approver_List_adapter();
                        recycler_view_approver_list.setAdapter(approver_list_adapter);
                    }
                } else {
                    ll_record.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Smat_Listing_Main_Model> call, @NonNull Throwable t) {
                StaticData.isProgressCancle();
                ll_record.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Stays null until the first non-empty response, which is why onResume and the empty branch
     * check it before notifying.
     */
    Approver_List_adapter approver_list_adapter;

    /**
     * Item count and each bound row are read from StaticData.Smat_List_Root_Array at call time.
     */
    public class Approver_List_adapter extends RecyclerView.Adapter<Approver_List_adapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.action_done_row, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {


            // Each text is written only when it is non-empty, so an empty value leaves the row's
            // inflated layout text in place.
            if (!StaticData.Smat_List_Root_Array.get(position).getName().isEmpty()) {
                holder.txt_full_name.setText(StaticData.Smat_List_Root_Array.get(position).getName());
            }
            if (!StaticData.Smat_List_Root_Array.get(position).getModuleName().isEmpty()) {
                holder.txt_area.setText(StaticData.Smat_List_Root_Array.get(position).getModuleName());
            }

            if (!StaticData.Smat_List_Root_Array.get(position).getCreatedAt().isEmpty()) {
                holder.txt_created_at.setText(StaticData.parseDateToddMMyyyy(StaticData.Smat_List_Root_Array.get(position).getCreatedAt()));

            }

            // An empty status shows a literal "Pending" in orange. "Approved" or "Approve" in any
            // case (for example "APPROVE") shows the approved string in green. Any other value,
            // such as "Rejected", shows the reject string in red.
            if (StaticData.Smat_List_Root_Array.get(position).getApproveStatus().equals("")) {
                holder.txt_status_approve.setText("Pending");
                holder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_orange));
            } else if (StaticData.Smat_List_Root_Array.get(position).getApproveStatus().equalsIgnoreCase("Approved") || StaticData.Smat_List_Root_Array.get(position).getApproveStatus().equalsIgnoreCase("Approve")) {
                holder.txt_status_approve.setText(getString(R.string.approved));
                holder.txt_status_approve.setTextColor(getResources().getColor(R.color.green));
            } else {
                holder.txt_status_approve.setText(getString(R.string.reject));
                holder.txt_status_approve.setTextColor(getResources().getColor(R.color.red));

            }


        }

        @Override
        public int getItemCount() {
            return StaticData.Smat_List_Root_Array.size();
        }

        /**
         * Returning the position gives every row its own view type, so a holder made for one
         * position is never rebound to another.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txt_full_name, txt_area, txt_created_at, txt_status_approve, txt_status_review;

            public MyViewHolder(View view) {
                super(view);

                txt_full_name = view.findViewById(R.id.tvFullName);
                txt_area = view.findViewById(R.id.txt_area);
                txt_created_at = view.findViewById(R.id.tvCreatedAt);
                txt_status_approve = view.findViewById(R.id.txt_status_approve);
                txt_status_review = view.findViewById(R.id.txt_status_review);

            }
        }
    }

    /**
     * Turns a single tap on a row into a ClickListener call with that row's position, without
     * consuming the touch.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recycler_Users, final ClickListener clickListener) {
            this.clickListener = clickListener;
            // Because onSingleTapUp returns true, the detector reports true only on the up event
            // of a simple tap, so drags do not count as clicks.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // findChildViewUnder gives null for a touch between or outside rows, and such touches
            // are ignored.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false leaves the gesture to RecyclerView, so scrolling still works.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {
        }
    }

    /**
     * Receives the tapped row's view and its position.
     */
    public interface ClickListener {
        void onClick(View view, int position);
    }
}
