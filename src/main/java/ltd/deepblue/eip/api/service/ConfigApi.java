package ltd.deepblue.eip.api.service;

import OooOO0o.OooO00o.o0OO00O;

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
    /**
     * Private, so the proxy is created only through getService and cannot be replaced from
     * outside.
     */
    private static ConfigService service;

    public static ConfigService getService() {
        if (service == null) {
            service = ApiClient.createService(ConfigService.class);
        }
        return service;
    }

    public interface ConfigService {
        /**
         * Must stay a compile-time constant because every annotation below concatenates it.
         */
        String basePath = "Config";


        /**
         * 获取用户各类配置
         */
        @POST(basePath + "/GetClientConfig")
        o0OO00O<GetConfigResponse> getClientConfig(@Body GetClientConfigRequest requestModel);

        /**
         * 获取功能键配置
         */
        @POST(basePath + "/GetUIActionConfigs")
        o0OO00O<GetUIActionConfigsResponse> getUIActionConfigs(@Body GetUIActionConfigsRequest requestModel);

        /**
         * Takes the same request type as getUIActionConfigs but returns a tree-shaped response
         * instead.
         */
        @POST(basePath + "/GetUIActionConfigsTree")
        o0OO00O<GetUIActionConfigsTreeResponse> getUIActionConfigsTree(@Body GetUIActionConfigsRequest requestModel);

        /**
         * 获取报销分类识别的子功能配置
         */
        @POST(basePath + "/GetCategoryMatchConfig")
        o0OO00O<GetCategoryMatchConfigResponse> getCategoryMatchConfig(@Body GetCategoryMatchConfigRequest requestModel);

        /**
         * Needs nothing beyond the BaseRequest fields.
         */
        @POST(basePath + "/GetReceiveInvoiceUIConfigs")
        o0OO00O<GetReceiveInvoiceUIConfigs> getReceiveInvoiceUIConfigs(@Body BaseRequest requestModel);

        /**
         * Returns the same GetConfigResponse type as getClientConfig, so both results can be
         * handled by one code path.
         */
        @POST(basePath + "/GetConfig")
        o0OO00O<GetConfigResponse> getConfig(@Body GetConfigRequest requestModel);

    }
}
