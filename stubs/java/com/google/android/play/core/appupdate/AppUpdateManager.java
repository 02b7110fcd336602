// Stand-in for Play in-app updates (Play Core, served only by an app store), which cannot be had
// here. There is no store, so it answers "no update available"; only a test, through
// AppUpdateManagerFactory.setUpdateAvailabilityForTest, can make it report one. The update flow
// then opens the app's store page for a result, where the real one opens the store's update screen.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {

    private final int mUpdateAvailability;

    AppUpdateManager(int updateAvailability) {
        mUpdateAvailability = updateAvailability;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(mUpdateAvailability));
    }

    /**
     * Returns false, starting nothing, when the info reports no available update.
     */
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity,
                                            int requestCode) throws IntentSender.SendIntentException {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
            return false;
        }
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())), requestCode);
        return true;
    }
}
