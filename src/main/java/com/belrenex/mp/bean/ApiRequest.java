/*
 * Immutable envelope with no getters; the session id is copied from SessionConfig when the object
 * is built, not when it is sent.
 */
package com.belrenex.mp.bean;

import util.SessionConfig;

/**
 * The one request envelope: the operation name, the session id from login and the operation's
 * own data.
 */
public class ApiRequest {
    private final String op;
    private final String sessionId;
    private final Object data;

    public ApiRequest(String op, Object data) {
        this.op = op;
        // A request built before login carries whatever session id was current at that time.
        this.sessionId = SessionConfig.sessionId;
        this.data = data;
    }
}
