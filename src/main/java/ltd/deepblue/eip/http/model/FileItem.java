/*
 * A serializable file record that inherits FileStorageReference's storage fields and adds name,
 * path, type, hash, download link, times, business type, client id, a reference count and a list
 * of other-type entries.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FileItem extends FileStorageReference implements Serializable {
    public String BusinessType;
    public String ClientId;
    public String CreateTime;
    public String DownloadUrl;
    /**
     * ExpireTime is a string, so no expiry is checked here.
     */
    public String ExpireTime;
    public String FileName;
    public String FilePath;
    public String FileType;
    /**
     * Hash is kept as given, and nothing here computes or verifies it.
     */
    public String Hash;
    /**
     * OtherTypes starts as an empty list rather than null, so callers can iterate or add to it
     * without a null check, though setOtherTypes can still store null.
     */
    public List<OtherTypeFile> OtherTypes = new ArrayList<>();
    /**
     * RefCount starts at 1, so a new item counts as referenced once. setRefCount accepts any int,
     * including zero or negatives.
     */
    public int RefCount = 1;

    public String getBusinessType() {
        return BusinessType;
    }

    public String getClientId() {
        return ClientId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public String getExpireTime() {
        return ExpireTime;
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

    public List<OtherTypeFile> getOtherTypes() {
        return OtherTypes;
    }

    public int getRefCount() {
        return RefCount;
    }

    public void setBusinessType(String businessType) {
        BusinessType = businessType;
    }

    public void setClientId(String clientId) {
        ClientId = clientId;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setDownloadUrl(String downloadUrl) {
        DownloadUrl = downloadUrl;
    }

    public void setExpireTime(String expireTime) {
        ExpireTime = expireTime;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public void setFileType(String fileType) {
        FileType = fileType;
    }

    public void setHash(String hash) {
        Hash = hash;
    }

    public void setOtherTypes(List<OtherTypeFile> otherTypes) {
        OtherTypes = otherTypes;
    }

    public void setRefCount(int refCount) {
        RefCount = refCount;
    }
}
