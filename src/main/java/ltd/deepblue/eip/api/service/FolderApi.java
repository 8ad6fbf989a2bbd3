package ltd.deepblue.eip.api.service;

import OooOO0o.OooO00o.o0OO00O;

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

    /**
     * Every call returns ApiResponseBase except listing and creation, which carry their own
     * response types.
     */
    public interface FolderService {
        /**
         * Must remain a compile-time constant; every POST path below is concatenated from it, and
         * annotations accept only constant expressions.
         */
        public final static String path = "Folder";

        /**
         * 获取文件夹列表
         */
        @POST(path + "/GetFolders")
        o0OO00O<GetFoldersResponse> getFolders(@Body GetFoldersRequest request);

        /**
         * 创建文件夹
         */
        @POST(path + "/CreateFolder")
        o0OO00O<CreateFolderResponse> createFolder(@Body CreateFolderRequest request);

        /**
         * 删除文件夹
         *
         * @param request DeleteFoldersRequest对象
         */
        @POST(path + "/DeleteFolders")
        o0OO00O<ApiResponseBase> deleteFolders(@Body DeleteFoldersRequest request);

        /**
         * 修改文件夹
         *
         * @param request UpdateFolderRequest对象
         */
        @POST(path + "/UpdateFolder")
        o0OO00O<ApiResponseBase> updateFolder(@Body UpdateFolderRequest request);

        /**
         * 修改文件夹排序
         */
        @POST(path + "/UpdateFoldersSort")
        o0OO00O<ApiResponseBase> updateFoldersSort(@Body UpdateFoldersSortRequest request);
    }

    /**
     * Private, unlike most sibling services, so only this getter creates or reads the instance.
     */
    private static FolderService folderService;

    /**
     * Created on first call through ApiClient and cached for all later calls.
     */
    public static FolderService getFolderService() {
        if (folderService == null) {
            folderService = ApiClient.createService(FolderService.class);
        }

        return folderService;
    }
}
