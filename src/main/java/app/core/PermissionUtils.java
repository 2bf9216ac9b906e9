/*
 * Wraps PermissionCompat so that several permissions can be requested under one request code, and
 * reports whether all of them are granted.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import permission.PermissionCompat;

public class PermissionUtils {

    public static void requestPermissions(Activity activity, int requestCode, String ...permissions) {
        PermissionCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static boolean hasPermissions(Context context, String ...permissions) {
        // The loop stops at the first permission not granted, and an empty list returns true.
        for(String p : permissions) {
            if (PermissionCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
