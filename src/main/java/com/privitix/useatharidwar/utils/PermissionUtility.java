package com.privitix.useatharidwar.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks a permission the photo pickers need; when it is missing it is requested and false is
 * returned, so the caller's tap does nothing until the user has allowed it and taps again.
 */
public class PermissionUtility {

    /**
     * These codes come back to the activity's onRequestPermissionsResult: 123 for the camera and
     * 124 for storage.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 123;
    private static final int REQUEST_STORAGE_PERMISSION = 124;

    public static boolean checkPermission(Activity activity) {
        return check(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
    }

    public static boolean checkStoragePermission(Activity activity) {
        return check(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
    }

    private static boolean check(Activity activity, String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // The whole group is asked for at once, so one prompt covers both storage
                // permissions even when only one is missing.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                // The answer arrives later, so false is returned even if the user then allows it.
                return false;
            }
        }
        return true;
    }
}
