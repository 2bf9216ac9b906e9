/*
 * Reads and writes single string and int values in the app's default shared preferences.
 */
package util;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceUtil {

    public static void putString(Context context, String key, String value) {
        // commit writes synchronously on the calling thread. Its boolean result is ignored, so a
        // failed write goes unreported.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    public static void putInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
    }
}
