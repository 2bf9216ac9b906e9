/*
 * Login reply whose data carries the session id as text; getData() and getSessionId() are null
 * when absent.
 */
package com.belrenex.mp.bean;

public class LoginResponse extends BaseResponse {
    private LoginData data;

    public LoginData getData() {
        return data;
    }

    public static class LoginData {
        private String sessionId;

        public String getSessionId() {
            return sessionId;
        }
    }
}
