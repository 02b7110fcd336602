/*
 * Lists the records from the SMAT list request, opens a detail screen for a tapped row, and offers
 * an add button that leads to a creation screen. The fetch runs once from onCreate. It replaces
 * StaticData.Smat_List_Root_Array with the response list and installs an Area_List_Audit_adapter
 * that reads rows from that static list. RecyclerTouchListener maps a tap to a position, and the
 * click handler indexes the same static list to build the detail intent. Unlike the approver list,
 * this screen does not reload on resume.
 */
package com.privitix.useatharidwar.screens.smat;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseActivity;
import com.privitix.useatharidwar.model.Smat_Listing_Main_Model;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmatListActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView recyclerview_area_audit_list;
    LinearLayout ll_record;
    Area_List_Audit_adapter area_list_audit_adapter;

    /*
    Define All Button , TextView , ImageView etx
    */
    ImageView iv_add_;
    TextView txt_1;


    /*
    Work for webservice from class
     */
    ApiInterface apiInterface;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smat_list);

        // Two shared static image slots are reset to null every time this screen is created, so
        // nothing set in them earlier remains.
        StaticData.Image_1 = null;
        StaticData.Image_2 = null;

        initialization();
        // The layout manager is attached before the fetch starts, so the adapter that the callback
        // installs has a manager to lay out its rows.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerview_area_audit_list.setLayoutManager(mLayoutManager);
        Area_Audit_List_Data_Api();
    }

    /*
    Define All Button , Creater of activity , Listener Etx:
    */
    private void initialization() {

        recyclerview_area_audit_list = findViewById(R.id.recyclerview_area_audit_list);
        recyclerview_area_audit_list.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerview_area_audit_list, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Only the id, the type and the position (as a String) are passed. No "Activity"
                // extra is added, unlike in the approver list.
                Intent i = new Intent(getApplicationContext(), SmatQuestionDetailActivity.class);
                i.putExtra("Smat_id", StaticData.Smat_List_Root_Array.get(position).getSmatId());
                i.putExtra("Sub_Type", StaticData.Smat_List_Root_Array.get(position).getSmatType());
                i.putExtra("position", String.valueOf(position));
                startActivity(i);
            }
        }));
        ll_record = findViewById(R.id.ll_record);
        iv_add_ = findViewById(R.id.iv_add_);
        iv_add_.setOnClickListener(this);
        txt_1 = findViewById(R.id.tvTitle);

    }


    @Override
    public void onClick(View v) {
        // Only the add button is handled; any other view falls through the switch with no effect.
        switch (v.getId()) {
            case R.id.iv_add_:
                Intent intent = new Intent(getApplicationContext(), AddSmatActivity.class);
                startActivity(intent);
                // finish() takes this list off the back stack, so closing the add screen does not
                // return to this instance.
                finish();
                break;
        }
    }

    /*
   Used For work with server
    */
    public void Area_Audit_List_Data_Api() {
        // A new service proxy is built from the shared Retrofit client on each call.
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        StaticData.isProgressShow(this, getResources().getString(R.string.please_wait));
        // Authorization and user id come from stored preferences.
        Call<Smat_Listing_Main_Model> userCall = apiInterface.Get_Smat_List_Main_Model(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id());
        userCall.enqueue(new Callback<Smat_Listing_Main_Model>() {
            @Override
            public void onResponse(@NonNull Call<Smat_Listing_Main_Model> call, @NonNull Response<Smat_Listing_Main_Model> response) {
                StaticData.isProgressCancle();

                // A null body, or a status other than exactly "success", shows the empty panel.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    StaticData.Smat_List_Root_Array = response.body().getListing_root_models();
                    // An empty list shows the panel without touching the adapter. Since the fetch
                    // runs from onCreate, there is no earlier adapter to refresh.
                    if (StaticData.Smat_List_Root_Array.size() == 0) {
                        ll_record.setVisibility(View.VISIBLE);
                    } else {
                        // A new adapter is made for each non-empty response; it holds no data and
                        // reads the static list just assigned.
                        area_list_audit_adapter = new Area_List_Audit_adapter();
                        recyclerview_area_audit_list.setAdapter(area_list_audit_adapter);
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
     * Count and rows come from StaticData.Smat_List_Root_Array at each call, not from a private
     * copy.
     */
    public class Area_List_Audit_adapter extends RecyclerView.Adapter<Area_List_Audit_adapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.smat_row, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

            // Each text is set only when non-empty, so an empty value leaves the inflated layout
            // text. The date is reformatted through StaticData.parseDateToddMMyyyy.
            if (!StaticData.Smat_List_Root_Array.get(position).getSmatType().isEmpty()) {
                holder.txt_smat_subtype.setText(StaticData.Smat_List_Root_Array.get(position).getSmatType());
            }

            if (!StaticData.Smat_List_Root_Array.get(position).getName().isEmpty()) {
                holder.txt_full_name.setText(StaticData.Smat_List_Root_Array.get(position).getName());
            }

            if (!StaticData.Smat_List_Root_Array.get(position).getCreatedAt().isEmpty()) {
                holder.txt_created_at.setText(StaticData.parseDateToddMMyyyy(StaticData.Smat_List_Root_Array.get(position).getCreatedAt()));
            }

        }

        @Override
        public int getItemCount() {
            return StaticData.Smat_List_Root_Array.size();
        }

        /**
         * One view type per position, so a holder is never reused between rows.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView txt_smat_subtype, txt_full_name, txt_created_at;

            public MyViewHolder(View view) {
                super(view);
                txt_smat_subtype = view.findViewById(R.id.txt_area_audit_type);
                txt_created_at = view.findViewById(R.id.tvCreatedAt);
                txt_full_name = view.findViewById(R.id.tvFullName);

            }
        }
    }

    /**
     * Uses the same tap-to-position logic as the approver list's listener, but typed to this
     * class's ClickListener.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private SmatListActivity.ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recycler_Users, final SmatListActivity.ClickListener clickListener) {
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
            // A null child (a touch in a gap) is ignored. The detector is true only on a single
            // tap's up event, and returning false leaves scrolling to RecyclerView.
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
