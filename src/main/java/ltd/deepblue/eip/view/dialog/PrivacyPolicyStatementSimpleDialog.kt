/*
 * Shows a centred, full-width privacy statement dialog that can only be closed through its confirm
 * button. Pressing the button dismisses the dialog and then forwards the click to the listener
 * given at construction.
 */
package ltd.deepblue.eip.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import ltd.deepblue.eip.R

class PrivacyPolicyStatementSimpleDialog(context: Context, onRightClick: OnRightClickListener) : Dialog(context, R.style.BottomDialog) {
    private val confirmButton: TextView

    private val context: Context
    /**
     * Read on each click, so reassigning it later changes who is notified; null means the button
     * only dismisses.
     */
    var mRightButtonListener: OnRightClickListener?

    interface OnRightClickListener {
        fun onClick(v: View?)
    }

    init {
        setContentView(R.layout.dialog_privacy_policy_statement_sample)
        this.context = context
        mRightButtonListener = onRightClick
        confirmButton = findViewById<TextView>(R.id.btnComfirm)!!
        confirmButton.setOnClickListener {
            dismiss()
            mRightButtonListener?.onClick(it)
        }
        // Neither the back button nor taps outside close it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val dialogWindow = window
        val lp = dialogWindow!!.attributes
        lp.width = -1 //宽度
        lp.height = -2 //高度
        lp.gravity = Gravity.CENTER
        dialogWindow.attributes = lp
    }
}
