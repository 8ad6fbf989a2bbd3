/*
 * Request carrying folder IDs in their sorted order. The order of the list is the payload, so
 * callers pass it already arranged.
 */
package ltd.deepblue.eip.http.request.folder;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

/**
 * 更新文件夹排序 请求类
 */
public class UpdateFoldersSortRequest extends BaseRequest {

    /**
     * 排序后的文件夹ID集合
     */
    public List<String> Ids;

    public List<String> getIds() {
        return Ids;
    }

    public void setIds(List<String> ids) {
        Ids = ids;
    }


}
