/*
 * Shows the user's action list from the server with a search box that narrows it by name or
 * module, and opens the action detail screen for a tapped row. StaticData.Smat_List_Root_Array
 * holds the full fetched rows and is the source for every search. ActionList_Array_Original holds
 * the rows on screen, full or filtered, and is what the adapter and tap handler index. onResume
 * resets the full list and fetches; typing runs the adapter's Filter, which swaps the displayed
 * list; a tap copies row fields into StaticData and clears the search.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.Smat_Listing_Main_Model;
import com.privitix.useatharidwar.model.Smat_Listing_Root_Model;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.screens.smat.Action_Detail_Smat_Activity;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmatActionFragment extends Fragment{
    private View rootview;
    private RecyclerView recycler_view_smat_list;
    private EditText mEditSearch;
    private Smat_Action_adapter action_adapter;
    private LinearLayout ll_record;
    /**
     * Starts as an empty list, so getItemCount is 0 before any fetch. After a fetch with rows it
     * is the same object as the shared full list; after a non-empty search it is a new filtered
     * list.
     */
    private List<Smat_Listing_Root_Model> ActionList_Array_Original = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootview must be assigned before initialization, because every view lookup there goes
        // through it.
        rootview = inflater.inflate(R.layout.fragment_smat_action, container, false);
        initialization();
        LinearLayoutManager recycler_view_layoutManager = new LinearLayoutManager(getActivity());
        recycler_view_smat_list.setLayoutManager(recycler_view_layoutManager);
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaces the list shared with other screens with an empty one before fetching, so the
        // search watcher finds it empty and does not filter until new data arrives.
        StaticData.Smat_List_Root_Array = new ArrayList<>();
        Smat_Action_List_Api();
    }


    private void initialization() {
        recycler_view_smat_list = rootview.findViewById(R.id.recycler_view_smat_list);
        // The click listener reads from the displayed list, so the tapped position matches the row
        // that was drawn, even while a search is active.
        recycler_view_smat_list.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                new ClickListener() {
                    @Override
                    public void onClick(View view, final int position) {
                        startActivity(new Intent(getActivity(), Action_Detail_Smat_Activity.class));
                        // the position refers to the currently shown (possibly filtered) list
                        StaticData.smat_id = ActionList_Array_Original.get(position).getSmatId();
                        StaticData.action_status = ActionList_Array_Original.get(position).getActionStatus();
                        StaticData.action_approver1 = ActionList_Array_Original.get(position).getApprover1();
                        StaticData.action_approver2 = ActionList_Array_Original.get(position).getApprover2();
                        // Clearing the text fires onTextChanged. When the full list has rows, this
                        // filters with an empty query and puts every row back on screen.
                        mEditSearch.setText("");
                    }
                }));
        ll_record = rootview.findViewById(R.id.ll_record);

        //Search
        mEditSearch = rootview.findViewById(R.id.mEditSearch);
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Search does nothing until a fetch has returned rows. Before that the full list
                // is empty (see onResume) or the adapter is still null.
                if (StaticData.Smat_List_Root_Array.size() > 0) {
                    if (action_adapter != null) {
                        // Each keystroke starts a new filter request that uses the field's current
                        // text.
                        action_adapter.getFilter().filter(mEditSearch.getText().toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public void Smat_Action_List_Api() {
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        // Both onResponse and onFailure close this progress dialog, so every finished call
        // dismisses it.
        StaticData.isProgressShow(getActivity(), getResources().getString(R.string.please_wait));
        Log.v("user id", ApplicationClass.preference.get_user_id());
        apiInterface.Get_Smat_Action_List(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id()).enqueue(new Callback<Smat_Listing_Main_Model>() {
            @Override
            public void onResponse(Call<Smat_Listing_Main_Model> call, Response<Smat_Listing_Main_Model> response) {
                StaticData.isProgressCancle();
                // A missing body, as with a non-2xx HTTP status, only shows the empty state. The
                // displayed list is left as it was.
                if (response.body() == null) {
                    ll_record.setVisibility(View.VISIBLE);
                } else {
                    if (response.body().getStatus().equals("success")) {
                        // The displayed list is replaced first. Only a non-empty result also
                        // becomes the shared full list.
                        ActionList_Array_Original = response.body().getListing_root_models();
                        if (ActionList_Array_Original.size() == 0) {
                            ll_record.setVisibility(View.VISIBLE);
                            // With zero rows, an existing adapter redraws from the new empty
                            // displayed list. The shared list stays the empty one from onResume,
                            // so searches stay disabled.
                            if (action_adapter != null) {
                                action_adapter.notifyDataSetChanged();
                            }
                        } else {
                            ll_record.setVisibility(View.GONE);
                            // Both fields now refer to the same list object, so an empty query in
                            // the filter shows the whole fetch again.
                            StaticData.Smat_List_Root_Array = ActionList_Array_Original;
                            // The new adapter shows the full result, with no filter applied.
                            action_adapter = new Smat_Action_adapter();
                            recycler_view_smat_list.setAdapter(action_adapter);
                        }
                    } else {
                        // A status other than "success" leaves both lists unchanged and only shows
                        // the empty state.
                        ll_record.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<Smat_Listing_Main_Model> call, Throwable t) {
                StaticData.isProgressCancle();
                ll_record.setVisibility(View.VISIBLE);
            }
        });
    }


    // Adapter for Action
    public class Smat_Action_adapter extends RecyclerView.Adapter<Smat_Action_adapter.MyViewHolder> implements Filterable {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.action_done_row, parent, false);
            return new MyViewHolder(view);
        }

        /**
         * Binds from the displayed list, so after a search each position is a position in the
         * filtered result.
         */
        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Each empty text field skips setText and leaves the text from the row layout;
            // per-position view types keep other rows' text out.
            if (!ActionList_Array_Original.get(position).getCreatedAt().isEmpty()) {
                holder.txt_created_at.setText(StaticData.parseDateToddMMyyyy(ActionList_Array_Original.get(position).getCreatedAt()));
            }
            if (!ActionList_Array_Original.get(position).getModuleName().isEmpty()) {
                holder.txt_area.setText(ActionList_Array_Original.get(position).getModuleName());
            }
            if (!ActionList_Array_Original.get(position).getName().isEmpty()) {
                holder.txt_full_name.setText(ActionList_Array_Original.get(position).getName());
            }
            if(!ActionList_Array_Original.get(position).getAudit_id().isEmpty()){
                holder.txt_auditId.setText(ActionList_Array_Original.get(position).getAudit_id());
            }
            // A "Pending" status shows the server's text in orange. "Approved" or "Approve", in
            // any case, shows the approved label in green. Any other non-empty value shows the
            // reject label in red. An empty status leaves the field untouched.
            if (!ActionList_Array_Original.get(position).getActionStatus().isEmpty()) {
                if (ActionList_Array_Original.get(position).getActionStatus().equalsIgnoreCase("Pending")) {
                    holder.txt_status_approve.setText(ActionList_Array_Original.get(position).getActionStatus());
                    holder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_orange));
                } else if (ActionList_Array_Original.get(position).getActionStatus().equalsIgnoreCase("Approved") ||
                        ActionList_Array_Original.get(position).getActionStatus().equalsIgnoreCase("Approve")) {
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
            // The count follows the displayed list, so a search changes how many rows are drawn.
            return ActionList_Array_Original.size();
        }

        @Override
        public Filter getFilter() {
            // Every search starts from the shared full list, not from the previous result, so
            // deleting characters widens the match again.
            return new Filter() {

                //Automatic on background thread
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {

                    //Search set
                    String charString = charSequence.toString();
                    Log.v("header_bg", "Search Text is : " + charString);
                    List<Smat_Listing_Root_Model> resultList;
                    // An empty query returns the shared list object itself, not a copy.
                    if (charString.isEmpty()) {
                        resultList = StaticData.Smat_List_Root_Array;
                    } else {
                        List<Smat_Listing_Root_Model> filteredList = new ArrayList<>();
                        for (Smat_Listing_Root_Model listRoot : StaticData.Smat_List_Root_Array) {
                            // The match is a case-insensitive substring test on name or module
                            // name. For example, the query "BOIL" matches a module named "Boiler
                            // Area" because "boiler area" contains "boil".
                            if (listRoot.getName().toLowerCase().contains(charString.toLowerCase()) ||
                                    listRoot.getModuleName().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(listRoot);
                            }
                        }
                        resultList = filteredList;
                    }

                    //result
                    FilterResults filterResults = new FilterResults();
                    // The displayed list is assigned only in publishResults, on the UI thread.
                    filterResults.values = resultList;
                    return filterResults;
                }

                //Automatic on UI thread
                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Swapping the displayed list changes both getItemCount and the row that a tap
                    // reads at each position.
                    ActionList_Array_Original = (ArrayList<Smat_Listing_Root_Model>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        @Override
        public int getItemViewType(int position) {
            // Every row gets its own view type, so a holder is only reused for the same position.
            return (position);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txt_full_name, txt_area, txt_created_at, txt_status_approve, txt_status_review,txt_auditId;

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
    }


    //============================ClickListner
    public interface ClickListener {
        void onClick(View view, final int position);
    }

    /**
     * Reports single taps on rows while leaving scrolling to the RecyclerView.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final ClickListener clickListener) {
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
            // The detector returns true only on the up event of a single tap, and a touch outside
            // every row gives a null child, so no click fires.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false never takes the gesture away from the RecyclerView.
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
