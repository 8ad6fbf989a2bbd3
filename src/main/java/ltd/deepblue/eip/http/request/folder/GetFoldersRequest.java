/*
 * Folder list query holding a keyword, two int sort codes, a flag for unused system folders and a
 * list of special folder types. It does not extend BaseRequest.
 */
package ltd.deepblue.eip.http.request.folder;

import java.util.List;

/**
 * 获取文件夹列表 请求类
 */
public class GetFoldersRequest {

    /**
     * 是否显示未使用的系统文件夹
     */
    public boolean HasNotUsed;
    /**
     * 关键字
     */
    public String Keyword;
    /**
     * 排序方法
     */
    public int SortMethod;
    /**
     * 排序方式
     */
    public int SortMode;
    /**
     * 特殊文件夹类型
     */
    public List<String> SpecialFolders;

    public boolean getHasNotUsed() {
        return HasNotUsed;
    }

    public String getKeyword() {
        return Keyword;
    }

    /**
     * SortMethod and SortMode are separate int codes, and each reads 0 when never set.
     */
    public int getSortMethod() {
        return SortMethod;
    }

    public int getSortMode() {
        return SortMode;
    }

    public List<String> getSpecialFolders() {
        return SpecialFolders;
    }

    public void setHasNotUsed(boolean hasNotUsed) {
        HasNotUsed = hasNotUsed;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public void setSortMethod(int sortMethod) {
        SortMethod = sortMethod;
    }

    public void setSortMode(int sortMode) {
        SortMode = sortMode;
    }

    /**
     * Stores the caller's list reference without copying, and passing null leaves the field null.
     */
    public void setSpecialFolders(List<String> specialFolders) {
        SpecialFolders = specialFolders;
    }
}
