/*
 * Shows a searchable list of completed SMAT records, fetched from the server each time the
 * fragment resumes, and opens a detail screen for a tapped row. onResume empties the shared
 * StaticData list and calls Smat_List_Data_Api. That call's callback stores the returned list in
 * both the fragment field and StaticData, then builds a fresh adapter. The adapter draws rows from
 * Smat_List_Root_Array_Original, which the search filter swaps for a subset of the StaticData
 * list. The click handler maps a shown row back to its index in that shared list before launching
 * SmatQuestionDetailActivity with "Done" as the source, and the touch listener turns single taps
 * on rows into those clicks.
 */
package com.privitix.useatharidwar.screens.smat.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.Smat_Listing_Main_Model;
import com.privitix.useatharidwar.model.Smat_Listing_Root_Model;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.screens.smat.SmatQuestionDetailActivity;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view fields are bound in initialization, which onCreateView calls after inflating, so they
 * are null before the view exists.
 */
public class SmatDoneFragment extends Fragment {
    private View rootview;
    private EditText mEditSearch;
    private RecyclerView recycler_view_smat_list;
    private LinearLayout ll_record;
    private ApiInterface apiInterface;
    /**
     * Rows the adapter draws: the full server list after a load, then whatever list the last
     * search published. After a non-empty load it is the same list object as
     * StaticData.Smat_List_Root_Array, so changes to one show in the other.
     */
    private List<Smat_Listing_Root_Model>Smat_List_Root_Array_Original=new ArrayList<>();
    /**
     * Null until the first non-empty load, and each such load replaces it with a new adapter; the
     * search watcher and onResume skip it while it is null.
     */
    private Smat_List_Audit_adapter smat_list_audit_adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must hold the recycler, search field and no-record view that initialization
        // looks up by id.
        rootview = inflater.inflate(R.layout.smat_done_fragment, container, false);
        initialization();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view_smat_list.setLayoutManager(mLayoutManager);

        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Emptying the shared list first makes the search watcher stop filtering until new data
        // arrives. While the field and the shared list are the same object, the notify also blanks
        // the shown rows.
        StaticData.Smat_List_Root_Array.clear();
        if (smat_list_audit_adapter != null)
            smat_list_audit_adapter.notifyDataSetChanged();
        // Reloads on every resume, including a return from the detail screen.
        Smat_List_Data_Api();

    }

    private void initialization() {
        recycler_view_smat_list = (RecyclerView) rootview.findViewById(R.id.recycler_view_smat_list);
        // Taps are read by the touch listener below rather than by the row views, which get no
        // click handlers in the adapter.
        recycler_view_smat_list.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent=new Intent(getActivity(),SmatQuestionDetailActivity.class);
                // The tapped row of the shown (possibly filtered) list, at its place in
                // StaticData.Smat_List_Root_Array, which the detail screen reads by position; the
                // search text is cleared after launching.
                position = StaticData.Smat_List_Root_Array.indexOf(Smat_List_Root_Array_Original.get(position));
                intent.putExtra("Smat_id",StaticData.Smat_List_Root_Array.get(position).getSmatId());
                intent.putExtra("Sub_Type",StaticData.Smat_List_Root_Array.get(position).getSmatType());
                // The index travels as a String extra, e.g. index 3 is sent as "3".
                intent.putExtra("position",String.valueOf(position));
                intent.putExtra("line_id",StaticData.Smat_List_Root_Array.get(position).getLineId());
                intent.putExtra("Activity","Done");
                startActivity(intent);
                // Clearing the search fires the watcher, which filters with an empty string and so
                // restores the full shared list once the filter publishes.
                mEditSearch.setText("");
            }

        }));
        ll_record=(LinearLayout)rootview.findViewById(R.id.ll_record);
        mEditSearch = (EditText)rootview.findViewById(R.id.mEditSearch);
        mEditSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filtering is skipped while the shared list is empty or before an adapter exists,
                // e.g. during the reload started in onResume.
                if (StaticData.Smat_List_Root_Array.size() > 0) {
                    if (smat_list_audit_adapter!= null)
                        smat_list_audit_adapter.getFilter().filter(mEditSearch.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void Smat_List_Data_Api() {
        // A new service proxy is built on each call from the shared Retrofit client.
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        // The progress dialog opened here is closed in both callbacks below, on a response and on
        // a failure.
        StaticData.isProgressShow(getActivity(),getResources().getString(R.string.please_wait));
        // The request carries the stored authorization and user id from the app-wide preferences.
        Call<Smat_Listing_Main_Model> call = apiInterface.Get_Smat_List(ApplicationClass.preference.get_Authorization(),ApplicationClass.preference.get_user_id());
        call.enqueue(new Callback<Smat_Listing_Main_Model>() {
            @Override
            public void onResponse(Call<Smat_Listing_Main_Model> call, Response<Smat_Listing_Main_Model> response) {
                StaticData.isProgressCancle();
                // A null body, as Retrofit gives for a non-2xx status, leaves the old rows in
                // place and only shows the no-record view.
                if (response.body()!=null){
                    // Only the exact status "success" counts; any other status shows the no-record
                    // view without touching the list.
                    if (response.body().getStatus().equals("success")){
                        Smat_List_Root_Array_Original=response.body().getListing_root_models();
                        // An empty successful list shows the no-record view and keeps any earlier
                        // adapter, now told that its list is empty.
                        if (Smat_List_Root_Array_Original.size()==0){
                            ll_record.setVisibility(View.VISIBLE);
                            if (smat_list_audit_adapter != null) {
                                smat_list_audit_adapter.notifyDataSetChanged();
                            }
                        }else {
                            ll_record.setVisibility(View.GONE);
                            // Sharing one list object lets the click handler and the filter look
                            // rows up in the same data the adapter first draws.
                            StaticData.Smat_List_Root_Array = Smat_List_Root_Array_Original;
                            // A fresh adapter for each load; it reads the fragment field directly,
                            // so it takes no list argument.
                            smat_list_audit_adapter=new Smat_List_Audit_adapter();
                            recycler_view_smat_list.setAdapter(smat_list_audit_adapter);
                        }
                    }
                    else {
                        ll_record.setVisibility(View.VISIBLE);
                    }
                }else {
                    ll_record.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Smat_Listing_Main_Model> call, Throwable t) {
                // On a network or conversion failure the dialog is closed and the no-record view
                // shown; earlier rows, if any, stay.
                StaticData.isProgressCancle();
                ll_record.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Turns a completed single tap on a row into a ClickListener call with that row's position,
     * without consuming the touch.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final ClickListener clickListener) {
            this.clickListener = clickListener;
            // Only onSingleTapUp is overridden to return true, so a click fires when a finger
            // lifts after a tap; a drag beyond the tap area gives no click.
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
            // child is null when the touch falls outside every row, and then nothing fires.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false never intercepts, so the recycler still scrolls and rows still
            // receive their touches.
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
     * Callback for row taps; position is the adapter position of the touched child.
     */
    public interface ClickListener {
        void onClick(View view, int position);
    }

    /**
     * As an inner class it reads the fragment's Smat_List_Root_Array_Original field on every call.
     * Replacing that field and notifying is how both loading and search change what it shows.
     */
    public class Smat_List_Audit_adapter extends RecyclerView.Adapter<Smat_List_Audit_adapter.MyViewHolder> implements Filterable {
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View holderView= LayoutInflater.from(parent.getContext()).inflate(R.layout.action_done_row,parent,false);
            return new MyViewHolder(holderView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
            // Each text is set only when its value is non-empty; otherwise the row keeps whatever
            // text its layout already has.
            if (!Smat_List_Root_Array_Original.get(position).getModuleName().isEmpty()){
                holder.txt_area.setText(Smat_List_Root_Array_Original.get(position).getModuleName());
            }
            if (!Smat_List_Root_Array_Original.get(position).getName().isEmpty()){
                holder.txt_full_name. setText(Smat_List_Root_Array_Original.get(position).getName());
            }
            if (!Smat_List_Root_Array_Original.get(position).getCreatedAt().isEmpty()){
                holder.txt_created_at.setText(StaticData.parseDateToddMMyyyy(Smat_List_Root_Array_Original.get(position).getCreatedAt()));
            }
            if (!Smat_List_Root_Array_Original.get(position).getAudit_id().isEmpty()){
                holder.txt_auditId.setText(Smat_List_Root_Array_Original.get(position).getAudit_id());
            }
            // Approval text: an empty status shows Pending in orange; "approved" or "approve" in
            // any case shows approved in green; any other value, e.g. "Rejected", shows reject in
            // red.
            if (Smat_List_Root_Array_Original.get(position).getApproveStatus().equals("")) {
                holder.txt_status_approve.setText("Pending");
                holder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_orange));
            } else if (Smat_List_Root_Array_Original.get(position).getApproveStatus().equalsIgnoreCase("Approved")||Smat_List_Root_Array_Original.get(position).getApproveStatus().equalsIgnoreCase("Approve")) {
                holder.txt_status_approve.setText(getString(R.string.approved));
                holder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_green));
            } else {
                holder.txt_status_approve.setText(getString(R.string.reject));
                holder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_red));
            }
            // Review text follows the same pattern: empty clears it, "good" in any case is green,
            // and any other value is shown as bad in red.
            if (Smat_List_Root_Array_Original.get(position).getApproverReview().equals("")) {
                holder.txt_status_review.setText("");
            }else if (Smat_List_Root_Array_Original.get(position).getApproverReview().equalsIgnoreCase("good")) {
                holder.txt_status_review.setText(getString(R.string.good));
                holder.txt_status_review.setTextColor(getResources().getColor(R.color.action_green));
            } else {
                holder.txt_status_review.setText(getString(R.string.bad));
                holder.txt_status_review.setTextColor(getResources().getColor(R.color.action_red));
            }
        }
        @Override
        public int getItemCount() {
            return Smat_List_Root_Array_Original.size();
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    // performFiltering runs off the main thread and only builds the result; the
                    // field the adapter reads is replaced in publishResults before
                    // notifyDataSetChanged.
                    String charString = constraint.toString();
                    List<Smat_Listing_Root_Model> resultList;
                    Log.v("header_bg", "Search Text is : "+charString);
                    // An empty query restores the whole shared list, which clearing the search box
                    // after a click relies on.
                    if (charString.isEmpty()) {
                        resultList = StaticData.Smat_List_Root_Array;
                    } else {
                        List<Smat_Listing_Root_Model> filteredList = new ArrayList<>();
                        for (Smat_Listing_Root_Model row : StaticData.Smat_List_Root_Array) {
                            if (row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getModuleName().toLowerCase().contains(charString.toLowerCase()))
                            {
                                filteredList.add(row);
                            }
                        }
                        resultList = filteredList;
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = resultList;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Swapping the field changes the shown rows; the click handler then maps taps
                    // on this subset back to the shared list.
                    Smat_List_Root_Array_Original = (ArrayList<Smat_Listing_Root_Model>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        @Override
        public int getItemViewType(int position) {
            // Every position gets its own view type, so a holder made for one position is never
            // rebound to another.
            return position;
        }
        /**
         * Holds the six text views of one action_done_row, found once when the holder is made.
         */
        public  class MyViewHolder extends RecyclerView.ViewHolder{
            TextView txt_area,txt_auditId,txt_full_name,txt_created_at,txt_status_approve,txt_status_review;
            public MyViewHolder(View itemView) {
                super(itemView);
                txt_full_name=itemView.findViewById(R.id.tvFullName);
                txt_area=itemView.findViewById(R.id.txt_area);
                txt_created_at=itemView.findViewById(R.id.tvCreatedAt);
                txt_status_approve=itemView.findViewById(R.id.txt_status_approve);
                txt_status_review=itemView.findViewById(R.id.txt_status_review);
                txt_auditId=itemView.findViewById(R.id.txt_auditId);
            }
        }
    }
}
