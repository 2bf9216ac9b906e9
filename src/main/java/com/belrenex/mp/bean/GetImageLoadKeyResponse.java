/*
 * Extends BaseResponse with one GetImageLoadKeyData payload carrying two strings, p1 and p2; both
 * classes offer an empty constructor and one that fills every field.
 */
package com.belrenex.mp.bean;

public class GetImageLoadKeyResponse extends BaseResponse {
    /**
     * These fields are package-private, so classes in com.belrenex.mp.bean can read and write them
     * directly without the setters.
     */
    GetImageLoadKeyData data;

    public GetImageLoadKeyResponse() {

    }

    public GetImageLoadKeyResponse(GetImageLoadKeyData data) {
        this.data = data;
    }

    public GetImageLoadKeyData getData() {
        return data;
    }

    public void setData(GetImageLoadKeyData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GetImageLoadKeyResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so building one outside the response needs an existing response, as
     * in response.new GetImageLoadKeyData(p2, p1).
     */
    public class GetImageLoadKeyData {
        String p2;
        String p1;

        public GetImageLoadKeyData() {
        }

        /**
         * Takes p2 before p1, the reverse of the getter order, so callers passing positional
         * arguments must keep that order.
         */
        public GetImageLoadKeyData(String p2, String p1) {
            this.p2 = p2;
            this.p1 = p1;
        }

        public String getP1() {
            return p1;
        }

        public void setP1(String p1) {
            this.p1 = p1;
        }

        public String getP2() {
            return p2;
        }

        public void setP2(String p2) {
            this.p2 = p2;
        }
    }
}
