package com.belrenex.mp.bean;

public class GetOrderNumResponse extends BaseResponse {

    private GetGoodInfoData data;

    /**
     * The accessors are lowercase (getdata/setdata, and getp1/setp1 below). Code that looks for
     * getData or getP1 will not find them.
     */
    public GetGoodInfoData getdata() {
        return data;
    }

    public void setdata(GetGoodInfoData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GetOrderNumResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * An inner, non-static class, so instances need an enclosing GetOrderNumResponse.
     */
    public class GetGoodInfoData{
        private String p1;

        public String getp1() {
            return p1;
        }

        public void setp1(String p1) {
            this.p1 = p1;
        }
        @Override
        public String toString() {
            return "GetGoodInfoData{" +
                    "pe='" + p1 + '\'' +
                    '}';
        }
    }


}
