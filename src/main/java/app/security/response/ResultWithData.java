/*
 * Base result plus a request id and a string payload.
 */
package app.security.response;

import java.io.Serializable;

public class ResultWithData extends BaseResult implements Serializable {
    public String requestId;
    public String data;
}
