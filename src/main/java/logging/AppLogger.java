/*
 * Static helpers that log under the single tag AppLogger. debug logs a null message as the text
 * null; info and error build the text with String.format, which throws when the pattern does not
 * fit its arguments.
 */
package logging;

import android.util.Log;

public class AppLogger {
    private static final String TAG = "AppLogger";

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, String.format(format, args));
    }

    public static void error(String format, Object... args) {
        // A single Throwable argument goes to Log.e so its stack trace is logged, and format is
        // then used as-is, without formatting.
        if (args.length == 1 && args[0] instanceof Throwable) {
            Log.e(TAG, format, (Throwable) args[0]);
        } else {
            Log.e(TAG, String.format(format, args));
        }
    }
}
