/*
 * Runs continuous invoice QR scanning over a CaptureManager and DecoratedBarcodeView2, and posts
 * each accepted code over EventBus as a TextHolder script. It also listens for TaskEvents posted
 * elsewhere, or by itself, which update the invoice count or show a dialog that pauses capture
 * until a button, the back key or a DISMISS_DIALOG event resumes it or finishes the activity.
 * Accepted scans are throttled by the static minScanInterval, which startScan sets, and
 * consecutive repeats are filtered through lastScanTime and lastInvoiceCode. onCreate must build
 * captureManager before any lifecycle or permission callback uses it. Capture starts only once the
 * camera permission is held, through onStart or onResume.
 */
package ltd.deepblue.eip.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView2;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.invoice.data.TaskEvent;
import ltd.deepblue.eip.invoice.data.TextHolder;
import ltd.deepblue.eip.jsbridge.ScanJsScripts;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityInvoiceQrcodeScanBinding;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.util.ImageUtils;
import ltd.deepblue.eip.util.NetworkUtils2;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.view.dialog.DialogBuilder;
import ltd.deepblue.eip.view.dialog.DialogBuilder2;
import ltd.deepblue.eip.view.dialog.BaseDialog;

import base.util.log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 发票二维码扫描界面
 */
public class InvoiceQRCodeScanActivity extends DataBindingActivity<ActivityInvoiceQrcodeScanBinding>
        implements EasyPermissions.PermissionCallbacks, BarcodeCallback {

    /**
     * Request code that onActivityResult checks before decoding a QR code from the image path in
     * the "pic_file_path" extra.
     */
    private static final int PICK_IMAGE_REQUEST_CODE = 2;
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Weak, so the static getters never keep a finished activity alive; onCreate sets it and
     * getInstance and finishInstance read it.
     */
    private static WeakReference<InvoiceQRCodeScanActivity> instance;
    String[] permissions = {Manifest.permission.CAMERA};
    private CaptureManager captureManager;
    private DecoratedBarcodeView2 barcodeView;
    private boolean flashOn = false;
    private BaseDialog dialog;
    private TextView statusView;
    /**
     * Replaced on each startTimeoutTimer call after the old one is cancelled, so at most one hint
     * countdown is pending; onDestroy cancels it.
     */
    private Timer timeoutTimer;
    //缓存上次扫描发票二维码时间
    private long lastScanTime = 0;
    /**
     * Text of the last scan that passed the interval check; only a code equal to the immediately
     * preceding one is refused, because any new code overwrites it.
     */
    private String lastInvoiceCode;
    //两个发票二维码扫描最短间隔时间
    private static long minScanInterval;

    /**
     * flashOn changes only after the torch call returns, so if the call throws, the flag and icon
     * keep their previous state.
     */
    private final View.OnClickListener flashClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                if (flashOn) {
                    barcodeView.setTorchOff();
                    binding.mBtnFlash.setImageResource(R.drawable.icon_flash_default);
                    flashOn = false;
                } else {
                    barcodeView.setTorchOn();
                    binding.mBtnFlash.setImageResource(R.drawable.icon_flash_press);
                    flashOn = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Units are milliseconds, because barcodeResult compares the value with Calendar millisecond
     * differences. The value is static, so it is assigned after initiateScan and stays for later
     * scanner instances until the next call.
     */
    public static void startScan(Activity activity, long minScanIntervalParir) {
        IntentIntegrator integrator = new IntentIntegrator(activity);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setBeepEnabled(true);
        integrator.setOrientationLocked(false);
        integrator.setBarcodeImageEnabled(true);
        integrator.setCaptureActivity(InvoiceQRCodeScanActivity.class);
        integrator.initiateScan();
        minScanInterval = minScanIntervalParir;
    }

    /**
     * Does nothing when no activity was created or the reference has been cleared.
     */
    public static void finishInstance(){
        if(instance != null && instance.get() != null){
            instance.get().finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_qrcode_scan;
    }

    @Override
    public void initView2() {

    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {

    }

    /**
     * Runs for each decoded code because onCreate registered continuous decoding. The order is:
     * restart the hint timer, check the network, throttle, pause, filter duplicates, beep, post,
     * then resume. When there is no network, the PHONE_DISCONNECT event is received by
     * onScanInvoiceEvent here, which pauses capture and shows the phone dialog.
     */
    @Override
    public void barcodeResult(com.journeyapps.barcodescanner.BarcodeResult result) {
        Logger.log(result.getText());
        //重新开始超时计时
        startTimeoutTimer();
        if(!NetworkUtils2.isAnyNetworkConnected(App.getAppContext())){
            TaskEvent taskEvent = new TaskEvent(TaskEvent.TaskEventType.PHONE_DISCONNECT);
            EventBus.getDefault().post(taskEvent);
            return;
        }

        //2个二维码扫描要是有时间间隔
        long scanTime = Calendar.getInstance().getTimeInMillis();
        // Example with minScanInterval 2000 and lastScanTime 10000: a scan at 11500 gives 1500 <=
        // 2000 and is dropped, while one at 12001 passes. Dropped scans leave lastScanTime
        // unchanged.
        if (scanTime - lastScanTime <= minScanInterval) {
            return;
        }

        // Set before the duplicate check, so a refused repeat still starts a new interval.
        lastScanTime = Calendar.getInstance().getTimeInMillis();
        //关闭扫描功能
        captureManager.onPause();

        String qrCodeText = result.getText();
        //不允许连续扫描相同发票
        if(qrCodeText.equals(lastInvoiceCode)){
            // Capture was paused above, so this early return must resume it itself.
            ToastUtil.getInstance().show("这张发票已被扫描，请换新发票");
            captureManager.onResume();
            return;
        }

        lastInvoiceCode = qrCodeText;

        //播放扫描提示音
        playBeep();

        //发送扫描结果
        TextHolder target = new TextHolder(ScanJsScripts.scanResultScript(qrCodeText));
        // Posted on the default EventBus for any subscriber of TextHolder; this activity
        // subscribes only to TaskEvent.
        EventBus.getDefault().post(target);

        //继续开启扫描功能
        captureManager.onResume();
    }
    
    @Override
    protected boolean isStatusBarTinted()
    {
        return false;
    }
    
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Fed from the eventCode of INVOICE_COUNT events.
     */
    private void setInvoiceCount(int count) {

        binding.tvInvoiceCount.setText(String.valueOf(count));

    }

    private void hideResultViews() {
        binding.tv1.setVisibility(View.GONE);
        binding.tv2.setVisibility(View.GONE);
        binding.tvInvoiceCount.setVisibility(View.GONE);
    }

    /**
     * Returns null when no instance exists or it has been collected.
     */
    public static InvoiceQRCodeScanActivity getInstance() {
        if(instance != null && instance.get() != null){
            return instance.get();
        }

        return null;
    }

    /**
     * Returning false leaves the key to the dialog's default handling, so the back key is not
     * consumed here.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        //返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //关闭弹框
            this.dialog.dismiss();
            //打开扫描功能
            captureManager.onResume();
        }
        return false;
    }

    private void onCloseClick(View v) {

        finish();
    }

    /**
     * Opens this app's system details page so a permanently denied camera permission can be
     * enabled; on return, onResume rechecks the permission before resuming capture.
     */
    private void openAppSettings(View v) {

        startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", getPackageName(), null)), 0);

    }

    private void onKnownClick(View v) {
        captureManager.onResume();
    }

    /**
     * Argument 1 marks the exit from the computer-disconnect dialog; the script is posted before
     * finish so it is sent while the activity is still alive.
     */
    private void onComputerExitClick(View v) {
        EventBus.getDefault().post(new TextHolder(ScanJsScripts.quitScanScript(1)));
        finish();
    }

    /**
     * Argument 2 marks the exit from the phone-disconnect dialog.
     */
    private void onPhoneExitClick(View v) {
        EventBus.getDefault().post(new TextHolder(ScanJsScripts.quitScanScript(2)));
        finish();
    }

    @NonNull
    private Boolean isUrl(String url) {

        return url.startsWith("http:") ||
        url.startsWith("https:");
    }

    /**
     * A new BeepManager is built on each call, and beeping is forced on even when its setting is
     * off.
     */
    private void playBeep() {

        BeepManager beep = new BeepManager(this);
        if (!beep.isBeepEnabled()) {
            beep.setBeepEnabled(true);
        }
        beep.playBeepSoundAndVibrate();
    }

    //开始识别超时计时，10秒后无扫描内容显示手动输入提示
    private void startTimeoutTimer() {

        // Clears any manual-input hint shown by an earlier countdown.
        statusView.setText("");

        // Cancelling first keeps older tasks from firing after a new scan.
        cancelTimeoutTimer();
        timeoutTimer = new Timer();
        timeoutTimer.schedule(new TimerTask() {
            private void showManualInputHint() {
                statusView.setText("无法识别？请在电脑网页上手动输入发票信息");
                // The task is one-shot, so cancelling here just ends this timer's thread.
                cancelTimeoutTimer();
            }
        
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread, so the TextView is updated on
                // the UI thread.
                runOnUiThread(()->showManualInputHint());
            }
        }, 10000);
    }

    //当前显示弹框，设置监听返回键
    private void setDialogKeyListener() {
        if (dialog != null && dialog.isShowing()) {
            // Attached only while the dialog is showing; each caller runs this right after
            // dialog.show().
            dialog.setOnKeyListener((d, k, e) -> onDialogKey(d, k, e));
        }
    }

    //取消超时计时
    private void cancelTimeoutTimer() {

        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }

    //申請攝像頭權限
    @AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    private void requestCodeQRCodePermissions() {
        // With the permission already held, capture resumes immediately. Otherwise the request
        // result is routed through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            //Have permission, do the thing!
            captureManager.onResume();
        } else {
            //We donot have permission
            EasyPermissions.requestPermissions(this, "扫描二维码需要相机权限", PERMISSION_REQUEST_CODE, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions dispatches to onPermissionsGranted or onPermissionsDenied and reruns the
        // method annotated with this request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // Only a permanent denial shows the settings dialog. After a plain denial capture stays
        // paused, and the request is made again on the next onStart.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            //用户选择拒绝后在设置界面点击允许权限申请
            new DialogBuilder(this)
                    .setTitle("扫描二维码需要相机权限")
                    .setRightListener(v -> openAppSettings(v))
                    .createDialog()
                    .show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        //打开扫描功能
        captureManager.onResume();
    }


    //接收扫描相关的事件消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanInvoiceEvent(TaskEvent taskEvent) {
        // Each dialog branch pauses capture and stores the dialog in the field, so DISMISS_DIALOG
        // and the back key can close that dialog. Outside taps are disabled, so only the button,
        // the back key or that event leaves it.
        if (taskEvent.type == TaskEvent.TaskEventType.INVOICE_COUNT) {

            setInvoiceCount(taskEvent.eventCode);
        } else if (taskEvent.type == TaskEvent.TaskEventType.COMPUTER_DISCONNECT) {
            //停止扫描
            captureManager.onPause();

            //发票连续扫描结束，展示退出
            (dialog = new DialogBuilder2(getActivityContext())
                    .setIcon(R.drawable.ic_invoice_qr_code_disconnect)
                    .setTitle("电脑连接已断开")
                    .setMessage("请检查电脑网络状态")
                    .hideLeftButton()
                    .setRightButton("退出", this::onComputerExitClick)
                    .create())
                    .setCanceledOnTouchOutside(false);

            dialog.show();

            //监听返回键
            setDialogKeyListener();

        } else if (taskEvent.type == TaskEvent.TaskEventType.NOT_INVOICE_CODE) {
            //停止扫描
            captureManager.onPause();

            //展示弹窗
            (dialog = new DialogBuilder2(getActivityContext())
                    .setIcon(R.drawable.ic_invoice_qr_code_dialog_error_tips)
                    .setTitle("不是发票二维码，无法核验")
                    .hideLeftButton()
                    .setRightButton("我知道了", this::onKnownClick)
                    .create())
                    .setCanceledOnTouchOutside(false);

            dialog.show();

            //监听返回键
            setDialogKeyListener();
        } else if(taskEvent.type == TaskEvent.TaskEventType.PHONE_DISCONNECT){
            //停止扫描
            captureManager.onPause();

            //显示手机端网络断开提示
            (dialog = new DialogBuilder2(getActivityContext())
                    .setIcon(R.drawable.ic_invoice_qr_code_disconnect)
                    .setTitle("手机连接已断开")
                    .setMessage("请检查手机网络状态")
                    .hideLeftButton()
                    .setRightButton("退出", this::onPhoneExitClick)
                    .create())
                    .setCanceledOnTouchOutside(false);
            dialog.show();

            //监听返回键
            setDialogKeyListener();
        } else if(taskEvent.type == TaskEvent.TaskEventType.DISMISS_DIALOG){
            //关闭弹窗
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            //打开扫描功能
            captureManager.onResume();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The barcode view gets the key first, and the default handling runs only if the view does
        // not consume it.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A decoded, non-empty result keeps capture paused. A failed decode, such as a null or
        // empty text, resumes it.
        if (requestCode == PICK_IMAGE_REQUEST_CODE && Activity.RESULT_OK == resultCode) {
            Result result = ImageUtils.decodeQrCode(data.getStringExtra("pic_file_path"));
            if (result != null && !TextUtils.isEmpty(result.getText())) {
                //暂停扫描功能
                captureManager.onPause();
            } else {
                //打开扫描功能
                captureManager.onResume();
            }

        }else if(requestCode == 16061){
            //检查相机权限
            EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window feature and flags are set before super.onCreate, since a window feature cannot be
        // requested after content is attached; binding is read only after super.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        instance = new WeakReference<InvoiceQRCodeScanActivity>(this);
        barcodeView = binding.viewfinderView;
        captureManager = new CaptureManager(this, barcodeView);
        // Reads the scan options that IntentIntegrator placed in the launch intent, restoring
        // saved state when present.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();

        // Registered after decode so that barcodeResult is called for each code instead of
        // stopping after the first one.
        barcodeView.decodeContinuous(this);
        statusView = barcodeView.getStatusView();
        //开始扫描超时计时
        startTimeoutTimer();

        binding.mBtnFlash.setOnClickListener(flashClickListener);
        binding.mBtnClosed.setOnClickListener(v -> onCloseClick(v));

    }

    @Override
    protected void onDestroy() {

        // Shuts down the capture and cancels the hint timer so neither calls back into a destroyed
        // activity.
        captureManager.onDestroy();
        cancelTimeoutTimer();
        super.onDestroy();
    }

    @Override
    protected void onPause() {

        captureManager.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //恢复扫描功能（onPause 时已停止）
        if (EasyPermissions.hasPermissions(this, permissions)) {
            captureManager.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the CaptureManager save its state, which initializeFromIntent reads back when the
        // activity is recreated.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Capture is resumed through this permission path, and onResume resumes it only when the
        // permission is already held, so scanning starts after the camera permission is confirmed
        // or granted.
        requestCodeQRCodePermissions();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
