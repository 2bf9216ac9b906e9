/*
 * Response whose data is a non-static inner QrUrl holding a single qrUrl string; creating a QrUrl
 * needs an enclosing response instance.
 */
package com.belrenex.mp.bean;

public class MPQrUrlResponse extends BaseResponse {

    private QrUrl data;

    public QrUrl getData() {
        return data;
    }

    public void setData(QrUrl data) {
        this.data = data;
    }

    public class QrUrl{
        private String qrUrl;

        public String getQrUrl() {
            return qrUrl;
        }

        public void setQrUrl(String qrUrl) {
            this.qrUrl = qrUrl;
        }
    }
}
