/*
 * A base record of where a file is stored: an id, storage id, storage type and file extension, all
 * strings with plain accessors.
 */
package ltd.deepblue.eip.http.model;

/**
 * FileItem extends this class, so these four fields and their accessors are also available on
 * every FileItem.
 */
public class FileStorageReference {
    public String FileExtension;
    public String Id;
    public String StorageId;
    public String StorageType;

    public String getFileExtension() {
        return FileExtension;
    }

    public String getId() {
        return Id;
    }

    public String getStorageId() {
        return StorageId;
    }

    public String getStorageType() {
        return StorageType;
    }

    public void setFileExtension(String fileExtension) {
        FileExtension = fileExtension;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setStorageId(String storageId) {
        StorageId = storageId;
    }

    public void setStorageType(String storageType) {
        StorageType = storageType;
    }
}
