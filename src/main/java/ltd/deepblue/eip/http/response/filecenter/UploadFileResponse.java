/*
 * Response carrying one uploaded file's FileItem in Data, next to the shared ApiResponseBase
 * fields; Data stays null until it is set.
 */
package ltd.deepblue.eip.http.response.filecenter;

import ltd.deepblue.eip.http.model.FileItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class UploadFileResponse extends ApiResponseBase {

    /**
     * 数据
     */
    public FileItem Data;

    public FileItem getData() {
        return Data;
    }

    public void setData(FileItem data) {
        Data = data;
    }
}
