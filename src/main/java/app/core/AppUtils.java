/*
 * Reads the installed package's version name through PackageManager and returns "NAN" when the
 * lookup throws.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class AppUtils {

    /**
     * 获取应用版本名
     */
    public static String getVersionName(Context context) {

        // "NAN" is returned only when the lookup fails; a successful lookup returns versionName as
        // the package reports it, which may be null if none is declared.
        String versionName = "NAN";
        PackageManager pmanager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pmanager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            // The failure is logged and swallowed, so callers never see an exception.
            Log.e("TAG", "error:" + e.getMessage());
        }

        return versionName;
    }
}
