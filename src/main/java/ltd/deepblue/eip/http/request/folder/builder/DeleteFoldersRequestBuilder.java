/*
 * Fluent builder for DeleteFoldersRequest. Ids stores the list, and build copies that reference
 * into a fresh request.
 */
package ltd.deepblue.eip.http.request.folder.builder;

import java.util.List;

import ltd.deepblue.eip.http.request.folder.DeleteFoldersRequest;

/**
 * 构造DeleteFoldersRequest
 */
public final class DeleteFoldersRequestBuilder {

    /**
     * 要删除的文件夹ID集合
     */
    private List<String> Ids;

    public DeleteFoldersRequestBuilder() {
    }

    public DeleteFoldersRequestBuilder Ids(List<String> ids) {
        this.Ids = ids;
        return this;
    }

    /**
     * The same list object is shared by the builder and every request it builds, so changing it
     * after build changes them all.
     */
    public DeleteFoldersRequest build() {
        DeleteFoldersRequest deleteFoldersRequest = new DeleteFoldersRequest();
        deleteFoldersRequest.setIds(this.Ids);

        return deleteFoldersRequest;
    }

}
