/*
 * Request carrying the IDs of folders to delete. setIds stores the given list reference as is, so
 * later changes to that list show through.
 */
package ltd.deepblue.eip.http.request.folder;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

/**
 * 删除文件夹 请求类
 */
public class DeleteFoldersRequest extends BaseRequest {

    /**
     * 要删除的文件夹ID集合
     */
    public List<String> Ids;

    public List<String> getIds() {
        return Ids;
    }

    public void setIds(List<String> ids) {
        Ids = ids;
    }
}
