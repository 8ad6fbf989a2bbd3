package ltd.deepblue.eip.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import ltd.deepblue.eip.http.model.BusinessCard
import ltd.deepblue.eip.http.model.invoice.PhotoInvoiceItemModel
import ltd.deepblue.eip.invoice.photo.PhotoUploadManager
import org.greenrobot.eventbus.EventBus

/**
 * Entries that several screens open: the WeChat card-package invoices, a blank manual invoice,
 * the business card pages and sharing a card.
 */
class AppRoute {

    enum class Page { cardFolder }

    enum class CardPage { myCard, createCard }

    companion object {
        /** A bus of its own, for results that the screen that receives them hands on. */
        @JvmField
        val eventBus: EventBus = EventBus.builder().build()

        /** The WeChat invoice task. */
        @JvmStatic
        fun navigation(context: Context) = openWechatInvoice(context)

        /** Invoices are picked in WeChat's card package, so WeChat is opened. */
        @JvmStatic
        fun openWechatInvoice(context: Context) {
            val intent = context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
            if (!AppHelper.isWeChatInstalled(context) || intent == null) {
                ToastUtil.getInstance().showShort("你还未安装微信")
                return
            }
            AppHelper.launchFromContext(context, intent)
        }

        /** A blank invoice (other receipts, amount 0) on the edit page, as the manual input entry. */
        @JvmStatic
        fun openInvoiceEdit(context: Context) {
            val model = PhotoInvoiceItemModel()
            model.Position = 0
            model.InvoiceCategory = "其它票据"
            model.InvoiceCategoryCode = "999"
            model.IsAgency = false
            model.setAmount("0.0")
            PhotoUploadManager.getInstance().setPendingCount(1)
            ARouter.getInstance().build("/App/Invoice/InvoiceEditAndAddPXM")
                .withObject("mPhotoInvoiceItemModel", model)
                .navigation(context)
        }

        @JvmStatic
        fun navigate(activity: Activity, page: Page) {
            when (page) {
                Page.cardFolder -> openCard(activity, CardPage.myCard)
            }
        }

        /** The business card pages are not part of this app. */
        @JvmStatic
        fun openCard(context: Context, page: CardPage) {
            ToastUtil.getInstance().showShort("名片功能暂未开放")
        }

        /** Shares the card's text (name, job, company, phone, e-mail) through the system chooser. */
        @JvmStatic
        fun shareCard(activity: Activity, card: BusinessCard) {
            val text = listOf(card.Name, card.Title, card.Company, card.MobilePhone, card.Email, card.Address)
                .filter { !it.isNullOrEmpty() }
                .joinToString("\n")
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            activity.startActivity(Intent.createChooser(intent, "分享名片"))
        }
    }
}
