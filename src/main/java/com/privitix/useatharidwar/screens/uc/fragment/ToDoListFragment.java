/*
 * Loads a task list from the server using the stored authorization, user id and uc id, shows it in
 * a RecyclerView, and opens UcToDoActivity for a tapped row. Each onResume clears both lists and
 * fetches again. A successful non-empty reply becomes both the fragment's display list and
 * StaticData.Uc_Task_List_Array, which the search filter reads as its source. Typing in the search
 * box runs the adapter's Filter, which replaces the display list with the matching subset, so
 * binding, item count and row taps all index the filtered list. ll_record is the empty-state view,
 * shown after a failed request, a missing body, a non-success status or zero tasks.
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
import com.privitix.useatharidwar.model.UC_UA_Module.TaskList;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.screens.uc.UcToDoActivity;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ToDoListFragment extends BaseFragment{
    private View rootview;
    private LinearLayout ll_record;
    private RecyclerView recycler_view_smat_list;
    private EditText mEditSearch;

    /**
     * Rows the adapter currently displays: the server list after a load, or the latest filter
     * result, so it can hold fewer items than StaticData.Uc_Task_List_Array.
     */
    private List<TaskList> TaskList_Array_Original = new ArrayList<>();
    private To_Do_adapter to_do_adapter;

    public ToDoListFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initialization() assigns recycler_view_smat_list, so it must run before the layout
        // manager is set on that view.
        rootview = inflater.inflate(R.layout.uc_done_fragment, container, false);
        initialization();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler_view_smat_list.setLayoutManager(layoutManager);
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are emptied and the adapter notified before the request, so rows from the
        // previous load vanish while the fresh list loads after returning from UcToDoActivity.
        TaskList_Array_Original.clear();
        StaticData.Uc_Task_List_Array.clear();
        if (to_do_adapter != null) {
            to_do_adapter.notifyDataSetChanged();
        }
        // Hidden up front so the empty state reappears only if this load yields no rows.
        ll_record.setVisibility(View.GONE);
        Emat_Action_List_Api();
    }

    private void initialization() {
        recycler_view_smat_list = rootview.findViewById(R.id.recycler_view_smat_list);
        // The tapped position indexes TaskList_Array_Original, which is the list on screen, so a
        // tap on a filtered row opens the audit shown in that row.
        recycler_view_smat_list.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), (view, position) -> {

            Intent intent = new Intent(getActivity(), UcToDoActivity.class);
            intent.putExtra("audit_id", TaskList_Array_Original.get(position).getUnsafeAuditId());
            startActivity(intent);

            // Clearing the query fires onTextChanged with an empty string, which restores the full
            // list in the adapter for when the user comes back.
            mEditSearch.setText("");
        }));

        ll_record = rootview.findViewById(R.id.ll_record);
        mEditSearch = rootview.findViewById(R.id.mEditSearch);
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is skipped until a load has produced rows and an adapter, since the
                // filter reads the shared list and publishes through the adapter.
                if (StaticData.Uc_Task_List_Array.size() > 0 && to_do_adapter != null) {
                    to_do_adapter.getFilter().filter(mEditSearch.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void Emat_Action_List_Api() {
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        // The progress dialog opened here is cancelled in both onResponse and onFailure, so it
        // closes whether or not the call succeeds.
        StaticData.isProgressShow(getActivity(), getResources().getString(R.string.please_wait));
        Call<CommonResponse<ArrayList<TaskList>>> call = apiInterface.getModelTaskList(
                ApplicationClass.preference.get_Authorization(),
                ApplicationClass.preference.get_user_id(),
                ApplicationClass.preference.get_uc_id()
        );
        call.enqueue(new Callback<CommonResponse<ArrayList<TaskList>>>() {
            @Override
            public void onResponse(Call<CommonResponse<ArrayList<TaskList>>> call, Response<CommonResponse<ArrayList<TaskList>>> response) {
                StaticData.isProgressCancle();
                if (response.body() == null) {
                    ll_record.setVisibility(View.VISIBLE);
                } else {
                    // Only "success" fills the list; any other status shows the empty state, and
                    // "invalid" also asks the user to log out with the server's message.
                    if (response.body().getStatus().equals("success")) {

                        TaskList_Array_Original = response.body().getResponse();
                        // A success with zero tasks shows the empty state and keeps the adapter
                        // that onResume already emptied.
                        if (TaskList_Array_Original.size() == 0) {
                            ll_record.setVisibility(View.VISIBLE);
                        } else {
                            // From here both fields name the same list object until a filter
                            // publishes a different one.
                            StaticData.Uc_Task_List_Array = TaskList_Array_Original;
                            // A new adapter is attached on every non-empty load; it reads the
                            // fragment's list field directly rather than holding its own copy.
                            to_do_adapter = new To_Do_adapter();
                            recycler_view_smat_list.setAdapter(to_do_adapter);
                        }
                    } else {
                        ll_record.setVisibility(View.VISIBLE);
                        if (response.body().getStatus().equals("invalid")) {
                            makeAlertForLogout(response.body().getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ArrayList<TaskList>>> call, Throwable t) {
                StaticData.isProgressCancle();
                ll_record.setVisibility(View.VISIBLE);
            }
        });

    }

    public class To_Do_adapter extends RecyclerView.Adapter<To_Do_adapter.MyViewHolder> implements Filterable {

        /**
         * Returning the position gives each row its own view type, so a holder is only reused for
         * the same position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public To_Do_adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // infalte the item Layout
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_to_do, parent, false);
            MyViewHolder vh = new MyViewHolder(v);
            return vh;
        }

        // set the data in items
        @Override
        public void onBindViewHolder(To_Do_adapter.MyViewHolder holder, int position) {

            // Each field is set only when the server value is non-empty; otherwise the view keeps
            // its layout default.
            if (!TaskList_Array_Original.get(position).getCreatedAt().isEmpty()) {
                holder.txt_created_at.setText(StaticData.parseDateToddMMyyyy(TaskList_Array_Original.get(position).getCreatedAt()));
            }

            if (!TaskList_Array_Original.get(position).getAuditedBy().isEmpty()) {
                holder.txt_full_name.setText("Assigned By :" + TaskList_Array_Original.get(position).getAuditedBy());
            }



            // Status "0" or "1" shows orange; any other status is blue unless task and audit
            // status are both "2", then green. For example task "2" with audit "1" gives blue.
            if (!TaskList_Array_Original.get(position).getTaskStatus().isEmpty()) {
                if (TaskList_Array_Original.get(position).getTaskStatus().equalsIgnoreCase("1") ||
                        TaskList_Array_Original.get(position).getTaskStatus().equalsIgnoreCase("0")) {
                    holder.txt_status_approve.setText(TaskList_Array_Original.get(position).getTaskStatusName());
                    holder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_orange));
                } else {
                    holder.txt_status_approve.setText(TaskList_Array_Original.get(position).getTaskStatusName());
                    if (TaskList_Array_Original.get(position).getTaskStatus().equalsIgnoreCase("2")
                    && TaskList_Array_Original.get(position).getAuditStatus().equalsIgnoreCase("2")) {
                        holder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_green));
                    } else {
                        holder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_blue));
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return TaskList_Array_Original.size();
        }

        @Override
        public Filter getFilter() {
            // A new Filter is built on each call, and every filter run starts again from the full
            // shared list rather than the current subset.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    List<TaskList> resultList;
                    // An empty query returns the full shared list itself, not a copy, so the
                    // display list and the shared list become one object again.
                    if (charString.isEmpty()) {
                        resultList = StaticData.Uc_Task_List_Array;
                    } else {
                        List<TaskList> filteredList = new ArrayList<>();
                        for (TaskList row : StaticData.Uc_Task_List_Array) {
                            // The match is a case-insensitive substring test on the area owner
                            // name or the approver name; query "ra" matches an owner "Ravi" or an
                            // approver "Sara".
                            if (row.getAreaOwnerName().toLowerCase().contains(charString.toLowerCase())
                                    || row.getAuditApprovedBy().toLowerCase().contains(charString.toLowerCase())) {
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
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Publishing replaces the display list, so getItemCount and onBindViewHolder
                    // work on the filtered rows from here on.
                    TaskList_Array_Original = (ArrayList<TaskList>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txt_full_name, txt_area, txt_created_at, txt_status_approve, txt_status_review, txt_auditId;

            public MyViewHolder(View itemView) {
                super(itemView);
                txt_full_name = itemView.findViewById(R.id.tvFullName);
                txt_area = itemView.findViewById(R.id.txt_area);
                txt_created_at = itemView.findViewById(R.id.tvCreatedAt);
                txt_status_approve = itemView.findViewById(R.id.txt_status_approve);
                txt_status_review = itemView.findViewById(R.id.txt_status_review);
                txt_auditId = itemView.findViewById(R.id.txt_auditId);
            }
        }
    }

    public interface ClickListener {
        void onClick(View view, int position);
    }

    /**
     * Turns single taps on RecyclerView rows into ClickListener calls with the row view and its
     * adapter position.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, ClickListener clickListener) {
            this.clickListener = clickListener;
            // The detector reports true only for a single tap that lifts, so presses that turn
            // into scrolls or flings never count as clicks.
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
            // Each touch event is fed to the detector; the click fires only when the event lands
            // on a child row and completes a single tap.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Always returning false leaves the event with the RecyclerView, so scrolling still
            // works and this listener's onTouchEvent is never used.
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
