/*
 * Runs a full-screen camera screen for photographing invoices, built around a CameraFragment that
 * reports captures, flash state and light level back through the CameraFragmentInteraction
 * callbacks. Launch extras choose the mode (single, multiple, or reshot of one image at a given
 * position) and whether the finance-source route is used. These extras are read only after camera
 * permission is granted. Each captured, picked or sample image goes to the shared
 * PhotoUploadManager, and in most paths the activity then opens the invoice edit route through
 * ARouter and finishes. The list of captured paths drives the counter, the nine-photo limit and
 * the lock on switching modes.
 */
package ltd.deepblue.eip.ui.activity

import base.util.log.Logger
import com.alibaba.android.arouter.launcher.ARouter
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.io.File
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityTaskPhotoBinding
import ltd.deepblue.eip.http.model.invoice.PhotoInvoiceItemModel
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.fragment.camera.CameraFragment
import ltd.deepblue.eip.util.ActivityUtils
import ltd.deepblue.eip.util.CategoryImageUtils
import ltd.deepblue.eip.util.DensityUtils
import ltd.deepblue.eip.util.FragmentHelper
import ltd.deepblue.eip.util.ResourceUtils
import com.bumptech.glide.Glide
import ltd.deepblue.eip.invoice.photo.PhotoUploadManager
import ltd.deepblue.eip.invoice.config.SystemConfig
import ltd.deepblue.eip.view.dialog.DialogBuilder

/**
 * Implements the fragment's interaction interface, so captures and flash and light events from the
 * camera land in this activity.
 */
class TakePhotoActivity : DataBindingActivity<ActivityTaskPhotoBinding>(),
        CameraFragment.Companion.CameraFragmentInteraction {
    /**
     * Read from the launch intent and passed along with every upload; on the finance source they
     * are also forwarded to the edit page.
     */
    private var verifyEnterpriseId: String? = null
    private var isAgency = false
    /**
     * Set when a capture starts and cleared in onPictureTaken, so a second shutter tap before the
     * picture arrives is ignored.
     */
    private var isCameraIng = false
    /**
     * Lazy, so the instance attached in initViews is the same one the flash and shutter handlers
     * call.
     */
    val cameraFragment by lazy { CameraFragment() }
    /**
     * Absolute paths of photos taken on this screen. Its size feeds the counter badge, the
     * nine-photo limit, the mode-switch lock and the check in onDoneClick.
     */
    private val filePaths = ArrayList<String>()
    /**
     * Defaults hold until initViews overwrites them from the intent, using the same fallback
     * values.
     */
    private var sourceType = SOURCE_TYPE_INVOICE_APP
    private var position: Int = -1  //补拍图片时传入当前图片索引
    private var currentMode: Int = SINGLE
    private val systemPrefsHelper = SystemConfig.getInstance()

    override fun isStatusBar(): Boolean {
        return false
    }

    override fun initView() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_task_photo
    }

    /**
     * Fades the tip out over 500 ms and makes it GONE only at the end. The visibility guard keeps
     * repeated low-light callbacks from restarting the animation.
     */
    private fun hideFlashTip() {
        if (mViewBinding.tvLightTip.visibility == View.VISIBLE) {
            mViewBinding.tvLightTip.alpha = 1.0f
            mViewBinding.tvLightTip.animate().setDuration(500).alpha(0f)
                    .withEndAction { mViewBinding.tvLightTip.visibility = View.GONE }.start()
        }
    }

    /**
     * The guide appears only while the stored flag is unset, but the dismiss listener is attached
     * every time.
     */
    private fun initGuide() {
        if (!systemPrefsHelper.isPxmGuide) {
            mViewBinding.showcasePhotoSample.root.visibility = View.VISIBLE
        }
        mViewBinding.showcasePhotoSample.gotItButton.setOnClickListener { view -> dismissGuide(view) }
    }

    private fun setFlashIconPressed() {
        mViewBinding.btnFlash.setImageResource(R.drawable.icon_flash_press)
    }


    /**
     * Alpha is zeroed before the view becomes visible so it fades in rather than popping. Only a
     * GONE tip is animated, which pairs with hideFlashTip's end action.
     */
    private fun showFlashTip() {
        if (mViewBinding.tvLightTip.visibility == View.GONE) {
            mViewBinding.tvLightTip.alpha = 0f
            mViewBinding.tvLightTip.visibility = View.VISIBLE
            mViewBinding.tvLightTip.animate().setDuration(500).alpha(1.0f).start()
        }
    }

    /**
     * Persists the flag so the guide stays hidden on later launches.
     */
    private fun dismissGuide(view: View) {
        systemPrefsHelper.setPxmGuide(true)
        mViewBinding.showcasePhotoSample.root.visibility = View.GONE
    }


    /**
     * The four sample-image handlers each feed a bundled drawable, turned into a file, through the
     * same path as a real photo.
     */
    private fun onVatInvoiceClick(view: View) {
        savePhoto(CategoryImageUtils.getResourceFile(activityContext, R.drawable.pic_zengzhishui_min))
    }

    private fun onTrainTicketClick(view: View) {
        savePhoto(CategoryImageUtils.getResourceFile(activityContext, R.drawable.pic_huochepiao_min))
    }

    private fun onFlightTicketClick(view: View) {
        savePhoto(CategoryImageUtils.getResourceFile(activityContext, R.drawable.pic_feijipiao))
    }

    private fun onTaxiInvoiceClick(view: View) {
        savePhoto(CategoryImageUtils.getResourceFile(activityContext, R.drawable.pic_chuzuche_min))
    }

    /**
     * Only reachable in multiple mode, where the done button is shown. With no photos it shows a
     * one-button dialog instead of navigating.
     */
    private fun onDoneClick(view: View) {
        if (filePaths.size == 0) {
            DialogBuilder(activityContext)
                    .setTitle("你还没有拍摄任何照片")
                    .hideLeftButton().createDialog().show()
        } else {
            // The finance source adds its flag and the enterprise fields. Both branches set
            // isMultiple to true only for two or more photos, e.g. 1 photo gives false.
            if (sourceType == SOURCE_TYPE_INVOICE_CAIWULUPIAO) {
                ARouter.getInstance().build("/App/Invoice/InvoiceEditAndAddPXM")
                        .withBoolean("isFinance", true)
                        .withString(KEY_VERIFYENTERPRISEID,verifyEnterpriseId)
                        .withBoolean(KEY_IS_AGENCY,isAgency)
                        .withBoolean("isMultiple", filePaths.size > 1)
                        .navigation(activityContext)
            } else {
                ARouter.getInstance().build("/App/Invoice/InvoiceEditAndAddPXM")
                        .withBoolean("isMultiple", filePaths.size > 1)
                        .navigation(activityContext)
            }
            finish()
        }
    }

    /**
     * Switching is refused inside setMultipleMode when reshooting or once any photo exists.
     */
    private fun onMultipleModeClick(view: View) {
        setMultipleMode()
    }

    /**
     * With no reshoot position, the album picker allows up to 9 images; when replacing a single
     * image, it allows 1. The result returns to onActivityResult under TAKE_PICTURE_REQUEST.
     */
    private fun onPickPhotoClick(view: View) {
        if (position == -1) {
            ARouter.getInstance().build("/App/PictureInput1").withInt("MAX_NUM", 9).navigation(activityContext, TAKE_PICTURE_REQUEST)
        } else {
            ARouter.getInstance().build("/App/PictureInput1").withInt("MAX_NUM", 1).navigation(activityContext, TAKE_PICTURE_REQUEST)
        }
    }


    /**
     * The fragment receives the button so it can update it directly; icon changes also come back
     * through flashTorch and flashOFF.
     */
    private fun onFlashClick(view: View) {
        val flashButton = mViewBinding.btnFlash
        cameraFragment.toggleFlash(flashButton)
    }

    /**
     * The limit is checked before capturing. After the ninth photo, the next tap shows the toast
     * and hides both shutter views, so no tenth capture starts.
     */
    private fun onCaptureClick(view: View) {
        if (isCameraIng) {
            return
        }
        if (filePaths.size >= 9) {
            toaster.show("批量图片不得超过9张")
            mViewBinding.cameraBottom.btnShot.visibility = View.GONE
            mViewBinding.cameraBottom.btnShotInner.visibility = View.GONE
            return
        }
        isCameraIng = true
        cameraFragment.takePicture()
    }

    /**
     * A confirmation dialog is shown only when photos were already taken; with none, the screen
     * closes at once.
     */
    private fun onBackClick(view: View) {
        if (filePaths.size > 0) {
            DialogBuilder(activityContext)
                    .setTitle("现在返回之前拍摄的信息将会丢失，确认返回?")
                    .setRightListener { view -> onExitConfirmed(view) }
                    .setRightButtonStyle(R.string.eip_dialog_right_1, R.color.dialog_right_1).createDialog().show()
        } else {
            finish()
        }
    }

    /**
     * Finishes and then resets the shared upload manager, dropping what this session queued.
     */
    private fun onExitConfirmed(view: View) {
        finish()
        PhotoUploadManager.getInstance().reset()
    }

    /**
     * Outside reshoot mode, this opens the edit page with a fixed placeholder item and a pending
     * count of 1 instead of uploading a photo. In reshoot mode it only closes the screen.
     */
    private fun onSaveClick(view: View) {
        if (currentMode != RESHOT) {
            val invoiceItemModel = PhotoInvoiceItemModel()
            invoiceItemModel.Position = 0
            invoiceItemModel.InvoiceCategory = "其它票据"
            invoiceItemModel.InvoiceCategoryCode = "999"
            invoiceItemModel.VerifyEnterpriseId = verifyEnterpriseId
            invoiceItemModel.IsAgency = isAgency
            invoiceItemModel.amount = "0.0"


            PhotoUploadManager.getInstance().pendingCount = 1
            if (sourceType == SOURCE_TYPE_INVOICE_CAIWULUPIAO) {
                ARouter.getInstance().build("/App/Invoice/InvoiceEditAndAddPXM")
                        .withBoolean("isFinance", true)
                        .withObject("mPhotoInvoiceItemModel", invoiceItemModel)
                        .withString(KEY_VERIFYENTERPRISEID,verifyEnterpriseId)
                        .withBoolean(KEY_IS_AGENCY,isAgency)
                        .navigation(activityContext)
            } else {

                ARouter.getInstance().build("/App/Invoice/InvoiceEditAndAddPXM")
                        .withObject("mPhotoInvoiceItemModel", invoiceItemModel)
                        .navigation(activityContext)
            }
        }
        finish()
    }

    /**
     * Marks the guide as seen, since choosing a sample also dismisses it. A reshoot uploads
     * against the stored position and closes without opening the edit page; other modes upload,
     * open the edit page and close.
     */
    private fun savePhoto(file: File?) {
        systemPrefsHelper.setPxmGuide(true)
        if (currentMode == RESHOT) {
            PhotoUploadManager.getInstance().uploadAsync(file, position,verifyEnterpriseId,isAgency)
        } else {
            PhotoUploadManager.getInstance().uploadPhoto(file,verifyEnterpriseId,isAgency)
            if (sourceType == SOURCE_TYPE_INVOICE_CAIWULUPIAO) {
                ARouter.getInstance().build("/App/Invoice/InvoiceEditAndAddPXM")
                        .withString(KEY_VERIFYENTERPRISEID,verifyEnterpriseId)
                        .withBoolean(KEY_IS_AGENCY,isAgency)
                        .withBoolean("isFinance", true)
                        .navigation(activityContext)
            } else {
                ARouter.getInstance().build("/App/Invoice/InvoiceEditAndAddPXM").navigation(activityContext)
            }
        }
        finish()
    }

    private fun onSingleModeClick(view: View) {
        setSingleMode()
    }

    /**
     * When camera access is already granted, setup runs at once. Otherwise, everything in
     * initViews, including attaching the camera fragment, waits for onRequestPermissionsResult.
     */
    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {

            // Permission is not granted
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        } else {
            initViews()
        }
    }

    /**
     * Both checks keep the mode fixed in reshoot mode and once the first photo is taken, so a
     * batch cannot change type midway. Multiple mode hides the single-save control and hint and
     * shows the done button.
     */
    private fun setMultipleMode() {
        if (currentMode == RESHOT) {
            return
        }
        if (filePaths.size > 0) {
            return
        }
        currentMode = MULTIPLE
        mViewBinding.btnMultiple.setTextColor(ResourceUtils.getColor(R.color.black))
        mViewBinding.btnMultiple.setBackgroundResource(R.drawable.bg_pxm_btn_right_selected)
        mViewBinding.btnSingle.setTextColor(ResourceUtils.getColor(R.color.eipWhite))
        mViewBinding.btnSingle.setBackgroundResource(R.drawable.bg_pxm_btn_left_no_selected)

        mViewBinding.cameraBottom.ivWrite.visibility = View.GONE
        mViewBinding.cameraBottom.tvHint.visibility = View.GONE
        mViewBinding.cameraBottom.btnDone.visibility = View.VISIBLE
    }

    /**
     * The mirror of setMultipleMode, under the same two guards, restoring the save control and
     * hint and hiding done.
     */
    private fun setSingleMode() {
        if (currentMode == RESHOT) {
            return
        }
        if (filePaths.size > 0) {
            return
        }
        currentMode = SINGLE
        mViewBinding.btnSingle.setTextColor(ResourceUtils.getColor(R.color.black))
        mViewBinding.btnSingle.setBackgroundResource(R.drawable.bg_pxm_btn_left_selected)
        mViewBinding.btnMultiple.setTextColor(ResourceUtils.getColor(R.color.eipWhite))
        mViewBinding.btnMultiple.setBackgroundResource(R.drawable.bg_pxm_btn_right_no_selected)
        mViewBinding.cameraBottom.ivWrite.visibility = View.VISIBLE
        mViewBinding.cameraBottom.tvHint.visibility = View.VISIBLE
        mViewBinding.cameraBottom.btnDone.visibility = View.GONE
    }

    /**
     * The camera callbacks wrap their UI work in runOnUiThread, so the view changes run on the
     * main thread whichever thread the fragment calls from.
     */
    override fun cameraLightHigh() {
        runOnUiThread { showFlashTip() }

    }

    override fun switchMultiple() {
        setMultipleMode()
    }

    override fun switchSingle() {
        setSingleMode()
    }

    /**
     * The path is recorded and the capture lock released before anything else, so the counter and
     * the limit already include this photo. The album button is hidden after the first capture.
     */
    override fun onPictureTaken(file: File) {
        filePaths.add(file.absolutePath)
        isCameraIng = false
        mViewBinding.rlMultiple.visibility = View.VISIBLE
        mViewBinding.tvNum.text = filePaths.size.toString()
        mViewBinding.cameraBottom.btnAlbum.visibility = View.GONE

        val transformation = MultiTransformation<Bitmap>(CenterCrop(), RoundedCorners(DensityUtils.dp2px(activityContext, 2f)))
        // The thumbnail is loaded only while the activity is still valid; loading errors are
        // swallowed so they cannot block the upload below.
        if (!ActivityUtils.isActivityInvalid(activityContext)) {
            try {
                // 直接加载到 ImageView
                Glide.with(this).load(file.absolutePath).apply(RequestOptions().transform(transformation)).into(mViewBinding.ivPic)
            } catch (e: Exception) {
            }
        }
        // SINGLE uploads, opens the edit page and closes. MULTIPLE only uploads and stays open for
        // more shots. RESHOT uploads against the stored position and closes without opening a new
        // edit page.
        when (currentMode) {
            SINGLE -> {
                PhotoUploadManager.getInstance().uploadPhoto(file,verifyEnterpriseId,isAgency)
                if (sourceType == SOURCE_TYPE_INVOICE_CAIWULUPIAO) {
                    ARouter.getInstance().build("/App/Invoice/InvoiceEditAndAddPXM")
                            .withBoolean("isFinance", true)
                            .withString(KEY_VERIFYENTERPRISEID,verifyEnterpriseId)
                            .withBoolean(KEY_IS_AGENCY,isAgency)
                            .navigation(activityContext)
                } else {
                    ARouter.getInstance().build("/App/Invoice/InvoiceEditAndAddPXM").navigation(activityContext)
                }
                finish()
            }

            MULTIPLE -> PhotoUploadManager.getInstance().uploadPhoto(file,verifyEnterpriseId,isAgency)
            RESHOT -> {
                PhotoUploadManager.getInstance().uploadAsync(file, position,verifyEnterpriseId,isAgency)
                finish()
            }
        }
    }

    override fun flashOFF() {
        runOnUiThread { resetFlashIcon() }
    }

    private fun resetFlashIcon() {
        mViewBinding.btnFlash.setImageResource(R.drawable.icon_flash_default)
    }

    override fun flashTorch() {
        runOnUiThread { setFlashIconPressed() }
    }

    /**
     * Has to run after camera permission, because it is what reads the launch extras, adjusts the
     * reshoot layout and attaches the camera fragment. Missing extras fall back to SINGLE,
     * position -1, the app source, a null enterprise id and false for agency.
     */
    fun initViews() {
        initGuide()

        if (intent != null) {
            currentMode = intent.getIntExtra(KEY_TYPE_NAME, 1)
            position = intent.getIntExtra(KEY_POSITION_NAME, -1)
            sourceType = intent.getIntExtra(KEY_SOURCE_TYPE,1)
            verifyEnterpriseId = intent.getStringExtra(KEY_VERIFYENTERPRISEID)
            isAgency = intent.getBooleanExtra(KEY_IS_AGENCY,false)
        }
        // In reshoot mode the mode tabs and the save control and hint are hidden. INVISIBLE keeps
        // their space in the layout.
        if (currentMode == RESHOT) {
            mViewBinding.tab.visibility = View.INVISIBLE
            mViewBinding.cameraBottom.ivWrite.visibility = View.INVISIBLE
            mViewBinding.cameraBottom.tvHint.visibility = View.INVISIBLE
        }

        mViewBinding.showcasePhotoSample.vatInvoice.setOnClickListener { view -> onVatInvoiceClick(view) }
        mViewBinding.showcasePhotoSample.trainTicket.setOnClickListener { view -> onTrainTicketClick(view) }
        mViewBinding.showcasePhotoSample.flightTicket.setOnClickListener { view -> onFlightTicketClick(view) }
        mViewBinding.showcasePhotoSample.taxiTicket.setOnClickListener { view -> onTaxiInvoiceClick(view) }
        FragmentHelper.addFragment(this, cameraFragment, R.id.fragment_container)
        mViewBinding.cameraBottom.btnShot.setOnClickListener { view -> onCaptureClick(view) }
        mViewBinding.btnFlash.setOnClickListener { view -> onFlashClick(view) }
        mViewBinding.btnClosed.setOnClickListener { view -> onBackClick(view) }
        mViewBinding.cameraBottom.ivWrite.setOnClickListener { view -> onSaveClick(view) }
        mViewBinding.btnSingle.setOnClickListener { view -> onSingleModeClick(view) }
        mViewBinding.btnMultiple.setOnClickListener { view -> onMultipleModeClick(view) }
        mViewBinding.cameraBottom.btnDone.setOnClickListener { view -> onDoneClick(view) }
        mViewBinding.cameraBottom.btnAlbum.setOnClickListener { view -> onPickPhotoClick(view) }
    }

    /**
     * Results without data are ignored, as are results other than RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?:return
        if (resultCode == Activity.RESULT_OK) {
            // Outside RESHOT the edit page is opened before the uploads are queued. isMultiple is true only for
            // more than one picked image, e.g. 3 paths give true and 1 gives false.
            if (requestCode == TAKE_PICTURE_REQUEST) {  //来自图片选择器，可进入multiple
                // The picker returns its paths as a serializable list under this key, and the cast
                // assumes it is an ArrayList of String.
                val list: ArrayList<String> = data.getSerializableExtra("select_result") as ArrayList<String>
                Logger.d("=====", list)
                if (currentMode == RESHOT) {
                    // 补拍图片：只上传并关闭，沿用已打开的编辑页
                } else if (sourceType == SOURCE_TYPE_INVOICE_CAIWULUPIAO) {
                    ARouter.getInstance().build("/App/Invoice/InvoiceEditAndAddPXM")
                            .withBoolean("isFinance", true)
                            .withString(KEY_VERIFYENTERPRISEID,verifyEnterpriseId)
                            .withBoolean(KEY_IS_AGENCY,isAgency)
                            .withBoolean("isMultiple", list.size > 1)
                            .navigation(activityContext)
                } else {
                    ARouter.getInstance().build("/App/Invoice/InvoiceEditAndAddPXM")
                            .withBoolean("isMultiple", list.size > 1)
                            .navigation(activityContext)
                }
                // Every picked path is uploaded. In reshoot mode each one goes to the same stored
                // position, which the picker's limit of 1 keeps to a single image.
                for (path in list) {
                    if (currentMode == RESHOT) {  // 补拍图片
                        PhotoUploadManager.getInstance().uploadAsync(File(path), position,verifyEnterpriseId,isAgency)
                    } else {
                        PhotoUploadManager.getInstance().uploadPhoto(File(path),verifyEnterpriseId,isAgency)
                    }
                }
                // Closes after queuing, whichever branch opened or skipped the edit page.
                finish()
            }
        }
    }

    /**
     * Both window calls come before super.onCreate, since a window feature has to be requested
     * before any content is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        requestCameraPermission()
    }

    /**
     * The storage request reuses REQUEST_CAMERA, so its answer comes back through this same
     * branch. If granted, the storage check now passes and initViews runs; otherwise, the denial
     * toast is shown and the screen closes.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    initViews()
                } else {
                    ActivityCompat.requestPermissions(this,
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_CAMERA)
                }
            } else {
                val format = String.format("您拒绝了“%s”照相机操作，相关功能无法正常使用。", this.getString(R.string.app_name))
                Toast.makeText(applicationContext, format, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun cameraLightLow() {
        runOnUiThread { hideFlashTip() }
    }


    /**
     * SINGLE, MULTIPLE and RESHOT are the values carried under KEY_TYPE_NAME, and the two source
     * types are carried under KEY_SOURCE_TYPE.
     */
    companion object {
        const val SOURCE_TYPE_INVOICE_APP = 1
        const val SOURCE_TYPE_INVOICE_CAIWULUPIAO = 2
        const val SINGLE = 1
        const val MULTIPLE = 2
        const val RESHOT = 3
        private const val REQUEST_CAMERA = 1002
        private const val REQUEST_READ_EXTERNAL_STORAGE = 1001
        /**
         * Request code that links onPickPhotoClick to onActivityResult.
         */
        const val TAKE_PICTURE_REQUEST = 52
        const val KEY_TYPE_NAME = "type"
        const val KEY_IS_AGENCY = "IsAgency"
        const val KEY_VERIFYENTERPRISEID = "VerifyEnterpriseId"
        const val KEY_POSITION_NAME = "position"
        const val KEY_SOURCE_TYPE = "BY_SOURCE_TYPE"
        /**
         * Starts with no extras, so the screen opens in single mode for the app source with no
         * reshoot position.
         */
        fun start4(activity: Context) {
            val intent = Intent(activity, TakePhotoActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Passes mode and position but no source type, so the app source is used.
         */
        fun startWithType(activity: Context, type: Int, position: Int) {
            val intent = Intent(activity, TakePhotoActivity::class.java)
            intent.putExtra(KEY_TYPE_NAME, type)
            intent.putExtra(KEY_POSITION_NAME, position)
            activity.startActivity(intent)
        }
        /**
         * Always marks the finance source and carries the enterprise id and agency flag that the
         * edit route and uploads receive.
         */
        fun startForInvoice(activity: Context,type: Int, position: Int,verifyEnterpriseId:String,isAgency: Boolean) {
            val intent = Intent(activity, TakePhotoActivity::class.java)
            intent.putExtra(KEY_TYPE_NAME, type)
            intent.putExtra(KEY_POSITION_NAME, position)
            intent.putExtra(KEY_SOURCE_TYPE, SOURCE_TYPE_INVOICE_CAIWULUPIAO)
            intent.putExtra(KEY_VERIFYENTERPRISEID, verifyEnterpriseId)
            intent.putExtra(KEY_IS_AGENCY, isAgency)
            activity.startActivity(intent)
        }
    }


}
