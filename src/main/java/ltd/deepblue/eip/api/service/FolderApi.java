/*
 * Declares the Retrofit endpoints for folders under the Folder path: listing, creating, deleting,
 * renaming and reordering them. Each call POSTs one request object as the body and returns an
 * RxJava Observable of that endpoint's response. getFolderService builds one implementation
 * through ApiClient and hands out that same instance afterwards.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;

import ltd.deepblue.eip.http.request.folder.CreateFolderRequest;
import ltd.deepblue.eip.http.request.folder.DeleteFoldersRequest;
import ltd.deepblue.eip.http.request.folder.GetFoldersRequest;
import ltd.deepblue.eip.http.request.folder.UpdateFolderRequest;
import ltd.deepblue.eip.http.request.folder.UpdateFoldersSortRequest;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.folder.CreateFolderResponse;
import ltd.deepblue.eip.http.response.folder.GetFoldersResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ltd.deepblue.eip.callback2.ApiClient;

public class FolderApi {

    public interface FolderService {
        /**
         * Joined to each endpoint name as a constant expression, which annotation values require.
         * Having no leading slash, the result is resolved against the Retrofit base URL.
         */
        public final static String path = "Folder";

        /**
         * 获取文件夹列表
         */
        @POST(path + "/GetFolders")
        Observable<GetFoldersResponse> getFolders(@Body GetFoldersRequest request);

        /**
         * 创建文件夹
         */
        @POST(path + "/CreateFolder")
        Observable<CreateFolderResponse> createFolder(@Body CreateFolderRequest request);

        /**
         * 删除文件夹
         *
         * @param request DeleteFoldersRequest对象
         */
        @POST(path + "/DeleteFolders")
        Observable<ApiResponseBase> deleteFolders(@Body DeleteFoldersRequest request);

        /**
         * 修改文件夹
         *
         * @param request UpdateFolderRequest对象
         */
        @POST(path + "/UpdateFolder")
        Observable<ApiResponseBase> updateFolder(@Body UpdateFolderRequest request);

        /**
         * 修改文件夹排序
         */
        @POST(path + "/UpdateFoldersSort")
        Observable<ApiResponseBase> updateFoldersSort(@Body UpdateFoldersSortRequest request);
    }

    private static FolderService folderService;

    public static FolderService getFolderService() {
        // The field is private, so it is null only until the first call; from then on the stored
        // instance is returned without calling ApiClient again.
        if (folderService == null) {
            folderService = ApiClient.createService(FolderService.class);
        }

        return folderService;
    }
}
