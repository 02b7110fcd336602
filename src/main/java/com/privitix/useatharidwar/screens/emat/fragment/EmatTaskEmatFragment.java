/*
 * Loads a list of task records from a server, shows them in a RecyclerView with text search, and
 * opens a detail screen when a row is tapped. onResume empties the shared StaticData list and
 * calls the list API. A successful non-empty reply is stored in both the fragment field and
 * StaticData, and a new adapter is attached. The adapter draws rows from the field, while its
 * filter searches the full StaticData list and writes the matches back into the field. A touch
 * listener turns single taps into positions that index the same field.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.Emat_Listing_Main_Model;
import com.privitix.useatharidwar.model.Emat_Listing_Root_Model;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.screens.emat.EmatTaskDetailActivity;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmatTaskEmatFragment extends Fragment {

    private RecyclerView recycler_view_smat_list;
    private EditText mEditSearch;
    /**
     * Holds the rows currently drawn by the adapter. It is replaced wholesale by each API load and
     * by each filter result, so after a search it holds only the matching subset.
     */
    private List<Emat_Listing_Root_Model> TaskList_Array_Original = new ArrayList<>();
    /**
     * Stays null until the first non-empty load; the search watcher checks for that.
     */
    private Emat_List_Task_adapter smat_list_task_adapter;
    private View rootview;
    private LinearLayout ll_record;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // rootview must be set before initialization, because every findViewById there goes
        // through it.
        rootview = inflater.inflate(R.layout.fragment_smat_task, container, false);

        initialization();
        // Only the layout manager is set here; the adapter is attached later, when the API returns
        // rows.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view_smat_list.setLayoutManager(mLayoutManager);

        return rootview;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Every resume replaces this shared list with an empty one and refetches from the server,
        // so the screen reloads after returning from the detail screen.
        StaticData.Emat_List_Root_Array = new ArrayList<>();
        Emat_Action_List_Api();
    }

    private void initialization() {

        recycler_view_smat_list = rootview.findViewById(R.id.recycler_view_smat_list);

        // The lambda is the ClickListener below; it gets the adapter position of the row under the
        // tap.
        recycler_view_smat_list.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), (view, position) -> {

            // The position refers to the currently displayed (possibly filtered) list
            StaticData.smat_id = TaskList_Array_Original.get(position).getEmatId();
            // The id and status go into shared static fields rather than intent extras, unlike the
            // line and tab ids below.
            StaticData.action_status = TaskList_Array_Original.get(position).getActionStatus();

            Intent intent = new Intent(getActivity(), EmatTaskDetailActivity.class);
            intent.putExtra("line_id", TaskList_Array_Original.get(position).getLineId());
            intent.putExtra("tab_id", TaskList_Array_Original.get(position).getTabId());

            startActivity(intent);

            // Clearing the search fires onTextChanged with an empty query, which resets the field
            // to the full list when one is loaded.
            mEditSearch.setText("");

        }));


        ll_record = rootview.findViewById(R.id.ll_record);

        mEditSearch = rootview.findViewById(R.id.mEditSearch);

        mEditSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence text, int start, int lengthbefore, int lengthAfter) {

                // Typing does nothing until rows exist and an adapter is attached, for example
                // while the refetch started by onResume is still pending.
                if (StaticData.Emat_List_Root_Array.size() > 0 && smat_list_task_adapter != null) {
                    smat_list_task_adapter.getFilter().filter(mEditSearch.getText().toString());
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }

    private void Emat_Action_List_Api() {

        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);

        // The progress dialog opens before the request is queued, and both callbacks close it
        // first.
        StaticData.isProgressShow(getActivity(), getResources().getString(R.string.please_wait));

        // The authorization value and user id both come from stored preferences.
        Call<Emat_Listing_Main_Model> listCall = apiInterface.Get_Emat_Task_List(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id());

        listCall.enqueue(new Callback<Emat_Listing_Main_Model>() {
            @Override
            public void onResponse(Call<Emat_Listing_Main_Model> call, Response<Emat_Listing_Main_Model> response) {

                StaticData.isProgressCancle();

                // Retrofit gives a null body for non-2xx replies, so server errors also show the
                // no-records view.
                if (response.body() == null) {

                    ll_record.setVisibility(View.VISIBLE);

                } else {

                    // Only an exact, case-sensitive "success" counts. Any other status shows the
                    // no-records view and leaves the current adapter and rows in place.
                    if (response.body().getStatus().equals("success")) {

                        // On an empty reply the shared list is not updated and stays empty from
                        // onResume. An existing adapter is refreshed to show nothing, and the
                        // search watcher stays inactive.
                        TaskList_Array_Original = response.body().getListing_root_models();

                        if (TaskList_Array_Original.size() == 0) {
                            ll_record.setVisibility(View.VISIBLE);
                            if (smat_list_task_adapter != null) {
                                smat_list_task_adapter.notifyDataSetChanged();
                            }

                        } else {
                            ll_record.setVisibility(View.GONE);

                            // The field and the shared list now point to the same list object,
                            // which the filter later reads as the unfiltered source.
                            StaticData.Emat_List_Root_Array = TaskList_Array_Original;

                            // Each non-empty load attaches a fresh adapter instead of notifying
                            // the old one.
                            smat_list_task_adapter = new Emat_List_Task_adapter();
                            recycler_view_smat_list.setAdapter(smat_list_task_adapter);

                        }

                    } else {

                        ll_record.setVisibility(View.VISIBLE);

                    }
                }
            }


            @Override
            public void onFailure(Call<Emat_Listing_Main_Model> call, Throwable t) {

                StaticData.isProgressCancle();
                ll_record.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Declared as an inner class so that it reads and reassigns the fragment's list field
     * directly.
     */
    public class Emat_List_Task_adapter extends RecyclerView.Adapter<Emat_List_Task_adapter.MyViewHolder> implements Filterable {

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView txt_full_name, txt_area, txt_created_at, txt_status_approve, txt_status_review, txt_auditId;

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
        public Emat_List_Task_adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.action_done_row, parent, false);

            return new Emat_List_Task_adapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final Emat_List_Task_adapter.MyViewHolder holder, final int position) {


            // Each text view is set only when its value is non-empty. Otherwise it keeps whatever
            // the row layout already shows.
            if (!TaskList_Array_Original.get(position).getCreatedAt().isEmpty()) {
                holder.txt_created_at.setText(StaticData.parseDateToddMMyyyy(TaskList_Array_Original.get(position).getCreatedAt()));
            }

            if (!TaskList_Array_Original.get(position).getName().isEmpty()) {
                holder.txt_full_name.setText(TaskList_Array_Original.get(position).getName());
            }

            if (!TaskList_Array_Original.get(position).getModuleName().isEmpty()) {
                holder.txt_area.setText(TaskList_Array_Original.get(position).getModuleName());
            }

            if (!TaskList_Array_Original.get(position).getAuditId().isEmpty()) {
                holder.txt_auditId.setText(TaskList_Array_Original.get(position).getAuditId());
            }

            if (!TaskList_Array_Original.get(position).getActionStatus().isEmpty()) {

                // Status mapping, ignoring case. "Pending" shows the raw text in orange,
                // "Approved" or "Approve" shows the approved string in green, and any other
                // non-empty value, such as "Rejected", shows the reject string in red.
                if (TaskList_Array_Original.get(position).getActionStatus().equalsIgnoreCase("Pending")) {

                    holder.txt_status_approve.setText(TaskList_Array_Original.get(position).getActionStatus());

                    holder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_orange));

                } else if (TaskList_Array_Original.get(position).getActionStatus().equalsIgnoreCase("Approved") || TaskList_Array_Original.get(position).getActionStatus().equalsIgnoreCase("Approve")) {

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
            // The count follows the field, so after filtering it is the number of matches.
            return TaskList_Array_Original.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Each position becomes its own view type, so a recycled holder is reused only for the
            // same position. A field left unset for an empty value therefore never shows another
            // row's text.
            return position;
        }

        @Override
        public Filter getFilter() {
            // Every keystroke gets a new Filter. Android runs performFiltering on a worker thread
            // and publishResults on the main thread.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // The constraint is always the search box text passed in from onTextChanged.
                    String charString = constraint.toString();
                    List<Emat_Listing_Root_Model> result;
                    if (charString.isEmpty()) {
                        // After a load, the shared list and this field point to the same list, so
                        // an empty query simply returns it.
                        result = StaticData.Emat_List_Root_Array;
                    } else {
                        List<Emat_Listing_Root_Model> filtered_org = new ArrayList<>();

                        for (Emat_Listing_Root_Model row : StaticData.Emat_List_Root_Array) {

                            // Matching is a case-insensitive substring test on name or module name
                            // only. For example, "pump" matches the name "Water Pump" or the
                            // module "PUMP HOUSE", but the audit id is never searched.
                            if (row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getModuleName().toLowerCase().contains(charString.toLowerCase())) {
                                filtered_org.add(row);
                            }
                        }

                        result = filtered_org;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Only the field is replaced and StaticData keeps the full list, so narrowing
                    // and then widening a query still searches every row.
                    TaskList_Array_Original = (ArrayList<Emat_Listing_Root_Model>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
    }

    /**
     * Static, so it holds no reference to the fragment; the fragment reaches it only through the
     * ClickListener passed in.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final ClickListener clickListener) {
            this.clickListener = clickListener;
            // Because onSingleTapUp returns true, the detector reports true only for the lift of a
            // single tap. Scrolls, flings and long presses therefore never count as clicks.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            // Finds the row view under the touch point. The result is null when the touch lands on
            // empty space, and then no click fires.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false never intercepts the touch, so the list still scrolls and child
            // views still receive their events.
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
     * Lets the fragment receive the tapped row view and its position from RecyclerTouchListener.
     */
    public interface ClickListener {
        void onClick(View view, int position);

    }


}
