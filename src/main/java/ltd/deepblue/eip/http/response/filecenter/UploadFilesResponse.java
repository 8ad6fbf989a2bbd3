/*
 * Response for uploading several files: Data holds the list of FileItem results next to the
 * ApiResponseBase fields, and the public field, the getter and the setter all reach the same list
 * reference.
 */
package ltd.deepblue.eip.http.response.filecenter;

import java.util.List;

import ltd.deepblue.eip.http.model.FileItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class UploadFilesResponse extends ApiResponseBase {

    /**
     * 数据
     */
    public List<FileItem> Data;

    public List<FileItem> getData() {
        return Data;
    }

    public void setData(List<FileItem> data) {
        Data = data;
    }
}
