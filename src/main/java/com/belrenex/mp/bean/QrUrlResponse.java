/*
 * Extends BaseResponse with a data object holding one string, p1, read as getData().getP1();
 * nothing here assigns either field.
 */
package com.belrenex.mp.bean;

/** The shop's pay address in data.p1; "" when none is set. */
public class QrUrlResponse extends BaseResponse {
    private QrUrl data;

    public QrUrl getData() {
        return data;
    }

    public static class QrUrl {
        private String p1;

        public String getP1() {
            return p1;
        }
    }
}
