/*
 * Carries one FileItem in the public Data field alongside the fields inherited from
 * ApiResponseBase; Data can be set directly or through setData.
 */
package ltd.deepblue.eip.http.response.file_center;

import ltd.deepblue.eip.http.model.file_center.FileItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class UploadFileResponse extends ApiResponseBase {
    public UploadFileResponse()
    {
        super();
    }

    public FileItem Data;
    public FileItem getData() {
        return Data;
    }
    public void setData(FileItem Data) {
        this.Data = Data;
    }

}
