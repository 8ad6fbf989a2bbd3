/*
 * Shows a bottom sheet with three rows: pick a picture, pick a PDF file, or cancel. The
 * constructor inflates the layout once and wires each row. show() only displays the sheet. Each
 * navigation handler routes through ARouter and then dismisses the sheet, and cancel only
 * dismisses it.
 */
package ltd.deepblue.eip.view.dialog

import android.content.Context
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

import ltd.deepblue.eip.R
import com.alibaba.android.arouter.launcher.ARouter

class SelectorInputDialog (internal var mContext : Context) {
    private val mBottomSheetDialog = BottomSheetDialog(mContext)

    init {
        val view :View = View.inflate(mContext, R.layout.layout_selector_input_dialog, null)
        view.findViewById<View>(R.id.tvSelectPhoto)!!.setOnClickListener {
            openPictureInput(it)
        }
        view.findViewById<View>(R.id.tvSelectFile)!!.setOnClickListener {
            openPdfInput(it)
        }
        view.findViewById<View>(R.id.tvCancel)!!.setOnClickListener {
            onDismissClick(it)
        }
        mBottomSheetDialog.setContentView(view)
    }
    private fun openPictureInput(view: View){
        // Unlike openPdfInput, this passes mContext to navigation.
        ARouter.getInstance().build("/App/PictureInput").navigation(mContext)
        mBottomSheetDialog.dismiss()
    }
    private fun openPdfInput(view: View){
        // Calls navigation() without a context, so the router decides which context starts the
        // screen.
        ARouter.getInstance().build("/App/PDFInput").navigation()
        mBottomSheetDialog.dismiss()
    }
    private fun onDismissClick(view: View)
    {
        mBottomSheetDialog.dismiss()
    }
    fun show()
    {
        mBottomSheetDialog.show()
    }
}
