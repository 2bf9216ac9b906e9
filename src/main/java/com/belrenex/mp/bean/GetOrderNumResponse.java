/*
 * Adds to BaseResponse one OrderNumData payload holding a single string p1, and both classes
 * override toString so a printed response shows the value of p1.
 */
package com.belrenex.mp.bean;

public class GetOrderNumResponse extends BaseResponse {

    private OrderNumData data;

    public OrderNumData getData() {
        return data;
    }

    public void setData(OrderNumData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GetOrderNumResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so creating one outside needs an enclosing response instance.
     */
    public class OrderNumData{
        private String p1;

        public String getP1() {
            return p1;
        }

        public void setP1(String p1) {
            this.p1 = p1;
        }
        @Override
        public String toString() {
            return "OrderNumData{" +
                    "pe='" + p1 + '\'' +
                    '}';
        }
    }


}
