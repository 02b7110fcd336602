/*
 * Shows the signed-in user's reviewer list of Emat entries and opens a detail screen for the
 * tapped row. Each resume clears the shared static list in StaticData. Reviewer_List_Api then
 * fetches the list with the stored authorization and user id and stores the response list in that
 * same static field. The adapter and the tap handler both index StaticData.Emat_List_Root_Array by
 * row position, so that field must hold the list the adapter was last told about.
 * RecyclerTouchListener turns a single tap on a row into a ClickListener call with the row's
 * adapter position.
 */
package com.privitix.useatharidwar.screens.emat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.privitix.useatharidwar.model.Emat_Listing_Main_Model;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmatReviewerActivity extends AppCompatActivity {

    /**
     * Created anew on each list request.
     */
    ApiInterface apiInterface;
    /**
     * Null until the first non-empty successful load; each such load replaces it with a new
     * adapter.
     */
    Approver_List_adapter approver_list_adapter;
    private RecyclerView recycler_view_approver_list;
    /**
     * Empty-state view, shown on a missing body, a non-success status, an empty list or a failed
     * call; hidden only when rows arrive.
     */
    private LinearLayout ll_record;
    ImageView iv_home_;


    /**
     * Sets the title before wiring views; the list itself is loaded in onResume, which follows
     * this on every start.
     */
    @Override
    protected void onCreate(Bundle saveInstanceState){
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_approver_list);
        ((TextView)findViewById(R.id.tvTitle)).setText("Reviewer");

        initialization();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Emptied first so the adapter reports zero rows while the new request is in flight; the
        // notify is only possible once an earlier load has created an adapter.
        StaticData.Emat_List_Root_Array.clear();
        if (approver_list_adapter != null) {
            approver_list_adapter.notifyDataSetChanged();
        }
        // Refetches on every resume, including on return from the detail screen.
        Reviewer_List_Api();
    }

    private void initialization(){
       iv_home_ =  findViewById(R.id.ivHome);
       recycler_view_approver_list = findViewById(R.id.recycler_view_approver_list);
       LinearLayoutManager reportLayoutManager = new LinearLayoutManager(getApplicationContext());
       recycler_view_approver_list.setLayoutManager(reportLayoutManager);
       // The tap position is the adapter position and is used directly as an index into the static
       // list the adapter reads.
       recycler_view_approver_list.addOnItemTouchListener(new EmatReviewerActivity.RecyclerTouchListener(getApplicationContext(), recycler_view_approver_list, new EmatReviewerActivity.ClickListener() {
           @Override
           public void onClick(View view, int position) {

               Intent i = new Intent(getApplicationContext(), EmatQuestionDetailActivity.class);
               i.putExtra("Smat_id", StaticData.Emat_List_Root_Array.get(position).getAuditId());
               i.putExtra("Sub_Type", StaticData.Emat_List_Root_Array.get(position).getEmatType());
               i.putExtra("position", String.valueOf(position));
               i.putExtra("line_id", StaticData.Emat_List_Root_Array.get(position).getLineId());
               // The review value travels through StaticData, not the intent, and each tap
               // overwrites it.
               StaticData.status_approver_review = StaticData.Emat_List_Root_Array.get(position).getApproverReview();
               i.putExtra("Activity","Reviewer");
               startActivity(i);
           }
       }));

       ll_record = findViewById(R.id.ll_record);


       // The home icon acts as back and closes this screen.
       iv_home_.setOnClickListener(view -> {
           onBackPressed();

       });


    }

    /**
     * Fetches the reviewer list asynchronously; the progress dialog shown here is cancelled first
     * in every path of both callbacks.
     */
    public void Reviewer_List_Api() {
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        StaticData.isProgressShow(EmatReviewerActivity.this, getResources().getString(R.string.please_wait));
        Call<Emat_Listing_Main_Model> call = apiInterface.Get_Emat_Reviewer_List(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id());
        call.enqueue(new Callback<Emat_Listing_Main_Model>() {
            @Override
            public void onResponse(Call<Emat_Listing_Main_Model> call, Response<Emat_Listing_Main_Model> response) {
                StaticData.isProgressCancle();
                // Retrofit leaves the body null for non-2xx responses, and that case is treated as
                // no records.
                if (response.body() == null) {
                    ll_record.setVisibility(View.VISIBLE);
                    return;
                }
                // The status must match "success" exactly, case included; any other value shows
                // the empty state.
                if (response.body().getStatus().equals("success")) {
                    // Replaces the static field with the response list, dropping the list cleared
                    // in onResume.
                    StaticData.Emat_List_Root_Array = response.body().getListing_root_models();

                    // An empty result keeps any existing adapter and only notifies it, so the rows
                    // already cleared in onResume disappear from screen.
                    if (StaticData.Emat_List_Root_Array.size() == 0) {
                        ll_record.setVisibility(View.VISIBLE);
                        if (approver_list_adapter != null) {
                            approver_list_adapter.notifyDataSetChanged();
                        }

                    } else {
                        ll_record.setVisibility(View.GONE);
                        // A fresh adapter per load; it holds no list and reads the static field on
                        // every call.
                        approver_list_adapter = new Approver_List_adapter();
                        recycler_view_approver_list.setAdapter(approver_list_adapter);
                    }
                } else {
                    ll_record.setVisibility(View.VISIBLE);
                }

            }

            // Network or parse failures show the empty state, and nothing retries until the next
            // resume.
            @Override
            public void onFailure(Call<Emat_Listing_Main_Model> call, Throwable t) {
                StaticData.isProgressCancle();
                ll_record.setVisibility(View.VISIBLE);

            }
        });
    }

    public interface ClickListener {
        void onClick(View view, int position);

    }

    /**
     * Reads rows straight from StaticData.Emat_List_Root_Array, so any change to that field needs
     * a notify or a new adapter.
     */
    public class Approver_List_adapter extends RecyclerView.Adapter<Approver_List_adapter.MyViewHolder> {

        @Override
        public Approver_List_adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.action_done_row, parent, false);
            return new Approver_List_adapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(Approver_List_adapter.MyViewHolder holder, int position) {

            // Name, module and date are set only when non-empty; an empty value leaves the
            // layout's default text.
            if (!StaticData.Emat_List_Root_Array.get(position).getName().isEmpty()) {
                holder.txt_full_name.setText(StaticData.Emat_List_Root_Array.get(position).getName());
            }

            if (!StaticData.Emat_List_Root_Array.get(position).getModuleName().isEmpty()) {
                holder.txt_area.setText(StaticData.Emat_List_Root_Array.get(position).getModuleName());
            }
            if (!StaticData.Emat_List_Root_Array.get(position).getCreatedAt().isEmpty()) {
                holder.txt_created_at.setText(StaticData.parseDateToddMMyyyy(StaticData.Emat_List_Root_Array.get(position).getCreatedAt()));
            }
            // Review values compare without case: "GOOD" or "good" shows the green good text,
            // "bad" the red bad text, and anything else a blank status.
            if (StaticData.Emat_List_Root_Array.get(position).getApproverReview().equalsIgnoreCase("good")) {
                holder.txt_status_approve.setText(getString(R.string.good));
                holder.txt_status_approve.setTextColor(getResources().getColor(R.color.green));
            } else if (StaticData.Emat_List_Root_Array.get(position).getApproverReview().equalsIgnoreCase("bad")) {
                holder.txt_status_approve.setText(getString(R.string.bad));
                holder.txt_status_approve.setTextColor(getResources().getColor(R.color.red));
            } else {
                holder.txt_status_approve.setText("");
            }
        }

        @Override
        public int getItemCount() {
            return StaticData.Emat_List_Root_Array.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so RecyclerView only reuses a holder for the
            // same position; onCreateViewHolder ignores the type and inflates the same row layout.
            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txt_full_name, txt_created_at, txt_status_approve, txt_status_review, txt_area;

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
     * Turns single taps on rows into ClickListener calls without consuming touches, so scrolling
     * keeps working.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {


        private EmatReviewerActivity.ClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final EmatReviewerActivity.ClickListener clickListener) {
            this.clickListener = clickListener;
            // Returning true from onSingleTapUp makes the detector's onTouchEvent return true on
            // the finger-up of a single tap, which is the only event that fires a click.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }


            });

        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, MotionEvent e) {
            // Touches on empty space below or between rows find no child and are ignored.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                // getChildPosition gives the row's position in the adapter.
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Never intercepts, so RecyclerView still scrolls and the rows still receive the
            // event.
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }
}
