/*
 * Shows the home dashboard cards and sends each tap to the matching feature screen. After
 * inflation, initialization may add a top margin to the card grid on tall displays and wires one
 * click listener to all seven cards. It then asks the server which "ua" and "uc" modules the user
 * may access, stores their ids in preferences and shows those cards. The UA/UC card does not open
 * a screen directly: it first fetches the user's tab list and then opens the form screen with the
 * first tab's id.
 */
package com.privitix.useatharidwar.screens.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseFragment;
import com.privitix.useatharidwar.model.BaseModel.BaseResponse;
import com.privitix.useatharidwar.model.ModuleAccess.Module_Access;
import com.privitix.useatharidwar.model.more.AppTabList;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.screens.DashboardActivity;
import com.privitix.useatharidwar.screens.dca.DcaListingActivity;
import com.privitix.useatharidwar.screens.emat.EmatHomeScreenActivity;
import com.privitix.useatharidwar.screens.more.uaucform.UaUcFormHomeActivity;
import com.privitix.useatharidwar.screens.sam.SamActivity;
import com.privitix.useatharidwar.screens.smat.MainSmatActivity;
import com.privitix.useatharidwar.screens.ua.MyObservationActivity;
import com.privitix.useatharidwar.screens.uc.UcHomeScreenActivity;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Kept as a field so that initialization and the asynchronous response callbacks can still
     * look up views after onCreateView has returned.
     */
    private View rootview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.fragment_home, container, false);

        // This must run after inflation, because initialization reads rootview.
        initialization();


        return rootview;
    }


    @Override
    public void onResume() {
        // Clears the host's title each time the fragment becomes visible. The cast assumes the
        // host is always DashboardActivity.
        if (getActivity() != null) ((DashboardActivity) getActivity()).setTitle(null);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // One listener serves all seven cards, so each card is told apart by its view id.
        switch (v.getId()) {
            case R.id.mCardSmat:
                startActivity(new Intent(getActivity(), MainSmatActivity.class));
                break;
            case R.id.mCardEmat:
                startActivity(new Intent(getActivity(), EmatHomeScreenActivity.class));
                break;

            case R.id.mCardDca:
                startActivity(new Intent(getActivity(), DcaListingActivity.class));
                break;
            case R.id.mCardMod:
                startActivity(new Intent(getActivity(), SamActivity.class));
                break;

            case R.id.mCardUaUc:
                // Navigation waits for the tab list request, because the next screen needs a tab
                // id from the server.
                getAppTabList();

                break;
            case R.id.mCardUa:
                startActivity(new Intent(getActivity(), MyObservationActivity.class));
                break;

            case R.id.mCardUc:
                startActivity(new Intent(getActivity(), UcHomeScreenActivity.class));
                break;
        }
    }

    private void initialization() {
        LinearLayout linearLayout = rootview.findViewById(R.id.llView);


        if (getActivity() != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            // The default display's metrics give the display height in raw pixels, so the 1190
            // threshold below is in pixels and not in dp.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int height = metrics.heightPixels;

            // Converts 28dp to pixels for the current density; for example, a density of 3.0 gives
            // 84 px.
            int number = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
            // On tall screens push the card grid down with a 28dp top margin
            if (height > 1190) {
                // New params replace the layout's own params, so width and height also become
                // wrap_content, not just the top margin. For example, a 1280 px tall display gets
                // the margin, while a 1080 px display keeps the inflated params.
                LinearLayout.LayoutParams mLinearparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mLinearparams.setMargins(0, number, 0, 0);

                linearLayout.setLayoutParams(mLinearparams);
            }
        }

        CardView mCardSmat = rootview.findViewById(R.id.mCardSmat);
        CardView mCardDca = rootview.findViewById(R.id.mCardDca);
        CardView mCardEmat = rootview.findViewById(R.id.mCardEmat);
        CardView mCardMod = rootview.findViewById(R.id.mCardMod);
        CardView mCardUaUc = rootview.findViewById(R.id.mCardUaUc);
        CardView mCardUc = rootview.findViewById(R.id.mCardUc);
        // The click handler covers the Ua and Uc cards too, and getModuleVisiblity later sets them
        // VISIBLE when the server lists those modules.
        CardView mCardUa = rootview.findViewById(R.id.mCardUa);

        mCardSmat.setOnClickListener(this);
        mCardDca.setOnClickListener(this);
        mCardEmat.setOnClickListener(this);
        mCardMod.setOnClickListener(this);
        mCardUaUc.setOnClickListener(this);

        mCardUc.setOnClickListener(this);
        mCardUa.setOnClickListener(this);




        // Called last so that every listener is in place before the asynchronous response can
        // arrive.
        getModuleVisiblity();
    }


    public void getAppTabList() {
        // The progress dialog opened here is closed in updateList, which every callback path
        // reaches.
        StaticData.isProgressShow(getContext(), getResources().getString(R.string.please_wait));
        Call<BaseResponse<ArrayList<AppTabList>>> call = ApiClient.getApiClient().create(ApiInterface.class).GetAppTabList(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id());
        call.enqueue(new Callback<BaseResponse<ArrayList<AppTabList>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<AppTabList>>> call, Response<BaseResponse<ArrayList<AppTabList>>> response) {
                // Starts empty, so any non-success outcome passes an empty list: the dialog closes
                // and no screen opens.
                ArrayList<AppTabList> list = new ArrayList<>();
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        list = response.body().getResponse();

                    } else if (response.body().getStatus().equals("invalid")) {
                        // An "invalid" status passes the server's message to makeAlertForLogout
                        // instead of navigating.
                        makeAlertForLogout(response.body().getMessage());
                    } else {
                        Log.d("resp", " : " + response.body().getStatus());
                    }
                } else {
                    Log.d("ErrorBody", " : " + response.errorBody().toString());
                }

                updateList(list);
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<AppTabList>>> call, Throwable t) {
                // A network failure is handled like an empty result, so the dialog still closes.
                updateList(new ArrayList<>());
                Log.d("ErrorBody", " : " + t.getLocalizedMessage());
            }
        });
    }

    private void updateList(ArrayList<AppTabList> appTabLists) {
        // The dialog is dismissed before the list check, so it closes even when nothing opens.
        StaticData.isProgressCancle();
        // Only the first tab's id is used; a null or empty list leaves the user on this screen.
        if (appTabLists != null && !appTabLists.isEmpty())
            startActivity(new Intent(getContext(), UaUcFormHomeActivity.class).putExtra(StaticData.EXTRA_APP_TAB_ID, appTabLists.get(0).getAppTabId()));
    }

    private void getModuleVisiblity() {
        showLoading();
        // Uses the inherited apiClient with the stored authorization and user id; the result only
        // controls which cards are shown.
        apiClient.getUaUcApproverList(ApplicationClass.preference.get_Authorization(), ApplicationClass.preference.get_user_id()).enqueue(new Callback<BaseResponse<ArrayList<Module_Access>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<Module_Access>>> call, Response<BaseResponse<ArrayList<Module_Access>>> response) {

                // handleApiError runs before the success check, so it sees every response,
                // including unsuccessful ones.
                handleApiError(response);
                if (response.isSuccessful() && response.body() != null) {

                    // Only "success" and "invalid" are acted on; any other status changes nothing.
                    switch (response.body().getStatus()) {
                        case "success":
                            ArrayList<Module_Access> modules = (response.body().getResponse());
                            // Each matching entry overwrites the stored id, so if several "ua" (or
                            // "uc") entries arrive, the last one's id is the one that remains.
                            for (int i = 0; i < modules.size(); i++) {
                                if (modules.get(i).getUnsafeModuletype().equals("ua")) {
                                    ApplicationClass.preference.store_ua_id(modules.get(i).getUnsafeModuleId());
                                    // Looked up through rootview because this runs in a callback
                                    // after initialization has finished.
                                    rootview.findViewById(R.id.mCardUa).setVisibility(View.VISIBLE);
                                }
                                if (modules.get(i).getUnsafeModuletype().equals("uc")) {
                                    ApplicationClass.preference.store_uc_id(modules.get(i).getUnsafeModuleId());
                                    rootview.findViewById(R.id.mCardUc).setVisibility(View.VISIBLE);
                                }

                            }
                            break;
                        case "invalid":
                            makeAlertForLogout(response.body().getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<Module_Access>>> call, Throwable t) {
                handleApiError(t);

            }
        });

    }
}
