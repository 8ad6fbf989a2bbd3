/*
 * Folder response whose Data carries one InvoiceFolderModel; the getter and the setter read and
 * write the same public field, which is null until assigned.
 */
package ltd.deepblue.eip.http.response.folder;

import ltd.deepblue.eip.http.model.folder.InvoiceFolderModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class CreateFolderResponse extends ApiResponseBase {
    public InvoiceFolderModel Data;

    public InvoiceFolderModel getData() {
        return Data;
    }

    public void setData(InvoiceFolderModel data) {
        Data = data;
    }
}
