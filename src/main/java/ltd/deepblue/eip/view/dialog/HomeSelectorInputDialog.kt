/*
 * Shows a bottom sheet that offers ways to add input and dismisses itself once the user picks one.
 * The constructor inflates the layout and wires its rows: take a photo, pick a picture, pick a
 * file, or cancel. show() displays that sheet. show1() builds a second variant from the same
 * layout, with scan and take-photo rows, and shows it at once. Every handler launches its target
 * screen first and then dismisses the sheet.
 */
package ltd.deepblue.eip.view.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog

import ltd.deepblue.eip.R
import ltd.deepblue.eip.ui.activity.QRCodeScanActivity
import ltd.deepblue.eip.ui.activity.TakePhotoActivity
import com.alibaba.android.arouter.launcher.ARouter

class HomeSelectorInputDialog(internal var mContext : Context) {
    /**
     * Created once per instance and shared by init and show1. Whichever of them last called
     * setContentView decides what show() displays.
     */
    private val mBottomSheetDialog = BottomSheetDialog(mContext)

    init {

        val view :View = View.inflate(mContext, R.layout.layout_home_selector_input_dialog, null)
        val tvSelectPhoto = view.findViewById<View>(R.id.tvSelectPhoto)!!
        //拍照
        val tvTakePhoto = view.findViewById<View>(R.id.tvPhotograph)!!
        tvTakePhoto.setOnClickListener {
            //拍照
            takePhoto(it)
        }
        tvSelectPhoto.setOnClickListener {
            openPictureInput(it)
        }
        //选择文件
        view.findViewById<View>(R.id.tvSelectFile)!!.setOnClickListener {
            openPdfInput(it)
        }
        //取消
        view.findViewById<View>(R.id.tvCancel)!!.setOnClickListener {
            onCancelClick(it)
        }
        mBottomSheetDialog.setContentView(view)
    }

    private fun takePhoto(view: View) {
        val context = view.context
        TakePhotoActivity.start4(context)
        mBottomSheetDialog.dismiss()
    }
    private fun openPictureInput(view:View){
        // This passes mContext to the router, while openPdfInput below calls navigation() with no
        // context.
        ARouter.getInstance().build("/App/PictureInput").navigation(mContext)
        mBottomSheetDialog.dismiss()
    }
    private fun openPdfInput(view: View) {
        ARouter.getInstance().build("/App/PDFInput").navigation()
        mBottomSheetDialog.dismiss()
    }
    private fun onCancelClick(view: View) {
        mBottomSheetDialog.dismiss()
    }
    /**
     * mContext must be an Activity here, because it is cast to Activity? before the scan starts.
     * Only show1's relabelled first row reaches this method.
     */
    private fun openQrScan(view: View)
    {
        // 跳转打开二维码扫描界面
        QRCodeScanActivity.startScan(mContext as Activity?)
        mBottomSheetDialog.dismiss()
    }
    private fun onDismissClick(view: View)
    {
        mBottomSheetDialog.dismiss()
    }
    private fun takePhotoFromLabel(view: View)
    {
        val context = view.context
        TakePhotoActivity.start4(context)
        mBottomSheetDialog.dismiss()
    }
    fun show() {
        mBottomSheetDialog.show()
    }
    /**
     * Inflates a fresh copy of the layout and rewires it. tvSelectPhoto becomes the scan row,
     * tvSelectFile becomes the take-photo row, and tvPhotograph is hidden, which leaves two
     * choices plus cancel. This replaces the sheet's content, so a later show() displays this
     * variant instead of the one built in init.
     */
    fun show1()
    {
        val view :View = View.inflate(mContext, R.layout.layout_home_selector_input_dialog, null)
        val tvSelectPhoto = view.findViewById<TextView>(R.id.tvSelectPhoto)!!
        tvSelectPhoto.text = "扫一扫"
        tvSelectPhoto.setOnClickListener {
            openQrScan(it)
        }
        val tvTakePhoto = view.findViewById<TextView>(R.id.tvSelectFile)!!
        tvTakePhoto.text = "拍照"
        tvTakePhoto.setOnClickListener {
            //拍照
            takePhotoFromLabel(it)
        }
        view.findViewById<View>(R.id.tvPhotograph)!!.visibility = View.GONE
        view.findViewById<View>(R.id.tvCancel)!!.setOnClickListener {
            onDismissClick(it)
        }
        mBottomSheetDialog.setContentView(view)
        mBottomSheetDialog.show()
    }
}
