/*
 * Lists Emat action entries for the signed-in user, filters them by typed text and opens the
 * action detail screen for a tapped row. Two lists are kept. StaticData.Emat_List_Root_Array holds
 * the full loaded set. ActionList_Array_Original holds the rows on screen; after a load it is the
 * same object as the full set, and after a filter it is a subset. Emat_Action_List_Api reloads
 * both on each resume and the search box drives the adapter's Filter. RecyclerTouchListener
 * reports taps by displayed position, and the click handler maps that back to the full list before
 * copying the row's fields into StaticData and the intent.
 */
package com.privitix.useatharidwar.screens.emat.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.Emat_Listing_Main_Model;
import com.privitix.useatharidwar.model.Emat_Listing_Root_Model;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.screens.emat.EmatActionDetailActivity;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmatActionFragment extends Fragment {
    private View rootview;
    private RecyclerView recycler_view_smat_list;
    private Emat_Action_adapter action_adapter;
    private LinearLayout ll_record;
    private EditText mEditSearch;
    /**
     * Rows the adapter shows; each load and each filter result replaces this reference rather than
     * mutating it.
     */
    private List<Emat_Listing_Root_Model> ActionList_Array_Original = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_smat_action, container, false);
        initialization();
        LinearLayoutManager SeniorAssamPoliceLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view_smat_list.setLayoutManager(SeniorAssamPoliceLayoutManager);
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // clear() mutates the list object, and after a non-empty load ActionList_Array_Original is
        // that same object, so the shown rows empty too before the notify.
        StaticData.Emat_List_Root_Array.clear();
        if (action_adapter != null) {
            action_adapter.notifyDataSetChanged();
        }
        Emat_Action_List_Api();
    }

    private void initialization() {
        recycler_view_smat_list = rootview.findViewById(R.id.recycler_view_smat_list);
        // Unlike the activity's listener, this one takes no RecyclerView; it gets the view in
        // onInterceptTouchEvent.
        recycler_view_smat_list.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The tapped row of the displayed (maybe filtered) list, found in the full static
                // list.
                position = StaticData.Emat_List_Root_Array.indexOf(ActionList_Array_Original.get(position));
                // Example: if the filter shows full-list rows 3 and 7, tapping the second shown
                // row gives position 1, indexOf returns 7, and every field below comes from row 7;
                // indexOf compares with equals, and filtered lists hold the same objects as the
                // full list.
                StaticData.smat_id = StaticData.Emat_List_Root_Array.get(position).getEmatId();
                StaticData.action_status = StaticData.Emat_List_Root_Array.get(position).getActionStatus();
                StaticData.action_approver1 = StaticData.Emat_List_Root_Array.get(position).getApprover1();
                StaticData.action_approver2 = StaticData.Emat_List_Root_Array.get(position).getApprover2();
                Intent i = new Intent(getActivity(), EmatActionDetailActivity.class);
                i.putExtra("Smat_id", StaticData.Emat_List_Root_Array.get(position).getEmatId());
                i.putExtra("Sub_Type", StaticData.Emat_List_Root_Array.get(position).getEmatType());
                // The position extra is the index in the full list, not the row's place on screen.
                i.putExtra("position", String.valueOf(position));
                i.putExtra("line_id", StaticData.Emat_List_Root_Array.get(position).getLineId());
                i.putExtra("Activity","Done");
                startActivity(i);
                // Clearing the search fires onTextChanged, which filters with an empty key and
                // restores the full list.
                mEditSearch.setText("");
            }
        }));
        ll_record = rootview.findViewById(R.id.ll_record);
        mEditSearch = rootview.findViewById(R.id.mEditSearch);


        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering needs a non-empty full list and an adapter, and both exist only after
                // a successful non-empty load, so typing before then does nothing.
                if (StaticData.Emat_List_Root_Array.size() > 0) {
                    if(action_adapter != null) {
                        action_adapter.getFilter().filter(mEditSearch.getText().toString());
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

    }

    /**
     * Binds ActionList_Array_Original and filters against the full static list; it keeps no list
     * of its own.
     */
    public class Emat_Action_adapter extends RecyclerView.Adapter<Emat_Action_adapter.MyViewHolder> implements Filterable {

        @Override
        public Emat_Action_adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.action_done_row, parent, false);
            return new Emat_Action_adapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(Emat_Action_adapter.MyViewHolder holder, int position) {
            // Each text field is set only when non-empty, leaving the layout's default otherwise.
            if (!ActionList_Array_Original.get(position).getCreatedAt().isEmpty()) {
                holder.txt_created_at.setText(StaticData.parseDateToddMMyyyy(ActionList_Array_Original.get(position).getCreatedAt()));
            }
            if (!ActionList_Array_Original.get(position).getModuleName().isEmpty()) {
                holder.txt_area.setText(ActionList_Array_Original.get(position).getModuleName());
            }
            if (!ActionList_Array_Original.get(position).getName().isEmpty()) {
                holder.txt_full_name.setText(ActionList_Array_Original.get(position).getName());
            }
            if (!ActionList_Array_Original.get(position).getAuditId().isEmpty()) {
                holder.txt_auditId.setText(ActionList_Array_Original.get(position).getAuditId());
            }

            // "Pending" in any case shows the raw value in orange; "Approved" or "Approve" show
            // the approved string in green; any other non-empty value shows the reject string in
            // red. An empty status sets nothing.
            if (!ActionList_Array_Original.get(position).getActionStatus().isEmpty()) {
                if ( ActionList_Array_Original.get(position).getActionStatus().equalsIgnoreCase("Pending")) {
                    holder.txt_status_approve.setText(ActionList_Array_Original.get(position).getActionStatus());
                    holder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_orange));
                } else if (ActionList_Array_Original.get(position).getActionStatus().equalsIgnoreCase("Approved") || ActionList_Array_Original.get(position).getActionStatus().equalsIgnoreCase("Approve")) {
                    holder.txt_status_approve.setText(getString(R.string.approved));
                    holder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_green));
                } else {
                    holder.txt_status_approve.setText(getString(R.string.reject));
                    holder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_red));
                }

            }

        }

        @Override
        public int getItemCount() {
            return ActionList_Array_Original.size();
        }

        @Override
        public int getItemViewType(int position) {
            // One view type per position, so a holder is only reused for the same position.
            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txt_full_name, txt_created_at, txt_status_approve, txt_status_review, txt_auditId, txt_area;

            public MyViewHolder(View view) {
                super(view);

                txt_full_name = view.findViewById(R.id.tvFullName);
                txt_area = view.findViewById(R.id.txt_area);
                txt_created_at = view.findViewById(R.id.tvCreatedAt);
                txt_status_approve = view.findViewById(R.id.txt_status_approve);
                txt_status_review = view.findViewById(R.id.txt_status_review);
                txt_auditId = view.findViewById(R.id.txt_auditId);

            }
        }

        @Override
        public Filter getFilter() {
            // A new Filter is built on each call, and the text watcher calls getFilter on each
            // change, so no filter state carries over between searches.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // The filter runs on a background thread and builds its result in a local
                    // list, which publishResults assigns to ActionList_Array_Original on the main thread.
                    String Key = constraint.toString();
                    List<Emat_Listing_Root_Model> filtered;

                    // An empty key returns the full static list itself, not a copy, so the shown
                    // and full lists become the same object again.
                    if (Key.isEmpty()) {
                        filtered = StaticData.Emat_List_Root_Array;

                    } else {
                        List<Emat_Listing_Root_Model> lstFiltered = new ArrayList<>();
                        for (Emat_Listing_Root_Model row : StaticData.Emat_List_Root_Array) {
                            // Case-insensitive substring match on name or module: key "ar" keeps a
                            // row named "Area" and one whose module is "Yard".
                            if (row.getName().toLowerCase().contains(Key.toLowerCase()) || row.getModuleName().toLowerCase().contains(Key.toLowerCase())) {
                                lstFiltered.add(row);
                            }
                        }
                        filtered = lstFiltered;
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filtered;
                    return filterResults;
                }


                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the main thread after performFiltering; the adapter then counts and
                    // binds the new list.
                    ActionList_Array_Original = (ArrayList<Emat_Listing_Root_Model>) results.values;
                    Emat_Action_adapter.this.notifyDataSetChanged();
                }
            };
        }

    }


    /**
     * Turns single taps on rows into ClickListener calls without consuming touches.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {


        private EmatActionFragment.ClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final EmatActionFragment.ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Marks a completed single tap, so the detector's onTouchEvent returns true on
                    // finger-up.
                    return true;
                }

            });

        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                // The position is in the displayed list; the click handler maps it to the full
                // list.
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false keeps scrolling and row touches working.
            return false;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        }

    }


    public interface ClickListener {
        void onClick(View view, int position);

    }

    /**
     * Loads the action list; both callbacks cancel the progress dialog first.
     */
    private void Emat_Action_List_Api() {
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        StaticData.isProgressShow(getActivity(), getResources().getString(R.string.please_wait));
        Call<Emat_Listing_Main_Model> call = apiInterface.Get_Emat_Action_List(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id());
        call.enqueue(new Callback<Emat_Listing_Main_Model>() {
            @Override
            public void onResponse(Call<Emat_Listing_Main_Model> call, Response<Emat_Listing_Main_Model> response) {
                StaticData.isProgressCancle();
                // A null body, as Retrofit gives for a non-2xx response, shows the empty state.
                if ((response.body()) == null) {
                    ll_record.setVisibility(View.VISIBLE);
                    return;
                }

                // Only an exact "success" status counts; anything else shows the empty state.
                if (response.body().getStatus().equals("success")) {
                    // The displayed list takes the response list before the size check.
                    ActionList_Array_Original = response.body().getListing_root_models();

                    // With no rows, the static list stays as cleared in onResume, so the search
                    // watcher does nothing.
                    if (ActionList_Array_Original.size() == 0) {
                        ll_record.setVisibility(View.VISIBLE);
                        if (action_adapter != null) {
                            action_adapter.notifyDataSetChanged();
                        }
                    } else {
                        ll_record.setVisibility(View.GONE);
                        // Sharing one object makes the full and displayed lists identical until
                        // the first filter.
                        StaticData.Emat_List_Root_Array = ActionList_Array_Original;
                        // A new adapter for each non-empty load, reading the list just assigned.
                        action_adapter = new Emat_Action_adapter();
                        recycler_view_smat_list.setAdapter(action_adapter);
                    }
                } else {
                    ll_record.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<Emat_Listing_Main_Model> call, Throwable t) {
                StaticData.isProgressCancle();
                ll_record.setVisibility(View.VISIBLE);

            }
        });

    }
}
