/*
 * Serializable request describing one app for the app-list call.
 */
package app.security.request;

import java.io.Serializable;

public class AppListRequest implements Serializable {

    public String packageName;
    public String appName;
    public String signature;
    public String appVersion;
}
