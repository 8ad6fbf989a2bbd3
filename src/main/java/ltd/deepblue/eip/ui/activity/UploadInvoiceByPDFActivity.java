/*
 * Previews a PDF invoice file named by the launching intent and creates an invoice on the server
 * from it. The invoice takes a charge type, a unit or personal property and a remark. initView2
 * reads the file path and optional server URL, wires the views and renders the PDF. The top-bar
 * upload button then calls onUploadClick, which sends either just the server URL or the whole file
 * as a multipart form. Each request's DisposableObserver shares the loadingDialog field with
 * onDestroy and branches on the response's ResCode. On success it stores the new invoice in
 * SessionCache under "temp", opens InvoiceDetailsActivity at index 0 and closes this screen.
 */
package ltd.deepblue.eip.ui.activity;

import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.JsonSyntaxException;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import java.io.EOFException;
import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.DisposableObserver;
import ltd.deepblue.eip.App;
import ltd.deepblue.eip.AppConfig;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.exception.TokenExpiredException;
import ltd.deepblue.eip.api.service.ChargeTypeApi;
import ltd.deepblue.eip.api.service.InvoiceApi2;
import ltd.deepblue.eip.databinding.ActivityInvoiceUploadBinding;
import ltd.deepblue.eip.http.model.folder.InvoiceFolderModel;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.request.base.BaseRequest;
import ltd.deepblue.eip.http.requestmodel.CreateInvoiceByFileRequest;
import ltd.deepblue.eip.http.requestmodel.GetPersonChargeTypesResponse;
import ltd.deepblue.eip.http.response.invoice.CreateInvoiceResponse;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.crash.DatabaseNotInitializedException;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.view.LoadingDialog;
import ltd.deepblue.eip.view.dialog.BaseDialog;
import ltd.deepblue.eip.view.dialog.ChargeTypeDialog;
import ltd.deepblue.eip.view.dialog.DialogBuilder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.HttpException;

/**
 * 上传pdf文件发票
 */
public class UploadInvoiceByPDFActivity extends DataBindingActivity<ActivityInvoiceUploadBinding>
        implements OnPageChangeListener, OnLoadCompleteListener, OnDrawListener, OnErrorListener {

    /**
     * Replaced by a new instance in each upload observer's onStart, so it always refers to the
     * dialog of the latest request; onDestroy dismisses it if still showing so it does not outlive
     * the activity.
     */
    private LoadingDialog loadingDialog;

    private PDFView pdfView;
    private ImageButton backButton;
    private LinearLayout selectLayout;
    private Button uploadButton;
    private EditText remarksEdit;
    private RelativeLayout typeLayout;
    private TextView typeNameView;
    private RadioButton unitRadioButton;

    /**
     * Set from the "pic_file_path" extra in initView2, which finishes the activity when it is null
     * or empty, so every later method may assume a non-empty path; the upload methods and
     * deleteTempFile all read it.
     */
    private String filePath = "";

    /**
     * Set from the "pic_service_file_url" extra and may be null; onUploadClick uses
     * TextUtils.isEmpty on it to choose between sending this URL and uploading the local file.
     */
    private String serviceFileUrl = "";

    /**
     * 主体属性，1 单位，2 个人
     */
    private int invoiceProperty = 1;

    /**
     * 选择的费用类型
     */
    private String invoiceType = "";

    /**
     * The file is removed only when the launcher passed "isTempFile" as true; without the extra
     * the default false keeps it. The result of delete() is ignored. It is called after the back
     * button and after a successful upload, not on other exits.
     */
    private void deleteTempFile() {
        boolean isTempFile = getIntent().getBooleanExtra("isTempFile", false);
        if (isTempFile) {
            new File(filePath).delete();
        }
    }

    /**
     * The activity itself is passed as the page-change, load, draw and error listener, so a failed
     * load reaches onError below; swiping between pages is turned off.
     */
    private void loadPdf(File file) {
        pdfView.fromFile(file)
                .defaultPage(1)
                .onPageChange(this)
                .onLoad(this)
                .onDraw(this)
                .onError(this)
                .enableSwipe(false)
                .load();

    }

    private void bindListeners() {
        // Back goes through onBackClick rather than a plain finish so a temporary file can be
        // deleted.
        backButton.setOnClickListener(this::onBackClick);
        // Both the select row and the type row open the same charge-type picker.
        selectLayout.setOnClickListener(this::onSelectTypeClick);
        typeLayout.setOnClickListener(this::onSelectTypeClick);
        // Replaces the view that findViews stored in uploadButton with a new text button on the
        // top bar, and only that button gets the click listener. This must run after findViews, or
        // findViews would overwrite the field with the layout's btn_upload.
        uploadButton = topBar.addRightTextButton("上传", QMUIViewHelper.generateViewId());
        uploadButton.setOnClickListener(this::onUploadClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_upload_by_pdf;
    }

    private void findViews() {
        pdfView = findViewById(R.id.iv_pdf_view);
        backButton = findViewById(R.id.btn_back);
        selectLayout = findViewById(R.id.btn_select);
        typeLayout = findViewById(R.id.btn_type);
        typeNameView = findViewById(R.id.tv_type_name);
        uploadButton = findViewById(R.id.btn_upload);
        unitRadioButton = findViewById(R.id.rbUnit);
        remarksEdit = findViewById(R.id.ed_remarks);
        // In person-charge mode the property row and its divider are hidden and the unit radio is
        // unchecked. The upload methods then derive invoiceProperty = 2 from the unchecked radio.
        if (SessionCache.getInstance().isPersonCharge()) {
            findViewById(R.id.btn_property).setVisibility(View.GONE);
            findViewById(R.id.v_property_divide_line).setVisibility(View.GONE);
            unitRadioButton.setChecked(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against a request still in flight when the activity is destroyed, which would
        // leave the loading dialog showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void initView2() {
        // Both extras are read before any view work, because an empty path aborts the screen
        // below.
        filePath = getIntent().getStringExtra("pic_file_path");
        serviceFileUrl = getIntent().getStringExtra("pic_service_file_url");
        // The early return after finish() keeps views from being bound or the PDF from being
        // loaded for a missing path.
        if (TextUtils.isEmpty(filePath)) {
            Toast.makeText(UploadInvoiceByPDFActivity.this, R.string.eip_file_not_exist, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Order matters: findViews fills the fields that bindListeners and loadPdf use, and
        // bindListeners must follow findViews (see the upload button note).
        findViews();
        bindListeners(); // 绑定监听器
        loadPdf(new File(filePath));
    }

    private void onBackClick(View view) {
        // finish() does not stop this method, so the temporary file is still deleted after the
        // close is requested.
        finish();
        deleteTempFile();
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onError(Throwable t) {
        // Only the preview is hidden and the activity stays open; uploading still reads the file
        // from disk, not from the viewer.
        Toast.makeText(UploadInvoiceByPDFActivity.this, R.string.eip_loading_fail, Toast.LENGTH_SHORT).show();
        pdfView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    /**
     * The stored id is later sent as both InvoiceType and PersonChargeType. The text colour
     * switches to black once a name is shown.
     */
    private void showInvoiceType(String typeId, String name) {
        invoiceType = typeId;
        typeNameView.setText(name);
        typeNameView.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
    }

    private void onUploadClick(View view) {
        // The remark is trimmed, so whitespace-only input is sent as an empty purpose.
        String remarks = remarksEdit.getText().toString().trim();
        if (invoiceProperty == -1) {
            toaster.showResShort(R.string.eip_choose_invoice_property);
            return;
        }

        // A non-empty server URL means the file already exists on the server, so only the URL is
        // sent; otherwise the local file bytes are uploaded. invoiceType is passed as is and stays
        // "" if no type was picked.
        if (TextUtils.isEmpty(serviceFileUrl)) {
            uploadByLocalFile(remarks, invoiceType);
        } else {
            uploadByFileUrl(remarks, invoiceType);
        }
    }

    private void onSelectTypeClick(View view) {
        // Uses the charge types cached in the session when present, so the dialog opens without a
        // request.
        final GetPersonChargeTypesResponse chargeTypeResponse = SessionCache.getInstance().getPersonChargeTypes();
        if (chargeTypeResponse == null) {
            // The cache is empty: charge types are fetched on an IO thread and delivered on the
            // main thread. The dialog is built inside onSuccess because it needs the response.
            ChargeTypeApi.getService().getPersonChargeTypes(new BaseRequest())
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribe(new ApiObserver<GetPersonChargeTypesResponse>() {
                        @Override
                        public void onSuccess(GetPersonChargeTypesResponse chargeTypeResponse) {
                            new ChargeTypeDialog(view.getContext(), null,
                                    chargeTypeResponse,
                                    (typeId, name) -> {
                                        // Same effect as showInvoiceType: the id is stored for the
                                        // upload and the name is shown in black.
                                        invoiceType = typeId;
                                        typeNameView.setText(name);
                                        typeNameView.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
                                    })
                                    .show();
                        }
                    });

            // Keeps the cached-path dialog below from also opening while the request is pending.
            return;
        }
        new ChargeTypeDialog(view.getContext(), null,
                chargeTypeResponse,
                (typeId, name) -> {
                    showInvoiceType(typeId, name);
                })
                .show();
    }

    private void uploadByFileUrl(String remarks, String type) {
        // If the local file is gone, the method returns with no message and no request. The size
        // check runs only after this existence check.
        final File file = new File(filePath);
        if (!file.exists()) {
            return;
        }

        // Files larger than AppConfig.MAX_FILE_SIZE bytes are refused with a toast before any
        // request is built.
        if (file.length() > AppConfig.MAX_FILE_SIZE) {
            toaster.showResShort(R.string.eip_pdf_file_too_large);
            return;
        }

        // The property is read from the radio at upload time, not when it is toggled: checked
        // gives 1 (unit), unchecked gives 2 (personal).
        if (unitRadioButton.isChecked()) {
            invoiceProperty = 1;
        } else {
            invoiceProperty = 2;
        }

        CreateInvoiceByFileRequest request = new CreateInvoiceByFileRequest();
        request.FileUrl = serviceFileUrl;
        request.InvoiceProperty = invoiceProperty;
        request.InvoicePurpose = remarks;
        // The same chosen type id fills both InvoiceType and PersonChargeType.
        request.InvoiceType = type;
        request.WithoutUser = false;
        request.PersonChargeType = type;

        // The folder id is added only when the session has a current folder with a non-empty id;
        // otherwise the field stays unset.
        final InvoiceFolderModel mFolder = SessionCache.getInstance().getInvoiceFolder();
        if (mFolder != null && !TextUtils.isEmpty(mFolder.getId())) {
            request.InvoiceFolderId = mFolder.getId();
        }

        addSubscription(InvoiceApi2.getService().createInvoiceByFile(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new DisposableObserver<CreateInvoiceResponse>() {

                    // The left button of the duplicate dialog closes the screen without deleting a
                    // temporary file.
                    private void onCloseClick(View view) {
                        finish();
                    }

                    // For the duplicate result, the response data is treated as the existing
                    // invoice. It is wrapped in a one-element list under the "temp" key so the
                    // details screen can open it at index 0.
                    private void openExistingInvoice(CreateInvoiceResponse response, View view) {
                        final List<InvoiceItemModel> datalist = new ArrayList<>();
                        datalist.add(response.getData());
                        SessionCache.getInstance().putInvoiceItems("temp", datalist);
                        InvoiceDetailsActivity.startFromList(UploadInvoiceByPDFActivity.this, "temp", 0);
                        finish();
                    }

                    // Runs when the subscription starts, before the request result arrives. A
                    // fresh dialog is always assigned to the field, but it is shown only while the
                    // activity is neither finishing nor destroyed.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        loadingDialog = new LoadingDialog(UploadInvoiceByPDFActivity.this, R.style.dialog_for_loading);

                        if (isFinishing()) {
                            return;
                        }
                        if (isDestroyed()) {
                            return;
                        }

                        // show() can throw when the activity's window is no longer usable; the
                        // exception is printed and the request continues without a dialog.
                        try {
                            loadingDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(CreateInvoiceResponse createInvoiceResponse) {
                        // The loading dialog is dismissed before branching, so every result code
                        // leaves it closed.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        int result = createInvoiceResponse.ResCode;
                        // Result code 1054 is the "already exists" case: a dialog with close and
                        // view buttons replaces the success path.
                        if (1054 == result) {
                            BaseDialog dialog = new DialogBuilder(getActivityContext())
                                    .setTitle("该发票已存在")
                                    .setLeftListener(view -> {
                                        onCloseClick(view);
                                    })
                                    .setRightButtonText("查看", view -> {
                                        openExistingInvoice(createInvoiceResponse, view);
                                    })
                                    .createDialogWithStyle(R.style.Base_Dialog2);

                            // The dialog is built first but shown only while the activity is
                            // alive; otherwise the response is dropped.
                            if (isFinishing()) {
                                return;
                            }
                            if (isDestroyed()) {
                                return;
                            }

                            try {
                                dialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The key listener is attached after show(). Back dismisses the dialog
                            // and closes the screen, and returning false leaves the key event
                            // unconsumed.
                            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dialog.dismiss();
                                    finish();
                                }
                                return false;
                            });
                            // Stops the success and error branches below from also running for the
                            // duplicate result.
                            return;
                        }
                        // Result code 1000 is the success path: toast, cache the new invoice under
                        // "temp", open its details, then finish and delete any temporary file.
                        if (1000 == result) {
                            toaster.showResShort(R.string.eip_success);
                            final List<InvoiceItemModel> datalist = new ArrayList<>();
                            final InvoiceItemModel data = createInvoiceResponse.getData();
                            datalist.add(data);
                            SessionCache.getInstance().putInvoiceItems("temp", datalist);

                            InvoiceDetailsActivity.startFromList(UploadInvoiceByPDFActivity.this, "temp", 0);
                            finish();
                            deleteTempFile();
                        } else {
                            if (!TextUtils.isEmpty(createInvoiceResponse.getMsg())) {
                                ToastUtil.getInstance().showShort(createInvoiceResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Starts from the exception's own message and replaces it for known types.
                        // HTTP, connect, unknown-host and timeout errors map to eip_request_fail;
                        // EOF and JSON syntax errors map to eip_data_fail.
                        String msg = e.getMessage();
                        base.util.log.Logger.d(msg);
                        // A token-expired error calls App.startTracking before the message is
                        // chosen; the toast below still follows.
                        if (e instanceof TokenExpiredException) {
                            App.getInstance().startTracking();
                        }

                        if (e instanceof HttpException || e instanceof ConnectException
                                || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                            msg = App.getAppContext().getString(R.string.eip_request_fail);
                        } else if (e instanceof EOFException || e instanceof JsonSyntaxException) {
                            msg = App.getAppContext().getString(R.string.eip_data_fail);
                        }
                        // No toast is shown for DatabaseNotInitializedException or when the
                        // message ended up empty.
                        if (!(e instanceof DatabaseNotInitializedException) && !TextUtils.isEmpty(msg)) {
                            ToastUtil.getInstance().showShort(msg);
                        }
                        // Here the loading dialog is dismissed after the toast; the local-file
                        // observer dismisses it first.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    // All handling happens in onNext, so completion needs no action.
                    @Override
                    public void onComplete() {

                    }
                }));

    }

    /**
     * Applies the same existence, size and property checks as uploadByFileUrl, but sends the file
     * bytes as a multipart form instead of a URL.
     */
    private void uploadByLocalFile(String remarks, String type) {
        final File file = new File(filePath);
        if (!file.exists()) {
            return;
        }

        if (file.length() > AppConfig.MAX_FILE_SIZE) {
            toaster.showResShort(R.string.eip_pdf_file_too_large);
            return;
        }

        if (unitRadioButton.isChecked()) {
            invoiceProperty = 1;
        } else {
            invoiceProperty = 2;
        }

        // The file is attached with content type application/pdf; its bytes are read when the
        // request body is written, not here.
        RequestBody requestFile = RequestBody.create(
                MediaType.parse("application/pdf"), file);

        String fileName = file.getName();

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The part is named "File" and keeps the file's own name as the upload filename.
        builder.addFormDataPart("File", fileName, requestFile);
        builder.addFormDataPart("InvoicePurpose", remarks);
        // The property is sent as its decimal string, "1" or "2".
        builder.addFormDataPart("InvoiceProperty", invoiceProperty + "");
        // The chosen type id is sent as is, including "" when nothing was picked.
        builder.addFormDataPart("PersonChargeType", type);
        // InvoiceSource and LatestMode are always sent with these fixed values.
        builder.addFormDataPart("InvoiceSource", "3");
        builder.addFormDataPart("LatestMode", "1");

        final InvoiceFolderModel mFolder = SessionCache.getInstance().getInvoiceFolder();
        // The folder part is added only for a current folder with a non-empty id, as in
        // uploadByFileUrl.
        if (mFolder != null && !TextUtils.isEmpty(mFolder.getId())) {
            builder.addFormDataPart("InvoiceFolderId", mFolder.getId());
        }
        MultipartBody multipartBody = builder.build();

        // Same response handling as uploadByFileUrl's observer: loading dialog on start, 1054
        // duplicate dialog, 1000 success path, server message otherwise.
        addSubscription(InvoiceApi2.getService().createInvoiceByPdf(multipartBody)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new DisposableObserver<CreateInvoiceResponse>() {

                    private void onCloseClick(View view) {
                        finish();
                    }

                    // Stores the returned invoice as a one-element "temp" list, opens its details
                    // at index 0 and closes this screen, without deleting a temporary file.
                    private void openExistingInvoice(CreateInvoiceResponse response, View view) {
                        final List<InvoiceItemModel> datalist = new ArrayList<>();
                        datalist.add(response.getData());
                        SessionCache.getInstance().putInvoiceItems("temp", datalist);
                        InvoiceDetailsActivity.startFromList(UploadInvoiceByPDFActivity.this, "temp", 0);
                        finish();
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        loadingDialog = new LoadingDialog(UploadInvoiceByPDFActivity.this, R.style.dialog_for_loading);
                        if (isFinishing()) {
                            return;
                        }
                        if (isDestroyed()) {
                            return;
                        }
                        try {
                            loadingDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(CreateInvoiceResponse uploadResponse) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        int result = uploadResponse.ResCode;
                        // Duplicate result: the dialog's left button closes the screen and its
                        // right button opens the existing invoice.
                        if (1054 == result) {
                            BaseDialog dialog = new DialogBuilder(getActivityContext())
                                    .setTitle("该发票已存在")
                                    .setLeftListener(view -> {
                                        onCloseClick(view);
                                    })
                                    .setRightButtonText("查看", view -> {
                                        openExistingInvoice(uploadResponse, view);
                                    })
                                    .createDialogWithStyle(R.style.Base_Dialog2);

                            if (isFinishing()) {
                                return;
                            }
                            if (isDestroyed()) {
                                return;
                            }

                            try {
                                dialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Back dismisses the dialog and finishes the activity; returning false
                            // leaves the event unconsumed.
                            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dialog.dismiss();
                                    finish();
                                }
                                return false;
                            });
                            return;
                        }
                        // On success the temporary file is deleted only after the details screen
                        // has been started and finish() requested.
                        if (1000 == result) {
                            toaster.showResShort(R.string.eip_success);
                            final List<InvoiceItemModel> datalist = new ArrayList<>();
                            final InvoiceItemModel data = uploadResponse.getData();
                            datalist.add(data);
                            SessionCache.getInstance().putInvoiceItems("temp", datalist);

                            InvoiceDetailsActivity.startFromList(UploadInvoiceByPDFActivity.this, "temp", 0);
                            finish();
                            deleteTempFile();
                        } else {
                            if (!TextUtils.isEmpty(uploadResponse.getMsg())) {
                                toaster.showShort(uploadResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading dialog is dismissed before the error message is worked out.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        String msg = e.getMessage();
                        base.util.log.Logger.d(msg);
                        if (e instanceof TokenExpiredException) {
                            App.getInstance().startTracking();
                        }

                        if (e instanceof HttpException || e instanceof ConnectException
                                || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                            msg = App.getAppContext().getString(R.string.eip_request_fail);
                        } else if (e instanceof EOFException || e instanceof JsonSyntaxException) {
                            msg = App.getAppContext().getString(R.string.eip_data_fail);
                        }
                        // As in the URL upload, the toast is suppressed for
                        // DatabaseNotInitializedException or an empty message.
                        if (!(e instanceof DatabaseNotInitializedException) && !TextUtils.isEmpty(msg)) {
                            ToastUtil.getInstance().showShort(msg);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
