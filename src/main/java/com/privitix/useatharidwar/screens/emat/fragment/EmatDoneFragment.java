/*
 * Shows a searchable list of EMAT entries fetched from the server and opens a detail screen for a
 * tapped row. Each resume clears the shared list in StaticData and requests the list again. A
 * successful, non-empty response becomes both the shared list and the list the adapter shows.
 * Typing in the search box filters the shared list by name or module name into the shown list. A
 * tap maps the shown row back to its index in the shared list before starting the detail activity.
 * The empty-state layout appears when the response is empty, fails, or does not report "success".
 */
package com.privitix.useatharidwar.screens.emat.fragment;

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
import com.privitix.useatharidwar.model.Emat_Listing_Main_Model;
import com.privitix.useatharidwar.model.Emat_Listing_Root_Model;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.screens.emat.EmatQuestionDetailActivity;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmatDoneFragment extends Fragment {
    private RecyclerView recycler_view_smat_list;

    private EditText mEditSearch;

    private View rootview;

    private Smat_List_Audit_adapter smat_list_audit_adapter;
    /**
     * The list the adapter currently displays: it can be the shared StaticData list itself, a
     * filtered copy of it, or an empty response list; every adapter method reads this field.
     */
    private List<Emat_Listing_Root_Model> Emat_List_Root_Array_Original = new ArrayList<>();
    /**
     * Empty-state layout, made visible whenever there is nothing to show or the request did not
     * succeed.
     */
    private LinearLayout ll_record;

    public EmatDoneFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        rootview = inflater.inflate(R.layout.smat_done_fragment, container, false);
        initialization();
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recycler_view_smat_list.setLayoutManager(llm);
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared list is cleared before this field is pointed at it, so both refer to one
        // empty list and the adapter below redraws with no rows while the request runs.
        StaticData.Emat_List_Root_Array.clear();
        Emat_List_Root_Array_Original = StaticData.Emat_List_Root_Array;
        if (smat_list_audit_adapter != null) {
            smat_list_audit_adapter.notifyDataSetChanged();
        }
        // Runs on every resume, so returning from the detail screen reloads the list from the
        // server.
        Smat_List_Data_Api();
    }

    private void initialization() {
        recycler_view_smat_list = (RecyclerView) rootview.findViewById(R.id.recycler_view_smat_list);
        recycler_view_smat_list.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recycler_view_smat_list, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The tapped row of the shown (maybe filtered) list, found in the full shared list
                // that the detail screen reads by position.
                position = StaticData.Emat_List_Root_Array.indexOf(Emat_List_Root_Array_Original.get(position));
                Intent i = new Intent(getActivity(), EmatQuestionDetailActivity.class);
                // Row details are sent as extras to the detail screen, which is marked as opened
                // from the "Done" tab.
                i.putExtra("Smat_id", StaticData.Emat_List_Root_Array.get(position).getEmatId());
                i.putExtra("Sub_Type", StaticData.Emat_List_Root_Array.get(position).getEmatType());
                // Sent as a string, and as an index into the shared list rather than into the
                // filtered list.
                i.putExtra("position", String.valueOf(position));
                i.putExtra("line_id", StaticData.Emat_List_Root_Array.get(position).getLineId());
                i.putExtra("Activity", "Done");
                startActivity(i);

                // Clearing the search triggers onTextChanged, which filters with an empty query
                // and so restores the full shared list, provided the list is non-empty and an
                // adapter exists.
                mEditSearch.setText("");
            }
        }));
        ll_record = (LinearLayout) rootview.findViewById(R.id.ll_record);
        mEditSearch = (EditText) rootview.findViewById(R.id.mEditSearch);
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
                // No filtering happens until data has arrived and an adapter has been created, so
                // typing during loading or on an empty result does nothing.
                if (StaticData.Emat_List_Root_Array.size() > 0 && smat_list_audit_adapter != null) {
                    smat_list_audit_adapter.getFilter().filter(mEditSearch.getText().toString());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * Shows a progress dialog, then sends the stored authorization and user id asynchronously;
     * both callbacks cancel the dialog first, and Retrofit delivers them on the main thread on
     * Android, so the views can be touched there.
     */
    private void Smat_List_Data_Api() {
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        StaticData.isProgressShow(getActivity(), getResources().getString(R.string.please_wait));
        retrofit2.Call<Emat_Listing_Main_Model> call = apiInterface.Get_Emat_List(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id());
        call.enqueue(new Callback<Emat_Listing_Main_Model>() {
            @Override
            public void onResponse(retrofit2.Call<Emat_Listing_Main_Model> call, Response<Emat_Listing_Main_Model> response) {
                StaticData.isProgressCancle();
                if (response.body() != null) {
                    if (response.body().getStatus().equals("success")) {
                        // The shown list now refers to the response list, whatever its size.
                        Emat_List_Root_Array_Original = response.body().getListing_root_models();
                        // On an empty result the existing adapter, if any, is only notified, so it
                        // redraws from the empty response list; the shared list stays as onResume
                        // cleared it.
                        if (Emat_List_Root_Array_Original.size() == 0) {
                            ll_record.setVisibility(View.VISIBLE);
                            if (smat_list_audit_adapter != null) {
                                smat_list_audit_adapter.notifyDataSetChanged();
                            }
                        } else {
                            ll_record.setVisibility(View.GONE);
                            // Shared and shown lists become the same object, so the detail screen
                            // and the filter see exactly the rows that were loaded.
                            StaticData.Emat_List_Root_Array = Emat_List_Root_Array_Original;
                            // A new adapter is created and bound on every non-empty load rather
                            // than reusing the old one.
                            smat_list_audit_adapter = new Smat_List_Audit_adapter();
                            recycler_view_smat_list.setAdapter(smat_list_audit_adapter);
                        }
                    } else {
                        ll_record.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll_record.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(retrofit2.Call<Emat_Listing_Main_Model> call, Throwable t) {
                StaticData.isProgressCancle();
                ll_record.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Receives the tapped row view and its position in the RecyclerView.
     */
    public static interface ClickListener {
        public void onClick(View view, int position);
    }

    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private ClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recycleView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            // The detector reports true only for a completed single tap, so scrolls and flings
            // never count as clicks.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Finds the row under the touch point; touches between or past rows give null and are
            // ignored.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false leaves the gesture with the RecyclerView, so scrolling still works
            // while taps are also reported.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    public class Smat_List_Audit_adapter extends RecyclerView.Adapter<Smat_List_Audit_adapter.MyViewHolder> implements Filterable {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.action_done_row, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Each text field is set only when its value is non-empty; an empty value leaves
            // whatever the view already showed.
            if (!Emat_List_Root_Array_Original.get(position).getModuleName().isEmpty()) {
                holder.txt_area.setText(Emat_List_Root_Array_Original.get(position).getModuleName());
            }

            if (!Emat_List_Root_Array_Original.get(position).getName().isEmpty()) {
                holder.txt_full_name.setText(Emat_List_Root_Array_Original.get(position).getName());
            }

            if (!Emat_List_Root_Array_Original.get(position).getCreatedAt().isEmpty()) {
                holder.txt_created_at.setText(StaticData.parseDateToddMMyyyy(Emat_List_Root_Array_Original.get(position).getCreatedAt()));
            }
            if (!Emat_List_Root_Array_Original.get(position).getAuditId().isEmpty()) {
                holder.txt_auditId.setText(Emat_List_Root_Array_Original.get(position).getAuditId());
            }

            // Approval text is chosen by value: empty gives orange "Pending", "Approved" or
            // "Approve" in any case gives green, and every other value, for example "rejected",
            // gives the red reject text.
            if (Emat_List_Root_Array_Original.get(position).getApproveStatus().equals("")) {
                holder.txt_status_approve.setText("Pending");
                holder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_orange));
            } else if (Emat_List_Root_Array_Original.get(position).getApproveStatus().equalsIgnoreCase("Approved") ||
                    Emat_List_Root_Array_Original.get(position).getApproveStatus().equalsIgnoreCase("Approve")) {

                holder.txt_status_approve.setText(R.string.approved);
                holder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_green));
            } else {
                holder.txt_status_approve.setText(R.string.reject);
                holder.txt_status_approve.setTextColor(getResources().getColor(R.color.action_red));
            }

            // Review text: empty clears the text, "good" in any case is green, and any other value
            // shows the red bad text.
            if (Emat_List_Root_Array_Original.get(position).getApproverReview().equals("")) {
                holder.txt_status_review.setText("");
            } else if (Emat_List_Root_Array_Original.get(position).getApproverReview().equalsIgnoreCase("good")) {
                holder.txt_status_review.setText(getString(R.string.good));
                holder.txt_status_review.setTextColor(getResources().getColor(R.color.action_green));
            } else {
                holder.txt_status_review.setText(getString(R.string.bad));
                holder.txt_status_review.setTextColor(getResources().getColor(R.color.action_red));
            }
        }

        @Override
        public int getItemCount() {
            return Emat_List_Root_Array_Original.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txt_full_name, txt_area, txt_created_at, txt_status_approve, txt_status_review, txt_auditId;

            public MyViewHolder(View view) {
                super(view);
                txt_full_name = (TextView) view.findViewById(R.id.tvFullName);
                txt_area = (TextView) view.findViewById(R.id.txt_area);
                txt_created_at = (TextView) view.findViewById(R.id.tvCreatedAt);
                txt_status_approve = (TextView) view.findViewById(R.id.txt_status_approve);
                txt_status_review = (TextView) view.findViewById(R.id.txt_status_review);
                txt_auditId = (TextView)view.findViewById(R.id.txt_auditId);
            }
        }

        /**
         * Returning the position makes each position its own view type, so a holder is only reused
         * for the same position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    // Runs on a background thread, per the Filter contract, and reads only the
                    // shared list, so results never narrow an earlier filtered result.
                    String charString = charSequence.toString();
                    Log.v("header_bg", "Search Text is : " + charString);
                    List<Emat_Listing_Root_Model> result;
                    // An empty query returns the shared list object itself, not a copy.
                    if (charString.isEmpty()) {
                        result = StaticData.Emat_List_Root_Array;
                    } else {
                        List<Emat_Listing_Root_Model> filteredList = new ArrayList<>();
                        for (Emat_Listing_Root_Model model : StaticData.Emat_List_Root_Array) {
                            // Case-insensitive substring match on name or module name; for example
                            // the query "pump" keeps an entry named "Pump House" and one whose
                            // module is "Main Pump".
                            if (model.getName().toLowerCase().contains(charString.toLowerCase()) || model.getModuleName().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(model);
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
                    // Runs on the UI thread and replaces the shown list reference, then redraws
                    // every row from it.
                    Emat_List_Root_Array_Original = (ArrayList<Emat_Listing_Root_Model>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

    }
}
