// Stand-in for Play in-app updates (Play Core, served only by an app store), which cannot be had
// here: makes the update manager, which answers "no update available".
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateManagerFactory {

    private static volatile int sUpdateAvailability = UpdateAvailability.UPDATE_NOT_AVAILABLE;

    private AppUpdateManagerFactory() {
    }

    /**
     * The context is ignored here, unlike Play Core.
     */
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager(sUpdateAvailability);
    }

    /**
     * For tests only; the app never calls it. Sets what managers made from now on report, one of
     * the UpdateAvailability values. A test that sets it resets it to UPDATE_NOT_AVAILABLE.
     */
    public static void setUpdateAvailabilityForTest(int updateAvailability) {
        sUpdateAvailability = updateAvailability;
    }
}
