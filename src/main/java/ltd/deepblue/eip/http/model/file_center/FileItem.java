/*
 * Holds one file-center record as plain strings: the owning client id, creation time, file name,
 * extension, path, type, content hash and record id. It is Serializable so the record can be
 * passed as a whole. Each public field has a getter and setter that read or assign it directly,
 * with no validation, parsing or copying, so nulls and any text pass straight through.
 */
package ltd.deepblue.eip.http.model.file_center;

import java.io.Serializable;

public class FileItem implements Serializable {
    public String ClientId;

    /**
     * Creation time stays as raw text, and no format is parsed or checked in this class.
     */
    public String CreateTime;

    public String FileExtension;

    public String FileName;

    public String FilePath;

    public String FileType;

    public String Hash;

    public String Id;

    public String getClientId() {
        return ClientId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getFileExtension() {
        return FileExtension;
    }

    public String getFileName() {
        return FileName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public String getFileType() {
        return FileType;
    }

    public String getHash() {
        return Hash;
    }

    public String getId() {
        return Id;
    }

    public void setClientId(String ClientId) {
        this.ClientId = ClientId;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setFileExtension(String FileExtension) {
        this.FileExtension = FileExtension;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public void setFilePath(String FilePath) {
        this.FilePath = FilePath;
    }

    public void setFileType(String FileType) {
        this.FileType = FileType;
    }

    public void setHash(String Hash) {
        this.Hash = Hash;
    }

    public void setId(String Id) {
        this.Id = Id;
    }
}
