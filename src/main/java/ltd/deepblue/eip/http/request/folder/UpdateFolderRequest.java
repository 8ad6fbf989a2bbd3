package ltd.deepblue.eip.http.request.folder;

/**
 * 修改文件夹 请求类
 */
public class UpdateFolderRequest {
    /**
     * 文件夹ID
     */
    public String Id;
    /**
     * 文件夹名称
     */
    public String Name;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
