/*
 * Response for the app-list call, adding nothing to the inherited result fields.
 */
package app.security.response;

import java.io.Serializable;

public class AppListResponse extends ResultWithData implements Serializable {

}
