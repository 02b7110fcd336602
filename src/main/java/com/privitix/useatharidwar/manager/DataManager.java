/*
 * Holds the user, approver and safety lists fetched from the server in one process-wide instance,
 * and copies the same lists into StaticData's static fields. getUserListing starts an asynchronous
 * Retrofit request built from the stored authorization and user id. Only a "success" status fills
 * the fields; "invalid", "error", HTTP failures and transport failures show a Toast instead. The
 * getters read whatever the last successful callback stored, so the plain ones return null until
 * that callback has run, while the line-manager and safety getters build a new list with a prompt
 * entry at its head.
 */
package com.privitix.useatharidwar.manager;

import android.content.Context;
import android.widget.Toast;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.model.BaseModel.BaseResponse;
import com.privitix.useatharidwar.model.UserApproverReviewerListModel;
import com.privitix.useatharidwar.model.UserListModel;
import com.privitix.useatharidwar.retrofithelper.APIError;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.StaticData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataManager {
    /**
     * Created lazily by getInstance and shared by every caller afterwards.
     */
    private static DataManager instance;
    /**
     * Each list field stays null until a response with status "success" arrives, and is replaced
     * wholesale on every later success.
     */
    private List<UserListModel> userList;
    private List<UserListModel> approverList;
    private List<UserListModel> lineManagerList;
    private List<UserListModel> safetyList;
    private List<UserListModel> smatSaftyList;

    /**
     * Private so getInstance is the only way to obtain an instance.
     */
    private DataManager() {}

    /**
     * The first call creates the instance and every later call returns that same object.
     */
    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    /**
     * Returns at once; the lists are filled later inside onResponse, so reading the getters right
     * after this call still sees the old values or null. The context is used only to show Toasts
     * and load string resources.
     */
    public void getUserListing(final Context context) {
        final ApiInterface mApiInterfacel = ApiClient.getApiClient().create(ApiInterface.class);
        Call<BaseResponse<UserApproverReviewerListModel>> call = mApiInterfacel.getUserApproverReviewerList(ApplicationClass.preference.get_Authorization(),
                ApplicationClass.preference.get_user_id(),"");
        call.enqueue(new Callback<BaseResponse<UserApproverReviewerListModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<UserApproverReviewerListModel>> call, Response<BaseResponse<UserApproverReviewerListModel>> response) {
                // Non-2xx codes go to the else branch, which tries to parse the error body instead
                // of the normal body.
                if (response.isSuccessful()) {
                    // A 2xx reply with a null body falls through silently and leaves every stored
                    // list unchanged.
                    if (response.body() != null) {
                        // Switching on a String throws NullPointerException if the status is null,
                        // and any status other than the three cases is ignored.
                        switch (response.body().getStatus()) {
                            case "success":
                                userList = response.body().getResponse().getUserList();
                                StaticData.UserList = response.body().getResponse().getUserList();

                                approverList = response.body().getResponse().getApproverList();
                                StaticData.ApproverList = response.body().getResponse().getApproverList();

                                // Prompt entry with id and role "0", inserted at index 0 so
                                // position 0 of StaticData.LineManagerList is a prompt rather than
                                // a real approver.
                                UserListModel model = new UserListModel();
                                model.setName("Select Line Manager");
                                model.setUserId("0");
                                model.setUserRole("0");

                                lineManagerList = response.body().getResponse().getApproverList();

                                StaticData.LineManagerList = response.body().getResponse().getApproverList();
                                // Inserting at index 0 shifts every approver up by one, so a
                                // response with 4 approvers reads back as 5 entries here; the list
                                // from the response must allow insertion.
                                StaticData.LineManagerList.add(0, model);

                                StaticData.SaftyList = response.body().getResponse().getSafetyList();

                                safetyList = response.body().getResponse().getSafetyList();

                                // Same prompt pattern as above, this time for the safety list.
                                UserListModel model1 = new UserListModel();
                                model1.setName("Select Safety Business Partner");
                                model1.setUserId("0");
                                model1.setUserRole("0");

                                smatSaftyList = response.body().getResponse().getSafetyList();

                                StaticData.SmatSaftyList = response.body().getResponse().getSafetyList();
                                // With 3 safety entries in the response, StaticData.SmatSaftyList
                                // reads back with 4 entries and the prompt first.
                                StaticData.SmatSaftyList.add(0, model1);

                                break;
                            // Both "invalid" and "error" only show the server's message; the
                            // stored lists keep their previous values.
                            case "invalid":
                                Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                break;
                            case "error":
                                Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                break;

                        }
                    }
                } else {
                    try {
                        // Converts the error body into APIError; a null result or an IOException
                        // falls back to the generic something_wrong string.
                        APIError error = ApiClient.getConverter().convert(response.errorBody());
                        if (error != null)
                            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(context, context.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        Toast.makeText(context, context.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UserApproverReviewerListModel>> call, Throwable t) {
                // Checking connectivity first means an offline device shows the network message
                // rather than the exception text.
                if (!StaticData.isNetworkConnected(context)) {
                    Toast.makeText(context, context.getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Prefers the throwable's own message and uses the generic string when the
                // throwable or its message is null.
                if (t != null) {
                    t.printStackTrace();
                    if (t.getMessage() != null) {
                        Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(context, context.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(context, context.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns the stored reference itself, which is null before the first successful fetch.
     */
    public List<UserListModel> getUserList() {
        return userList;
    }

    /**
     * Same as getUserList: the stored reference, null until a successful fetch.
     */
    public List<UserListModel> getApproverList() {
        return approverList;
    }

    /**
     * Each call returns a copy of the shared list with one more "Select Line Manager" entry at
     * index 0; the shared list is left as it is. Throws NullPointerException if called before a
     * successful fetch.
     */
    public List<UserListModel> getLineManagerList() {

        // A fresh prompt object is built on each call, so two returned lists never share their
        // first entry.
        UserListModel model = new UserListModel();
        model.setName("Select Line Manager");
        model.setUserId("0");
        model.setUserRole("0");

        List<UserListModel> list = new ArrayList<>(lineManagerList);
        list.add(0, model);

        return list;
    }

    /**
     * Returns the stored reference without adding a prompt entry, unlike getSmatSaftyList.
     */
    public List<UserListModel> getSafetyList() {
        return safetyList;
    }

    /**
     * Each call returns a copy of the shared list with one more "Select Safety Business Partner"
     * entry at index 0; the shared list is left as it is. Throws NullPointerException if called
     * before a successful fetch.
     */
    public List<UserListModel> getSmatSaftyList() {

        UserListModel model1 = new UserListModel();
        model1.setName("Select Safety Business Partner");
        model1.setUserId("0");
        model1.setUserRole("0");

        // With 3 stored entries the returned list has 4, index 0 being the prompt made just above.
        List<UserListModel> list = new ArrayList<>(smatSaftyList);
        list.add(0, model1);

        return list;
    }
}
