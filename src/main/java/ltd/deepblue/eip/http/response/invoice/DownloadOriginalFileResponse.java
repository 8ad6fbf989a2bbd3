package ltd.deepblue.eip.http.response.invoice;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * 下载发票原文件：下载地址与文件名
 */
public class DownloadOriginalFileResponse extends ApiResponseBase {
    public String DownloadUrl;
    public String DownloadFileName;

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public String getDownloadFileName() {
        return DownloadFileName;
    }
}
