package com.privitix.useatharidwar.base;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.privitix.useatharidwar.R;
import com.privitix.useatharidwar.retrofithelper.APIError;
import com.privitix.useatharidwar.retrofithelper.ApiClient;
import com.privitix.useatharidwar.retrofithelper.ApiInterface;
import com.privitix.useatharidwar.utils.ApplicationClass;
import com.privitix.useatharidwar.utils.NetworkUtils;
import com.privitix.useatharidwar.utils.StaticData;

import java.io.IOException;

import retrofit2.Response;

/**
 * Common base of the fragments, doing what BaseActivity does for screens. A reply can arrive
 * after the fragment has left its activity; messages are then dropped.
 */
public class BaseFragment extends Fragment {

    /**
     * Built at construction, before the fragment is attached.
     */
    protected ApiInterface apiClient = ApiClient.getApiClient().create(ApiInterface.class);

    public void showLoading() {
        // getActivity is null once the fragment has left its activity. No dialog is shown then.
        if (getActivity() != null)
            StaticData.isProgressShow(getActivity(), getString(R.string.please_wait));
    }

    /**
     * Needs no context, so it still closes a dialog opened earlier after the fragment has
     * detached.
     */
    public void hideLoading() {
        StaticData.isProgressCancle();
    }

    public void showToast(String message) {
        // Null after detach, and the message is then dropped.
        Context context = getContext();
        if (context != null)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks before logging out; "Ok" tells the server and goes back to the login screen.
     */
    public void makeAlertForLogout(String message) {
        if (getActivity() == null)
            return;
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok", (dialog, which) -> {
                    // Checked again at click time because the fragment can detach while the dialog
                    // is open.
                    if (getActivity() != null)
                        StaticData.Logout_Api(getActivity(), ApplicationClass.preference.get_user_id(),
                                ApplicationClass.preference.get_Gcmdevice_token(), "Android");
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Called with every response: closes the progress dialog and, for an HTTP error, shows the
     * message of the error body.
     */
    public void handleApiError(Response<?> response) {
        hideLoading();
        // This returns before getString, which throws IllegalStateException when the fragment is
        // not attached. The loading dialog is still closed first.
        if (response.isSuccessful() || getContext() == null)
            return;
        String message = getString(R.string.something_wrong);
        try {
            APIError error = ApiClient.getConverter().convert(response.errorBody());
            if (error != null && error.getMessage() != null && !error.getMessage().isEmpty())
                message = error.getMessage();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        showToast(message);
    }

    /**
     * Called when a call failed: closes the progress dialog and says why.
     */
    public void handleApiError(Throwable t) {
        hideLoading();
        // Same guard. getString and the network check both need an attached context.
        if (getContext() == null)
            return;
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            showToast(getString(R.string.network_not_available));
            return;
        }
        if (t != null) {
            t.printStackTrace();
            if (t.getMessage() != null) {
                showToast(t.getMessage());
                return;
            }
        }
        showToast(getString(R.string.something_wrong));
    }
}
