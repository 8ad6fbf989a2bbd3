/*
 * Fluent builder that collects a folder name and hands it to a new CreateFolderRequest through its
 * setter.
 */
package ltd.deepblue.eip.http.request.folder.builder;

import ltd.deepblue.eip.http.request.folder.CreateFolderRequest;

/**
 * 构造CreateFolderRequest
 */
public final class CreateFolderRequestBuilder {

    /**
     * 文件夹名称
     */
    private String Name;

    public CreateFolderRequestBuilder() {
    }

    public CreateFolderRequestBuilder Name(String name) {
        this.Name = name;
        return this;
    }

    /**
     * Each call makes a fresh request, so one builder can produce several. An unset name arrives
     * as null.
     */
    public CreateFolderRequest build() {

        CreateFolderRequest createFolderRequest = new CreateFolderRequest();
        createFolderRequest.setName(this.Name);

        return createFolderRequest;

    }
}
