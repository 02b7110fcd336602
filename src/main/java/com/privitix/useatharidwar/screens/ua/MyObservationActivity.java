/*
 * Shows the user's audit entries fetched from the server, lets the user narrow them with a text
 * search and open one in UaDetails, and starts a new entry by scanning a location QR code. Each
 * onResume clears the shared StaticData.Uc_Audit_List_Array and refetches. A successful load
 * stores the same list object in both that shared field and ActionList_Array_Original. The adapter
 * reads only ActionList_Array_Original, which the filter replaces with subsets of the shared list.
 * The add button checks camera permission, opens the scanner for a result, reads location_id from
 * the scanned JSON, looks it up on the server and opens UaAddNewActivity with the location
 * details.
 */
package com.privitix.useatharidwar.screens.ua;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseActivity;
import com.privitix.useatharidwar.model.CommonResponse;
import com.privitix.useatharidwar.model.QrResponse.Qr_Response;
import com.privitix.useatharidwar.model.UC_UA_Module.List_Model;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;
import com.privitix.useatharidwar.utils.scan_qrcode.ScanQRCodeActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyObservationActivity extends BaseActivity {

    private RecyclerView recycler_view_smat_list;
    private EditText mEditSearch;
    private My_Observation_adapter action_adapter;
    /**
     * The list the adapter displays: it starts empty, is replaced by the server list on each
     * successful load, and is replaced by filter results while the user searches.
     */
    private List<List_Model> ActionList_Array_Original = new ArrayList<>();
    /**
     * Empty-state view, shown when the load fails, returns no body, returns a non-success status
     * or returns zero entries.
     */
    private LinearLayout ll_record;
    @BindView(R.id.ivHome)
    AppCompatImageView ivHome;
    @BindView(R.id.ivAdd)
    AppCompatImageView ivAdd;
    @BindView(R.id.hintLayout)
    ConstraintLayout hintLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_observation);

        ButterKnife.bind(this);
        initialization();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_view_smat_list.setLayoutManager(layoutManager);

        // The hint overlay stays visible until it has been tapped once, because that tap stores
        // "1" in the preference read here.
        if (ApplicationClass.preference.get_HINT_UA().equals("")) {
            hintLayout.setVisibility(View.VISIBLE);
        } else {
            hintLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // After a successful load this shared list can be the very object the adapter shows, so
        // clearing it also empties the rows before notifyDataSetChanged, and the filter has
        // nothing to search until the refetch returns.
        StaticData.Uc_Audit_List_Array.clear();
        if (action_adapter != null) {
            action_adapter.notifyDataSetChanged();
        }
        // Hidden before the request so an empty state from an earlier load does not linger; the
        // callbacks show it again if nothing usable comes back.
        ll_record.setVisibility(View.GONE);
        MyObservation_List_Api();
    }

    private void initialization() {
        recycler_view_smat_list =  findViewById(R.id.recycler_view_smat_list);
        // Row clicks come from this touch listener rather than from listeners on the adapter's
        // item views.
        recycler_view_smat_list.addOnItemTouchListener(new RecyclerTouchListener(this, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(MyObservationActivity.this, UaDetails.class);
                // The position indexes the list the adapter shows, which may be filtered.
                intent.putExtra("audit_id", ActionList_Array_Original.get(position).getUnsafeAuditId());
                startActivity(intent);
                // Clearing the search text fires onTextChanged, which runs the filter with an
                // empty query and restores the full list for when the user comes back.
                mEditSearch.setText("");
            }
        }));

        ll_record =  findViewById(R.id.ll_record);
        mEditSearch =  findViewById(R.id.mEditSearch);

        mEditSearch.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is skipped until a load has produced both a non-empty shared list and
                // an adapter.
                if (StaticData.Uc_Audit_List_Array.size() > 0 &&
                        action_adapter != null) {
                    // For example, typing "ra" keeps the entries whose auditor or area owner name
                    // contains "ra" in any letter case.
                    action_adapter.getFilter().filter(mEditSearch.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }


    private void MyObservation_List_Api() {

        ApiInterface apiService = ApiClient.getApiClient().create(ApiInterface.class);
        // The progress dialog is cancelled first in both callbacks, whatever the outcome.
        StaticData.isProgressShow(this, getResources().getString(R.string.please_wait));

        Call<CommonResponse<ArrayList<List_Model>>> call = apiService.getModelAuditList(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id(), ApplicationClass.preference.get_ua_id());
        call.enqueue(new Callback<CommonResponse<ArrayList<List_Model>>>() {
            @Override
            public void onResponse(Call<CommonResponse<ArrayList<List_Model>>> call, Response<CommonResponse<ArrayList<List_Model>>> response) {
                StaticData.isProgressCancle();

                // Retrofit leaves the body null for a non-2xx response, so an HTTP error also ends
                // in the empty-state view.
                if (response.body() == null) {
                    ll_record.setVisibility(View.VISIBLE);
                } else {
                    if (response.body().getStatus().equals("success")) {
                        // The freshly loaded list replaces whatever the filter last left in this
                        // field.
                        ActionList_Array_Original = response.body().getResponse();
                        if (ActionList_Array_Original.size() == 0) {
                            ll_record.setVisibility(View.VISIBLE);
                        } else {
                            // Both fields now reference one list, which the filter uses as its
                            // unfiltered source.
                            StaticData.Uc_Audit_List_Array = ActionList_Array_Original;
                            action_adapter = new My_Observation_adapter();
                            recycler_view_smat_list.setAdapter(action_adapter);
                        }
                    } else {
                        ll_record.setVisibility(View.VISIBLE);
                        // Only the "invalid" status leads to the logout prompt; other non-success
                        // statuses just show the empty view.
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

    @OnClick({R.id.ivHome, R.id.ivAdd, R.id.hintLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivHome:
                // Leaves the screen the same way the back button would.
                super.onBackPressed();

                break;
            case R.id.ivAdd:
                navigateToScan();
                break;
            case R.id.hintLayout:

                hintLayout.setVisibility(View.GONE);
                // Persisting "1" keeps the hint hidden on later launches, as checked in onCreate.
                ApplicationClass.preference.store_HINT_UA("1");


                break;
        }

    }


    public class My_Observation_adapter extends RecyclerView.Adapter<My_Observation_adapter.MyViewHolder> implements Filterable {

        /**
         * Returning the position as the view type gives every row its own type, so RecyclerView
         * reuses a holder only for the same position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public My_Observation_adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ua_uc, parent, false);


            return new My_Observation_adapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(My_Observation_adapter.MyViewHolder holder, final int position) {

            // Empty values are skipped, which leaves the text view as it was inflated from the
            // layout.
            if (!ActionList_Array_Original.get(position).getCreatedAt().isEmpty()) {
                // The stored creation timestamp is reformatted by StaticData.parseDateToddMMyyyy
                // before display.
                holder.txt_created_at.setText(StaticData.parseDateToddMMyyyy(ActionList_Array_Original.get(position).getCreatedAt()));
            }
            if (!ActionList_Array_Original.get(position).getAuditedBy().isEmpty()) {
                holder.txt_full_name.setText(ActionList_Array_Original.get(position).getAuditedBy());
            }




        }

        @Override
        public int getItemCount() {
            return ActionList_Array_Original.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            /**
             * Only the name and date views are filled in by onBindViewHolder.
             */
            TextView txt_full_name, txt_created_at, txt_status_approve, txt_status_review;

            public MyViewHolder(View itemView) {
                super(itemView);

                txt_full_name =itemView.findViewById(R.id.tvFullName);
                txt_created_at =itemView.findViewById(R.id.tvCreatedAt);
                txt_status_approve =itemView.findViewById(R.id.txt_status_approve);
                txt_status_review =itemView.findViewById(R.id.txt_status_review);


            }
        }
        @Override
        public Filter getFilter() {
            // A new Filter is built on each call; Filter runs performFiltering on a worker thread
            // and then publishResults on the UI thread.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {

                    String filter = charSequence.toString();
                    List<List_Model> resultList;

                    // An empty query restores the shared list object itself, not a copy.
                    if (filter.isEmpty()) {

                        resultList = StaticData.Uc_Audit_List_Array;

                    } else {
                        ArrayList<List_Model> filteredList = new ArrayList<>();
                        for (List_Model contact : StaticData.Uc_Audit_List_Array) {
                            // Both the query and the two names are lowercased, so matching is a
                            // case-insensitive substring test: "Sh" matches an auditor named
                            // "Ramesh".
                            if (  (contact.getAuditedBy().toLowerCase().contains(filter.toLowerCase()))  ||
                                    (contact.getAreaOwnerName().toLowerCase().contains(filter.toLowerCase()))) {
                                filteredList.add(contact);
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
                    // The field is assigned only here on the UI thread, just before the adapter
                    // refresh.
                    ActionList_Array_Original = (ArrayList<List_Model>) filterResults.values;
                    My_Observation_adapter.this.notifyDataSetChanged();
                }
            };
        }
    }

    /**
     * Receives the tapped row view and its adapter position from RecyclerTouchListener.
     */
    public interface ClickListener {
        void onClick(View view, int position);
    }

    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final ClickListener clickListener) {
            this.clickListener = clickListener;
            // The detector reports true only for a single tap that ends with the finger lifting,
            // so scrolls and long presses are not treated as clicks.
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
            // Returning false never claims the gesture, so the RecyclerView still scrolls and its
            // children still receive touches.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }



//    UA QR SCAN




    //region QrCode
    private void navigateToScan() {
        String[] permissions = {Manifest.permission.CAMERA};

        // Runtime permission checks exist from API 23 on; below that the install-time grant
        // applies, so the scanner opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean _permissionsEnabled = arePermissionsEnabled(permissions);
            if (!_permissionsEnabled) {
                requestMultiplePermissions(permissions);
            } else {
                navigateToScanQRCodeScreen();
            }
        } else {
            navigateToScanQRCodeScreen();
        }
    }

    private void navigateToScanQRCodeScreen() {
        Intent intent = new Intent(this, ScanQRCodeActivity.class);
        // Request code 1001 is matched in onActivityResult; the same number is also used for the
        // permission request.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                if (data == null)
                    return;
                // The scanner returns its text under EXTRA_SCANNED_TEXT; it must be JSON carrying
                // location_id, so {"location_id":"12"} leads to getQrScanData("12").
                String scannedText = data.getStringExtra("EXTRA_SCANNED_TEXT");
                Log.d("abc", "asset_id_sub_no : " + scannedText);

                if (TextUtils.isEmpty(scannedText)) return;
                try {
                    JSONObject jsonObject = new JSONObject(scannedText);


                    getQrScanData(jsonObject.getString("location_id"));
                } catch (JSONException e) {
                    // Text that is not JSON, or that lacks location_id, ends here: the scan is
                    // dropped after the stack trace is printed.
                    e.printStackTrace();
                }
            }
        }
    }

    private void getQrScanData(String location_id) {
        showLoading();
        apiClient.getQrResponse(ApplicationClass.preference.get_Authorization() ,ApplicationClass.preference.get_user_id(), location_id).enqueue(
                new Callback<CommonResponse<Qr_Response>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<Qr_Response>> call,
                                           Response<CommonResponse<Qr_Response>> response) {
                        // handleApiError receives every response before the body is examined here.
                        handleApiError(response);
                        if (response.isSuccessful() && response.body() != null) {

                            if (response.body().getStatus().equals("success")) {
                                Qr_Response  getResponse = response.body().getResponse();
                                // A success status with an empty location name is treated as an
                                // unrecognised code and only shows a dialog.
                                if (TextUtils.isEmpty(getResponse.getLocationName())) {
                                    getDisplayMessage("Invalid QR Code.");
                                } else {
                                    String locationId = getResponse.getLocationId();
                                    String locationName = getResponse.getLocationName();
                                    String locationOwnerName = getResponse.getLocationOwnerName();
                                    String locationOwner = getResponse.getLocationOwner();

                                    // The four location fields are passed to UaAddNewActivity
                                    // through its getStartIntent factory.
                                    startActivity(UaAddNewActivity.getStartIntent(MyObservationActivity.this, locationId, locationName,locationOwnerName,locationOwner));
                                }

                            } else if (response.body().getStatus().equals("invalid")) {
                                // An "invalid" status gets the same logout prompt as in the list
                                // load.
                                makeAlertForLogout(response.body().getMessage());
                            } else {
                                response.body().getStatus().equals("error");
                            }

                           }
                        }

                    @Override
                    public void onFailure(Call<CommonResponse<Qr_Response>> call, Throwable t) {
                        handleApiError(t);
                    }

        }
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1001 is the request code passed by requestMultiplePermissions.
        if (requestCode == 1001) {
            boolean allow = true;
            // Any denied permission blocks the scanner; an empty grantResults array leaves allow
            // true.
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED)
                    allow = false;
            }

            if (allow)
                navigateToScanQRCodeScreen();
        }
    }

    @Override
    protected boolean arePermissionsEnabled(String[] permission) {
        // Returns true only when every listed permission is granted; an empty array also yields
        // true.
        for (String s : permission) {
            if (checkSelfPermission(s) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    @Override
    protected void requestMultiplePermissions(String[] permissions) {
        // Only permissions not yet granted are requested, under request code 1001.
        List<String> remainingPermissions = new ArrayList<>();
        for (String s : permissions) {
            if (checkSelfPermission(s) != PackageManager.PERMISSION_GRANTED) {
                remainingPermissions.add(s);
            }
        }
        requestPermissions(remainingPermissions.toArray(new String[remainingPermissions.size()]), 1001);
    }


    private void getDisplayMessage(String ms){
        // Shows the message with a single button that only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage(ms)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }

                })

                .show();
    }

    //endregion







}
