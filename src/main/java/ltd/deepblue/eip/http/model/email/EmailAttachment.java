/*
 * Describes one email attachment: id, name, path and size, plus a FileItem. Strings start as ""
 * and Size as 0, so an unset attachment gives empty values rather than null. FileItem is the
 * exception and stays null until set.
 */
package ltd.deepblue.eip.http.model.email;

import java.io.Serializable;

import ltd.deepblue.eip.http.model.FileItem;

public class EmailAttachment implements Serializable {

    public String Id = "";
    public String Name = "";
    public String Path = "";
    public long Size = 0;
    /**
     * The field shares its type's name. In an expression inside this class, a bare FileItem refers
     * to the field.
     */
    public FileItem FileItem;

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

    public String getPath() {
        return Path;
    }
    public void setPath(String path) {
        Path = path;
    }

    public long getSize() {
        return Size;
    }
    public void setSize(long size) {
        Size = size;
    }

    public FileItem getFileItem() {
        return FileItem;
    }
    public void setFileItem(FileItem fileItem) {
        FileItem = fileItem;
    }
}
