/*
 * Carries a list of FileItem objects in the public Data field next to the inherited
 * ApiResponseBase fields; Data stays null until assigned, since nothing initializes it.
 */
package ltd.deepblue.eip.http.response.file_center;

import java.util.List;

import ltd.deepblue.eip.http.model.file_center.FileItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class UploadFilesResponse extends ApiResponseBase {
    public UploadFilesResponse()
    {
        super();
    }

    public List<FileItem> Data;
    public List<FileItem> getData() {
        return Data;
    }
    public void setData(List<FileItem> Data) {
        this.Data = Data;
    }

}
