package com.privitix.useatharidwar.screens.more.uaucform;

import android.app.Activity;
import android.content.Intent;

import com.privitix.useatharidwar.model.BaseModel.BaseResponse;
import com.privitix.useatharidwar.model.more.AppTabAuditListResp;
import com.privitix.useatharidwar.utils.StaticData;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * "Action to you" tab of one app tab: the UA/UC audits waiting for this user's action
 * (apptab/audit/action/list). A row opens ActionToYouDetailsActivity; the list reloads when it
 * returns RESULT_OK.
 */
public class ActionToYouUaUcFragment extends ActionByYouUaUcFragment {

    @Override
    protected void onRowClick(int pos) {
        // The whole row is passed as an extra. Request code 101 must match the check in
        // onActivityResult.
        startActivityForResult(new Intent(getContext(), ActionToYouDetailsActivity.class)
                .putExtra(StaticData.EXTRA_APP_TAB_LIST_DATA, mAdapter.getList().get(pos)), 101);
    }

    @Override
    protected Call<BaseResponse<ArrayList<AppTabAuditListResp>>> listCall(String authorization, String userId) {
        return apiClient.getAppTabAuditActionList(authorization, userId, appTabId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as going back without submitting, keeps the list as it is.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK)
            getData();
    }
}
