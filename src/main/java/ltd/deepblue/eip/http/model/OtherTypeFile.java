/*
 * Adds a download URL and a file path, both unchecked strings, to what FileStorageReference
 * already holds.
 */
package ltd.deepblue.eip.http.model;

public class OtherTypeFile extends FileStorageReference {

    public String DownloadUrl;
    public String FilePath;

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setDownloadUrl(String downloadUrl) {
        DownloadUrl = downloadUrl;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }
}
