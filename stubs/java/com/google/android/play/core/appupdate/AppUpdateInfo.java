// Stand-in for Play in-app updates (Play Core, served only by an app store), which cannot be had
// here: what the store knows about an update of this app.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {

    private final int mUpdateAvailability;

    AppUpdateInfo(int updateAvailability) {
        mUpdateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return mUpdateAvailability;
    }

    /**
     * Every update type is allowed once an update is available.
     */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return mUpdateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
