/*
 * Base result shared by the security RPC responses.
 */
package app.security.response;

import java.io.Serializable;

public class BaseResult implements Serializable {

    /**
     * 是否成功
     */
    public boolean  success      = false;

    /**
     * 错误信息
     */
    public String   errorMessage;


}
