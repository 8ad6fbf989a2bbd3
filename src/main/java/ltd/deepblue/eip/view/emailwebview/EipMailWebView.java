/*
 * Shows mail HTML in a WebView and routes each tapped link by the content type its server returns.
 * Loaded HTML is wrapped in a page shell with a viewport meta tag and the shared head content,
 * passed through HtmlSanitizer, and then loaded. After each page finishes, a script hooks every
 * img so that tapping it opens the image preview. Tapped links are fetched with OkHttp on a
 * background thread: PDF responses are streamed to the mail attachment directory and opened, text
 * or JSON responses open in a separate web activity, and anything else goes to a download prompt.
 * Long-pressing an image offers to save it to DCIM, and setupWebView must run before any of these
 * handlers exist.
 */
package ltd.deepblue.eip.view.emailwebview;

import com.alibaba.android.arouter.launcher.ARouter;
import base.util.log.Logger;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.cache2.CacheStore;
import ltd.deepblue.eip.http.model.email.EmailAttachment;
import ltd.deepblue.eip.ui.activity.PreViewActivity;
import ltd.deepblue.eip.ui.activity.WebViewActivity;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.FileDownloader;
import ltd.deepblue.eip.util.FileUtils;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.view.LoadingDialog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * EipMailWebView 邮件web加载类，该类中根据文件contentType来判断文件类型
 */
public class EipMailWebView extends RigidWebView {
    /**
     * Receives each scroll change forwarded from onScrollChanged; only one listener is held at a
     * time.
     */
    public ScrollListener scrollListener;

    public interface ScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    /**
     * Replaces any previously registered listener.
     */
    public void setOnCustomScrollChangeListener(ScrollListener l) {
        scrollListener = l;
    }

    public EipMailWebView(Context context) {
        super(context);
    }

    public EipMailWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public EipMailWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @return void
     * @method configureZoomControls
     * @description 支持多点触控的设备上隐藏缩放按钮
     */
    private void configureZoomControls() {
        // Zoom buttons are hidden when the device reports either true multitouch or distinct
        // faketouch multitouch, because pinch zoom is then available; otherwise they stay visible.
        boolean isMultiTouch = false;
        PackageManager packageManager = this.getContext().getPackageManager();
        // Example: a device without the touchscreen multitouch feature but with faketouch distinct
        // multitouch takes the inner branch, sets the flag, and so hides the buttons.
        if (!packageManager.hasSystemFeature("android.hardware.touchscreen.multitouch")) {
            if (packageManager.hasSystemFeature("android.hardware.faketouch.multitouch.distinct")) {
                isMultiTouch = true;
            }
        } else {
            isMultiTouch = true;
        }
        this.getSettings().setDisplayZoomControls(!isMultiTouch);
    }

    /**
     * @param response
     * @param contentDisposition
     * @param url
     * @return void
     * @method downloadPdf
     * @description 下载pdf文件并打开
     */
    private void downloadPdf(Response response, String contentDisposition, final String url) throws IOException {

        // The saved map is keyed by the request URL and holds a file name looked up under the mail
        // directory. A hit whose file still exists is opened at once, without reading the response
        // body.
        Map<String, String> attachmentFiles = FileUtils.loadDownloadAttachmentMap();
        if (attachmentFiles != null && !attachmentFiles.isEmpty() && attachmentFiles.containsKey(url)) {
            String existsFileName = attachmentFiles.get(url);
            String existsFilePath = FileDownloader.getMailDir() + existsFileName;
            if (FileUtils.fileExistsByPath(existsFilePath)) {
                Logger.log("downloadPdfFile", " ExistsFilePath : " + existsFilePath);
                // Opening a file touches the UI, so it is posted to the main thread; this method
                // runs on OkHttp's callback thread.
                AppHelper.runOnMainThread(() -> FileUtils.openFile(existsFilePath));
                return;
            }
        }
        // The dialog is shown here, and the finally block below hides it on every later path,
        // including failures.
        AppHelper.runOnMainThread(EipMailWebView.this::showLoadingDialog);
        Logger.log("downloadPdfFile", " contentType : " + response.body().contentType().toString());
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        byte[] buffer = new byte[2048];
        // The attachment directory path returned here becomes the parent of the new file.
        String downloadFilePath = FileDownloader.ensureDirectory(FileDownloader.getMailAttachDir());

        try {
            inputStream = response.body().byteStream();
            String fileName = "";
            // Any exception while deriving a name from the disposition is caught and leaves the
            // name empty, so the URL fallback below runs.
            if (!TextUtils.isEmpty(contentDisposition)) {
                try {
                    fileName = Uri.decode("".substring(8));
                    fileName = fileName.replaceAll("\"", "");
                    fileName = fileName.replace("/", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // An empty name falls back to a name that FileUtils derives from the URL.
            if (TextUtils.isEmpty(fileName)) {
                fileName = FileUtils.getFileName(url);
            }

            // Any name without a .pdf suffix is rebuilt from the URL, so the name passed on always
            // ends in .pdf.
            if (!fileName.endsWith(".pdf")) {
                fileName = this.buildPdfFileName(url);
            }

            Logger.log("downloadPdfFile", " tempName : " + fileName);
            // Keeps only the text from the last '/' onward, so "/docs/a.pdf" becomes "/a.pdf"
            // (index 5), before FileUtils makes the name unique.
            fileName = FileUtils.getUniqueFileName(fileName.substring(fileName.lastIndexOf("/")));
            Logger.log("downloadPdfFile", " tempName : " + fileName);
            File pdfFile = new File(downloadFilePath, fileName);
            // A leftover file with the same name is removed so that the stream writes a fresh
            // copy.
            if (pdfFile.exists()) {
                pdfFile.delete();
            }

            outputStream = new FileOutputStream(pdfFile);
            Logger.log("downloadPdfFile", " start download");
            int count;
            // Copies in 2048-byte chunks until read returns -1 at end of stream; the last chunk's
            // count can be smaller than the buffer.
            while ((count = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
            }

            outputStream.flush();

            String finalName = pdfFile.getName();
            // A new map is created when the loaded one was null or empty. It is then saved as JSON
            // under the DownloadAttachment key, so the next tap on the same URL reuses the file.
            if (attachmentFiles != null && !attachmentFiles.isEmpty()) {
                attachmentFiles.put(url, finalName);
            } else {
                attachmentFiles = new HashMap<>();
                attachmentFiles.put(url, finalName);
            }
            CacheStore.putCache("DownloadAttachment", GsonUtils.toJsonMap(attachmentFiles));

            // The file is opened only after the write and the cache update succeed; any exception
            // above skips this step and is only logged.
            AppHelper.runOnMainThread(() -> this.onDownloadSuccess(pdfFile));
        } catch (Exception e) {
            Logger.log("downloadPdfFile", " Exception : " + e.getMessage());
        } finally {
            // Runs on success and on failure, so the loading dialog does not outlive this method.
            // Streams are closed afterwards, and errors from closing are ignored.
            AppHelper.runOnMainThread(EipMailWebView.this::hideLoadingDialog);

            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException ignored) {
            }
        }

    }

    private String buildPdfFileName(String url) {
        String decodedUrl = Uri.decode(url);

        if (decodedUrl.contains(".pdf")) {
            String[] segments = decodedUrl.split(".pdf");
            String basePath = segments[0];  // 取第一部分，即 .pdf 之前的部分
            String fileName = basePath.substring(basePath.lastIndexOf("/"));
            if (TextUtils.isEmpty(fileName)) {
                return FileDownloader.buildFileName(decodedUrl) + ".pdf";
            } else {
                return fileName + ".pdf";
            }
        } else {
            // A URL without ".pdf" gets a name from FileDownloader.buildFileName with the suffix
            // appended.
            return FileDownloader.buildFileName(decodedUrl) + ".pdf";
        }
    }


    /**
     * Built with the view's context when the view is constructed. It is shared by the show, hide
     * and success handlers, and each of them is posted to the main thread.
     */
    final LoadingDialog loadingDialog = new LoadingDialog(getContext(), R.style.dialog_for_loading);

    private void showLoadingDialog() {
        loadingDialog.show();
    }

    /**
     * Dismisses the dialog before opening the file. downloadPdf's finally block also posts
     * hideLoadingDialog, and its isShowing check makes that second dismiss do nothing.
     */
    private void onDownloadSuccess(File file) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        Logger.log("downloadPdfFile", " downloadPdfFile success path : " + file.getAbsolutePath());
        FileUtils.openFile(file.getAbsolutePath());
    }

    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * @param file
     * @return void
     * @method notifyMediaScanner
     * @description 通知媒体库扫描已保存的图片并提示保存成功
     */
    private void notifyMediaScanner(final File file) {
        // Posted to the main thread because saveBitmap is reached from the worker thread started
        // in the long-press dialog. The broadcast asks the media scanner to index the new file so
        // that galleries list it.
        AppHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                EipMailWebView.this.getContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                Toast.makeText(EipMailWebView.this.getContext(), "保存成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows a Toast, so it must run on the main thread; saveBitmap posts it there.
     */
    private void showSaveFailed() {
        Toast.makeText(EipMailWebView.this.getContext(), "保存失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * @return void
     * @method setupLongClickSave
     * @description 长按保存图片
     */
    private void setupLongClickSave() {
        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Hit test types 5 and 8 are WebView's IMAGE_TYPE and SRC_IMAGE_ANCHOR_TYPE,
                // meaning a plain image or an image inside a link; getExtra then holds the image
                // URL.
                final HitTestResult result = EipMailWebView.this.getHitTestResult();
                //如果是图片类型或者是带有图片链接的类型
                if (result.getType() == 5 || result.getType() == 8) {
                    // 弹出保存图片的对话框
                    AlertDialog.Builder builder = new AlertDialog.Builder(EipMailWebView.this.getContext());
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 获取图片的路径
                            final String saveImgUrl = result.getExtra();
                            // 下载图片到本地
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // downloadImage does blocking network I/O, so it runs on a new
                                    // thread instead of in the dialog's main-thread callback.
                                    EipMailWebView.this.downloadImage(saveImgUrl);
                                }
                            }).start();
                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.create().show();
                    // Returning true consumes the long press, so WebView's default handling does
                    // not run; other hit types return false and keep that handling.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * @param bitmap
     * @param imagePath
     * @return void
     * @method saveBitmap
     * @description 保存bitmap到DCIM相册中
     */
    private void saveBitmap(Bitmap bitmap, String imagePath) {
        // Names the file from the current time down to the second, so saves within the same second
        // share one name and the later write replaces the earlier file.
        String ss = new SimpleDateFormat("SXS_yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        String filepath = ss + ".jpg";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), filepath);
        File parentDir = file.getParentFile();
        // Creates the DCIM directory when it is missing, so the output stream can open.
        if (parentDir != null && !parentDir.exists()) {
            parentDir.mkdirs();
        }
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            // Compresses to JPEG at quality 100. The scanner notice and success toast follow only
            // when the write and close succeed, and an IOException posts the failure toast
            // instead.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            notifyMediaScanner(file);
        } catch (IOException e) {
            AppHelper.runOnMainThread(EipMailWebView.this::showSaveFailed);
            e.printStackTrace();
        }
    }

    /**
     * @param htmlContent
     * @return void
     * @method setHtmlContent
     * @description 在WebView中加载HTML
     */
    private void setHtmlContent(@NonNull String htmlContent) {
        // Wraps the fragment in a full document: a head with the device-width viewport and
        // MailHtmlHead's content, then the body. The whole document is sanitized after wrapping,
        // so the added head also passes through the cleaner, which strips meta refresh tags.
        String headers = "<html><head>" + "<meta name=\"viewport\" content=\"width=device-width\"/>"
                + MailHtmlHead.getHeadContent();
        htmlContent = headers + "</head><body>" + htmlContent + "</body></html>";
        htmlContent = HtmlSanitizer.sanitize(htmlContent);
        // With the about:blank base URL, relative links in the mail have no server to resolve
        // against. resumeTimers restarts JavaScript and layout timers for every WebView in the
        // process.
        EipMailWebView.this.loadDataWithBaseURL("about:blank", htmlContent, "text/html", "utf-8", null);
        EipMailWebView.this.resumeTimers();

    }

    private void setWebImageClick(WebView webView) {
        // The injected script sets an onclick on each img present when it runs. That handler calls
        // the bridge registered as jsCallJavaObj in setupWebView with the image's src, and images
        // added later are not hooked.
        String js = "javascript:(function(){" + "var imgs=document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<imgs.length;i++){" + "imgs[i].onclick=function(){" + "window.jsCallJavaObj.showBigImg(this.src);"
                + "}" + "}" + "})()";
        // Called from onPageFinished, so the DOM is already built; it needs the JavaScript support
        // that setupWebView enables.
        loadUrl(js);
    }

    private interface ImageBridge {
        void showBigImg(String picUrl);
    }

    /**
     * Expects a body fragment, because setHtmlContent adds the html, head and body tags itself.
     */
    public void loadHtml(@NonNull String content) {
        setHtmlContent(content);
    }

    /**
     * When true, the WebView fetches no network resources, such as remote images; setupWebView
     * passes false.
     */
    public void setBlockNetworkLoads2(boolean block) {
        getSettings().setBlockNetworkLoads(block);
    }

    /**
     * @return void
     * @method setupWebView
     * @description 初始化WebView
     */
    public void setupWebView() {

        // 垂直滚动条
        this.setVerticalScrollBarEnabled(true);
        // 指定垂直滚动条是否有叠加样式
        this.setVerticalScrollbarOverlay(true);
        // Inside-overlay scrollbars are drawn over the content and take no padding.
        this.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.setLongClickable(true);

        final WebSettings webViewSetting = this.getSettings();
        //加载HTML，不需要进行Cache
        webViewSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 允许缩放
        webViewSetting.setSupportZoom(true);
        // 显示缩放按钮
        webViewSetting.setBuiltInZoomControls(true);
        // 扩大比例的缩放
        webViewSetting.setUseWideViewPort(true);
        //自适应屏幕  
        webViewSetting.setLoadWithOverviewMode(true);
        // Runs after built-in zoom is enabled, so it only decides whether the on-screen buttons
        // are shown.
        configureZoomControls();
        //支持 JavaScript 设置为 true
        webViewSetting.setJavaScriptEnabled(true);
        webViewSetting.setLoadsImagesAutomatically(true); // 支持自动加载图片
        // 提高渲染优先级
        webViewSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Together with the wide viewport and overview mode, the page first appears zoomed out to
        // the screen width.
        webViewSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        this.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

        //设置字体，默认为100，适当调大一些
        webViewSetting.setTextZoom(300);

        // This name must match window.jsCallJavaObj in the script that setWebImageClick injects.
        final String JS_CALLJAVA = "jsCallJavaObj";
        this.addJavascriptInterface(new ImageBridge() {

            @Override
            @JavascriptInterface
            public void showBigImg(String image) {
                // Called on a WebView background thread, not the main thread. It only starts the
                // preview activity with the image src under the IMAGEPATH extra.
                Intent intent = new Intent(EipMailWebView.this.getContext(), PreViewActivity.class);
                intent.putExtra("IMAGEPATH", image);
                EipMailWebView.this.getContext().startActivity(intent);
            }

        }, JS_CALLJAVA);

        // Allows remote resources referenced by the mail body to load.
        this.setBlockNetworkLoads2(false);

        // Both override methods hand the URL to handleExternalUrl and return true, so a tapped
        // link never navigates this WebView; the response is handled elsewhere.
        this.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Injects the image click script again after each load, because a new load
                // replaces the DOM and its handlers.
                EipMailWebView.this.setWebImageClick(view);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Returns super's result, which is null, so WebView loads each resource normally.
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                EipMailWebView.this.handleExternalUrl(url);
                return true;
            }


            // Older overload used on earlier API levels; it behaves the same as the request-based
            // one above.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                EipMailWebView.this.handleExternalUrl(url);
                return true;
            }
        });

        // Installs the long-press image save handler last, after the WebView settings are in
        // place.
        this.setupLongClickSave();
    }


    public void selectTextForCopy() {
        // 模拟按下 Shift 键进入文本选择
        try {
            // A synthetic left-Shift key event is dispatched to this view to enter text selection.
            // Any exception is swallowed, and in that case no toast is shown.
            KeyEvent keyEvent = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_SHIFT_LEFT, 0,
                    0);
            keyEvent.dispatch(this, null, null);

            Toast.makeText(this.getContext(), "选择需要拷贝的文本", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    public void handleExternalUrl(String url) {
        try {
            // 使用系统默认的证书校验
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // Null key managers and null trust managers make init use the platform defaults.
            sslContext.init(null, null, new SecureRandom());

            // 创建 SSLSocketFactory 实例
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // A new client is built for each tap. enqueue returns at once, and the callbacks run
            // on an OkHttp worker thread.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .sslSocketFactory(sslSocketFactory)  // 设置 SSL 工厂
                    .build();

            // 构建请求
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            // 发送请求
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Failures are only logged, and the user is shown nothing.
                    Logger.log("judgeUrlContent", "onFailure  call url: " + call.request().url().toString());
                    Logger.log("judgeUrlContent", "onFailure  IOException : " + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Logger.log("judgeUrlContent", "onResponse  call url: " + call.request().url().toString());
                    Headers responseHeaders = response.headers();
                    Logger.log("judgeUrlContent", "responseHeaders : " + responseHeaders.toString());
                    // Stays empty when the response has no Content-Disposition, so the .pdf test
                    // then depends on the content type alone.
                    String disposition = "";
                    for (int i = 0; i < responseHeaders.size(); i++) {
                        Logger.log("judgeUrlContent", responseHeaders.name(i) + ": " + responseHeaders.value(i));
                        // Header names are compared after trimming and lower-casing; if
                        // Content-Disposition repeats, the last value wins.
                        if ("content-type".equals(responseHeaders.name(i).trim().toLowerCase())) {
                            String contentType = responseHeaders.value(i);
                        }
                        if ("content-length".equals(responseHeaders.name(i).trim().toLowerCase())) {
                            long contentLength = Long.valueOf(responseHeaders.value(i));
                        }
                        if ("content-disposition".equals(responseHeaders.name(i).trim().toLowerCase())) {
                            disposition = responseHeaders.value(i);
                        }


                    }

                    Logger.log("judgeUrlContent", "response.body() : " + response.body().toString());
                    // 使用 contains 语句检查 MIME 类型
                    if (response.body().contentType().toString().contains("application/pdf") || disposition.contains(".pdf")) {
                        Logger.log("downloadPdfFile", " url : " + url);
                        Logger.log("downloadPdfFile", " contentType : " + response.body().contentType().toString());
                        // downloadPdf reads the body on this worker thread, or returns without
                        // reading it when a cached file still exists.
                        EipMailWebView.this.downloadPdf(response, disposition, url);
                    } else if (response.body().contentType().toString().contains("application/json")
                            || response.body().contentType().type().contains("text")) {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is
                        // not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            intent.putExtra("url", url);
                            intent.putExtra("isExternalUrl", true);
                            EipMailWebView.this.getContext().startActivity(intent);
                        } catch (
                                ActivityNotFoundException ignored) {
                        }
                    } else {
                        // 打开文件提示页，提示是否下载
                        EmailAttachment attachment = new EmailAttachment();
                        // OkHttp reports -1 when the server sends no length. The body itself is
                        // not read here; only its size and the URL are passed on.
                        attachment.Size = response.body().contentLength();
                        attachment.Path = url;
                        attachment.Name = FileUtils.getFileName(url);
                        // ARouter resolves the route path to the tips activity and passes the
                        // attachment as the object extra mEmailAttachment.
                        ARouter.getInstance().build("/App/OpenFileTipsActivity").withObject("mEmailAttachment", attachment).navigation();
                    }
                }
            });

        } catch (KeyManagementException | NoSuchAlgorithmException | IllegalArgumentException e) {
            // Only setup errors reach this block, for example an invalid URL that makes
            // Request.Builder.url throw IllegalArgumentException; network errors go to onFailure
            // instead.
            e.printStackTrace();
        }
    }

    /**
     * @param path
     * @return void
     * @method downloadImage
     * @description 下载图片并在相册中进行更新
     */
    public void downloadImage(final String path) {
        try {
            // Opens a blocking connection, so it must run off the main thread; setupLongClickSave
            // calls it from a new thread.
            URL url = new URL(path);
            URLConnection connection = url.openConnection();
            HttpURLConnection httpURLConnection = (HttpURLConnection) connection; // http的连接类
            // Reading the content length connects implicitly, and the value then sizes the
            // BufferedInputStream buffer.
            int length = httpURLConnection.getContentLength(); // 获得长度
            connection.connect(); // 连接
            InputStream is = connection.getInputStream();// 获得输入流
            BufferedInputStream bis = new BufferedInputStream(is, length); // 输入流
            // decodeStream returns null for data it cannot decode. In that case nothing is saved
            // and no toast is shown.
            Bitmap bitmap = BitmapFactory.decodeStream(bis); // 转化为bitmap
            bis.close();
            is.close();
            if (bitmap != null) {
                saveBitmap(bitmap, path);
            }
        } catch (final Exception e) {
            // Any failure, including a non-HTTP URL that fails the cast above, posts the failure
            // toast to the main thread.
            AppHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(EipMailWebView.this.getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                }
            });

            e.printStackTrace();
        }
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Forwards each scroll change with no null check, so a listener must be registered through
        // setOnCustomScrollChangeListener before the view scrolls.
        scrollListener.onScroll(l, t, oldl, oldt);

    }


}
