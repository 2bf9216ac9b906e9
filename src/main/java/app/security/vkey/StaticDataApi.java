/*
 * Declares the RPC call that reports the device's static data and returns the reported details.
 */
package app.security.vkey;

import request.StaticDataRequest;
import app.security.response.StaticDataResponse;
import rpc.ApiAnnotation;

public interface StaticDataApi {

    /**
     * vkeyDFP 静态信息上报
     */
    @ApiAnnotation(value = "alipay.security.vkeyDFP.staticData.report")
    StaticDataResponse reportStaticData(StaticDataRequest request);
}
