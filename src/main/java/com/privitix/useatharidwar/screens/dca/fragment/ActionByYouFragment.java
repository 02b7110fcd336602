/*
 * Shows a searchable list of action records fetched for the stored user, and opens the detail
 * screen for a tapped record. On each resume the shared StaticData.ActionList_Array is cleared and
 * Dca_Action_List_Api reloads it. A successful non-empty reply makes that shared list and
 * ActionList_Array_Original the same list object and installs a fresh Dca_Action_adapter. Typing
 * in the search box runs the adapter's filter, which reads the shared list and points
 * ActionList_Array_Original at the matches, so the adapter and the tap handler both index whatever
 * is on screen. A tap copies the row's id, status and approvers into StaticData for
 * ActionDetailActivity and then clears the search.
 */
package com.privitix.useatharidwar.screens.dca.fragment;

import android.app.AlertDialog;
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
import com.privitix.useatharidwar.interfaces.ClickListener;
import com.privitix.useatharidwar.model.ActionListModel;
import com.privitix.useatharidwar.model.ActionRootModel;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.screens.dca.ActionDetailActivity;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActionByYouFragment extends Fragment {

    /**
     * Inflated layout; initialization and the API callback look up their views inside it.
     */
    private View rootview;
    /**
     * Empty-state view: shown for a null body, an empty list, an unrecognised status or a failed
     * call, and hidden only when a non-empty list arrives.
     */
    private LinearLayout ll_record;
    private EditText mEditSearch;
    private RecyclerView recycler_view_dca_list;
    /**
     * Rows the adapter shows. After a load it is the same object as StaticData.ActionList_Array;
     * after a non-empty search it is a separate filtered list.
     */
    private List<ActionListModel> ActionList_Array_Original = new ArrayList<>();
    /**
     * Null until the first successful non-empty load, and replaced by a new adapter on every such
     * load.
     */
    private Dca_Action_adapter action_adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.dca_action_fragment, container, false);
        // Must run after inflation, since every lookup in initialization goes through rootview.
        initialization();
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After an unfiltered load the shared list and ActionList_Array_Original are one object,
        // so this also empties the rows on screen; the notify redraws an empty list until the
        // reply arrives.
        StaticData.ActionList_Array.clear();
        if (action_adapter != null) {
            action_adapter.notifyDataSetChanged();
        }
        Dca_Action_List_Api();
    }

    private void initialization() {
        recycler_view_dca_list = rootview.findViewById(R.id.recycler_view_dca_list);
        recycler_view_dca_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The tap position is an adapter position in the list on screen (the filtered list while
        // a search is active), so the lookups below index that list.
        recycler_view_dca_list.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), (view, dca_detail_position) -> {
            Intent intent = new Intent(getActivity(), ActionDetailActivity.class);
            startActivity(intent);
            // Each value is read from the tapped row of the on-screen list and left in StaticData
            // for ActionDetailActivity to pick up.
            StaticData.dca_id = ActionList_Array_Original.get(dca_detail_position).getDcaId();
            StaticData.action_status = ActionList_Array_Original.get(dca_detail_position).getActionStatus();
            StaticData.action_approver1 = ActionList_Array_Original.get(dca_detail_position).getApprover1();
            StaticData.action_approver2 = ActionList_Array_Original.get(dca_detail_position).getApprover2();
            // Clearing the text fires onTextChanged, which filters with an empty query and so puts
            // the full shared list back on screen.
            mEditSearch.setText("");
        }));
        ll_record = rootview.findViewById(R.id.ll_record);
        mEditSearch = rootview.findViewById(R.id.mEditSearch);
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Before the first non-empty load the shared list is empty or the adapter is null,
                // so typing does nothing; after that, every edit re-runs the filter on the whole
                // current text.
                if (StaticData.ActionList_Array.size() > 0 && action_adapter != null) {
                    action_adapter.getFilter().filter(mEditSearch.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Passes the stored user id, device token and the platform string "Android" to the shared
     * logout helper.
     */
    public void Logout_Api() {
        StaticData.Logout_Api(getActivity(), ApplicationClass.preference.get_user_id(), ApplicationClass.preference.get_Gcmdevice_token(), "Android");
    }

    /**
     * Not cancelable, so Back or an outside touch cannot dismiss it; the only way out is "Ok",
     * which always starts the logout.
     */
    public void logoutDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setMessage(msg);
        builder.setPositiveButton("Ok", (dialogInterface, i) -> Logout_Api());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Shows the progress dialog, then sends the stored authorization and user id asynchronously.
     * Every callback path below dismisses the dialog before doing anything else.
     */
    public void Dca_Action_List_Api() {
        ApiInterface apiService = ApiClient.getApiClient().create(ApiInterface.class);
        StaticData.isProgressShow(getActivity(), getResources().getString(R.string.please_wait));
        Call<ActionRootModel> call = apiService.Get_DCA_Action_List(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id());
        call.enqueue(new Callback<ActionRootModel>() {
            @Override
            public void onResponse(Call<ActionRootModel> call, Response<ActionRootModel> response) {
                StaticData.isProgressCancle();
                // Retrofit gives a null body for an unsuccessful HTTP response, which is treated
                // the same as an empty list.
                if (response.body() == null) {
                    ll_record.setVisibility(View.VISIBLE);
                    return;
                }
                ActionRootModel model = response.body();
                if (model.getStatus().equals("success")) {
                    ActionList_Array_Original = model.getRoot();
                    // The existing adapter reads the field that now holds the new empty list, so
                    // notifying it shows zero rows. The shared list stays the one cleared in
                    // onResume, so the search guard stays closed.
                    if (ActionList_Array_Original.size() == 0) {
                        ll_record.setVisibility(View.VISIBLE);
                        if (action_adapter != null) {
                            action_adapter.notifyDataSetChanged();
                        }
                    } else {
                        ll_record.setVisibility(View.GONE);
                        // Shares one list object so that the filter, which reads StaticData,
                        // searches exactly the rows just loaded.
                        StaticData.ActionList_Array = ActionList_Array_Original;
                        action_adapter = new Dca_Action_adapter();
                        recycler_view_dca_list.setAdapter(action_adapter);
                    }
                } else if (model.getStatus().equals("invalid")) {
                    // The server's message is shown, and confirming it logs the user out.
                    logoutDialog(model.getMessage());
                } else {
                    ll_record.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ActionRootModel> call, Throwable t) {
                StaticData.isProgressCancle();
                ll_record.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Reads the fragment's ActionList_Array_Original for both the count and each row, so
     * reassigning that field (by a load or a filter) changes what it shows after a notify.
     */
    public class Dca_Action_adapter extends RecyclerView.Adapter<Dca_Action_adapter.MyViewHolder> implements Filterable {
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view;
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.action_done_row, viewGroup, false);
            return new MyViewHolder(view);
        }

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
        public void onBindViewHolder(Dca_Action_adapter.MyViewHolder myViewHolder, int position) {
            // Each field below is set only when non-empty; an empty value leaves whatever text the
            // view already had.
            ActionListModel model = ActionList_Array_Original.get(position);

            if (!model.getCreatedAt().isEmpty()) {
                myViewHolder.txt_created_at.setText(StaticData.parseDateToddMMyyyy(model.getCreatedAt()));
            }
            if (!model.getModuleName().isEmpty()) {
                myViewHolder.txt_area.setText(model.getModuleName());
            }
            if (!model.getName().isEmpty()) {
                myViewHolder.txt_full_name.setText(model.getName());
            }
            if(!model.getAudit_id().isEmpty())
            {
                myViewHolder.txt_auditId.setText(model.getAudit_id());
            }
            if (!model.getActionStatus().isEmpty()) {
                // Matching ignores case: "PENDING" is shown as sent in orange; "Approved" or
                // "Approve" shows the approved string in green; any other non-empty value, e.g.
                // "Rejected", shows the reject string in red.
                if (model.getActionStatus().equalsIgnoreCase("Pending")) {
                    myViewHolder.txt_status_approve.setText(model.getActionStatus());
                    myViewHolder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_orange));
                } else if (model.getActionStatus().equalsIgnoreCase("Approved") || model.getActionStatus().equalsIgnoreCase("Approve")) {
                    myViewHolder.txt_status_approve.setText(getString(R.string.approved));
                    myViewHolder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_green));
                } else {
                    myViewHolder.txt_status_approve.setText(getString(R.string.reject));
                    myViewHolder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_red));
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Giving every position its own view type means a holder is only ever reused at the
            // same position.
            return position;
        }

        @Override
        public int getItemCount() {
            return ActionList_Array_Original.size();
        }

        @Override
        public Filter getFilter() {
            // A new Filter is built on every call. performFiltering runs on a worker thread and
            // publishResults on the UI thread.
            return new Filter() {
                @Override
                protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    List<ActionListModel> shownList;
                    if (charString.isEmpty()) {
                        // An empty query hands back the shared list object itself, not a copy, so
                        // the adapter again reads the same list as StaticData.
                        shownList = StaticData.ActionList_Array;
                    } else {
                        List<ActionListModel> filteredList = new ArrayList<>();
                        for (ActionListModel row : StaticData.ActionList_Array) {
                            // Case-insensitive substring match on name or module name; for
                            // example, query "Road" matches a row named "Main road".
                            if (row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getModuleName().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }
                        shownList = filteredList;
                    }
                    Filter.FilterResults filterResults = new Filter.FilterResults();
                    filterResults.values = shownList;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                    // Tap positions from now on index this list, which is why the tap handler
                    // reads the same field.
                    ActionList_Array_Original = (ArrayList<ActionListModel>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }
    }

    /**
     * Turns a single tap on a row into ClickListener.onClick with that row's view and position,
     * without consuming the touch.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private ClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final ClickListener clickListener) {
            this.clickListener = clickListener;
            // Only onSingleTapUp answers true, so the detector's onTouchEvent returns true for the
            // event ending a tap and false for downs, scrolls and flings.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Null when the touch lands between rows or below the last one, in which case no click
            // is reported.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false leaves every event to the RecyclerView, so scrolling and flinging
            // still work.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        /**
         * Requests from children to stop interception are ignored.
         */
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }
}
