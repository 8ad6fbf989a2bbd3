/*
 * Exposes the "FileCenter" upload endpoints, for one file or several files, through a Retrofit
 * service that getService creates via ApiClient on first use and caches. Both calls take a raw
 * OkHttp RequestBody, which Retrofit sends without conversion, so the caller must assemble the
 * upload body and its media type.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;

import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.response.filecenter.UploadFileResponse;
import ltd.deepblue.eip.http.response.filecenter.UploadFilesResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class FileCenterApi {

    public static FileCenterService service;

    public static FileCenterService getService() {
        if (service == null) {
            service = ApiClient.createService(FileCenterService.class);
        }
        return service;
    }

    public interface FileCenterService {
        String basePath = "FileCenter";

        //上传多个文件
        @POST(basePath + "/UploadFiles")
        Observable<UploadFilesResponse> uploadFiles(@Body RequestBody requestModel);

        //上传单个文件
        @POST(basePath + "/UploadFile")
        Observable<UploadFileResponse> uploadFile(@Body RequestBody requestModel);

    }

}
