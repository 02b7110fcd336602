/*
 * Shows a searchable list of the signed-in user's tasks. On each resume it clears the shared
 * static list and fetches tasks through Retrofit, using the stored authorization and user id. A
 * successful, non-empty response becomes both the displayed list (an outer field the inner adapter
 * reads) and the static master list that search filters from. Typing filters the master list and
 * swaps the result in as the displayed list. Tapping a row stores that row's id and action status
 * in StaticData, opens the detail activity and clears the search box.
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
import com.privitix.useatharidwar.screens.smat.TaskDetailSmatActivity;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmatTaskFragment extends Fragment {

    private View rootview;
    private RecyclerView recycler_view_smat_list;
    private LinearLayout ll_record;
    private EditText mEditSearch;
    /**
     * Holds the rows currently displayed; after a search it holds only the filtered subset, while
     * StaticData.Smat_List_Root_Array keeps the full fetched list.
     */
    private List<Smat_Listing_Root_Model> TaskList_Array_Original = new ArrayList<>();
    /**
     * Stays null until the first successful non-empty load, which is why the search watcher and
     * the empty-response branch check it first.
     */
    private Smat_List_Task_adapter smat_list_task_adapter;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_smat_task, container, false);
        initialization();

        // Only the layout manager is set here; an adapter is attached later, once data has
        // arrived.
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        recycler_view_smat_list.setLayoutManager(lm);

        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static list is replaced with an empty one before reloading so the search watcher
        // skips filtering until a fresh list has arrived.
        StaticData.Smat_List_Root_Array = new ArrayList<>();
        Smat_Action_List_Api();
    }

    private void initialization() {

        recycler_view_smat_list = (RecyclerView) rootview.findViewById(R.id.recycler_view_smat_list);
        // The tapped position indexes the displayed list, so after filtering it points at the
        // filtered row the user actually sees.
        recycler_view_smat_list.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), new ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // startActivity returns before the new activity is created, so the StaticData
                // fields assigned next are already set when that activity starts up.
                startActivity(new Intent(getActivity(), TaskDetailSmatActivity.class));
                StaticData.smat_id = TaskList_Array_Original.get(position).getSmatId();
                StaticData.action_status = TaskList_Array_Original.get(position).getActionStatus();
                // Clearing the box fires onTextChanged with empty text, which restores the full
                // list if the master list is non-empty.
                mEditSearch.setText("");
            }
        }));
        ll_record = (LinearLayout) rootview.findViewById(R.id.ll_record);

        mEditSearch = (EditText) rootview.findViewById(R.id.mEditSearch);
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The master list is empty after onResume until a non-empty load succeeds, so
                // typing before then filters nothing.
                if (StaticData.Smat_List_Root_Array.size() > 0) {
                    if (smat_list_task_adapter != null) {
                        // Filter runs performFiltering on a worker thread and then publishResults
                        // on the main thread.
                        smat_list_task_adapter.getFilter().filter(mEditSearch.getText().toString());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    //Smat_List_Task api call
    public void Smat_Action_List_Api() {
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        // The progress dialog is shown before the call is queued, and both onResponse and
        // onFailure dismiss it.
        StaticData.isProgressShow(getActivity(), getResources().getString(R.string.please_wait));
        retrofit2.Call<Smat_Listing_Main_Model> callbackCall =
                apiInterface.Get_Smat_Task_List(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id());
        callbackCall.enqueue(new Callback<Smat_Listing_Main_Model>() {
            @Override
            public void onResponse(retrofit2.Call<Smat_Listing_Main_Model> call, Response<Smat_Listing_Main_Model> response) {

                StaticData.isProgressCancle();

                // Retrofit gives a null body for non-2xx responses, so any server error ends up
                // showing the no-record view.
                if (response.body() == null) {
                    ll_record.setVisibility(View.VISIBLE);
                } else {
                    if (response.body().getStatus().equals("success")) {
                        TaskList_Array_Original = response.body().getListing_root_models();

                        // An empty success result becomes the displayed list, so notifying an
                        // existing adapter clears its rows.
                        if (TaskList_Array_Original.size() == 0) {
                            ll_record.setVisibility(View.VISIBLE);
                            if (smat_list_task_adapter != null) {
                                smat_list_task_adapter.notifyDataSetChanged();
                            }

                        } else {
                            ll_record.setVisibility(View.GONE);
                            // Both fields now point at the same list object; publishResults
                            // replaces the field reference rather than editing the list, so the
                            // master list keeps every row while filtering.
                            StaticData.Smat_List_Root_Array = TaskList_Array_Original;
                            // A new adapter is created and attached on each non-empty load instead
                            // of reusing the old one.
                            smat_list_task_adapter = new Smat_List_Task_adapter();
                            recycler_view_smat_list.setAdapter(smat_list_task_adapter);
                        }
                    } else {

                        ll_record.setVisibility(View.VISIBLE);

                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<Smat_Listing_Main_Model> call, Throwable t) {
                StaticData.isProgressCancle();
                // The earlier adapter and its rows stay in place; only the no-record view is shown
                // on top.
                ll_record.setVisibility(View.VISIBLE);
            }
        });
    }


    public class Smat_List_Task_adapter extends RecyclerView.Adapter<Smat_List_Task_adapter.MyViewHolder> implements Filterable {

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txt_full_name, txt_area, txt_created_at, txt_status_approve, txt_status_review, txt_auditId;

            public MyViewHolder(View view) {
                super(view);

                txt_full_name = (TextView) view.findViewById(R.id.tvFullName);
                txt_area = (TextView) view.findViewById(R.id.txt_area);
                txt_created_at = (TextView) view.findViewById(R.id.tvCreatedAt);
                txt_status_approve = (TextView) view.findViewById(R.id.txt_status_approve);
                txt_status_review = (TextView) view.findViewById(R.id.txt_status_review);
                txt_auditId = (TextView) view.findViewById(R.id.txt_auditId);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.action_done_row, parent, false);
            return new MyViewHolder(itemView);

        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            // Each text view is set only when its value is non-empty; an empty value leaves the
            // view's existing text as it is.
            if (!TaskList_Array_Original.get(position).getCreatedAt().isEmpty()) {
                holder.txt_created_at.setText(StaticData.parseDateToddMMyyyy(TaskList_Array_Original.get(position).getCreatedAt()));
            }
            if (!TaskList_Array_Original.get(position).getName().isEmpty()) {
                holder.txt_full_name.setText(TaskList_Array_Original.get(position).getName());
            }
            if (!TaskList_Array_Original.get(position).getModuleName().isEmpty()) {
                holder.txt_area.setText(TaskList_Array_Original.get(position).getModuleName());
            }
            if (!TaskList_Array_Original.get(position).getAudit_id().isEmpty()) {
                holder.txt_auditId.setText(TaskList_Array_Original.get(position).getAudit_id());
            }
            if (!TaskList_Array_Original.get(position).getActionStatus().isEmpty()) {
                // The status is compared ignoring case. "Pending" shows the raw text in orange.
                // "Approved" or "Approve" shows the approved string in green. Any other non-empty
                // value shows the reject string in red, and an empty status leaves the view
                // untouched.
                if (TaskList_Array_Original.get(position).getActionStatus().equalsIgnoreCase("Pending")) {
                    holder.txt_status_approve.setText(TaskList_Array_Original.get(position).getActionStatus());
                    holder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_orange));

                } else if (TaskList_Array_Original.get(position).getActionStatus().equalsIgnoreCase("Approved") ||
                        TaskList_Array_Original.get(position).getActionStatus().equalsIgnoreCase("Approve")) {
                    holder.txt_status_approve.setText(getString(R.string.approved));
                    holder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_green));
                } else {

                    holder.txt_status_approve.setText(getString(R.string.reject));
                    holder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_red));
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives every row its own view type, so a holder is only reused
            // for the same position index.
            return position;
        }

        @Override
        public int getItemCount() {
            return TaskList_Array_Original.size();
        }


        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();

                    Log.v("header_bg", "Search Text is : " + charString);

                    // The result replaces TaskList_Array_Original only in publishResults.
                    // getItemCount and onBindViewHolder read that field.
                    List<Smat_Listing_Root_Model> result;
                    // An empty query restores the whole master list object as the displayed list.
                    if (charString.isEmpty()) {
                        result = StaticData.Smat_List_Root_Array;
                    } else {
                        ArrayList<Smat_Listing_Root_Model> filteredList = new ArrayList<>();
                        for (Smat_Listing_Root_Model row : StaticData.Smat_List_Root_Array) {

                            // Matching is a case-insensitive substring test on the name or the
                            // module name; for example, the query "pump" keeps a row named "Water
                            // Pump" and also one whose module is "Pumping".
                            if (row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getModuleName().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }

                        result = filteredList;
                    }


                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The result is either the master list or a newly built ArrayList, and it
                    // replaces the field that getItemCount and onBindViewHolder read.
                    TaskList_Array_Original = (ArrayList<Smat_Listing_Root_Model>) filterResults.values;
                    notifyDataSetChanged();   // data set changed
                }
            };
        }
    }


    /**
     * Callback through which RecyclerTouchListener reports a tapped row view and its position.
     */
    public interface ClickListener {
        void onClick(View view, int position);
    }


    /**
     * Turns single taps on RecyclerView rows into ClickListener calls, without taking over the
     * touch stream.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true here makes gestureDetector.onTouchEvent return true on the
                    // finger-up event of a single tap, which is the moment the click is reported.
                    return true;
                }

            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // A click needs a row under the touch point, a listener, and a completed single tap;
            // other touches, such as scrolls, are ignored.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Always returning false means the listener never intercepts, so scrolling and the
            // row's own touch handling continue as normal.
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
