/*
 * Shows a modal privacy-policy prompt with two buttons and a line of text. Two phrases in that
 * text open the user agreement and the privacy policy in WebViewActivity. The back key and outside
 * touches cannot close the dialog, so only the two buttons can. Each button closes the dialog and
 * then hands the click to the matching listener given to the constructor.
 */
package ltd.deepblue.eip.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import ltd.deepblue.eip.R
import ltd.deepblue.eip.invoice.config.SystemConfig
import unnamed.StyledSpannableString
import ltd.deepblue.eip.ui.activity.WebViewActivity

/**
 * Uses the BottomDialog style, but the window is centred below, not anchored to the bottom.
 */
class PrivacyPolicyStatementDialog (context: Context,  onLeftClick: OnLeftClickListener,onRightClick: OnRightClickListener) : Dialog(context, R.style.BottomDialog) {
    private val mBtnConfirm: TextView
    private val mBtnCancle:TextView
    private val mTvPrivacy:TextView
    private val mContext:Context
    /**
     * These are public and nullable, so callers may replace or clear them after construction. A
     * null listener just means the button only closes the dialog.
     */
    var mLeftButtonListener: OnLeftClickListener?=null
    var mRightButtonListener:OnRightClickListener?=null
    interface OnLeftClickListener {
        fun onClick(v: View?)
    }
    interface OnRightClickListener {
        fun onClick(v: View?)
    }
    init {
        setContentView(R.layout.dialog_privacy_policy_statement)

        mContext = context

        mLeftButtonListener = onLeftClick
        mRightButtonListener = onRightClick
        mBtnConfirm = findViewById<TextView>(R.id.btnComfirm)!!
        mBtnCancle = findViewById<TextView>(R.id.btnCancel)!!
        mTvPrivacy = findViewById<TextView>(R.id.tvTips5)!!
        //设置文本样式
        val styled = StyledSpannableString(context, "您可以阅读完整版用户协议和隐私政策")
        // The first occurrence of each phrase is made clickable and coloured. Each link reads its
        // URL from SystemConfig only when tapped, not when the dialog is built.
        mTvPrivacy.text = styled.first("用户协议")
            .onClick(mTvPrivacy){
                val intent=Intent(context,WebViewActivity::class.java)
                intent.putExtra("url", SystemConfig.getInstance().getUserUseAgreementUrl())
                context.startActivity(intent)
            }.textColor(R.color.EipcolorPrimary)
            .first("隐私政策")
            .onClick(mTvPrivacy){
                val intent=Intent(context,WebViewActivity::class.java)
                intent.putExtra("url", SystemConfig.getInstance().getPrivacyPolicyUrl())
                context.startActivity(intent)
            }.textColor(R.color.EipcolorPrimary)
        mBtnCancle.setOnClickListener { handleLeftClick(it) }
        mBtnConfirm.setOnClickListener { handleRightClick(it) }
        // Together with setCancelable(false), this makes the cancel and confirm buttons the only
        // way out.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // The width fills the screen and the height wraps the content. The window must be non-null
        // here because of the !! on the next line.
        val window = window
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        window.attributes = lp
    }




    /**
     * The dialog is dismissed before the listener runs, so the listener sees it already closed.
     */
    private fun handleLeftClick(v: View) {
        dismiss()
        mLeftButtonListener?.onClick(v)
    }

    private fun handleRightClick(v: View) {
        dismiss()
        mRightButtonListener?.onClick(v)
    }
}
