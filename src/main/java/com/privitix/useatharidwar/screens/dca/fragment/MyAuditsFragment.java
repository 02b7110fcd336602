/*
 * Shows a searchable list of DCA records fetched for the stored user, and opens DcaDetailActivity
 * for a tapped one. Each resume clears StaticData.Dca_List_Root_Array and Dca_List_Data_Api
 * reloads it. A successful non-empty reply makes that shared list and Dca_List_Root_Array_Original
 * one object and installs a new Dca_List_Audit_adapter. The search box drives the adapter's
 * filter, which points Dca_List_Root_Array_Original at the matches while the shared list keeps
 * every record. A tap therefore turns the on-screen position into an index in the shared list
 * before the detail screen opens. Each row shows module, name, date, audit id, an approval state
 * and a review mark.
 */
package com.privitix.useatharidwar.screens.dca.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.privitix.useatharidwar.model.Dca_Listing_Main_Model;
import com.privitix.useatharidwar.model.Dca_Listing_Root_Model;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.screens.dca.DcaDetailActivity;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAuditsFragment extends Fragment {

    private View rootview;
    private RecyclerView recycler_view_dca_list;
    /**
     * Null until the first successful non-empty load; each such load replaces it with a new
     * adapter.
     */
    private Dca_List_Audit_adapter dca_list_audit_adapter;
    /**
     * Empty-state view: made visible on a null body, an empty list, an unrecognised status or a
     * network failure, and hidden only when records arrive.
     */
    private LinearLayout ll_record;
    /**
     * Rows the adapter shows: the shared list itself after a load or an empty search, and a
     * separate filtered list while a search is active.
     */
    private List<Dca_Listing_Root_Model> Dca_List_Root_Array_Original = new ArrayList<>();
    private EditText mEditSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.dca_done_fragment, container, false);
        initialization();
        // Set after initialization, because that is where recycler_view_dca_list is found.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view_dca_list.setLayoutManager(mLayoutManager);
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When no search is active, the adapter reads this same list object, so clearing it also
        // blanks the rows shown until the new reply comes in.
        StaticData.Dca_List_Root_Array.clear();
        if (dca_list_audit_adapter != null) {
            dca_list_audit_adapter.notifyDataSetChanged();
        }
        Dca_List_Data_Api();
    }

    private void initialization() {
        recycler_view_dca_list = rootview.findViewById(R.id.recycler_view_dca_list);
        // Only the position is passed on through StaticData.dca_detail_position, as the tapped
        // row's position in the full list the detail screen reads. The recyclerView argument goes
        // unused by the listener.
        recycler_view_dca_list.addOnItemTouchListener(new MyAuditsFragment.RecyclerTouchListener(getActivity(), recycler_view_dca_list, (view, dca_detail_position) -> {
            Intent intent = new Intent(getActivity(), DcaDetailActivity.class);
            intent.putExtra("Activity", "Done");
            startActivity(intent);
            // Example: the full list is [A, B, C] and a search shows only [C]. Tapping position 0
            // picks C, and indexOf returns 2. The row is found because the filtered list holds the
            // very objects in the shared list.
            StaticData.dca_detail_position = StaticData.Dca_List_Root_Array.indexOf(Dca_List_Root_Array_Original.get(dca_detail_position));
            // Fires onTextChanged with an empty query, which restores the full list before the
            // user returns.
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
                // Typing before any record has loaded, or before an adapter exists, is ignored;
                // otherwise each edit filters on the entire current text.
                if (StaticData.Dca_List_Root_Array.size() > 0 && dca_list_audit_adapter != null) {
                    dca_list_audit_adapter.getFilter().filter(mEditSearch.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Logs out through the shared helper, using the stored user id, the stored device token and
     * "Android" as the platform.
     */
    public void Logout_Api() {
        StaticData.Logout_Api(getActivity(), ApplicationClass.preference.get_user_id(), ApplicationClass.preference.get_Gcmdevice_token(), "Android");
    }

    /**
     * setCancelable(false) means only the "Ok" button closes it, and that button always triggers
     * the logout.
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
     * Puts up the progress dialog before building the request, then sends it with the stored
     * authorization and user id. Each callback path below takes the dialog down first.
     */
    public void Dca_List_Data_Api() {
        StaticData.isProgressShow(getActivity(), getResources().getString(R.string.please_wait));
        ApiInterface apiService = ApiClient.getApiClient().create(ApiInterface.class);
        Call<Dca_Listing_Main_Model> call = apiService.Get_Dca_List_Main_Model(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id());
        call.enqueue(new Callback<Dca_Listing_Main_Model>() {
            @Override
            public void onResponse(Call<Dca_Listing_Main_Model> call, Response<Dca_Listing_Main_Model> response) {
                StaticData.isProgressCancle();
                // An unsuccessful HTTP response has no body in Retrofit; it shows the empty state.
                if (response.body() == null) {
                    ll_record.setVisibility(View.VISIBLE);
                    return;
                }
                Dca_Listing_Main_Model model = response.body();
                if (model.getStatus().equals("success")) {
                    Dca_List_Root_Array_Original = model.getListing_root_models();
                    // The current adapter, if any, now reads the new empty list through the field,
                    // so the notify shows no rows. The shared list is left cleared, which keeps
                    // the search guard shut.
                    if (Dca_List_Root_Array_Original.size() == 0) {
                        ll_record.setVisibility(View.VISIBLE);
                        if (dca_list_audit_adapter != null) {
                            dca_list_audit_adapter.notifyDataSetChanged();
                        }
                    } else {
                        ll_record.setVisibility(View.GONE);
                        // The filter and the tap handler both read StaticData, so they must see
                        // the same list the adapter has just been given.
                        StaticData.Dca_List_Root_Array = Dca_List_Root_Array_Original;
                        dca_list_audit_adapter = new Dca_List_Audit_adapter();
                        recycler_view_dca_list.setAdapter(dca_list_audit_adapter);
                    }
                } else if (model.getStatus().equals("invalid")) {
                    // A status of "invalid" shows the server's message and logs out once it is
                    // confirmed.
                    logoutDialog(model.getMessage());
                } else {
                    ll_record.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Dca_Listing_Main_Model> call, Throwable t) {
                StaticData.isProgressCancle();
                ll_record.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Reports a single tap on a row to the ClickListener with the row view and its position. The
     * recyclerView argument is not kept.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private ClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            // onSingleTapUp is the only callback returning true, so the detector reports true for
            // the event that completes a tap and false for drags and flings.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Null when no row lies under the touch point; then nothing is reported.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Never intercepts, so the list keeps scrolling normally.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    /**
     * Row count and row data both come from the fragment's Dca_List_Root_Array_Original, so
     * swapping that field and notifying changes the rows shown.
     */
    public class Dca_List_Audit_adapter extends RecyclerView.Adapter<Dca_List_Audit_adapter.MyViewHolder> implements Filterable {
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
                txt_auditId=view.findViewById(R.id.txt_auditId);
            }
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
            // Module, name, date and audit id are written only when non-empty; an empty value
            // keeps the view's previous text.
            Dca_Listing_Root_Model model = Dca_List_Root_Array_Original.get(position);

            if (!model.getModuleName().isEmpty()) {
                myViewHolder.txt_area.setText(model.getModuleName());
            }
            if (!model.getName().isEmpty()) {
                myViewHolder.txt_full_name.setText(model.getName());
            }
            if (!model.getCreatedAt().isEmpty()) {
                myViewHolder.txt_created_at.setText(StaticData.parseDateToddMMyyyy(model.getCreatedAt()));
            }
            if(!model.getAuditId().isEmpty())
            {
                myViewHolder.txt_auditId.setText(model.getAuditId());
            }
            // An empty approval value shows the literal "Pending" in orange. "Approved" or
            // "Approve", in any case, shows the approved string in green. Anything else, e.g.
            // "Rejected", shows the reject string in red.
            if (model.getApproveStatus().equals("")) {
                myViewHolder.txt_status_approve.setText("Pending");
                myViewHolder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_orange));
            } else if (model.getApproveStatus().equalsIgnoreCase("Approved") || model.getApproveStatus().equalsIgnoreCase("Approve")) {
                myViewHolder.txt_status_approve.setText(getString(R.string.approved));
                myViewHolder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_green));
            } else {
                myViewHolder.txt_status_approve.setText(getString(R.string.reject));
                myViewHolder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_red));
            }
            // A null or empty review blanks the text and leaves its colour unchanged. "good", in
            // any case, shows the good string in green, and any other value shows the bad string
            // in red.
            if (TextUtils.isEmpty(model.getApproverReview())) {
                myViewHolder.txt_status_review.setText("");
            } else if (model.getApproverReview().equalsIgnoreCase("good")) {
                myViewHolder.txt_status_review.setText(getString(R.string.good));
                myViewHolder.txt_status_review.setTextColor(getResources().getColor(R.color.action_green));
            } else {
                myViewHolder.txt_status_review.setText(getString(R.string.bad));
                myViewHolder.txt_status_review.setTextColor(getResources().getColor(R.color.action_red));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so holders are never recycled across positions.
            return position;
        }

        @Override
        public int getItemCount() {
            return Dca_List_Root_Array_Original.size();
        }

        @Override
        public Filter getFilter() {
            // The watcher calls getFilter on every text change, so each pass captures the shared
            // list and a copy of it taken at that moment.
            final List<Dca_Listing_Root_Model> source = StaticData.Dca_List_Root_Array;
            final List<Dca_Listing_Root_Model> snapshot = new ArrayList<>(source);
            return new Filter() {
                @Override
                protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    List<Dca_Listing_Root_Model> result;
                    if (charString.isEmpty()) {
                        // An empty query returns the shared list object itself, so the adapter
                        // again reads the same list as StaticData.
                        result = source;
                    } else {
                        List<Dca_Listing_Root_Model> filteredList = new ArrayList<>();
                        // Walks the copy, not the shared list, so the worker-thread loop is
                        // unaffected if onResume clears the shared list meanwhile.
                        for (Dca_Listing_Root_Model row : snapshot) {
                            // Case-insensitive substring test on name or module name; for example,
                            // "ward" matches the module "Ward 3".
                            if (row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getModuleName().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }
                        result = filteredList;
                    }
                    Filter.FilterResults filterResults = new Filter.FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                    // Runs on the UI thread; from here on the adapter and the tap handler's
                    // positions refer to this list.
                    Dca_List_Root_Array_Original = (ArrayList<Dca_Listing_Root_Model>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }
    }
}
