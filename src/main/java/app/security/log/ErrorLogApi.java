/*
 * Declares an RPC call, named by its annotation, that uploads a client error log string.
 */
package app.security.log;

import rpc.ApiAnnotation;

public interface ErrorLogApi {

    /**
     * 客户端出错日志收集
     *
     * @param errorLog 错误日志
     */
    @ApiAnnotation(value = "alipay.security.errorLog.collect")
    String collectErrorLog(String errorLog);
}
