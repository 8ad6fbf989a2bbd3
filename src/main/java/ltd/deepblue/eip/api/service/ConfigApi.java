/*
 * Gathers the client configuration endpoints under "Config": user configuration, UI action
 * configuration as a flat list and as a tree, category matching, receive-invoice UI configuration
 * and a general config lookup. getService lazily builds one Retrofit implementation through
 * ApiClient and keeps it in a private static field for every later call. Each method posts its
 * request object and emits the parsed response as an RxJava Observable.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;

import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.request.GetCategoryMatchConfigRequest;
import ltd.deepblue.eip.http.request.base.BaseRequest;
import ltd.deepblue.eip.http.request.config.GetClientConfigRequest;
import ltd.deepblue.eip.http.request.config.GetConfigRequest;
import ltd.deepblue.eip.http.request.config.GetUIActionConfigsRequest;
import ltd.deepblue.eip.http.response.GetCategoryMatchConfigResponse;
import ltd.deepblue.eip.http.response.config.GetConfigResponse;
import ltd.deepblue.eip.http.response.config.GetReceiveInvoiceUIConfigs;
import ltd.deepblue.eip.http.response.config.GetUIActionConfigsResponse;
import ltd.deepblue.eip.http.response.config.GetUIActionConfigsTreeResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class ConfigApi {
    private static ConfigService service;

    public static ConfigService getService() {
        if (service == null) {
            service = ApiClient.createService(ConfigService.class);
        }
        return service;
    }

    public interface ConfigService {
        String basePath = "Config";


        /**
         * 获取用户各类配置
         */
        @POST(basePath + "/GetClientConfig")
        Observable<GetConfigResponse> getClientConfig(@Body GetClientConfigRequest requestModel);

        /**
         * 获取功能键配置
         */
        @POST(basePath + "/GetUIActionConfigs")
        Observable<GetUIActionConfigsResponse> getUIActionConfigs(@Body GetUIActionConfigsRequest requestModel);

        /**
         * Takes the same GetUIActionConfigsRequest as getUIActionConfigs but expects the
         * configurations in tree form, parsed into GetUIActionConfigsTreeResponse.
         */
        @POST(basePath + "/GetUIActionConfigsTree")
        Observable<GetUIActionConfigsTreeResponse> getUIActionConfigsTree(@Body GetUIActionConfigsRequest requestModel);

        /**
         * 获取报销分类识别的子功能配置
         */
        @POST(basePath + "/GetCategoryMatchConfig")
        Observable<GetCategoryMatchConfigResponse> getCategoryMatchConfig(@Body GetCategoryMatchConfigRequest requestModel);

        /**
         * Sends only a BaseRequest, and the response model here is named
         * GetReceiveInvoiceUIConfigs, without a Response suffix.
         */
        @POST(basePath + "/GetReceiveInvoiceUIConfigs")
        Observable<GetReceiveInvoiceUIConfigs> getReceiveInvoiceUIConfigs(@Body BaseRequest requestModel);

        /**
         * Shares GetConfigResponse with getClientConfig, so both endpoints are parsed into the
         * same response type.
         */
        @POST(basePath + "/GetConfig")
        Observable<GetConfigResponse> getConfig(@Body GetConfigRequest requestModel);

    }
}
