/*
 * Fluent builder for folder list queries. Each of the five chained setters stores one value and
 * returns the builder, and build copies all five into a new GetFoldersRequest.
 */
package ltd.deepblue.eip.http.request.folder.builder;

import java.util.List;

import ltd.deepblue.eip.http.request.folder.GetFoldersRequest;

/**
 * GetFoldersRequest 构造器
 */
public final class GetFoldersRequestBuilder {
    /**
     * 是否显示未使用的系统文件夹
     */
    private boolean HasNotUsed;
    /**
     * 关键字
     */
    private String Keyword;
    /**
     * 排序方法
     */
    private int SortMethod;
    /**
     * 排序方式
     */
    private int SortMode;
    /**
     * 特殊文件夹类型
     */
    private List<String> SpecialFolders;

    /**
     * The builder relies on the implicit no-argument constructor. Fields left unset reach the
     * request as false, null or 0.
     */
    public GetFoldersRequestBuilder HasNotUsed(boolean HasNotUsed) {
        this.HasNotUsed = HasNotUsed;
        return this;
    }

    public GetFoldersRequestBuilder Keyword(String Keyword) {
        this.Keyword = Keyword;
        return this;
    }

    public GetFoldersRequestBuilder SortMethod(int SortMethod) {
        this.SortMethod = SortMethod;
        return this;
    }

    public GetFoldersRequestBuilder SortMode(int SortMode) {
        this.SortMode = SortMode;
        return this;
    }

    public GetFoldersRequestBuilder SpecialFolders(List<String> SpecialFolders) {
        this.SpecialFolders = SpecialFolders;
        return this;
    }


    /**
     * The order of the setter calls below doesn't matter, since each writes a distinct field.
     * SpecialFolders is passed by reference, not copied, and a new request is made on every call.
     */
    public GetFoldersRequest build() {

        GetFoldersRequest getFoldersRequest = new GetFoldersRequest();
        getFoldersRequest.setSortMode(this.SortMode);
        getFoldersRequest.setSortMethod(this.SortMethod);
        getFoldersRequest.setKeyword(this.Keyword);
        getFoldersRequest.setHasNotUsed(this.HasNotUsed);
        getFoldersRequest.setSpecialFolders(this.SpecialFolders);

        return getFoldersRequest;

    }

}
