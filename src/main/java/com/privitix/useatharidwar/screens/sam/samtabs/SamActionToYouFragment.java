/*
 * Lists the SAM tasks assigned to the stored user, loading them through a typed Retrofit call. A
 * load runs when the view is created, when the detail screen returns RESULT_OK for request 101,
 * and when an event with mode 111 arrives. getSamActionToYou clears mList, requests the task list,
 * and on success replaces mList with the response data. setActionToYouData then feeds mList to
 * SamActionToYouAdapter or shows the empty layout. Tapping a row opens the detail screen with the
 * tapped model as a Parcelable extra.
 */
package com.privitix.useatharidwar.screens.sam.samtabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.base.BaseFragment;
import com.privitix.useatharidwar.model.BaseModel.BaseResponse;
import com.privitix.useatharidwar.model.SamActionToYouModel;
import com.privitix.useatharidwar.model.eventmodel.MessageEvent;
import com.privitix.useatharidwar.screens.sam.samdetails.SamActionToYouDetailsActivity;
import com.privitix.useatharidwar.utils.ApplicationClass;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SamActionToYouFragment extends BaseFragment {

    @BindView (R.id.ll_record)
    LinearLayout llRecord;
    @BindView (R.id.rvSamActionToYou)
    RecyclerView rvSamActionToYou;

    private Unbinder unbinder;
    private SamActionToYouAdapter mAdapter;
    /**
     * On each successful load this is replaced, not refilled, and it is handed to the adapter by
     * reference.
     */
    private ArrayList <SamActionToYouModel> mList = new ArrayList <>();

    @Nullable
    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate (R.layout.fragment_sam_action_to_you, container, false);
        unbinder = ButterKnife.bind (this, view);
        if (!EventBus.getDefault ().isRegistered (this))
            EventBus.getDefault ().register (this);

        rvSamActionToYou.setLayoutManager (new LinearLayoutManager (getContext ()));
        // The tapped model travels as a Parcelable extra, and request code 101 ties the detail
        // screen's result back to onActivityResult.
        mAdapter = new SamActionToYouAdapter (getContext (), pos -> {
            startActivityForResult (new Intent(getContext (),
                    SamActionToYouDetailsActivity.class).putExtra("EXTRA_ACTION_TO_YOU_SAM_DETAILS", (Parcelable) mAdapter.getList().get(pos)),
                    101);
        });
        rvSamActionToYou.setAdapter (mAdapter);

        getSamActionToYou ();
        return view;
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView ();
        if (EventBus.getDefault ().isRegistered (this))
            EventBus.getDefault ().unregister (this);
        unbinder.unbind ();
    }

    private void getSamActionToYou () {
        // Clearing first means that an "invalid" or "error" status, an unknown status, or a
        // transport failure ends with an empty list and the empty layout.
        mList.clear ();
        showLoading ();
        apiClient.getSamTaskList (ApplicationClass.preference.get_Authorization (), ApplicationClass.preference.get_user_id ()).enqueue (new Callback <BaseResponse <ArrayList <SamActionToYouModel>>> () {
            @Override
            public void onResponse (Call <BaseResponse <ArrayList <SamActionToYouModel>>> call, Response <BaseResponse <ArrayList <SamActionToYouModel>>> response) {
                handleApiError (response);
                // A non-success HTTP code or an empty body skips both the status switch and the
                // display update.
                if (response.isSuccessful () && response.body () != null) {
                    switch (response.body ().getStatus ()) {
                        case "success":
                            // A null payload becomes an empty list, so a success with no data
                            // shows the empty layout instead of failing.
                            mList = response.body ().getResponse () != null ? response.body ().getResponse () : new ArrayList <> ();
                            break;
                        case "invalid":
                            makeAlertForLogout(response.body().getMessage());
                            break;
                        case "error":
                            if (llRecord != null)
                                llRecord.setVisibility (View.VISIBLE);
                            break;
                    }
                    setActionToYouData ();
                }
            }

            @Override
            public void onFailure (Call <BaseResponse <ArrayList <SamActionToYouModel>>> call, Throwable t) {
                handleApiError (t);
                // Unlike MySamFragment, a failure also refreshes the display, which shows the
                // empty layout because mList was cleared before the request.
                setActionToYouData ();
            }
        });
    }

    /**
     * Shows the list if it has entries, else hides it and shows the empty view.
     */
    private void setActionToYouData () {
        // Callbacks can arrive after onDestroyView has cleared the bindings, so the method returns
        // early when the views are gone.
        if (llRecord == null || rvSamActionToYou == null)
            return;
        if (mList != null && !mList.isEmpty ()) {
            mAdapter.updateList (mList);
            mAdapter.notifyDataSetChanged ();
            llRecord.setVisibility (View.GONE);
            rvSamActionToYou.setVisibility (View.VISIBLE);
        } else {
            llRecord.setVisibility (View.VISIBLE);
            rvSamActionToYou.setVisibility (View.GONE);
        }
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult (requestCode, resultCode, data);
        // Only a RESULT_OK return from the screen opened with code 101 reloads; any other result
        // keeps the current list.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK){
            getSamActionToYou ();
        }
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent (MessageEvent event) {
        // Mode 111 is the same event MySamFragment reloads on, so a single post refreshes both
        // tabs while their views exist.
        if (event.getEventMode ().equals (111)){
            getSamActionToYou ();
        }
    }
}
