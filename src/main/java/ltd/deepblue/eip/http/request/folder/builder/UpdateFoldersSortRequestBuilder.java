/*
 * Fluent builder for UpdateFoldersSortRequest that holds the ordered folder ID list.
 */
package ltd.deepblue.eip.http.request.folder.builder;

import java.util.List;

import ltd.deepblue.eip.http.request.folder.UpdateFoldersSortRequest;

/**
 * UpdateFoldersSortRequest 构造器
 */
public final class UpdateFoldersSortRequestBuilder {

    /**
     * 排序后的文件夹ID集合
     */
    private List<String> Ids;

    public UpdateFoldersSortRequestBuilder() {
    }

    /**
     * Keeps the caller's list itself, so the request carries that list's order at build time, or a
     * later order if the list is changed afterwards.
     */
    public UpdateFoldersSortRequestBuilder Ids(List<String> list) {
        this.Ids = list;
        return this;
    }

    public UpdateFoldersSortRequest build() {
        UpdateFoldersSortRequest updateFoldersSortRequest = new UpdateFoldersSortRequest();
        updateFoldersSortRequest.setIds(this.Ids);

        return updateFoldersSortRequest;
    }
}
