package ltd.deepblue.eip.util;

import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.callback.OnDownloadEipEmailListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files into the app's private folders (prints, web caches, mail attachments) on a
 * background thread; callbacks come on the main thread.
 */
public class FileDownloader {

    private static FileDownloader instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Where mail attachments are kept (ends with a separator). */
    public static final String mailAttachDir = getMailAttachDir();

    public static synchronized FileDownloader getInstance() {
        if (instance == null) instance = new FileDownloader();
        return instance;
    }

    private static String dir(String name) {
        File dir = new File(App.getAppContext().getFilesDir(), name);
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getFilesBaseDir() {
        return dir("download");
    }

    public static String getWebCacheDir() {
        return dir("webcache");
    }

    public static String getMailDir() {
        return dir("mail");
    }

    public static String getMailAttachDir() {
        return dir("mail" + File.separator + "attach");
    }

    public static String ensureDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) dir.mkdirs();
        return path;
    }

    /** The md5 of the url plus the extension of its path, e.g. 3f2a….pdf. */
    public static String getMd5NameFromUrl(String url) {
        String path = url == null ? "" : url.split("[?#]")[0];
        String ext = MimeTypeMap.getFileExtensionFromUrl(path);
        if (ext == null || ext.isEmpty()) {
            int dot = path.lastIndexOf('.');
            int slash = path.lastIndexOf('/');
            ext = dot > slash ? path.substring(dot + 1) : "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(url).getBytes("UTF-8"));
            String md5 = String.format("%032x", new BigInteger(1, digest));
            return ext.isEmpty() ? md5 : md5 + "." + ext;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The local name of the file downloaded from url into getFilesBaseDir(). */
    public static String buildFileName(String url) {
        return getMd5NameFromUrl(url);
    }

    /** Downloads url into getFilesBaseDir() under buildFileName(url); name is what the user sees. */
    public void downloadNamedFile(String url, String name, DownloadCallback callback) {
        download(url, getFilesBaseDir(), buildFileName(url), callback);
    }

    public void download(String url, String dir, String fileName, DownloadCallback callback) {
        new Thread(() -> {
            try {
                File file = fetch(url, new File(ensureDirectory(dir), fileName),
                        p -> main.post(() -> callback.onDownloadProgress(p)));
                main.post(() -> callback.onDownloadSuccess(file.getAbsolutePath()));
            } catch (Exception e) {
                main.post(callback::onDownloadFailed);
            }
        }).start();
    }

    public void downloadAttachment(String url, String fileName, String attachmentId, OnDownloadEipEmailListener listener) {
        new Thread(() -> {
            try {
                File file = fetch(url, new File(ensureDirectory(getMailAttachDir()), fileName),
                        p -> main.post(() -> listener.onDownloading(attachmentId, p)));
                main.post(() -> listener.onDownloadSuccess(attachmentId, file.getAbsolutePath()));
            } catch (Exception e) {
                main.post(() -> listener.onDownloadFailed(attachmentId));
            }
        }).start();
    }

    private interface Progress {
        void update(int percent);
    }

    private File fetch(String url, File target, Progress progress) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
            long total = body.contentLength();
            File part = new File(target.getPath() + ".part");
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    if (total > 0) progress.update((int) (done * 100 / total));
                }
            }
            if (target.exists()) target.delete();
            if (!part.renameTo(target)) throw new IOException("cannot write " + target);
            return target;
        }
    }

    public interface DownloadCallback {
        void onDownloadSuccess(String path);

        void onDownloadFailed();

        void onDownloadProgress(int progress);
    }
}
