/*
 * Each group has a check, which is true only when every permission in its array is already
 * granted. Each group also has a request, which asks for the whole array under the caller's
 * request code. Requesting is asynchronous: the answer comes later in the activity's callback with
 * that same code, so a different code per group tells the answers apart.
 */
package com.obdevex.xianriversysmanager.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission groups. The results arrive in the activity's onRequestPermissionsResult in
 * the order listed here.
 */
public class PermissionUtils {
    private static final String[] LOCA = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /** Camera first, then the two storage permissions. */
    private static final String[] CAMER_STOR = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private static final String[] CALL_PHONE = {Manifest.permission.CALL_PHONE};

    /**
     * Stops at the first permission not granted; every array here has at least one entry, so true
     * means each one was checked.
     */
    private static boolean granted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkLocaPermissions(Activity activity) {
        return granted(activity, LOCA);
    }

    /**
     * Members already granted come back granted without a prompt; the user sees dialogs only for
     * the rest.
     */
    public static void requestLocaPermissions(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, LOCA, requestCode);
    }

    public static boolean checkCamerStorPermissions(Activity activity) {
        return granted(activity, CAMER_STOR);
    }

    public static void requestCamerStorPermissions(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, CAMER_STOR, requestCode);
    }

    public static boolean checkCameraPermissions(Activity activity) {
        return granted(activity, CAMERA);
    }

    /**
     * Asks for the camera alone, for screens that need no storage access.
     */
    public static void requestCameraPermissions(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, CAMERA, requestCode);
    }

    public static boolean checkCallPhonePermissions(Activity activity) {
        return granted(activity, CALL_PHONE);
    }

    public static void requestCallPhonePermissions(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, CALL_PHONE, requestCode);
    }
}
