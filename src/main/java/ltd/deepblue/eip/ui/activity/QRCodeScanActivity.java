/*
 * Runs a camera barcode screen that reads codes continuously or from a picked photo and sends each
 * decoded text down one of three paths chosen by the launch extras. onCreate copies the extras
 * into fields, builds the CaptureManager around the barcode view and starts a five-second tip
 * timer; onStart checks the camera permission and resumes decoding once it is granted.
 * barcodeResult and onActivityResult pause decoding before dispatching. The two network handlers
 * share the loadingDialog and tipDialog fields, and each outcome either opens another screen and
 * finishes or resumes decoding. Decoding is paused and resumed only through captureManager, so
 * every new branch must end in one of those two exits.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.callback.NavCallback;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.observers.DisposableObserver;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonSyntaxException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView2;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.invoice.data.TextHolder;
import ltd.deepblue.eip.util.ImageUtils;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.jsbridge.ScanJsScripts;
import ltd.deepblue.eip.crash.DatabaseNotInitializedException;
import ltd.deepblue.eip.api.service.InvoiceApi2;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.http.exception.TokenExpiredException;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityQrcodeScanBinding;
import ltd.deepblue.eip.http.model.folder.InvoiceFolderModel;
import ltd.deepblue.eip.http.model.invoice.CreateInvoiceItem;
import ltd.deepblue.eip.http.model.invoice.InvoiceItem;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.request.invoice.CreateInvoiceByCodeRequest;
import ltd.deepblue.eip.http.request.invoice.builder.CreateInvoiceByCodeRequestBuilder;
import ltd.deepblue.eip.http.response.invoice.CreateInvoiceByCodeResponse;
import ltd.deepblue.eip.http.response.invoice.CreateInvoiceResponse;
import ltd.deepblue.eip.http.response.invoice.UpdateInvoiceResponse;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.activity.invoicetitle.InvoiceTitleChooseActivity;
import ltd.deepblue.eip.ui.adapter.entity.invoicetitle.InvoiceTitleModelItem;
import ltd.deepblue.eip.view.dialog.BaseDialog;
import ltd.deepblue.eip.view.dialog.DialogBuilder;
import ltd.deepblue.eip.view.LoadingDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.HttpException;

/**
 * Scanner screen. Decoded text goes to EventBus for TYPE_VERIFY, to invoice validation for
 * TYPE_CHECK, and to invoice creation otherwise. Every dialog and error path ends in
 * captureManager.onResume() or finish().
 */
public class QRCodeScanActivity extends DataBindingActivity<ActivityQrcodeScanBinding> implements EasyPermissions.PermissionCallbacks, BarcodeCallback {

    /**
     * Extra keys that onCreate reads back into fields. startScanForVerify writes the first three
     * keys, startScanForEnterprise writes only the enterprise id, and startScanForReimburse writes
     * only the reimburse flag.
     */
    public static final String EXTRA_VERIFY_ENTERPRISE_ID = "VerifyEnterpriseId";
    public static final String EXTRA_SCAN_TYPE = "ScanType";
    public static final String EXTRA_IS_AGENCY = "isAgency";
    public static final String EXTRA_IS_REIMBURSE = "isReimburse";

    private static final int CAMERA_PERMISSION_REQUEST = 0x01;
    private static final int PICK_PHOTO_REQUEST = 0x02;

    /**
     * Passed both to the hasPermissions check and to the permission request, so both calls ask
     * about the same single permission.
     */
    String[] cameraPermissions = {Manifest.permission.CAMERA};

    /**
     * Result-type codes for the launch extra. The numbers are not in declaration order
     * (TYPE_VERIFY is 4, TYPE_CHECK is 5). This class tests only TYPE_ENTRY, TYPE_VERIFY and
     * TYPE_CHECK, and any other value takes the invoice-creation path.
     */
    public static final class ScanResultType {
        public static final int TYPE_DEFAULT = 0;
        public static final int TYPE_RETRY = 1;
        public static final int TYPE_WEB = 2;
        public static final int TYPE_ENTRY = 3;
        public static final int TYPE_CHECK = 5;
        public static final int TYPE_VERIFY = 4;
    }

    /**
     * Created in onCreate and used for the rest of the screen's life. barcodeResult pauses it, and
     * the dialog buttons, the back-key listener, the toast paths and the onError handlers call
     * onResume on it to start decoding again.
     */
    private CaptureManager captureManager;
    private DecoratedBarcodeView2 barcodeView;
    /**
     * Each startTipBlink call replaces this Timer. It is cancelled when a result arrives, when the
     * screen is destroyed, and by its own task after the third tip.
     */
    private Timer tipTimer;
    /**
     * Holds the dialog built most recently. bindDialogKeyListener attaches to whatever this field
     * holds when it is called, so the field must be assigned first. requestCodeQRCodePermissions
     * reads it so that decoding does not resume while a dialog is visible.
     */
    private BaseDialog tipDialog;
    private TextView statusView;
    /**
     * verifyEnterpriseId decides which detail screen opens: a null value calls startFromList, and
     * any other value calls startWithAgency with the enterprise source and isAgency. It is also
     * copied into the create request as it is, null included.
     */
    private String verifyEnterpriseId;
    private boolean isAgency;
    private boolean isReimburse;
    /**
     * Each request builds a new dialog here, so the field points only to the latest one. onDestroy
     * dismisses it if it is still showing.
     */
    private LoadingDialog loadingDialog;

    public static int defaultScanType = ScanResultType.TYPE_WEB;

    /**
     * Stays 0 (TYPE_DEFAULT) when the intent is null or lacks the extra. Only startScanForVerify
     * writes this extra, so the other launchers always reach the creation path.
     */
    private int scanType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode_scan;
    }

    @Override
    public void initView2() {
    }

    /**
     * 监听对话框里面的返回键
     */
    private void bindDialogKeyListener() {
        // The listener runs for every key event on the dialog. On BACK it resumes decoding and
        // returns false, so the event is not consumed and the dialog's own back handling still
        // runs.
        tipDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    if (tipDialog != null && tipDialog.isShowing()) {

                    } else {
                        tipDialog.dismiss();
                    }

                    captureManager.onResume();
                }

                return false;
            }
        });
    }

    /**
     * 检查字符串是否至少包含7个逗号
     *
     * @param source 要检查的字符串
     * @return 包含至少7个逗号时返回true，否则返回false
     */
    private Boolean hasSufficientCommas(String source) {
        // Walks the string one character at a time. For example, "1,2,3,4,5,6,7,8" has 7 commas
        // and returns true, while "1,2,3,4,5,6,7" has 6 and returns false. A null source throws at
        // source.length().
        int commaCount = 0;

        for (int i = 0; i < source.length(); i++) {
            if (source.charAt(i) == ',') {
                commaCount++;
            }
        }

        return commaCount >= 7;
    }

    /**
     * Each launcher builds an IntentIntegrator that targets this activity with all barcode
     * formats, a beep, unlocked orientation and barcode image saving. initiateScan starts it for a
     * result from the given activity. This launcher adds only the reimburse flag, which onCreate
     * passes to setWalletVersion.
     */
    public static void startScanForReimburse(Activity activity, boolean isReimburse) {
        IntentIntegrator integrator = new IntentIntegrator(activity);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setBeepEnabled(true);
        integrator.setOrientationLocked(false);
        integrator.setBarcodeImageEnabled(true);
        integrator.addExtra(QRCodeScanActivity.EXTRA_IS_REIMBURSE, isReimburse);
        integrator.setCaptureActivity(QRCodeScanActivity.class);
        integrator.initiateScan();
    }

    /**
     * Adds no extras, so the screen starts with scanType 0, a null enterprise id and both flags
     * false, which means invoice creation for a personal context.
     */
    public static void startScan(Activity activity) {
        IntentIntegrator integrator = new IntentIntegrator(activity);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setBeepEnabled(true);
        integrator.setOrientationLocked(false);
        integrator.setBarcodeImageEnabled(true);
        integrator.setCaptureActivity(QRCodeScanActivity.class);
        integrator.initiateScan();
    }

    /**
     * The only launcher that sets scanType. isAgency is later copied into the create request and
     * into the enterprise detail and edit routes.
     */
    public static void startScanForVerify(Activity activity, String verifyEnterpriseId, int scanType, boolean isAgency) {
        IntentIntegrator integrator = new IntentIntegrator(activity);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setBeepEnabled(true);
        integrator.setOrientationLocked(false);
        integrator.setBarcodeImageEnabled(true);
        integrator.addExtra(QRCodeScanActivity.EXTRA_VERIFY_ENTERPRISE_ID, verifyEnterpriseId);
        integrator.addExtra(QRCodeScanActivity.EXTRA_SCAN_TYPE, scanType);
        integrator.addExtra(QRCodeScanActivity.EXTRA_IS_AGENCY, isAgency);
        integrator.setCaptureActivity(QRCodeScanActivity.class);
        integrator.initiateScan();
    }

    /**
     * Sets only the enterprise id. scanType stays 0, so codes go to creation with
     * VerifyEnterpriseId filled and IsAgency false.
     */
    public static void startScanForEnterprise(Activity activity, String verifyEnterpriseId) {
        IntentIntegrator integrator = new IntentIntegrator(activity);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setBeepEnabled(true);
        integrator.setOrientationLocked(false);
        integrator.setBarcodeImageEnabled(true);
        integrator.addExtra(QRCodeScanActivity.EXTRA_VERIFY_ENTERPRISE_ID, verifyEnterpriseId);
        integrator.setCaptureActivity(QRCodeScanActivity.class);
        integrator.initiateScan();
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, which is why startTipBlink builds a new
     * one after calling this. The field is not cleared, so calling this a second time only cancels
     * the same timer again.
     */
    private void cancelTipTimer() {
        // tip的计时器
        if (tipTimer != null) {
            tipTimer.cancel();
        }
    }

    /**
     * 对话框的点击事件 继续
     *
     * @param view view
     */
    private void resumeScanning(View view) {
        // The view argument is ignored. The method exists so it can serve as a dialog button
        // handler that restarts decoding.
        captureManager.onResume();
    }

    private void vibrateDevice() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        //设备震动 200毫秒
        vibrator.vibrate(200);
    }

    /**
     * 处理发票二维码
     *
     */
    private void handleInvoiceCode(String code) {
        loadingDialog = new LoadingDialog(getActivityContext(), R.style.dialog_for_loading);
        // The builder fills only the barcode. The folder id is added only when the session holds a
        // folder with a non-empty id; otherwise the field keeps the builder's value.
        CreateInvoiceByCodeRequest payload = new CreateInvoiceByCodeRequestBuilder().Barcode(code).build();
        InvoiceFolderModel folder = SessionCache.getInstance().getInvoiceFolder();
        if (folder != null && !TextUtils.isEmpty(folder.getId())) {
            payload.InvoiceFolderId = folder.getId();
        }

        payload.VerifyEnterpriseId = verifyEnterpriseId;
        payload.IsAgency = isAgency;

        // InvoiceProperty is set only when the session reports isPersonCharge; otherwise the built
        // value is sent.
        if (SessionCache.getInstance().isPersonCharge()) {
            payload.InvoiceProperty = 2;
        }

        // The response passes through loginResultTransformer, and the observer is handed to
        // addSubscription so the base activity keeps the disposable.
        DisposableObserver subscription = InvoiceApi2.getService()
                .createInvoiceByCode(payload)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new DisposableObserver<CreateInvoiceByCodeResponse>() {
                    @Override
                    protected void onStart() {
                        // DisposableObserver.onStart runs once at subscription, before any
                        // emission, so the loader appears before the request completes.
                        if (loadingDialog != null && !loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                    }

                    @Override
                    public void onNext(CreateInvoiceByCodeResponse response) {
                        // The loader is hidden before any branch runs, so a tip dialog or a new
                        // screen is not covered by it.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // Read once here and reused both by the "already exists" view button and
                        // by the CodeType 0 branches that open details directly.
                        CreateInvoiceItem invoice = response.getData();
                        // There are three outcomes by result code: 1054 shows the "already exists"
                        // dialog, 1000 dispatches on CodeType, and any other code shows the server
                        // message as a toast and resumes decoding.
                        if (1054 == response.getResCode()) {
                            try {
                                // The left button resumes scanning. The right button stores the
                                // returned invoice and opens its details, then finishes.
                                // Exceptions from building or showing the dialog are printed and
                                // swallowed.
                                tipDialog = new DialogBuilder(getActivityContext())
                                        .setTitle("该发票已存在")
                                        .setLeftListener(new DialogBuilder.LeftButtonListener() {
                                            @Override
                                            public void onClick(View v) {
                                                resumeScanning(v);
                                            }
                                        })
                                        .setRightButtonText("查看", new DialogBuilder.RightButtonListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The detail screen is opened with the key "temp"
                                                // and index 0, so the single-item list must be
                                                // stored under that key before the start call. Each
                                                // such path overwrites "temp".
                                                List<InvoiceItemModel> invoices = new ArrayList<>();
                                                invoices.add(invoice);
                                                SessionCache.getInstance().putInvoiceItems("temp", invoices);
                                                if (verifyEnterpriseId == null) {
                                                    InvoiceDetailsActivity.startFromList(QRCodeScanActivity.this, "temp", 0);
                                                } else {
                                                    InvoiceDetailsActivity.startWithAgency(QRCodeScanActivity.this, "temp", 0, InvoiceDetailsActivity.SOURCE_ENTERPRISE, verifyEnterpriseId, isAgency);
                                                }
                                                finish();
                                            }
                                        })
                                        .createDialogWithStyle(R.style.Base_Dialog2);
                                if (tipDialog != null) {
                                    tipDialog.show();
                                }
                                // Bound after show, to the dialog just assigned to tipDialog.
                                bindDialogKeyListener();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (1000 == response.getResCode()) {
                            // CodeType picks the follow-up action: 0 handles an invoice, 1 and any
                            // unlisted value show an invalid-code dialog, 2 and 5 open a web page,
                            // 3 and 4 open invoice-title screens, and 6 opens the join-enterprise
                            // screen.
                            switch (response.CodeType) {
                                case 0: {
                                    // For CodeType 0, an InvoiceValidate of 1, 4 or 8 opens
                                    // details directly in both category branches. Any other value
                                    // sends category "10" to the editor and sends other categories
                                    // to an update attempt or to the editor.
                                    if ("10".equals(response.Data.getInvoiceCategoryCode())) {
                                        if (response.Data.getInvoiceValidate() == 1 || response.Data.getInvoiceValidate() == 8 || response.Data.getInvoiceValidate() == 4) {
                                            List<InvoiceItemModel> invoices = new ArrayList<>();
                                            invoices.add(invoice);
                                            SessionCache.getInstance().putInvoiceItems("temp", invoices);
                                            if (verifyEnterpriseId == null) {
                                                InvoiceDetailsActivity.startFromList(QRCodeScanActivity.this, "temp", 0);
                                            } else {
                                                InvoiceDetailsActivity.startWithAgency(QRCodeScanActivity.this, "temp", 0, InvoiceDetailsActivity.SOURCE_ENTERPRISE, verifyEnterpriseId, isAgency);
                                            }

                                            finish();
                                        } else {
                                            // A fixed category label overwrites the server value
                                            // before the model goes to the editor.
                                            response.Data.InvoiceCategory = "增值税电子发票";
                                            // Here finish() runs in the route callback rather than
                                            // right away. The same holds for every callback route
                                            // below.
                                            ARouter.getInstance().build("/App/Invoice/InvoiceEditAndAddPXM").withObject("mPhotoInvoiceItemModel", response.Data)
                                                    .withBoolean("isEdited", true).navigation(getActivityContext(), new NavCallback() {
                                                @Override
                                                public void onArrival(Postcard postcard) {
                                                    finish();
                                                }


                                            });
                                        }
                                    } else {
                                        if (response.Data.getInvoiceValidate() == 1 || response.Data.getInvoiceValidate() == 4 || response.Data.getInvoiceValidate() == 8) {
                                            List<InvoiceItemModel> invoices = new ArrayList<>();
                                            invoices.add(invoice);
                                            SessionCache.getInstance().putInvoiceItems("temp", invoices);
                                            if (verifyEnterpriseId == null) {
                                                InvoiceDetailsActivity.startFromList(QRCodeScanActivity.this, "temp", 0);
                                            } else {
                                                InvoiceDetailsActivity.startWithAgency(QRCodeScanActivity.this, "temp", 0, InvoiceDetailsActivity.SOURCE_ENTERPRISE, verifyEnterpriseId, isAgency);
                                            }

                                            finish();
                                        } else {
                                            // InvoiceSource is set to -1 before the branch, so
                                            // both the update call and the editor route receive
                                            // it.
                                            response.Data.InvoiceSource = -1;
                                            // Both a non-empty InvoiceDate and a non-null
                                            // TotalTaxPrice are needed for the update call. For
                                            // example, a model with a date but a null
                                            // TotalTaxPrice goes to the editor instead.
                                            if (!TextUtils.isEmpty(response.Data.InvoiceDate) && response.Data.TotalTaxPrice != null) {
                                                LoadingObserver<UpdateInvoiceResponse> loadingObserver = InvoiceApi2
                                                        .getService()
                                                        .updateInvoice2(response.Data)
                                                        .compose(RxTransformers.loginResultTransformer())
                                                        .subscribeWith(new LoadingObserver<UpdateInvoiceResponse>(QRCodeScanActivity.this) {
                                                            @Override
                                                            public void onSuccess(UpdateInvoiceResponse response) {
                                                                // Only a non-null response with non-null Data stores
                                                                // the list, opens details and finishes. The stored
                                                                // item is the server's updated Data, not the scanned
                                                                // invoice.
                                                                if (response != null && response.Data != null) {
                                                                    List<InvoiceItemModel> invoices = new ArrayList<>();
                                                                    invoices.add(response.Data);
                                                                    SessionCache.getInstance().putInvoiceItems("temp", invoices);
                                                                    if (verifyEnterpriseId == null) {
                                                                        InvoiceDetailsActivity.startFromList(QRCodeScanActivity.this, "temp", 0);
                                                                    } else {
                                                                        InvoiceDetailsActivity.startWithAgency(QRCodeScanActivity.this, "temp", 0, InvoiceDetailsActivity.SOURCE_ENTERPRISE, verifyEnterpriseId, isAgency);
                                                                    }

                                                                    finish();
                                                                }
                                                            }
                                                        });
                                                // The second request is registered the same way as
                                                // the first one.
                                                addSubscription(loadingObserver);
                                            } else {
                                                ARouter.getInstance()
                                                        .build("/App/Invoice/InvoiceEditAndAddPXM")
                                                        .withObject("mPhotoInvoiceItemModel", response.Data)
                                                        .withBoolean("isEdited", true)
                                                        .withString("VerifyEnterpriseId", verifyEnterpriseId)
                                                        .withBoolean("IsAgency", isAgency)
                                                        .navigation(getActivityContext(), new NavCallback() {
                                                            @Override
                                                            public void onArrival(Postcard postcard) {
                                                                finish();
                                                            }
                                                        });
                                            }
                                        }
                                    }
                                    break;
                                }
                                case 1: {
                                    try {
                                        // Has only a right button, and that button only restarts
                                        // decoding. The back key does the same through
                                        // bindDialogKeyListener.
                                        tipDialog = new DialogBuilder(getActivityContext())
                                                .hideLeftButton()
                                                .setRightListener(v -> onRetryClick(v))
                                                .setTitle("无效二维码")
                                                .createDialogWithStyle(R.style.Base_Dialog2);
                                        tipDialog.show();
                                        bindDialogKeyListener();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    break;
                                }
                                case 2: {
                                    // Shows the decoded Source as the message. "Open" starts
                                    // WebViewActivity with that URL marked external and finishes;
                                    // the left button resumes scanning.
                                    tipDialog = new DialogBuilder(getActivityContext())
                                            .setTitle("识别到网站二维码")
                                            .setMessage(response.Source)
                                            .setLeftListener(new DialogBuilder.LeftButtonListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    resumeScanning(v);
                                                }
                                            })
                                            .setRightButtonText("打开", new DialogBuilder.RightButtonListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(getActivityContext(), WebViewActivity.class);
                                                    intent.putExtra("url", response.Source);
                                                    intent.putExtra("isExternalUrl", true);
                                                    startActivity(intent);

                                                    finish();
                                                }
                                            })
                                            .createDialogWithStyle(R.style.Base_Dialog2);
                                    if (tipDialog != null) {
                                        tipDialog.show();
                                    }
                                    bindDialogKeyListener();

                                    break;
                                }
                                case 3: {
                                    // Wraps the returned InvoiceTitle in a one-item list, which is
                                    // the form the detail route expects under "mList".
                                    List<InvoiceTitleModelItem> list = new ArrayList<>();
                                    list.add(new InvoiceTitleModelItem(response.InvoiceTitle, 0));

                                    // Unlike the callback routes, this one is started with
                                    // FLAG_ACTIVITY_NEW_TASK and the scanner finishes at once,
                                    // without waiting for a callback.
                                    ARouter.getInstance()
                                            .build("/App/InvoiceTitle/Detail")
                                            .withObject("mList", list)
                                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            .navigation(getActivityContext());

                                    finish();
                                    break;
                                }
                                case 4: {
                                    // Reads response.MerchantForm.Url, so MerchantForm must be
                                    // non-null or this line throws. The keys come from the
                                    // companion of InvoiceTitleChooseActivity.
                                    ARouter.getInstance()
                                            .build("/App/InvoiceTitle/InvoiceTitleChoose")
                                            .withString(InvoiceTitleChooseActivity.Companion.getUrlKey(), response.MerchantForm.Url)
                                            .withObject(InvoiceTitleChooseActivity.Companion.getInputModelKey(), response.MerchantForm)
                                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            .navigation(getActivityContext());
                                    finish();
                                    break;
                                }
                                case 5: {
                                    // Unlike CodeType 2, this case opens the web view with no
                                    // confirmation dialog and finishes at once.
                                    Intent intent = new Intent(getActivityContext(), WebViewActivity.class);
                                    intent.putExtra("url", response.Source);
                                    intent.putExtra("isExternalUrl", true);
                                    startActivity(intent);
                                    finish();
                                    break;
                                }
                                case 6: { // 6:企业绑定
                                    // Navigates with the activity itself as context and finishes
                                    // when the route arrives.
                                    ARouter.getInstance()
                                            .build("/App/JoinEnterpriseActivity")
                                            .withObject("bindEnterpriseResult", response.BindEnterpriseResult)
                                            .navigation(QRCodeScanActivity.this, new NavCallback() {
                                                @Override
                                                public void onArrival(Postcard postcard) {
                                                    finish();
                                                }
                                            });

                                    break;
                                }
                                default: {
                                    try {
                                        // Any CodeType not listed above lands here. It shows the
                                        // same title as CodeType 1, and its only button resumes
                                        // decoding through onCancelClick.
                                        tipDialog = new DialogBuilder(getActivityContext())
                                                .hideLeftButton()
                                                .setRightListener(v -> onCancelClick(v))
                                                .setTitle("无效二维码")
                                                .createDialogWithStyle(R.style.Base_Dialog2);
                                        tipDialog.show();
                                        bindDialogKeyListener();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    break;
                                }
                            }
                        } else {
                            // A toast appears only when the message is non-empty, but decoding
                            // resumes either way.
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtil.getInstance().showShort(response.getMsg());
                            }
                            captureManager.onResume();
                        }
                    }

                    // Both helpers only resume decoding. They are kept separate so each dialog's
                    // button can be wired by role.
                    private void onRetryClick(View view) {
                        captureManager.onResume();
                    }

                    private void onCancelClick(View view) {
                        captureManager.onResume();
                    }

                    // errMsg starts as the exception message. Network failures (HTTP, connect,
                    // unknown host, timeout) map to eip_request_fail, and EOF or JSON errors map
                    // to eip_data_fail. DatabaseNotInitializedException shows no toast. Every
                    // error path hides the loader and calls captureManager.onResume().
                    @Override
                    public void onError(Throwable e) {
                        // getMessage() may be null. For an exception type not listed below, a null
                        // or empty message means the emptiness check suppresses the toast; for
                        // example, a NullPointerException with no message shows nothing.
                        String errMsg = e.getMessage();
                        base.util.log.Logger.d(errMsg);
                        if (e instanceof TokenExpiredException) {
                            // TokenExpiredException also calls App startTracking, then continues
                            // through the same mapping, so its own message is shown as the toast.
                            App.getInstance().startTracking();
                        }

                        if (e instanceof HttpException
                                || e instanceof ConnectException
                                || e instanceof UnknownHostException
                                || e instanceof SocketTimeoutException) {
                            errMsg = ResourceUtils.getString(R.string.eip_request_fail);
                        } else if (e instanceof EOFException || e instanceof JsonSyntaxException) {
                            errMsg = ResourceUtils.getString(R.string.eip_data_fail);
                        }
                        if (!(e instanceof DatabaseNotInitializedException) && !TextUtils.isEmpty(errMsg)) {
                            ToastUtil.getInstance().showShort(errMsg);
                        }
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                        }
                        captureManager.onResume();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 是否为 URL
     */
    @NonNull
    private Boolean isUrl(String url) {
        return url.startsWith("http:") || url.startsWith("https:");
    }


    /**
     * tip闪动
     */
    private void startTipBlink() {
        // tip的计时器
        cancelTipTimer();
        // Delay and period are both 5000 ms, so the first change happens 5 s after start and the
        // second at 10 s.
        tipTimer = new Timer();
        tipTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's background thread, and runOnUiThread moves
                // the view reads and writes to the main thread.
                runOnUiThread(() -> updateTip());
            }

            private void updateTip() {
                // The tip moves from tips1 to tips2 on the first tick and from tips2 to tips3 on
                // the second tick. The second tick also stops the timer and makes the tip
                // clickable. Any other text leaves the view unchanged.
                if (statusView.getText().equals(getString(R.string.eip_qr_scan_tips1))) {
                    statusView.setBackgroundColor(getResources().getColor(R.color.half_trans_black));
                    statusView.setText(getString(R.string.eip_qr_scan_tips2));
                } else if (statusView.getText().equals(getString(R.string.eip_qr_scan_tips2))) {
                    statusView.setBackgroundColor(getResources().getColor(R.color.half_trans_black));
                    statusView.setText(getString(R.string.eip_qr_scan_tips3));

                    cancelTipTimer();

                    statusView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the last tip opens the photo-capture screen and closes the
                            // scanner.
                            TakePhotoActivity.Companion.start4(v.getContext());
                            finish();
                        }
                    });
                }
            }

        }, 5 * 1000L, 5 * 1000L);
    }

    /**
     * 校验发票
     */
    private void handleInvoiceValidateCode(String code) {
        // This path builds its own JSON body {"Barcode": code} and uses ioToMainTransformer, while
        // the creation path uses a builder model and loginResultTransformer.
        loadingDialog = new LoadingDialog(getActivityContext(), R.style.dialog_for_loading);
        try {
            JSONObject json = new JSONObject();
            json.put("Barcode", code);
            // The okhttp3 create(MediaType, String) overload encodes the JSON text as the body. A
            // JSONException from put is printed and no request is sent.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            DisposableObserver subscription = InvoiceApi2.getService()
                    .validateInvoice(body)
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribeWith(new DisposableObserver<CreateInvoiceResponse>() {

                        @Override
                        protected void onStart() {
                            if (loadingDialog != null && !loadingDialog.isShowing()) {
                                    loadingDialog.show();
                            }
                        }

                        @Override
                        public void onNext(CreateInvoiceResponse response) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                            }
                            // With result code 1000: null data shows the invalid-code dialog,
                            // InvoiceValidate 1, 4 or 8 opens the validate-detail screen with
                            // mOpenType 0, and any other value shows the server's ValidateMessage
                            // as the dialog title. Other codes show a toast and resume decoding.
                            if (1000 == response.getResCode()) {
                                InvoiceItem resultData = response.getData();
                                if (resultData == null) {
                                    try {
                                        tipDialog = new DialogBuilder(QRCodeScanActivity.this)
                                                .hideLeftButton()
                                                .setRightListener(v -> onRetryClick(v))
                                                .setTitle("无效二维码")
                                                .createDialogWithStyle(R.style.Base_Dialog2);
                                        tipDialog.show();
                                        //监听对话框点击返回键
                                        bindDialogKeyListener();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Returning here keeps the InvoiceValidate checks below from
                                    // reading fields of a null result.
                                    return;
                                }
                                if (resultData.InvoiceValidate == 1 || resultData.InvoiceValidate == 4 || resultData.InvoiceValidate == 8) {
                                    ARouter.getInstance()
                                            .build("/App/Invoice/InvoiceValidateDetailActivity")
                                            .withObject("mInvoiceItemModel", resultData)
                                            .withInt("mOpenType", 0)
                                            .navigation(QRCodeScanActivity.this, new NavCallback() {
                                                // The scanner finishes only once the route reports
                                                // arrival.
                                                @Override
                                                public void onArrival(Postcard postcard) {
                                                    finish();
                                                }
                                            });
                                } else { // 其他情况跳不同提示框
                                    try {
                                        tipDialog = new DialogBuilder(QRCodeScanActivity.this)
                                                .hideLeftButton()
                                                .setRightListener(v -> onCancelClick(v))
                                                .setTitle(resultData.ValidateMessage)
                                                .createDialogWithStyle(R.style.Base_Dialog2);
                                        tipDialog.show();
                                        bindDialogKeyListener();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtil.getInstance().showShort(response.getMsg());
                                }
                                captureManager.onResume();
                            }
                        }

                        private void onRetryClick(View view) {
                            captureManager.onResume();
                        }

                        private void onCancelClick(View view) {
                            captureManager.onResume();
                        }

                        @Override
                        public void onError(Throwable e) {
                            String errMsg = e.getMessage();
                            base.util.log.Logger.d(errMsg);
                            if (e instanceof TokenExpiredException) {
                                App.getInstance().startTracking();
                            }

                            if (e instanceof HttpException
                                    || e instanceof ConnectException
                                    || e instanceof UnknownHostException
                                    || e instanceof SocketTimeoutException) {
                                errMsg = ResourceUtils.getString(R.string.eip_request_fail);
                            } else if (e instanceof EOFException || e instanceof JsonSyntaxException) {
                                errMsg = ResourceUtils.getString(R.string.eip_data_fail);
                            }
                            if (!(e instanceof DatabaseNotInitializedException) && !TextUtils.isEmpty(errMsg)) {
                                ToastUtil.getInstance().showShort(errMsg);
                            }
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            captureManager.onResume();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
            addSubscription(subscription);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * easyPermission 获取权限
     */
    @AfterPermissionGranted(CAMERA_PERMISSION_REQUEST)
    private void requestCodeQRCodePermissions() {
        // Runs on every onStart, including returns from other screens. When the permission is
        // held, decoding resumes only if no tip dialog is visible, so a dialog left open keeps the
        // camera paused. Otherwise the request is made with a rationale string.
        if (EasyPermissions.hasPermissions(this, cameraPermissions)) {
            if (tipDialog == null || !tipDialog.isShowing()) {
                captureManager.onResume();
            }
        } else {
            EasyPermissions.requestPermissions(this, "扫描二维码需要相机权限",
                    CAMERA_PERMISSION_REQUEST, cameraPermissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied and, after a full grant, the @AfterPermissionGranted method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> list) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // After a grant, EasyPermissions runs both this callback and the annotated method, and
        // both paths reach captureManager.onResume().
        captureManager.onResume();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A dialog appears only on permanent denial, and its button opens this app's system
        // settings page. An ordinary denial shows nothing and leaves decoding paused.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new DialogBuilder(this)
                    .setTitle("扫描二维码需要相机权限")
                    .setRightListener(new DialogBuilder.RightButtonListener() {
                        @Override
                        public void onClick(View v) {
                            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .setData(Uri.fromParts("package", getPackageName(), null)), 0);
                        }
                    })
                    .createDialog()
                    .show();
        }
    }

    /**
     * Ordering: captureManager.onPause() runs and the tip timer stops before any handling, so the
     * blink cycle does not move on while a result is open. The timer is not restarted afterwards.
     */
    @Override
    public void barcodeResult(BarcodeResult barcodeResult) {
        base.util.log.Logger.d(barcodeResult.getText());
        // 暂停解码
        captureManager.onPause();
        cancelTipTimer();

        String barcodeText = barcodeResult.getText();
        vibrateDevice();

        // TYPE_VERIFY makes no network call. It wraps the text with
        // ScanJsScripts.scanResultScript, posts it as a TextHolder on the default EventBus and
        // finishes.
        if (scanType == ScanResultType.TYPE_VERIFY) {
            EventBus.getDefault().post(new TextHolder(ScanJsScripts.scanResultScript(barcodeText)));
            finish();
        } else if (scanType == ScanResultType.TYPE_CHECK) {
            handleInvoiceValidateCode(barcodeText);
        } else {
            handleInvoiceCode(barcodeText);
        }
    }

    @Override
    protected void initTopBarWithTitle() {
        binding.topBar.setBackgroundColor(getResources().getColor(R.color.thirty_percent_trans));
        // The title and the "相册" (album) button are drawn in white over a translucent bar, so they
        // can be read over the camera preview.
        binding.topBar.setTitle("扫一扫").setTextColor(ContextCompat.getColor(this, R.color.eipWhite));
        ImageButton backButton = binding.topBar.addLeftBackImageButton();
        Button rightBtn = binding.topBar.addRightTextButton("相册", QMUIViewHelper.generateViewId());
        rightBtn.setTextColor(ContextCompat.getColor(this, R.color.eipWhite));

        // Calls captureManager.onPause() before opening the picker. The chosen photo returns
        // through onActivityResult under PICK_PHOTO_REQUEST.
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureManager.onPause();
                // Passing PICK_PHOTO_REQUEST to navigation starts the route for a result, which is
                // why onActivityResult checks that code.
                ARouter.getInstance().build("/App/PictureInput").withBoolean("isScanPhoto", true).navigation(QRCodeScanActivity.this, PICK_PHOTO_REQUEST);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PHOTO_REQUEST && RESULT_OK == resultCode) {
            // The picker is expected to return the file path under "pic_file_path".
            // ImageUtils.decodeQrCode then decodes that file.
            String arg = data.getStringExtra("pic_file_path");

            Result qrCodeResult = ImageUtils.decodeQrCode(arg);
            // A null result or empty text counts as no code found. Both outcomes call
            // captureManager.onPause() first.
            if (qrCodeResult != null && !TextUtils.isEmpty(qrCodeResult.getText())) {
                captureManager.onPause();
                // Only TYPE_CHECK is tested here, so every other scanType sends the photo's text
                // to invoice creation.
                if (scanType == ScanResultType.TYPE_CHECK) {
                    handleInvoiceValidateCode(qrCodeResult.getText());
                } else {
                    handleInvoiceCode(qrCodeResult.getText());
                }
            } else {
                captureManager.onPause();
                try {
                    // The dialog's only button calls resumeScanning, and the back key resumes
                    // decoding through bindDialogKeyListener.
                    tipDialog = new DialogBuilder(getActivityContext())
                            .hideLeftButton()
                            .setTitle("照片中未识别到二维码")
                            .setRightListener(v -> resumeScanning(v))
                            .createDialogWithStyle(R.style.Base_Dialog2);
                    tipDialog.show();
                    bindDialogKeyListener();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (requestCode == 16061) {
            EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With a null intent the four fields keep their defaults: null, 0 and false.
        if (intent != null) {
            verifyEnterpriseId = intent.getStringExtra(EXTRA_VERIFY_ENTERPRISE_ID);
            scanType = intent.getIntExtra(EXTRA_SCAN_TYPE, 0);
            isAgency = intent.getBooleanExtra(EXTRA_IS_AGENCY, false);
            isReimburse = intent.getBooleanExtra(EXTRA_IS_REIMBURSE, false);
        }
        barcodeView = (DecoratedBarcodeView2) binding.barcodeView;
        // CaptureManager reads its settings from the launch intent and restores saved state. The
        // later decodeContinuous call replaces the callback that decode() set, so each decoded
        // code reaches barcodeResult until decoding is paused.
        captureManager = new CaptureManager(this, barcodeView);
        captureManager.initializeFromIntent(intent, savedInstanceState);
        captureManager.decode();
        barcodeView.decodeContinuous(this);
        // The timer starts before statusView is assigned. This is harmless because the first tick
        // comes 5 s later, and by then the view and tips1 are set.
        startTipBlink();
        statusView = barcodeView.getStatusView();
        statusView.setText(R.string.eip_qr_scan_tips1);
        barcodeView.setWalletVersion(isReimburse);

        // The three handled types hide the first tip row and show the second with a type-specific
        // text. Every other type keeps the layout's default rows.
        switch (scanType) {
            case ScanResultType.TYPE_ENTRY: {
                barcodeView.setLlTip1Visibility(false);
                barcodeView.setLlTip2Visibility(true);
                barcodeView.setTip2Text("扫发票二维码录入发票");

                break;
            }
            case ScanResultType.TYPE_VERIFY: {
                barcodeView.setLlTip1Visibility(false);
                barcodeView.setLlTip2Visibility(true);
                barcodeView.setTip2Text("扫发票二维码查验发票");

                break;
            }
            case ScanResultType.TYPE_CHECK: {
                barcodeView.setLlTip1Visibility(false);
                barcodeView.setLlTip2Visibility(true);
                barcodeView.setTip2Text("扫发票二维码查验发票");

                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The camera is released and the timer stopped before dialogs are closed. Each dialog
        // reference is cleared only when it was still showing.
        captureManager.onDestroy();
        cancelTipTimer();

        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
            tipDialog = null;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view handles each key first, and the activity sees the key only when the
        // view does not consume it.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Decoding stops whenever the screen leaves the foreground. Nothing restarts it in
        // onResume; restart comes from the permission check in onStart.
        captureManager.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // CaptureManager adds its own state after the base class has saved its state.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Checking here rather than in onCreate means decoding restarts each time the screen
        // becomes visible again with the permission held.
        requestCodeQRCodePermissions();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected boolean isStatusBarTinted() {
        return false;
    }
}
