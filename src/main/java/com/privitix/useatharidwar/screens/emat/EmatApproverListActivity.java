/*
 * Shows the user's e-MAT entries awaiting approval and opens one in EmatQuestionDetailActivity
 * when tapped. Each onResume empties the shared StaticData.Emat_List_Root_Array and calls
 * Approver_List_Api. That call's callback replaces the list with the server's rows, then either
 * shows the no-record view or sets a fresh adapter. The adapter and the tap handler both index
 * straight into that static list, so a row position refers to whatever list the field holds at
 * that moment. RecyclerTouchListener turns a single tap over a row into a ClickListener call with
 * that row's position.
 */
package com.privitix.useatharidwar.screens.emat;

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
import com.privitix.useatharidwar.model.Emat_Listing_Main_Model;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmatApproverListActivity extends AppCompatActivity{

    ApiInterface apiInterface;
    ImageView iv_home_;
    private LinearLayout ll_record;
    private RecyclerView recycler_view_approver_list;
    /**
     * Stays null until the first non-empty response and is replaced on each later one, which is
     * why callers check it before notifying.
     */
    Approver_List_adapter approver_list_adapter ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approver_list);
        initialization();


    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The shared list is emptied before the request so no stale rows are read while the call
        // is in flight. The adapter is notified so no row is left pointing into the emptied list.
        StaticData.Emat_List_Root_Array.clear();
        if (approver_list_adapter != null) {
            approver_list_adapter.notifyDataSetChanged();
        }
        Approver_List_Api();


    }
    private void initialization()
    {
        iv_home_ = findViewById(R.id.ivHome);
        recycler_view_approver_list = findViewById(R.id.recycler_view_approver_list);
        LinearLayoutManager horizontalLayoutRecycle = new LinearLayoutManager(getApplicationContext());
        recycler_view_approver_list.setLayoutManager(horizontalLayoutRecycle);

        // Taps are caught by one touch listener on the RecyclerView, so the rows themselves need
        // no click wiring in the adapter.
        recycler_view_approver_list.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recycler_view_approver_list, new ClickListener() {
            @Override
            public void onClick(View view, int position)
            {
                Intent dateIntent = new Intent(getApplicationContext(), EmatQuestionDetailActivity.class);
                // The extras carry the tapped row's id, type, line id and position; the position
                // goes as a String, e.g. row 3 is sent as "3".
                dateIntent.putExtra("Smat_id", StaticData.Emat_List_Root_Array.get(position).getEmatId());
                dateIntent.putExtra("Sub_Type", StaticData.Emat_List_Root_Array.get(position).getEmatType());
                dateIntent.putExtra("position", String.valueOf(position));
                dateIntent.putExtra("line_id", StaticData.Emat_List_Root_Array.get(position).getLineId());
                // The approval status travels through a static field rather than the intent, so
                // the detail screen has to read it from StaticData.
                StaticData.status_approver = StaticData.Emat_List_Root_Array.get(position).getApproveStatus();
                // The "Activity" extra marks that the detail screen was opened from this approver
                // list.
                dateIntent.putExtra("Activity", "Approver");
                startActivity(dateIntent);
            }
        }));

        ll_record = findViewById(R.id.ll_record);


        iv_home_.setOnClickListener(view -> onBackPressed());

    }




    public void Approver_List_Api()
    {
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        // The progress dialog shown here is dismissed in both onResponse and onFailure.
        StaticData.isProgressShow(EmatApproverListActivity.this, getResources().getString(R.string.please_wait));
        Log.v("user id", ApplicationClass.preference.get_user_id());
        // The request sends the stored authorization value and user id; the result arrives later
        // on the callback, not as this method's return.
        Call<Emat_Listing_Main_Model> answerpojoCall = apiInterface.Get_Emat_Approver_List(ApplicationClass.preference.get_Authorization(),ApplicationClass.preference.get_user_id());
        answerpojoCall.enqueue(new Callback<Emat_Listing_Main_Model>()
        {
            @Override
            public void onResponse(Call<Emat_Listing_Main_Model> call, Response<Emat_Listing_Main_Model> response)
            {
                StaticData.isProgressCancle();

                // Only a non-null body whose status is exactly "success" updates the list; any
                // other status leaves the list as onResume cleared it and shows the no-record
                // view.
                if (response.body() != null && response.body().getStatus().equals("success")) {

                    // The field is reassigned rather than filled, and an existing adapter reads
                    // the field on every call, so it also sees the new list.
                    StaticData.Emat_List_Root_Array = response.body().getListing_root_models();



                    // An empty list shows the no-record view and sets no new adapter; an earlier
                    // adapter is notified so its rows are cleared.
                    if (StaticData.Emat_List_Root_Array.size() ==0) {
                        ll_record.setVisibility(View.VISIBLE);
                        if (approver_list_adapter != null) {
                            approver_list_adapter.notifyDataSetChanged();
                        }
                    } else {
                        ll_record.setVisibility(View.GONE);
                        // Each non-empty result installs a new adapter, replacing any earlier one
                        // on the RecyclerView.
                        approver_list_adapter = new Approver_List_adapter();
                        recycler_view_approver_list.setAdapter(approver_list_adapter);
                    }

                }
                else
                {
                    ll_record.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onFailure(Call<Emat_Listing_Main_Model> call, Throwable t) {
                StaticData.isProgressCancle();
                // On a network failure the list is still empty from onResume, so only the
                // no-record view is shown.
                ll_record.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Holds no data of its own: the count and each row's contents come from
     * StaticData.Emat_List_Root_Array at the moment of each call.
     */
    public class Approver_List_adapter extends RecyclerView.Adapter<Approver_List_adapter.MyViewHolder> {
        public class MyViewHolder extends RecyclerView.ViewHolder
        {
            TextView txt_full_name,txt_area,txt_created_at,txt_status_approve,txt_status_review;

            public MyViewHolder(View view)
            {
                super(view);
                txt_full_name =  view.findViewById(R.id.tvFullName);
                txt_area =  view.findViewById(R.id.txt_area);
                txt_created_at =  view.findViewById(R.id.tvCreatedAt);
                txt_status_approve =  view.findViewById(R.id.txt_status_approve);
                txt_status_review =  view.findViewById(R.id.txt_status_review);
            }
        }



        @Override
        public Approver_List_adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.action_done_row, parent, false);

            return new Approver_List_adapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(Approver_List_adapter.MyViewHolder holder, final int position)
        {
            // An empty name, module or date leaves the matching text view as it was rather than
            // blanking it.
            if(!StaticData.Emat_List_Root_Array.get(position).getName().isEmpty())
            {
                holder.txt_full_name.setText(StaticData.Emat_List_Root_Array.get(position).getName());
            }
            if(!StaticData.Emat_List_Root_Array.get(position).getModuleName().isEmpty())
            {
                holder.txt_area.setText(StaticData.Emat_List_Root_Array.get(position).getModuleName());
            }
            if(!StaticData.Emat_List_Root_Array.get(position).getCreatedAt().isEmpty())
            {
                // The raw created-at string is reformatted through StaticData.parseDateToddMMyyyy
                // before display.
                holder.txt_created_at.setText(StaticData.parseDateToddMMyyyy(StaticData.Emat_List_Root_Array.get(position).getCreatedAt()));
            }

            // Status maps to three labels. An empty status shows Pending in orange. "Approved" or
            // "Approve" in any case, such as "APPROVE", shows the approved string in green. Any
            // other value, such as "Rejected", shows the reject string in red.
            if(StaticData.Emat_List_Root_Array.get(position).getApproveStatus().equals(""))
            {
                holder.txt_status_approve.setText("Pending");
                holder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_orange));
            }
            else if(StaticData.Emat_List_Root_Array.get(position).getApproveStatus().equalsIgnoreCase("Approved")||StaticData.Emat_List_Root_Array.get(position).getApproveStatus().equalsIgnoreCase("Approve"))
            {
                holder.txt_status_approve.setText(getString(R.string.approved));
                holder.txt_status_approve.setTextColor(getResources().getColor(R.color.green));
            }
            else
            {
                holder.txt_status_approve.setText(getString(R.string.reject));
                holder.txt_status_approve.setTextColor(getResources().getColor(R.color.red));

            }




        }

        @Override
        public int getItemCount()
        {

            return StaticData.Emat_List_Root_Array.size();
        }

        /**
         * Each position reports its own view type, so RecyclerView reuses a holder only for the
         * same position.
         */
        @Override
        public int getItemViewType(int position)
        {
            return position;
        }
    }


    /**
     * Callback through which RecyclerTouchListener reports a tapped row view and its adapter
     * position.
     */
    public interface ClickListener {
        void onClick(View view, int position);


    }

    /**
     * Adds item-click behaviour to a RecyclerView by watching touches before they reach the child
     * rows.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener
    {
        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recycleView, final ClickListener clickListener)
        {
            this.clickListener = clickListener;
            // The detector returns true only for a single tap's up event, so scrolls and long
            // presses never count as clicks.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
            {
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recycleView, MotionEvent motionEvent)
        {
            // The touch point selects the row under the finger; a tap on empty space finds no
            // child and is ignored.
            View child = recycleView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(motionEvent)) {
                clickListener.onClick(child, recycleView.getChildPosition(child));
            }
            // Always returns false, so the RecyclerView keeps handling scrolling; the tap is only
            // observed, never consumed.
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
