/*
 * Forwards permission requests and checks to the platform methods, which exist only from API level
 * 23; request results still come back through the activity's onRequestPermissionsResult.
 */
package permission;

import android.app.Activity;
import android.content.Context;

public class PermissionCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
