/*
 * Plain holder for a new folder's Name. Unlike several sibling requests, it does not extend
 * BaseRequest.
 */
package ltd.deepblue.eip.http.request.folder;

/**
 * 新增文件夹 请求类
 */
public class CreateFolderRequest  {

    /**
     * 文件夹名称
     */
    public String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
