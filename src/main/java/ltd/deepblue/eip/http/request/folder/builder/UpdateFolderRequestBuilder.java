/*
 * Fluent builder that collects a folder ID and a new name for UpdateFolderRequest.
 */
package ltd.deepblue.eip.http.request.folder.builder;

import ltd.deepblue.eip.http.request.folder.UpdateFolderRequest;

/**
 * 构造UpdateFolderRequest
 */
public final class UpdateFolderRequestBuilder {

    /**
     * 文件夹ID
     */
    private String Id;
    /**
     * 文件夹名称
     */
    private String Name;

    public UpdateFolderRequestBuilder() {
    }

    public UpdateFolderRequestBuilder Id(String id) {
        this.Id = id;
        return this;
    }

    public UpdateFolderRequestBuilder Name(String name) {
        this.Name = name;
        return this;
    }

    /**
     * Writes Id and Name straight into the request's fields instead of calling setters. Either
     * value left unset arrives as null.
     */
    public UpdateFolderRequest build() {

        UpdateFolderRequest updateFolderRequest = new UpdateFolderRequest();
        updateFolderRequest.Id = this.Id;
        updateFolderRequest.Name = this.Name;

        return updateFolderRequest;
    }

}
