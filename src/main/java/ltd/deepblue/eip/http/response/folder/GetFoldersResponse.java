/*
 * Response that lists folders; unlike most sibling responses, its payload field is named Folders
 * rather than Data, so code that reads it must use Folders or getFolders.
 */
package ltd.deepblue.eip.http.response.folder;

import java.util.List;

import ltd.deepblue.eip.http.model.folder.InvoiceFolderModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetFoldersResponse extends ApiResponseBase {
    public List<InvoiceFolderModel> Folders;

    public List<InvoiceFolderModel> getFolders() {
        return Folders;
    }

    public void setFolders(List<InvoiceFolderModel> folders) {
        Folders = folders;
    }
}
