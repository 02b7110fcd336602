/*
 * Shows the user's own observation list in a searchable RecyclerView and opens
 * UcMyObservationActivity for the tapped row. Each onResume clears the fragment's list and
 * StaticData.Uc_Audit_List_Array, then calls the audit-list endpoint. A successful non-empty reply
 * is stored in both and attached through a new My_Observation_adapter. Search text filters a copy
 * of the static list by auditor or area owner name and swaps the result into the fragment's list.
 * RecyclerTouchListener reports taps by position, and each tap is matched against that current,
 * possibly filtered, list.
 */
package com.privitix.useatharidwar.screens.uc.fragment;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseFragment;
import com.privitix.useatharidwar.model.CommonResponse;
import com.privitix.useatharidwar.model.UC_UA_Module.List_Model;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.screens.uc.UcMyObservationActivity;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyObservationFragment extends BaseFragment {

    private View rootview;
    private RecyclerView recycler_view_smat_list;
    private My_Observation_adapter observation_adapter;
    /**
     * Rows that the adapter binds and that taps are matched against. After a load it is the same
     * object as the static list; after a filter it is a separate, possibly smaller list.
     */
    private List<List_Model> ActionList_Array_Original = new ArrayList<>();
    /**
     * Shown for a null body, a non-success status, an empty list or a network failure; hidden at
     * the start of each onResume.
     */
    private LinearLayout ll_record;
    private EditText mEditSearch;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Uses the same layout as the approvals screen; initialization needs rootview set first.
        rootview = inflater.inflate(R.layout.uc_done_fragment, container, false);

        initialization();

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view_smat_list.setLayoutManager(mLayoutManager);
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume refetches every time the fragment resumes, for example after returning from the
        // detail screen. Clearing and notifying first hides old rows until the reply arrives.
        ActionList_Array_Original.clear();
        StaticData.Uc_Audit_List_Array.clear();
        if (observation_adapter != null) observation_adapter.notifyDataSetChanged();
        ll_record.setVisibility(View.GONE);
        MyObservation_List_Api();
    }


    public interface ClickListener {
        void onClick(View view, int position);

    }
    private void initialization() {

        recycler_view_smat_list = (RecyclerView) rootview.findViewById(R.id.recycler_view_smat_list);

        // The listener here takes only a context and the callback.
        recycler_view_smat_list.addOnItemTouchListener(new MyObservationFragment.RecyclerTouchListener(getActivity(), new MyObservationFragment.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                Intent mIntent = new Intent(getActivity(), UcMyObservationActivity.class);
                // The position is an index into the current list, so during a search the id comes
                // from the filtered row at that index.
                mIntent.putExtra("audit_id", ActionList_Array_Original.get(position).getUnsafeAuditId());
                startActivity(mIntent);
                // Clearing the box fires onTextChanged, which filters with an empty query and
                // brings back every row.
                mEditSearch.setText("");
            }

        }));

        ll_record = rootview.findViewById(R.id.ll_record);

        mEditSearch = rootview.findViewById(R.id.mEditSearch);
        mEditSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                // Typing has no effect until a load has filled the static list and created the
                // adapter.
                if (StaticData.Uc_Audit_List_Array.size() > 0 && observation_adapter != null)
                    observation_adapter.getFilter().filter(mEditSearch.getText().toString());
            }
        });

    }

    /**
     * Reports single taps on rows to a ClickListener and lets every touch event continue to the
     * RecyclerView.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private MyObservationFragment.ClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final MyObservationFragment.ClickListener clickListener) {

            this.clickListener = clickListener;
            // onSingleTapUp returning true makes the detector's onTouchEvent return true only for
            // the up event of a single tap, so scroll and fling events never count as clicks.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            // A null child means the touch fell outside every row, so nothing is reported.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }

            // Never intercepting leaves scrolling and child touch handling unchanged.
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
     * Sends the stored authorization, user id and uc id to the audit-list endpoint. Both callbacks
     * dismiss the progress dialog before anything else.
     */
    private void MyObservation_List_Api() {

        ApiInterface mApiInterface = ApiClient.getApiClient().create(ApiInterface.class);

        StaticData.isProgressShow(getActivity(), getResources().getString(R.string.please_wait));

        Call<CommonResponse<ArrayList<List_Model>>> myCall = mApiInterface.getModelAuditList(ApplicationClass.preference.get_Authorization(),
                ApplicationClass.preference.get_user_id(),ApplicationClass.preference.get_uc_id());
        myCall.enqueue(new Callback<CommonResponse<ArrayList<List_Model>>>() {
            @Override
            public void onResponse(Call<CommonResponse<ArrayList<List_Model>>> call, Response<CommonResponse<ArrayList<List_Model>>> response) {

                StaticData.isProgressCancle();
                // Retrofit yields a null body for non-2xx replies, which are shown the same way as
                // an empty result.
                if (response.body() == null) {
                    ll_record.setVisibility(View.VISIBLE);

                } else {
                    if (response.body().getStatus().equals("success")) {
                        ActionList_Array_Original = response.body().getResponse();
                        if (ActionList_Array_Original.size() == 0) {
                            ll_record.setVisibility(View.VISIBLE);
                        } else {
                            // The static list now holds the full result, and each filter starts
                            // from a copy of it.
                            StaticData.Uc_Audit_List_Array = ActionList_Array_Original;
                            // A new adapter is attached on every successful load, so the list
                            // always starts unfiltered.
                            observation_adapter = new My_Observation_adapter();
                            recycler_view_smat_list.setAdapter(observation_adapter);
                        }
                    } else {
                        ll_record.setVisibility(View.VISIBLE);
                        // The "invalid" status passes the server's message to makeAlertForLogout
                        // after ll_record is shown.
                        if (response.body().getStatus().equals("invalid")) {
                            makeAlertForLogout(response.body().getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ArrayList<List_Model>>> call, Throwable t) {
                StaticData.isProgressCancle();

                ll_record.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Reads the fragment's list field directly, so swapping that field and calling
     * notifyDataSetChanged updates the rows and the count.
     */
    public class My_Observation_adapter extends RecyclerView.Adapter<My_Observation_adapter.MyViewHolder> implements Filterable {


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View mRootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ua_uc, parent, false);
            return new MyViewHolder(mRootView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            if (!ActionList_Array_Original.get(position).getCreatedAt().isEmpty()) {
                holder.txt_created_at.setText(StaticData.parseDateToddMMyyyy(ActionList_Array_Original.get(position).getCreatedAt()));
            }

            if (!ActionList_Array_Original.get(position).getAuditedBy().isEmpty()) {
                holder.txt_full_name.setText(ActionList_Array_Original.get(position).getAuditedBy());
            }
            // This adapter always shows linear_full so the assignee line is visible.
            holder.linear_full.setVisibility(View.VISIBLE);
            if (!ActionList_Array_Original.get(position).getAreaOwnerName().isEmpty()) {
                // Example: an area owner name "Site B" is shown as "Assign To : Site B"; an empty
                // name leaves the text unchanged.
                holder.tvAssignTo.setText("Assign To : " + ActionList_Array_Original.get(position).getAreaOwnerName());
            }
            if (!ActionList_Array_Original.get(position).getAuditStatus().isEmpty()) {
                // Status code "1" is coloured orange and any other non-empty code green, with
                // getAuditStatusName as the label in both cases.
                if (ActionList_Array_Original.get(position).getAuditStatus().equalsIgnoreCase("1")) {
                    holder.txt_status_approve.setText(ActionList_Array_Original.get(position).getAuditStatusName());
                    holder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_orange));
                }
                else {
                    holder.txt_status_approve.setText(ActionList_Array_Original.get(position).getAuditStatusName());
                    holder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_green));
                }
            }

        }

        @Override
        public int getItemCount() {

            return ActionList_Array_Original.size();
        }

        @Override
        public Filter getFilter() {

            // getFilter runs on every keystroke and copies the static list each time, so filtering
            // works on a snapshot taken when the keystroke occurred. Clearing the shared list
            // afterwards does not affect a filter already running.
            final List<List_Model> source = new ArrayList<>(StaticData.Uc_Audit_List_Array);
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {

                    String charString = charSequence.toString();

                    List<List_Model> result;
                    if (charString.isEmpty()) {
                        // An empty query returns the whole snapshot copy, not the static list
                        // object itself.
                        result = source;
                    } else {

                        List<List_Model> filteredList = new ArrayList<>();
                        // Example: the query "SITE" matches a row whose auditor or area owner name
                        // contains "site" in any case; a row needs only one of the two names to
                        // match.
                        for (List_Model row : source) {

                            // case-insensitive match on the auditor or the area owner name
                            if (row.getAuditedBy().toLowerCase().contains(charString.toLowerCase()) ||
                                    row.getAreaOwnerName().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }

                        // The adapter's list is only replaced in publishResults on the main thread.
                        result = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Runs on the main thread and replaces the adapter's list with the filtered
                    // copy.
                    ActionList_Array_Original = (ArrayList<List_Model>) filterResults.values;
                    notifyDataSetChanged();
                }

            };
        }

        @Override
        public int getItemViewType(int position) {
            // Giving each position its own view type means a recycled holder is reused only at the
            // same position, while onCreateViewHolder still inflates item_ua_uc for every type.
            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView txt_full_name, txt_created_at, txt_status_approve, txt_status_review,tvAssignTo;
            /**
             * Container that onBindViewHolder always makes visible so tvAssignTo can be seen.
             */
            LinearLayout linear_full;

            public MyViewHolder(View view) {
                super(view);

                txt_full_name = (TextView) view.findViewById(R.id.tvFullName);
                txt_created_at = (TextView) view.findViewById(R.id.tvCreatedAt);

                txt_status_approve = (TextView) view.findViewById(R.id.txt_status_approve);
                txt_status_review = (TextView) view.findViewById(R.id.txt_status_review);
                tvAssignTo = view.findViewById(R.id.tvAssignTo);
                linear_full = view.findViewById(R.id.linear_full);

            }

        }
    }


}
