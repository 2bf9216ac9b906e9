/*
 * Result of the static-data report, carrying device, SDK and OS details and a report time.
 */
package app.security.response;

import java.io.Serializable;

public class StaticDataResponse extends BaseResult implements Serializable {
    public String deviceId;

    public String deviceModel;

    public String sdkVersion;

    public String osVersion;

    public String reportTime;
}
