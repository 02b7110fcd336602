/*
 * Fetches the user's list through Get_Reviewer_List and opens DcaDetailActivity for a tapped row.
 * Each onResume clears the shared StaticData.ReviewerList_Array, refreshes any adapter and
 * requests the list again, so returning from the detail screen reloads it. The response replaces
 * that shared list, and the inner adapter reads its count and rows from it. Tapping a row writes
 * the row's approverReview and position into StaticData for the screens that follow. ll_record is
 * shown for an empty result, a non-success status, a null body or a network failure.
 */
package com.privitix.useatharidwar.screens.dca;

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

public class ReviewerListActivity extends AppCompatActivity {

    ApiInterface apiInterface;
    Reviewer_List_adapter reviewer_list_adapter;
    private RecyclerView recycler_view_reviewer_list;
    private LinearLayout ll_record;
    /**
     * The home icon behaves like the back button.
     */
    ImageView iv_home_;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reviewer_list_activity);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("Reviewer");

        initialization();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears the shared list and notifies the adapter, so old rows disappear while the new
        // request runs. Without the notify, the adapter would keep a stale row count.
        StaticData.ReviewerList_Array.clear();
        if (reviewer_list_adapter != null) {
            reviewer_list_adapter.notifyDataSetChanged();
        }
        // Runs on first start too, because onResume follows onCreate.
        Approver_List_Api();
    }

    private void initialization()
    {
        iv_home_ = findViewById(R.id.ivHome);

        recycler_view_reviewer_list = (RecyclerView) findViewById(R.id.recycler_view_reviewer_list);

        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recycler_view_reviewer_list.setLayoutManager(layoutManager);

        // Tap positions index into StaticData.ReviewerList_Array, so they assume the adapter shows
        // that list in order.
        recycler_view_reviewer_list.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recycler_view_reviewer_list, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // ReviewerDetailActivity hides its Approve and Reject buttons when this value is
                // not empty.
                StaticData.status_approver_review = StaticData.ReviewerList_Array.get(position).getApproverReview();

                Intent callDetail = new Intent(getApplicationContext(), DcaDetailActivity.class);
                callDetail.putExtra("Activity", "Reviewer");
                startActivity(callDetail);
                // startActivity only queues the launch, so this position is stored before the
                // started screen's onCreate runs.
                StaticData.dca_detail_position = position;


            }

        }));


        ll_record = (LinearLayout) findViewById(R.id.ll_record);

        iv_home_.setOnClickListener(v -> onBackPressed());

    }

    public void Approver_List_Api()
    {
        // A fresh ApiInterface is created from ApiClient on each load.
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);

        // Both onResponse and onFailure close this progress dialog.
        StaticData.isProgressShow(this,getResources().getString(R.string.please_wait));

        Log.v("user id",ApplicationClass.preference.get_user_id());

        // The request carries the stored authorization value and the user id.
        Call<Dca_Listing_Main_Model> call = apiInterface.Get_Reviewer_List(ApplicationClass.preference.get_Authorization(),
                ApplicationClass.preference.get_user_id());

        call.enqueue(new Callback< Dca_Listing_Main_Model >()
        {
            @Override

            public void onResponse(Call<Dca_Listing_Main_Model> call, Response< Dca_Listing_Main_Model > response)
            {

                StaticData.isProgressCancle();

                // A null body from a non-success HTTP response falls through to the else branch.
                if (response.body() != null && response.body().getStatus().equals("success"))
                {
                    // Replaces the shared list object itself. Any adapter still sees the new list
                    // because it reads StaticData on every call.
                    StaticData.ReviewerList_Array = response.body().getListing_root_models();
                    // An empty success result and a failure both show ll_record; a later reload
                    // that returns rows hides it again.
                    if (StaticData.ReviewerList_Array.size() == 0)
                    {
                        ll_record.setVisibility(View.VISIBLE);
                        // An adapter left from an earlier load is notified, so it drops to zero
                        // rows.
                        if (reviewer_list_adapter != null) {
                            reviewer_list_adapter.notifyDataSetChanged();
                        }

                    }
                    else
                    {
                        // Hides a no-record view that an earlier empty or failed load may have
                        // shown.
                        ll_record.setVisibility(View.GONE);
                        // Each non-empty load attaches a new adapter in place of the previous one.
                        reviewer_list_adapter = new Reviewer_List_adapter();
                        recycler_view_reviewer_list.setAdapter(reviewer_list_adapter);

                    }

                }

                else
                {
                    ll_record.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call< Dca_Listing_Main_Model > call, Throwable t) {

                StaticData.isProgressCancle();

                // Network or parsing failures show the same view as an empty result.
                ll_record.setVisibility(View.VISIBLE);

            }
        });
    }



    /**
     * Holds no copy of the rows and reads StaticData.ReviewerList_Array by position on every call.
     */
    public class Reviewer_List_adapter extends RecyclerView.Adapter<Reviewer_List_adapter.MyViewHolder>
    {

        public class MyViewHolder extends RecyclerView.ViewHolder
        {
            TextView txt_full_name, txt_created_at,txt_status_approve,txt_status_review,txt_area;


            public MyViewHolder(View itemView) {
                super(itemView);

                txt_full_name = (TextView) itemView.findViewById(R.id.tvFullName);
                txt_area = (TextView) itemView.findViewById(R.id.txt_area);
                txt_created_at = (TextView) itemView.findViewById(R.id.tvCreatedAt);
                txt_status_approve = (TextView) itemView.findViewById(R.id.txt_status_approve);
                txt_status_review = (TextView) itemView.findViewById(R.id.txt_status_review);
            }
        }

        @Override
        public Reviewer_List_adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.action_done_row, parent, false);

            return new Reviewer_List_adapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final Reviewer_List_adapter.MyViewHolder holder, final int position) {
            // Empty name, module and date fields skip setText. This stays correct only because
            // getItemViewType keeps each holder tied to one position.
            if (!StaticData.ReviewerList_Array.get(position).getName().isEmpty()) {
                holder.txt_full_name.setText(StaticData.ReviewerList_Array.get(position).getName());
            }

            if (!StaticData.ReviewerList_Array.get(position).getModuleName().isEmpty())
            {
                holder.txt_area.setText(StaticData.ReviewerList_Array.get(position).getModuleName());
            }

            if (!StaticData.ReviewerList_Array.get(position).getCreatedAt().isEmpty())
            {
                // The created-at string is reformatted by StaticData.parseDateToddMMyyyy before it
                // is shown.
                holder.txt_created_at.setText(StaticData.parseDateToddMMyyyy(StaticData.ReviewerList_Array.get(position).getCreatedAt()));
            }

            // Matched case-insensitively, so "Good" shows the good text in green and "BAD" shows
            // the bad text in red.
            if(StaticData.ReviewerList_Array.get(position).getApproverReview().equalsIgnoreCase("good"))
            {
                holder.txt_status_approve.setText(getString(R.string.good));
                holder.txt_status_approve.setTextColor(getResources().getColor(R.color.green));
            }

            else if(StaticData.ReviewerList_Array.get(position).getApproverReview().equalsIgnoreCase("bad"))
            {
                holder.txt_status_approve.setText(getString(R.string.bad));
                holder.txt_status_approve.setTextColor(getResources().getColor(R.color.red));

            }
            else
            {
                // Any other value blanks the text, but the colour from earlier binding is left as
                // it was.
                holder.txt_status_approve.setText("");
            }
        }

        @Override
        public int getItemCount() {
            return StaticData.ReviewerList_Array.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so RecyclerView never reuses one row's holder
            // for another position.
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
     * Turns single taps on rows into ClickListener calls. A GestureDetector decides when a touch
     * sequence is a tap, and the listener never consumes any touch.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ReviewerListActivity.ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recycleView, final ReviewerListActivity.ClickListener clickListener) {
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

            // Touches on empty space find no child, so no click is sent.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false leaves scrolling and touches on the row's own views unaffected.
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
