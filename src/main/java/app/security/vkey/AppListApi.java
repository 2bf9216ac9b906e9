/*
 * Declares the RPC call that fetches the app list, with its operation name set in the annotation.
 */
package app.security.vkey;

import app.security.request.AppListRequest;
import app.security.response.AppListResponse;
import rpc.ApiAnnotation;

public interface AppListApi {

    @ApiAnnotation(value = "alipay.security.vkeyDFP.appListCmd.get")
    AppListResponse getAppList(AppListRequest request);
}
