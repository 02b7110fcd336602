/*
 * Shows the user's approval list in a searchable RecyclerView and opens a detail screen when a row
 * is tapped. Each onResume empties the fragment's list and the shared
 * StaticData.Uc_Approval_List_Array, then calls the approval-list endpoint. A successful non-empty
 * reply becomes both lists, and a new Approvals_adapter is attached. Typing in the search box
 * filters the static list by area owner name and swaps the result into the fragment's list.
 * RecyclerTouchListener catches taps, and each tap is matched by position against the fragment's
 * current list, which may be filtered.
 */
package com.privitix.useatharidwar.screens.uc.fragment;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseFragment;
import com.privitix.useatharidwar.model.CommonResponse;
import com.privitix.useatharidwar.model.UC_UA_Module.Approval_List;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.screens.uc.UcApprovalActivity;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalsFragment extends BaseFragment {

    private View rootview;
    private RecyclerView recycler_view_smat_list;
    private Approvals_adapter approvals_adapter;
    /**
     * Rows that the adapter binds and that taps are matched against. A successful load replaces
     * this list, and so does every filter publish, so it can hold a filtered subset of the static
     * list.
     */
    private List<Approval_List> Emat_List_Root_Array_Original = new ArrayList<>();
    /**
     * Made visible when a load leaves nothing to show: a null body, a non-success status, an empty
     * list or a network failure. It is hidden again at the start of each onResume.
     */
    private LinearLayout ll_record;
    private EditText mEditSearch;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initialization looks up every view inside rootview, so it must run after this inflate.
        rootview = inflater.inflate(R.layout.uc_done_fragment, container, false);

        initialization();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view_smat_list.setLayoutManager(mLayoutManager);
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs on first display and whenever the fragment resumes, so the list is always
        // fetched again. Clearing and notifying first keeps stale rows off screen while the
        // request is running. After a load both fields point to the same list, so this first clear
        // already empties the static one.
        Emat_List_Root_Array_Original.clear();
        StaticData.Uc_Approval_List_Array.clear();
        if (approvals_adapter != null)
            approvals_adapter.notifyDataSetChanged();
        ll_record.setVisibility(View.GONE);
        Smat_List_Data_Api();
    }


    /**
     * Callback the touch listener uses to report a tapped row's view and its adapter position.
     */
    public interface ClickListener {
        void onClick(View view, int position);

    }
    private void initialization() {

        recycler_view_smat_list = (RecyclerView) rootview.findViewById(R.id.recycler_view_smat_list);

        // The handler reads the row before clearing the search text. Clearing fires onTextChanged,
        // which refilters with an empty query and swaps the full list back in.
        recycler_view_smat_list.addOnItemTouchListener(new ApprovalsFragment.RecyclerTouchListener(getActivity(), recycler_view_smat_list, new ApprovalsFragment.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                Intent mIntent = new Intent(getActivity(), UcApprovalActivity.class);
                // The position indexes the list as it is now, so during a search this sends the id
                // of the filtered row at that index, under the key "audit_id".
                mIntent.putExtra("audit_id", Emat_List_Root_Array_Original.get(position).getUnsafeAuditId());
                startActivity(mIntent);
                mEditSearch.setText("");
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
                // Filtering runs only after a load has filled the static list and the adapter
                // exists; until then typing is ignored. A later load builds a fresh adapter
                // showing the full list whatever text is in the box.
                if (StaticData.Uc_Approval_List_Array.size() > 0 && approvals_adapter != null)
                    approvals_adapter.getFilter().filter(mEditSearch.getText().toString());
            }
        });

    }

    /**
     * Turns single taps on RecyclerView rows into ClickListener calls without consuming any touch
     * events.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private ApprovalsFragment.ClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ApprovalsFragment.ClickListener clickListener) {

            this.clickListener = clickListener;
            // Because onSingleTapUp returns true, the detector's onTouchEvent reports true on the
            // up event of a single tap; scroll and fling events report false and produce no click.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            // Finds the row under the touch point; a touch on empty space gives null and is
            // ignored.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }

            // Returning false means the listener never intercepts, so the RecyclerView keeps
            // scrolling and child views still receive the events.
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
     * Sends the stored authorization, user id and uc id to the approval-list endpoint. The
     * progress dialog shown before enqueue is dismissed first in both callbacks, so it closes on
     * every outcome.
     */
    private void Smat_List_Data_Api() {

        ApiInterface mApiInterface = ApiClient.getApiClient().create(ApiInterface.class);

        StaticData.isProgressShow(getActivity(), getResources().getString(R.string.please_wait));

        Call<CommonResponse<ArrayList<Approval_List>>> myCall = mApiInterface.getModelApprovalist(ApplicationClass.preference.get_Authorization(),
                ApplicationClass.preference.get_user_id(),ApplicationClass.preference.get_uc_id());
        myCall.enqueue(new Callback<CommonResponse<ArrayList<Approval_List>>>() {
            @Override
            public void onResponse(Call<CommonResponse<ArrayList<Approval_List>>> call, Response<CommonResponse<ArrayList<Approval_List>>> response) {

                StaticData.isProgressCancle();
                // Retrofit leaves the body null for non-2xx replies, so HTTP errors end here and
                // only show ll_record.
                if (response.body() == null) {
                    ll_record.setVisibility(View.VISIBLE);

                } else {
                    if (response.body().getStatus().equals("success")) {
                        Emat_List_Root_Array_Original = response.body().getResponse();
                        if (Emat_List_Root_Array_Original.size() == 0) {
                            ll_record.setVisibility(View.VISIBLE);
                        } else {
                            // Both lists become the same object. The filter reads the static list,
                            // so it searches the full result even while the fragment list holds a
                            // subset.
                            StaticData.Uc_Approval_List_Array = Emat_List_Root_Array_Original;
                            // Each successful load attaches a new adapter instead of notifying the
                            // old one.
                            approvals_adapter = new Approvals_adapter();
                            recycler_view_smat_list.setAdapter(approvals_adapter);
                        }
                    } else {
                        ll_record.setVisibility(View.VISIBLE);
                        // A status of "invalid" also passes the server's message to
                        // makeAlertForLogout; any other non-success status only shows ll_record.
                        if (response.body().getStatus().equals("invalid")) {
                            makeAlertForLogout(response.body().getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ArrayList<Approval_List>>> call, Throwable t) {
                StaticData.isProgressCancle();

                ll_record.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Keeps no list of its own; every callback reads the fragment's current list, so replacing
     * that field and notifying is enough to change what is shown.
     */
    public class Approvals_adapter extends RecyclerView.Adapter<Approvals_adapter.MyViewHolder> implements Filterable {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View mRootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ua_uc, parent, false);
            return new MyViewHolder(mRootView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // Each text is set only when its value is non-empty; an empty value leaves whatever
            // the holder already shows.
            if (!Emat_List_Root_Array_Original.get(position).getAuditedBy().isEmpty()) {
                holder.txt_full_name.setText(Emat_List_Root_Array_Original.get(position).getAuditedBy());
            }

            if (!Emat_List_Root_Array_Original.get(position).getCreatedAt().isEmpty()) {
                holder.txt_created_at.setText(StaticData.parseDateToddMMyyyy(Emat_List_Root_Array_Original.get(position).getCreatedAt()));
            }

            if (!Emat_List_Root_Array_Original.get(position).getAuditStatus().isEmpty()) {
                // A status code of "1" is drawn orange and any other non-empty code, for example
                // "2", green. The label text comes from getAuditStatusName in both cases.
                if (Emat_List_Root_Array_Original.get(position).getAuditStatus().equalsIgnoreCase("1")) {
                    holder.txt_status_approve.setText(Emat_List_Root_Array_Original.get(position).getAuditStatusName());
                    holder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_orange));
                }
                else{
                    holder.txt_status_approve.setText(Emat_List_Root_Array_Original.get(position).getAuditStatusName());
                    holder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_green));
                }
            }


        }

        @Override
        public int getItemCount() {

            return Emat_List_Root_Array_Original.size();
        }

        @Override
        public Filter getFilter() {

            // Every call builds a new Filter. Android runs performFiltering on a worker thread and
            // publishResults on the main thread.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {

                    String charString = charSequence.toString();

                    Log.v("header_bg", "Search Text is : " + charString);

                    List<Approval_List> resultList;
                    if (charString.isEmpty()) {
                        // An empty query hands back the static list object itself, which restores
                        // every row.
                        resultList = StaticData.Uc_Approval_List_Array;
                    } else {

                        List<Approval_List> filteredList = new ArrayList<>();
                        // Example: the query "ABC" is lowered to "abc" and keeps a row whose area
                        // owner name contains "Abc" in any case.
                        for (Approval_List row : StaticData.Uc_Approval_List_Array) {

                            // case-insensitive match on the area owner name
                            if (row.getAreaOwnerName().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }

                        // The field is reassigned only in publishResults, on the main thread.
                        resultList = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = resultList;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Replaces the list the adapter reads, then redraws all rows.
                    Emat_List_Root_Array_Original = (ArrayList<Approval_List>) filterResults.values;
                    notifyDataSetChanged();
                }

            };
        }

        /**
         * Returning the position gives every row its own view type, so a holder is reused only for
         * the same position. onCreateViewHolder ignores the type and always inflates item_ua_uc.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView txt_full_name, txt_created_at, txt_status_approve, txt_status_review;


            public MyViewHolder(View view) {
                super(view);

                txt_full_name = (TextView) view.findViewById(R.id.tvFullName);
                txt_created_at = (TextView) view.findViewById(R.id.tvCreatedAt);

                txt_status_approve = (TextView) view.findViewById(R.id.txt_status_approve);
                txt_status_review = (TextView) view.findViewById(R.id.txt_status_review);

            }

        }
    }
}
