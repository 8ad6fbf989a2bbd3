/*
 * Lets the user pick a PDF file from device storage, preview it, and pass its path on to the
 * invoice upload screen. Opening the screen first gets storage access: all-files access through
 * system settings on Android 11 and later, or the runtime read permission before that. Once access
 * is granted, a worker thread scans for PDF files and posts a message to a main-thread handler,
 * which fills the list or shows a description web page when nothing was found. Picking an item
 * inflates a preview view once and swaps it in for the list, and isPreviewing lets back return to
 * the list instead of closing. The upload button needs a selected position.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.barteksc.pdfviewer.PDFView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.cache2.ContentDao;
import ltd.deepblue.eip.databinding.ActivitySelectPdfBinding;
import ltd.deepblue.eip.jsbridge.AppJsInterface;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.PdfListAdapter;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.FileUtils;
import ltd.deepblue.eip.view.LoadingDialog;

@Route(path = "/App/PDFInput")
public class SelectPDFActivity extends DataBindingActivity<ActivitySelectPdfBinding> implements PdfListAdapter.PdfItemListener {

    /**
     * Shared by the all-files settings screen result and the runtime permission request, so both
     * callbacks match on this same code.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 1001;

    private ListView pdfListView;
    private WebView webView;

    private ViewStub previewStub;
    private PDFView pdfView;

    private PdfListAdapter pdfListAdapter;

    /**
     * Replaced whole by the scan thread, then read on the main thread once the handler receives
     * message 1000; the adapter starts with the empty list held here at creation.
     */
    private List<String> pdfPaths = new ArrayList<>();

    /**
     * Set only while the PDF preview is shown, and it decides whether back returns to the list or
     * closes the screen.
     */
    private volatile Boolean isPreviewing = Boolean.FALSE;

    private LoadingDialog loadingDialog;

    private void initViews() {
        pdfListView = binding.pdfListView;
        webView = binding.webView;
        pdfListAdapter = new PdfListAdapter(this, pdfPaths, this);
        pdfListView.setAdapter(pdfListAdapter);

        topBar.setTitle(R.string.eip_select_pdf);
    }

    /**
     * 从预览界面返回列表界面
     */
    private void backToList() {
        if (isPreviewing) {
            // Clearing the selection makes the upload button show its hint toast again until
            // another item is chosen.
            pdfListAdapter.selectedPosition = -1;
            pdfListView.setVisibility(View.VISIBLE);
            pdfView.setVisibility(View.GONE);
            isPreviewing = Boolean.FALSE;
            topBar.setTitle(R.string.eip_select_pdf);
        } else {
            finish();
        }
    }

    /**
     * inflate预览界面
     */
    private void inflatePreviewStub() {
        previewStub = findViewById(R.id.stub_pdf_preview);
        // A ViewStub can be inflated only once, so onPdfSelected calls this only while pdfView is
        // still null.
        previewStub.inflate();
        pdfView = findViewById(R.id.pdf_view);
    }

    /**
     * 加载WebView页面并配置
     */
    private void loadViewer() {
        // The page loads regardless of scan results; it is only made visible when the scan finds
        // no files.
        webView.loadUrl(ContentDao.getElectronicInvoiceDescriptionUrl());
        configureWebSettings();
    }

    private void onBackButtonClick(View view) {
        backToList();
    }

    /**
     * Created with no explicit looper, so it binds to the thread that constructs the activity, and
     * handleMessage runs there; the scan thread reaches the views only through this handler.
     */
    private final Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // 1000 is sent when a scan ends; a failed scan keeps the current list. An empty result hides the list and shows
            // the description web page in its place.
            if (msg.what == 1000) {
                pdfListAdapter.setPaths(pdfPaths);
                // For example, if the scan returns zero paths, the list is hidden and the
                // description page takes its place.
                if (pdfPaths.size() == 0) {
                    pdfListView.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }
            return true;
        }
    });

    /**
     * 获取PDF文件列表并通知界面刷新
     */
    private void loadPdfFiles() {
        try {
            // Runs on the worker thread started by startScan, so it must not touch views directly.
            pdfPaths = FileUtils.listPdfFiles(this);
            uiHandler.sendEmptyMessage(1000);
        } catch (Exception e) {
            e.printStackTrace();
            uiHandler.sendEmptyMessage(1000);
        }
    }

    private void onUploadClick(View view) {
        // selectedPosition indexes pdfPaths directly, so the list passed to the adapter and this
        // field must stay the same list.
        if (pdfListAdapter.selectedPosition == -1) {
            toaster.showResShort(R.string.eip_select_pic);
        } else {
            Intent intent = new Intent(this, UploadInvoiceByPDFActivity.class);
            intent.putExtra("pic_file_path", pdfPaths.get(pdfListAdapter.selectedPosition));
            AppHelper.launchActivity(this, intent);
        }
    }

    private void startScan() {
        // Each scan creates a new dialog; the handler dismisses whichever one is current when the
        // result arrives.
        loadingDialog = new LoadingDialog(this, R.style.dialog_for_loading);
        loadingDialog.show();
        new Thread(this::loadPdfFiles).start();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings() {
        WebSettings webSettings = webView.getSettings();
        // Pages loaded here can call the shared AppJsInterface through the JavaScript name "eip".
        webView.addJavascriptInterface(AppJsInterface.getInstance().setWebView(webView), "eip");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        // 自适应屏幕
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Matched by exact value: 240 and 320 dpi and TV density get FAR, 160 gets MEDIUM, 120
        // gets CLOSE, and any other value, such as 480, falls back to MEDIUM.
        int mDensity = dm.densityDpi;
        if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        // This later call replaces the SINGLE_COLUMN algorithm set above, so NARROW_COLUMNS is the
        // one that stays in effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }

    private void showPdfFile(String path) {
        File pdfFile = new File(path);
        pdfListView.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);
        topBar.setTitle(pdfFile.getName());
        // Opens on the first page with swiping turned off; the load, draw, page and error
        // callbacks are empty, so a file that fails to open just shows an empty view.
        pdfView.fromFile(pdfFile)
                .defaultPage(0)
                .onPageChange((page, pageCount) -> {
                })
                .onLoad(nbPages -> {
                })
                .onDraw((canvas, pageWidth, pageHeight, displayedPage) -> {
                })
                .onError(t -> {
                })
                .enableSwipe(false)
                .load();
        // Set after the view swap so that the next back press runs the list-restoring branch of
        // backToList.
        isPreviewing = Boolean.TRUE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_pdf;
    }

    @Override
    public void initView2() {
        initViews();

        // On Android 11 and later the scan waits for all-files access from the settings screen,
        // and onActivityResult restarts it; earlier versions wait for onRequestPermissionsResult
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                startScan();
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + this.getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, REQUEST_STORAGE_PERMISSION);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
            } else {
                startScan();
            }
        }
        loadViewer();
    }

    @Override
    protected void initTopBar(String title) {
        topBar = findViewById(R.id.topbar);
        if (null == topBar) {
            return;
        }
        // Both buttons are added here, so a layout without R.id.topbar has neither back nor upload
        // buttons.
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackButtonClick);
        topBar.setTitle(title);
        topBar.setBottomDividerAlpha(0);
        topBar.addRightTextButton("上传", com.qmuiteam.qmui.util.QMUIViewHelper.generateViewId()).setOnClickListener(this::onUploadClick);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // Returning from settings without access shows a tip and closes the screen; below
            // Android 11 this result is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    startScan();
                } else {
                    toaster.showResShort(R.string.eip_get_permission_tips);
                    finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        backToList();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // An empty grantResults, as when the request is interrupted, counts as a denial and
            // closes the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScan();
            } else {
                toaster.showResShort(R.string.eip_get_permission_tips);
                finish();
            }
        }
    }

    @Override
    public void onPdfSelected(String path) {
        // The preview stub is inflated lazily on the first selection only; later selections reuse
        // the same PDFView.
        if (null == pdfView) {
            inflatePreviewStub();
        }
        showPdfFile(path);
    }
}
