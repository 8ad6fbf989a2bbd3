package ltd.deepblue.eip.callback;

/** Progress and outcome of a mail attachment download, keyed by the attachment's id. */
public interface OnDownloadEipEmailListener {
    void onDownloading(String attachmentId, int progress);

    void onDownloadSuccess(String attachmentId, String filePath);

    void onDownloadFailed(String attachmentId);
}
