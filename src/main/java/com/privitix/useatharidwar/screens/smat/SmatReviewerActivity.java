/*
 * Shows the signed-in user's review list, fetched from the server each time the screen resumes,
 * and opens a detail screen for a tapped row. The fetched rows live in the shared
 * StaticData.Smat_List_Root_Array: onResume empties it, the Reviewer_List_Api callback replaces
 * it, and both the adapter and the tap handler read rows from it by position.
 * RecyclerTouchListener detects a single tap and passes the row position to the ClickListener
 * built in initialization. The empty-state layout ll_record is shown when a fetch fails, returns
 * no body, reports a status other than success, or returns zero rows.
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

public class SmatReviewerActivity extends AppCompatActivity {
    RecyclerView recycler_view_approver_list;
    ImageView ivHome;

    /**
     * Stays null until the first fetch that returns rows, and is replaced on every such fetch;
     * this is why the code checks for null before calling notifyDataSetChanged.
     */
    Approver_List_adapter approver_list_adapter;
    /**
     * if no record found
     */
    private LinearLayout ll_record;
    /**
     * Rebuilt from ApiClient on every call to Reviewer_List_Api.
     */
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approver_list);
        ((TextView) findViewById(R.id.tvTitle)).setText("Reviewer");
        initialization();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Empties the shared list in place and redraws, so rows from an earlier visit are not
        // shown while the new request runs; the adapter takes its row count from this same list.
        StaticData.Smat_List_Root_Array.clear();
        if (approver_list_adapter != null) {
            approver_list_adapter.notifyDataSetChanged();
        }
        Reviewer_List_Api();
    }

    private void initialization() {
        ivHome = findViewById(R.id.ivHome);
        recycler_view_approver_list = findViewById(R.id.recycler_view_approver_list);
        LinearLayoutManager recycler_view_layoutManager = new LinearLayoutManager(getApplicationContext());
        recycler_view_approver_list.setLayoutManager(recycler_view_layoutManager);
        // The tap handler indexes the shared list with the tapped position, so that list must hold
        // exactly the rows the adapter is showing.
        recycler_view_approver_list.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recycler_view_approver_list,
                new ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        Intent intent = new Intent(getApplicationContext(), SmatQuestionDetailActivity.class);
                        intent.putExtra("Smat_id", StaticData.Smat_List_Root_Array.get(position).getSmatId());
                        intent.putExtra("Sub_Type", StaticData.Smat_List_Root_Array.get(position).getSmatType());
                        // The position is sent as a String extra, not an int.
                        intent.putExtra("position", String.valueOf(position));
                        intent.putExtra("line_id", StaticData.Smat_List_Root_Array.get(position).getLineId());
                        // The review value is passed through a static field rather than an intent
                        // extra, and it is set here before startActivity is called.
                        StaticData.status_approver_review = StaticData.Smat_List_Root_Array.get(position).getApproverReview();
                        intent.putExtra("Activity", "Reviewer");
                        startActivity(intent);
                    }
                }));
        ll_record = findViewById(R.id.ll_record);

        // The lambda calls the activity superclass's onBackPressed, so the home icon behaves like
        // the Back key.
        ivHome.setOnClickListener(v -> super.onBackPressed());
    }

    public void Reviewer_List_Api() {
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        // Every finished call dismisses this progress dialog, because onResponse and onFailure
        // both close it first.
        StaticData.isProgressShow(this, getResources().getString(R.string.please_wait));
        Log.v("user id", ApplicationClass.preference.get_user_id());
        // The request runs asynchronously, and Retrofit on Android delivers the callbacks on the
        // main thread, so they can change the views directly.
        apiInterface.Get_Smat_Reviewer_List(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id()).enqueue(new Callback<Smat_Listing_Main_Model>() {
            @Override
            public void onResponse(Call<Smat_Listing_Main_Model> call, Response<Smat_Listing_Main_Model> response) {
                StaticData.isProgressCancle();
                // A missing body, as with a non-2xx HTTP status, only shows the empty state. The
                // shared list keeps what onResume left in it, which is empty.
                if (response.body() == null) {
                    ll_record.setVisibility(View.VISIBLE);
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    // Replaces the shared list object with the response's list, so the adapter and
                    // the tap handler both see the new rows.
                    StaticData.Smat_List_Root_Array = response.body().getListing_root_models();
                    if (StaticData.Smat_List_Root_Array.size() == 0) {
                        ll_record.setVisibility(View.VISIBLE);
                        // With zero rows an existing adapter is only told to redraw. It then reads
                        // the new empty list and shows nothing.
                        if (approver_list_adapter != null) {
                            approver_list_adapter.notifyDataSetChanged();
                        }
                    } else {
                        ll_record.setVisibility(View.GONE);
                        // Each non-empty fetch attaches a fresh adapter. The adapter keeps no list
                        // of its own and reads the shared one.
                        approver_list_adapter = new Approver_List_adapter();
                        recycler_view_approver_list.setAdapter(approver_list_adapter);
                    }
                } else {
                    // A status other than "success" leaves the shared list as it is and only shows
                    // the empty state.
                    ll_record.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Smat_Listing_Main_Model> call, Throwable t) {
                StaticData.isProgressCancle();
                ll_record.setVisibility(View.VISIBLE);
            }
        });
    }

    public interface ClickListener {
        void onClick(View view, int position);
    }

    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private GestureDetector gestureDetector;
        private ClickListener clickListener;


        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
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
            // Returns the row under the touch point. It is null when the touch lands outside every
            // row, and then no click fires.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // The detector returns true only for the up event of a single tap, so scrolls and long
            // presses never reach the listener.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                // getChildPosition gives the adapter position of the touched row, which the click
                // handler uses as an index into the shared list.
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false lets the RecyclerView keep handling the gesture itself, including
            // scrolling.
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
     * Draws one row per entry of the shared list and reads every field from it at bind time.
     */
    public class Approver_List_adapter extends RecyclerView.Adapter<Approver_List_adapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.action_done_row, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // An empty field skips setText and leaves the text from the row layout. Because each
            // position has its own view type, that text can only come from an earlier bind of the
            // same position.
            if (!StaticData.Smat_List_Root_Array.get(position).getName().isEmpty()) {
                holder.txt_full_name.setText(StaticData.Smat_List_Root_Array.get(position).getName());
            }
            if (!StaticData.Smat_List_Root_Array.get(position).getModuleName().isEmpty()) {
                holder.txt_area.setText(StaticData.Smat_List_Root_Array.get(position).getModuleName());
            }
            if (!StaticData.Smat_List_Root_Array.get(position).getCreatedAt().isEmpty()) {
                holder.txt_created_at.setText(StaticData.parseDateToddMMyyyy(StaticData.Smat_List_Root_Array.get(position).getCreatedAt()));
            }
                // The review is matched ignoring case: "good" shows the good label in green, "bad"
                // shows the bad label in red, and any other value clears the text.
                if (StaticData.Smat_List_Root_Array.get(position).getApproverReview().equalsIgnoreCase("good")) {
                    holder.txt_status_approve.setText(getString(R.string.good));
                    holder.txt_status_approve.setTextColor(getResources().getColor(R.color.green));
                } else if (StaticData.Smat_List_Root_Array.get(position).getApproverReview().equalsIgnoreCase("bad")) {
                    holder.txt_status_approve.setText(getString(R.string.bad));
                    holder.txt_status_approve.setTextColor(getResources().getColor(R.color.red));
                } else {
                    holder.txt_status_approve.setText("");
                }
        }

        @Override
        public int getItemCount() {
            return StaticData.Smat_List_Root_Array.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives every row its own view type. A holder is then reused
            // only for the same position, and onCreateViewHolder runs once for each new position
            // shown.
            return (position);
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
}
