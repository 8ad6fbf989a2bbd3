/*
 * Runs a portrait camera screen for photographing invoices of a type picked in a radio group, and
 * can also crop an image handed in by path. Start-up waits for storage and camera permissions,
 * then builds the views and reads the intent: no path means live camera mode, and a path means the
 * decoded, EXIF-rotated image opens straight in crop mode. A shot is decoded off the UI thread and
 * cut to the on-screen crop frame's share of the preview, then shown for cropping. Submitting the
 * crop saves a JPEG under external storage and passes its path and the selected invoice's model to
 * the upload screen. The isCropMode flag and selectedIndex, shared by every handler, decide what
 * the left and right buttons do and which invoice entry applies.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.invoice.CameraInvoice;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.view.camera.CameraPreview;
import ltd.deepblue.eip.view.camera.PermissionHelper;
import ltd.deepblue.eip.view.cropper.CropImageView;
import ltd.deepblue.eip.view.cropper.CropLayout;

public class CameraActivity extends Activity implements View.OnClickListener {
    public static final int TAKE_TYPE_CAMERA = 1;
    public static final int TAKE_TYPE_ALBUM = 2;
    public static final String KEY_IMAGE_PATH = "image_path";

    public static final int REQUEST_CODE_CAMERA = 17;
    public static final int REQUEST_CODE_ALBUM = 18;
    public static final int REQUEST_CODE_PERMISSION = 19;

    public static final String KEY_TAKE_TYPE = "take_type";

    /**
     * Static, so one value is shared by every instance of this screen.
     */
    public static int takeType;
    private static final String KEY_PATH = "path";
    private static final String KEY_INDEX = "index";

    /**
     * 相机预览
     */
    private CameraPreview cameraPreview;
    private ImageView flashButton;

    /**
     * 截取布局
     */
    private CropLayout cropLayout;

    /**
     * 截取显示控件
     */
    private CropImageView cropImageView;
    /**
     * 传进来的图片路径
     */
    private String imagePath = null;

    /**
     * 是否需要提示用户手动配置权限，用于判断用户禁止了权限之后，提示用户手动配置
     */
    private boolean showPermissionTip = true;

    /**
     * 当前是否处于裁剪模式，true指处于裁剪模式，false指处于预览拍摄前的状态
     */
    private boolean isCropMode = false;

    /**
     * 截取范围显示
     */
    private View cropContainer;
    /**
     * 截取范围的显示
     */
    private ImageView cropFrame;
    /**
     * 相册/重新选择/重新开始
     */
    private TextView leftAction;
    /**
     * 拍摄提示
     */
    private TextView tipsText;
    /**
     * 取消/使用照片
     */
    private TextView rightAction;
    /**
     * 发票
     */
    private TextView vatInvoiceButton;
    /**
     * 出租车票
     */
    private TextView taxiInvoiceButton;
    /**
     * 票据类型说明
     */
    private TextView invoiceExplain;
    private View cropFrameContainer;
    /**
     * Looked up by selectedIndex, which matches a radio button's child position in
     * invoiceTypeGroup. Each entry's Scale, Rotation, CameraRotation, name and model drive the
     * crop frame, the label and the upload.
     */
    private final List<CameraInvoice> invoices = CameraInvoice.getCameraInvoices();
    private View takeButton;
    /**
     * Written on the capture worker thread and read in the UI runnable that thread posts, so it is
     * assigned before the post.
     */
    private Bitmap cropBitmap;
    private RadioGroup invoiceTypeGroup;
    /**
     * 当前选择的radio
     */
    private int selectedIndex = 1;

    /**
     * Must run after findViews, because it uses invoiceTypeGroup, cropImageView and leftAction. A
     * null intent leaves the screen as initialised.
     */
    private void handleIntent(Intent intent) {
        if (intent != null) {
            imagePath = intent.getStringExtra(KEY_PATH);
            ((RadioButton) invoiceTypeGroup.getChildAt(selectedIndex)).setChecked(true);
            // An absent or empty path extra means live capture. Otherwise the file is cropped and
            // the camera is not used.
            if (TextUtils.isEmpty(imagePath)) {
                showCameraMode();
            } else {
                // decodeFile returns null for a missing or undecodable file, and the screen then
                // closes with a toast.
                Bitmap decodeFile = BitmapFactory.decodeFile(imagePath);
                if (decodeFile == null) {
                    ToastUtil.getInstance().showShort("获取图片失败");
                    finish();
                    return;
                }
                // Gallery images are turned upright from their EXIF tag here, which is why
                // submitCrop skips the per-invoice camera rotation when imagePath is set.
                Bitmap rotateBitmap = rotateBitmap(readExifRotation(imagePath), decodeFile);
                cropImageView.setDrawable(rotateBitmap);
                showCropMode();
                leftAction.setText(R.string.eip_cameraReSelect);
                // Replaces the activity-wide listener for leftAction, so in this path-driven flow
                // the left button reopens picture input and closes this screen, and it never
                // returns to camera mode.
                leftAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/App/PictureInput").navigation(CameraActivity.this);
                        finish();
                    }
                });
            }
        }
    }

    /**
     * The path goes under KEY_PATH, which handleIntent reads to pick crop mode over camera mode.
     */
    public static void startWithPath(Activity ctx, String path) {
        Intent starter = new Intent(ctx, CameraActivity.class);
        starter.putExtra(KEY_PATH, path);
        ctx.startActivity(starter);
    }

    public static void start(Context ctx) {
        Intent starter = new Intent(ctx, CameraActivity.class);
        ctx.startActivity(starter);
    }

    /**
     * The index is read back in onCreate as selectedIndex and must be a valid position in
     * invoices.
     */
    public static void startWithIndex(Context ctx, int index) {
        Intent starter = new Intent(ctx, CameraActivity.class);
        starter.putExtra(KEY_INDEX, index);
        ctx.startActivity(starter);
    }

    /**
     * 裁剪并跳转到上传页面
     */
    private void submitCrop() {

        // Camera captures get the selected invoice's CameraRotation. Images loaded from a path
        // were already turned upright when decoded, so they get an identity matrix.
        Bitmap myCrop = cropImageView.getCropImage();
        Matrix matrix = new Matrix();
        if (TextUtils.isEmpty(imagePath)) {
            matrix.postRotate(invoices.get(selectedIndex).CameraRotation);
        }
        // With filter set to true the rotated copy is smoothed. A zero rotation still yields a
        // bitmap of the same size.
        Bitmap result = Bitmap.createBitmap(myCrop, 0, 0, myCrop.getWidth(), myCrop.getHeight(), matrix, true);
        // Returns null if the directory or file could not be written, and the screen then stays
        // open so the user can try again.
        String path = saveTempBitmap(result);
        if (path == null) {
            ToastUtil.getInstance().showShort("保存图片失败");
            return;
        }
        UploadInvoiceActivity.start(CameraActivity.this, path, invoices.get(selectedIndex).model);
        finish();
    }

    private void initContent() {
        setContentView(R.layout.activity_camera);
        //强制使用竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        findViews();
        bindListeners();
    }

    /**
     * The caller must not use the bitmap after this returns, because it is recycled once the
     * stream is closed. A failed mkdirs only shows a toast, and the open that follows then fails
     * and returns false.
     */
    private boolean saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        if (!file.getParentFile().exists()) {
            boolean mkdirs = file.getParentFile().mkdirs();
            if (!mkdirs) {
                ToastUtil.getInstance().showShort("文件创建失败");
            }
        }
        boolean isSuccess = false;
        BufferedOutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));//创建文件输出流
            // Quality 100 is the JPEG maximum. isSuccess becomes true once compress returns
            // without throwing, whatever its boolean result.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.flush();
                    os.close();
                    bitmap.recycle();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isSuccess;
    }

    private void findViews() {
        cameraPreview = (CameraPreview) findViewById(R.id.camera_preview);
        cropContainer = findViewById(R.id.ll_camera_crop_container);
        cropFrame = (ImageView) findViewById(R.id.iv_camera_crop);
        flashButton = (ImageView) findViewById(R.id.iv_camera_flash);
        cropLayout = (CropLayout) findViewById(R.id.crop_image_view);
        cropImageView = (CropImageView) findViewById(R.id.CropImageView);
        tipsText = (TextView) findViewById(R.id.tv_camera_tips);
        rightAction = (TextView) findViewById(R.id.mRightAction);
        leftAction = (TextView) findViewById(R.id.mLeftAction);
        takeButton = findViewById(R.id.iv_camera_take);
        vatInvoiceButton = (TextView) findViewById(R.id.mBtnVATInvoice);
        taxiInvoiceButton = (TextView) findViewById(R.id.mBtnTaxiInvoice);
        invoiceExplain = (TextView) findViewById(R.id.tvInvoiceExplain);
        cropFrameContainer = findViewById(R.id.fl_camera_crop);
        invoiceTypeGroup = (RadioGroup) findViewById(R.id.mRadioGroupLable);
        // Posted so it runs after the first layout pass, when cropFrame has a real height (0
        // before layout). By then onCreate has already set selectedIndex from the intent.
        cropFrame.post(new Runnable() {
            @Override
            public void run() {
                adjustCropWidth(invoices.get(selectedIndex));
            }
        });
        flashButton.setVisibility(View.GONE);
    }

    private void bindListeners() {
        cameraPreview.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        rightAction.setOnClickListener(this);
        leftAction.setOnClickListener(this);
        takeButton.setOnClickListener(this);
        invoiceTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Turns the checked view id back into its child position, so the order of buttons
                // in the layout must match the order of invoices.
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i).getId() == checkedId) {
                        selectedIndex = i;
                        break;
                    }
                }

                // The three named ticket types share one refresh path, and the remaining type
                // spreads the frame to fill its parent with no aspect ratio.
                if (checkedId == R.id.mBtnTrainTicket) {//列车票
                    refreshInvoiceType();
                } else if (checkedId == R.id.mBtnVATInvoice) {//发票
                    refreshInvoiceType();
                } else if (checkedId == R.id.mBtnTaxiInvoice) {//出租车
                    refreshInvoiceType();
                } else if (checkedId == R.id.mBtnOtherInvoice) {//其他
                    // MATCH_PARENT on both axes drops the scaled width that adjustCropWidth set,
                    // so this type crops the full preview area.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.gravity = Gravity.CENTER;
                    cropFrame.setLayoutParams(layoutParams);
                    cropFrame.requestLayout();
                    // The label is reset to upright because the other types may have rotated it
                    // with their Rotation value.
                    invoiceExplain.setRotation(0);
                    invoiceExplain.setText(R.string.eip_cameraOtherInvoice);
                    tipsText.setText(R.string.eip_touch_to_focus1);
                }
            }
        });
    }

    /**
     * Example: a file tagged ORIENTATION_ROTATE_90 yields 90. Normal, flipped, transposed or
     * untagged files, and files that cannot be read, all yield 0.
     */
    public static int readExifRotation(String filePath) {
        int degree = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exif != null) {
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;//旋转了90角度
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;//旋转了180度
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;//旋转了270度
                    break;
            }
        }
        return degree;
    }

    /**
     * 旋转图片角度
     *
     * @param angle  旋转角度
     * @param bitmap bitmap图片
     * @return 旋转后的图片
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {

        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Rotating by 90 or 270 swaps width and height: a 4000x3000 bitmap becomes 3000x4000. An
        // angle of 0 still produces a bitmap of the same size.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Applies every per-type setting except camera rotation, which is applied only when the crop
     * is submitted.
     */
    private void refreshInvoiceType() {
        invoiceExplain.setText(invoices.get(selectedIndex).name);
        adjustCropWidth(invoices.get(selectedIndex));
        invoiceExplain.setRotation(invoices.get(selectedIndex).Rotation);
        tipsText.setText(R.string.eip_touch_to_focus);
    }

    private String saveTempBitmap(Bitmap bitmap) {
        // Files go under an eip/temp folder on external storage, which needs the write permission
        // requested in onCreate.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "eip" + File.separator + "temp");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory");
                return null;
            }
        }

        // The name has one-second resolution, so two saves within the same second get the same
        // path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        String absolutePath = mediaFile.getAbsolutePath();
        if (saveBitmap(bitmap, absolutePath)) {
            return absolutePath;
        } else {
            return null;
        }
    }

    /**
     * 自动调整宽度
     */
    private void adjustCropWidth(CameraInvoice invoice) {
        // The height comes from layout, so before the first layout pass it is 0 and the width
        // becomes 0. Example: a frame 600 px high with Scale 1.5 gets a width of 900 px.
        int height = cropFrame.getHeight();
        (cropFrame.getLayoutParams()).width = (int) (height * invoice.Scale);
        cropFrame.requestLayout();
    }

    /**
     * 显示拍摄的
     */
    private void showCameraMode() {
        // Every view that showCropMode hid is shown again, and the take button is re-enabled after
        // takePicture disabled it.
        isCropMode = false;
        takeButton.setEnabled(true);
        cropFrame.setVisibility(View.VISIBLE);
        cameraPreview.setVisibility(View.VISIBLE);
        takeButton.setVisibility(View.VISIBLE);
        cropImageView.setVisibility(View.GONE);
        leftAction.setText(R.string.eip_cameraAlbum);
        rightAction.setText(R.string.eip_cameraCancel);
        cameraPreview.triggerAutoFocus();
        cropFrameContainer.setVisibility(View.VISIBLE);
        // Index 3 gets the same tip string that the mBtnOtherInvoice branch sets in the group
        // listener.
        if (selectedIndex == 3) {
            tipsText.setText(getString(R.string.eip_touch_to_focus1));
        } else {
            tipsText.setText(getString(R.string.eip_touch_to_focus));
        }
    }

    /**
     * 显示裁剪的
     */
    private void showCropMode() {
        // Hides the live preview and frame and shows cropImageView, and flips both side buttons to
        // re-take and use-photo through the isCropMode checks in onClick.
        isCropMode = true;
        cropFrame.setVisibility(View.GONE);
        cameraPreview.setVisibility(View.GONE);
        takeButton.setVisibility(View.GONE);
        cropImageView.setVisibility(View.VISIBLE);
        tipsText.setText(R.string.eip_cameraDraggingWhitePointClipping);
        tipsText.setGravity(Gravity.CENTER);
        leftAction.setText(R.string.eip_cameraReStart);
        rightAction.setText(R.string.eip_cameraUserPhoto);
        cropFrameContainer.setVisibility(View.GONE);
    }


    /**
     * 拍摄照片流程:
     * 1.点击拍摄后，停止对焦，并禁用拍照按钮;
     * 2.回调中，开启子线程，截取出指定范围的图片，并显示在CropImageView中;
     */
    private void takePicture() {
        // Disabling both the button and the preview prevents a second capture or a focus tap until
        // re-take calls showCameraMode and setEnabled(true).
        takeButton.setEnabled(false);

        //停止触发对焦
        cameraPreview.setEnabled(false);

        cameraPreview.takePicture(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(final byte[] data, Camera camera) {
                cameraPreview.pauseFocusing();//停止对焦
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on a plain worker thread, so decoding and cropping a full-size JPEG
                        // stays off the UI thread.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        //横幅画面手动矫正为竖直方向
                        if (bitmap.getWidth() > bitmap.getHeight()) {
                            Matrix matrix = new Matrix();
                            matrix.setRotate(90, bitmap.getWidth(), bitmap.getHeight());
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        }
                        final int[] loc = new int[2];
                        // The frame's window position, divided by the preview size, gives
                        // fractions that scale to any capture size. Example: with x=108 in a
                        // 1080-wide preview, x is 0.1, so a 3000-wide bitmap is cut from column
                        // 300. This assumes the preview starts at the window origin.
                        cropFrame.getLocationInWindow(loc);
                        final float x = (float) loc[0] / cameraPreview.getWidth();
                        final float y = (float) loc[1] / cameraPreview.getHeight();
                        final float w = (float) cropFrame.getWidth() / cameraPreview.getWidth();
                        final float h = (float) cropFrame.getHeight() / cameraPreview.getHeight();
                        cropBitmap = Bitmap.createBitmap(bitmap, (int) (x * bitmap.getWidth()), (int) (y * bitmap.getHeight()), (int) (w * bitmap.getWidth()), (int) (h * bitmap.getHeight()));
                        // The source is recycled because only the cut region in cropBitmap is
                        // kept.
                        bitmap.recycle();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ViewGroup.LayoutParams params = cropImageView.getLayoutParams();
                                // cropImageView is sized to the frame on screen, so the cropped
                                // image shows at the same size and proportions the user framed.
                                params.width = cropFrame.getWidth();
                                params.height = cropFrame.getHeight();
                                cropImageView.setLayoutParams(params);
                                cropImageView.requestLayout();
                                cropImageView.setDrawable(cropBitmap);
                                showCropMode();
                            }
                        });
                    }
                }).start();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the preview refocuses, which only takes effect while it is enabled.
        if (id == R.id.camera_preview) {
            cameraPreview.triggerAutoFocus();
        } else if (id == R.id.mLeftAction) {
            //如果是裁剪的时候，重新拍摄
            //如果是拍摄的时候是选择照片
            if (isCropMode) {
                // Re-take: re-enable taps, restart the preview after capture and resume focusing
                // before showing the camera controls.
                cameraPreview.setEnabled(true);
                cameraPreview.startPreview();
                cameraPreview.resumeFocusing();
                showCameraMode();
            } else {
                ARouter.getInstance().build("/App/PictureInput").navigation(this);
            }
        } else if (id == R.id.mRightAction) {
            //如果是拍摄的时候，取消拍摄，如果是裁剪的时候，完成裁剪
            if (isCropMode) {
                // In crop mode the right button commits. Before a shot it closes the screen.
                submitCrop();
            } else {
                finish();
            }
        } else if (id == R.id.iv_camera_take) {
            takePicture();
        } else if (id == R.id.iv_camera_flash) {
            // The flash button is hidden in findViews, so this branch applies only if it is made
            // visible.
            boolean open = cameraPreview.toggleFlash();
            flashButton.setImageResource(open ? R.drawable.selector_ic_camera_flash : R.drawable.ic_camera_flash_off_normal);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The code 19 equals REQUEST_CODE_PERMISSION. When permissions are already granted, setup
        // runs at once. Otherwise the same three setup steps run in onRequestPermissionsResult
        // once the user grants everything.
        if (PermissionHelper.checkPermissions(this, 19, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {
            initContent();
            // Set after initContent has posted the frame resize but before that post runs, so the
            // resize uses the intent's index.
            selectedIndex = getIntent().getIntExtra(KEY_INDEX, 1);
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onDestroy() {
        // cameraPreview is null when permissions were never granted, because initContent did not
        // run.
        if (cameraPreview != null) {
            cameraPreview.releaseSensor();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the current selectedIndex; only the path extra of the new intent is read.
        handleIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked, so any result runs this flow.
        boolean hasPermissionDismiss = false;//有权限没有通过
        //检查是否有权限被拒绝
        for (int i = 0; i < permissions.length; i++) {
            int grantResult = grantResults[i];
            //被禁止
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                //如果是勾选了不再询问，就不会返回true
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    // The flag limits this toast to one per result, and it is reset to true once
                    // the loop ends.
                    if (showPermissionTip) {
                        Toast.makeText(this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                        showPermissionTip = false;
                    }
                }
                hasPermissionDismiss = true;
            }
        }
        showPermissionTip = true;
        //如果所有权限都被允许
        if (!hasPermissionDismiss) {
            Log.d("onRequestPermission", "onRequestPermissionsResult: 允许所有权限");
            // Runs the same setup as onCreate, because content was not built while permissions
            // were pending.
            initContent();
            selectedIndex = getIntent().getIntExtra(KEY_INDEX, 1);
            handleIntent(getIntent());
        } else {
            Log.d("onRequestPermission", "onRequestPermissionsResult: 有权限不允许");
            // Any single denial closes the screen, since capture and saving both need all three
            // permissions.
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Null-checked because onStart runs before a pending permission grant has built the views.
        if (cameraPreview != null) {
            cameraPreview.resumeFocusing();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops focusing while the screen is not visible, and onStart turns it back on.
        if (cameraPreview != null) {
            cameraPreview.pauseFocusing();
        }
    }
}
