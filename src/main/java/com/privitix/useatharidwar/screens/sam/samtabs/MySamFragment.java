/*
 * Shows the SAM records for the stored user id in a list. The list is fetched when the view is
 * created and again whenever an event with mode 111 arrives. getSamListData sends the request with
 * the stored authorization, reads the raw response body into a string, and parses it by hand into
 * SamList objects in the shared mList. setMySamData then hands mList to SamListAdapter and
 * switches between the list and the empty-record layout. Tapping a row opens the detail screen
 * with that row's sam id. EventBus registration and the view bindings last from onCreateView to
 * onDestroyView.
 */
package com.privitix.useatharidwar.screens.sam.samtabs;

import android.content.Intent;
import android.os.Bundle;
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
import com.privitix.useatharidwar.model.SamList;
import com.privitix.useatharidwar.model.eventmodel.MessageEvent;
import com.privitix.useatharidwar.screens.sam.samdetails.MySamDetailActivity;
import com.privitix.useatharidwar.utils.ApplicationClass;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MySamFragment extends BaseFragment {
	@BindView (R.id.ll_record)
	LinearLayout llRecord;
	@BindView (R.id.rvSam)
	RecyclerView rvSam;

	private Unbinder unbinder;
	private SamListAdapter mAdapter;
	/**
	 * Kept across reloads. After the first updateList the adapter holds this same instance, so
	 * clearing it here also empties what the adapter reads.
	 */
	private ArrayList <SamList> mList = new ArrayList <>();

	@Nullable
	@Override
	public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
							  @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate (R.layout.fragment_my_sam, container, false);
		unbinder = ButterKnife.bind (this, view);
		// The guard avoids a second registration if the fragment is still registered when the view
		// is recreated; registration is what lets onEvent trigger reloads.
		if (!EventBus.getDefault ().isRegistered (this))
			EventBus.getDefault ().register (this);

		rvSam.setLayoutManager (new LinearLayoutManager (getContext ()));
		// The click looks the record up in the adapter's current list, so the position indexes the
		// same list the adapter is displaying.
		mAdapter = new SamListAdapter (getContext(), position -> {
			startActivity (
					new Intent (getContext (), MySamDetailActivity.class)
							.putExtra ("EXTRA_MY_SAM_ID", mAdapter.getList ().get (position).getSamId ())
			);
		});
		rvSam.setAdapter (mAdapter);
		// The first load starts after the adapter is attached, so setMySamData always has an
		// adapter to update.
		getSamListData();
		return view;
	}

	@Override
	public void onDestroyView () {
		super.onDestroyView ();
		// This pairs with the registration in onCreateView, so no event can start a reload once
		// the views are unbound.
		if (EventBus.getDefault ().isRegistered (this))
			EventBus.getDefault ().unregister (this);
		// After unbinding, llRecord and rvSam are null, which the check in onResponse relies on.
		unbinder.unbind ();
	}

	/**
	 * The request runs asynchronously, and its callback may arrive after the view is gone, which
	 * is why the callback checks the bound views first.
	 */
	private void getSamListData() {
		showLoading ();
		apiClient.Get_Sam_List (ApplicationClass.preference.get_Authorization (), ApplicationClass.preference.get_user_id ()).enqueue (new Callback <ResponseBody> () {
			@Override
			public void onResponse (Call <ResponseBody> call, Response <ResponseBody> response) {
				// This is called for every response, including those that return early below.
				handleApiError (response);
				// Unsuccessful responses carry no body to read, and a destroyed view has no
				// bound views to update
				if (response.body () == null || llRecord == null)
					return;
				StringBuilder stringBuilder = new StringBuilder();
				// The body is read line by line and joined without separators, so line breaks
				// between JSON tokens are dropped; JSONObject parses the joined text the same way.
				BufferedReader bufferedReader = new BufferedReader (new InputStreamReader(response.body().byteStream()));
				String line;
				try {
					while ((line = bufferedReader.readLine()) != null)
						stringBuilder.append(line);
				} catch (IOException e) {
					// A read error only logs, and keeps whatever text was read so far for the
					// parse below.
					e.printStackTrace();
				}
				String jsonString = stringBuilder.toString();
				try {
					JSONObject jsonObject = new JSONObject(jsonString);
					// The status field selects the branch. "success" rebuilds mList from the Root
					// array, "invalid" shows the logout prompt with the server message, and
					// "error" empties the list. Any other status leaves mList unchanged, and a
					// missing status throws JSONException.
					if (jsonObject.getString ("status").equals ("success")) {
						// Cleared on success and on error, so "invalid" keeps the previous
						// entries in mList.
						mList.clear ();
						JSONArray optJSONArray = jsonObject.getJSONArray ("Root");
						// Each array element becomes one SamList. getString throws on a missing
						// key, which ends the loop and leaves the entries added so far in mList
						// for display.
						for (int i = 0; i < optJSONArray.length (); i++) {
							JSONObject jsonObject1 = optJSONArray.getJSONObject (i);
							SamList samList = new SamList ();
							samList.setSamId (jsonObject1.getString ("sam_id"));
							samList.setUserId (jsonObject1.getString ("user_id"));
							samList.setAppId (jsonObject1.getString ("app_id"));
							samList.setDate (jsonObject1.getString ("date"));
							samList.setLocation (jsonObject1.getString ("location"));
							samList.setStartTime (jsonObject1.getString ("start_time"));
							samList.setEndTime (jsonObject1.getString ("end_time"));
							samList.setSamLeader (jsonObject1.getString ("sam_leader"));
							samList.setGroupMembers (jsonObject1.getString ("group_members"));
							samList.setSamTopic (jsonObject1.getString ("sam_topic"));
							samList.setQuestion (jsonObject1.getString ("question"));
							samList.setProblemFact (jsonObject1.getString ("problem_fact"));
							samList.setBrainstorming (jsonObject1.getString ("brainstorming"));
							samList.setActionPlan (jsonObject1.getString ("action_plan"));
							samList.setApproveStatus (jsonObject1.getString ("approve_status"));
							samList.setCreatedAt (jsonObject1.getString ("created_at"));
							mList.add (samList);
						}

					} else if (jsonObject.getString ("status").equals ("invalid")) {
						makeAlertForLogout (jsonObject.getString ("message"));
					} else if (jsonObject.getString ("status").equals ("error")) {
						mList.clear ();
						llRecord.setVisibility (View.VISIBLE);
					}
				} catch (JSONException e) {
					// A parse failure is only logged; setMySamData still runs and shows whatever
					// mList holds.
					e.printStackTrace();
				}
				setMySamData();
			}

			@Override
			public void onFailure (Call <ResponseBody> call, Throwable t) {
				// On a transport failure only the error handler runs, so the list and the empty
				// layout keep their previous state.
				handleApiError(t);
			}
		});
	}

	/**
	 * This is reached only after onResponse confirmed llRecord is bound. For example, a success
	 * with two records shows the list and hides the empty layout; after "error" mList is empty, so
	 * the empty layout shows and the list is hidden.
	 */
	private void setMySamData () {
		if (mList != null && !mList.isEmpty ()) {
			mAdapter.updateList (mList);
			mAdapter.notifyDataSetChanged ();
			llRecord.setVisibility (View.GONE);
			rvSam.setVisibility (View.VISIBLE);
		} else {
			llRecord.setVisibility (View.VISIBLE);
			rvSam.setVisibility (View.GONE);
		}
	}

	@Subscribe (threadMode = ThreadMode.MAIN)
	public void onEvent (MessageEvent event) {
		// Mode 111 repeats the same load as onCreateView; other modes are ignored.
		if (event.getEventMode ().equals (111)){
			getSamListData ();
		}
	}
}
