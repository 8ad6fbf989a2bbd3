/*
 * Lets the user choose how often a crawl account is checked (daily, weekly or monthly) and binds
 * it on the server, or removes an existing binding. checkFrequency starts from the value stored
 * for the account code and preselects the matching radio button. The radio group then updates it,
 * and confirm sends it along with the RSA-encrypted password. The cancel button either unbinds the
 * account and clears local data, or only closes the dialog.
 */
package ltd.deepblue.eip.view.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.crawl.TaskManager
import app.entity.SignedParams
import ltd.deepblue.eip.R
import ltd.deepblue.eip.cache2.CrawlAccountDao
import ltd.deepblue.eip.cache2.CrawlAccountStore
import ltd.deepblue.eip.http.callback.LoadingObserver
import ltd.deepblue.eip.api.service.SpiderApi
import ltd.deepblue.eip.event.crawl.CrawlCommonHolder
import ltd.deepblue.eip.http.model.crawl.spider.CrawlCommon
import ltd.deepblue.eip.http.request.spider.BindCrawlAccountRequest
import ltd.deepblue.eip.http.response.spider.BindCrawlAccountResponse
import ltd.deepblue.eip.util.CryptoUtil
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.util.ToastUtil
import ltd.deepblue.eip.invoice.config.SystemConfig
import ltd.deepblue.eip.crash.TicketOfflineSync
import org.greenrobot.eventbus.EventBus

class OpenInvoiceRemindDialog(private val context: Context, private val crawlCommon: CrawlCommon) : Dialog(context, R.style.BottomDialog) {

    private val confirmButton: TextView
    private val cancelButton: TextView
    private val frequencyRadioGroup: RadioGroup

    // 检查频率
    private var checkFrequency: Int

    init {

        setContentView(R.layout.dialog_open_invoice_remind)
        confirmButton = findViewById(R.id.btnComfirm)
        cancelButton = findViewById(R.id.btnCancel)
        frequencyRadioGroup = findViewById(R.id.gpFrequencyProperty)
        val rbDaily = findViewById<RadioButton>(R.id.rbDaily)
        val rbWeek = findViewById<RadioButton>(R.id.rbWeek)
        val rbMonth = findViewById<RadioButton>(R.id.rbMonth)

        // The stored status is read as a frequency in days. Any value other than 1, 7 or 30 checks
        // no button, and confirm then asks for a choice.
        checkFrequency = CrawlAccountDao.getCrawlAccountStatus(crawlCommon.Code)
        when (checkFrequency) {
            1 -> rbDaily.isChecked = true
            7 -> rbWeek.isChecked = true
            30 -> rbMonth.isChecked = true
        }
        // Unbinding is offered only when a positive frequency is stored and both otherParam and
        // the password are non-empty; otherwise cancel just closes the dialog.
        if (checkFrequency > 0 && !TextUtils.isEmpty(crawlCommon.otherParam) && !TextUtils.isEmpty(crawlCommon.AccountPassWord)) {
            cancelButton.text = "解除授权"
            cancelButton.setOnClickListener {
                val request = BindCrawlAccountRequest()
                // The unbind request sends an empty Account with only the platform code. It goes
                // through the login-result transformer rather than the io-to-main one used on
                // confirm.
                request.Account = ""
                request.setCode(crawlCommon.Code)
                val observable = SpiderApi.getInstance().bindCrawlAccount(request)
                        .compose(RxTransformers.loginResultTransformer())
                observable.subscribeWith(object : LoadingObserver<BindCrawlAccountResponse>(context) {
                    override fun onSuccess(response: BindCrawlAccountResponse?) {
                        // On success the dialog closes and the account is removed from both local
                        // stores before the toast is shown.
                        dismiss()
                        CrawlAccountStore.deleteByPlatform(crawlCommon.Code)
                        CrawlAccountDao.deleteCrawlAccount(crawlCommon.Code)
                        ToastUtil.getInstance().showShort("解绑成功")
                        // The cache is cleared and a CrawlCommonHolder event is posted only when
                        // the account is non-empty, since the cache key is built from the platform
                        // name and the account.
                        if (!TextUtils.isEmpty(crawlCommon.Account)) {
                            val params = SignedParams()
                            params.path = crawlCommon.Name
                            params.query = crawlCommon.Account
                            // 删除缓存
                            TaskManager.getInstance().deleteCache(params)
                            EventBus.getDefault().post(CrawlCommonHolder())
                        }
                    }
                })
            }
        } else {
            cancelButton.text = "以后再说"
            cancelButton.setOnClickListener { dismiss() }
        }
        confirmButton.setOnClickListener { v ->
            // 绑定爬虫平台密码
            val request = BindCrawlAccountRequest()
            request.Account = crawlCommon.Account
            request.Code = crawlCommon.Code
            // When the item carries no password, it falls back to the locally stored one and
            // writes it back into crawlCommon, so later clicks reuse it.
            if (TextUtils.isEmpty(crawlCommon.AccountPassWord)) {
                crawlCommon.AccountPassWord = CrawlAccountStore.getPassword(crawlCommon.Code)
            }
            // Encryption runs before the frequency check, so it also happens on clicks that are
            // then rejected.
            val encryptPassword = CryptoUtil.rsaEncrypt(SystemConfig.getInstance().rsaPublicKey, crawlCommon.AccountPassWord)
            request.Password = encryptPassword
            // A value of 0 means no radio button is selected, so no request is sent.
            if (checkFrequency == 0) {
                ToastUtil.getInstance().showShort("请选择检查频率")
                return@setOnClickListener
            }
            request.CheckFrequency = checkFrequency
            val observable = SpiderApi.getInstance().bindCrawlAccount(request)
                    .compose(RxTransformers.ioToMainTransformer())
            observable.subscribeWith(object : LoadingObserver<BindCrawlAccountResponse>(context) {
                override fun onSuccess(response: BindCrawlAccountResponse?) {
                    // Offline sync starts only after the bind succeeds, and before the dialog
                    // closes.
                    TicketOfflineSync.startSync()
                    dismiss()
                }
            })

        }

        // Maps the checked button to days: daily is 1, weekly is 7 and monthly is 30. Any other
        // id, including -1 when the selection is cleared, resets the value to 0.
        frequencyRadioGroup.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rbDaily -> checkFrequency = 1
                R.id.rbWeek -> checkFrequency = 7
                R.id.rbMonth -> checkFrequency = 30
                else -> checkFrequency = 0
            }
        }

        // Window sizing is applied last: full width, height wrapping the content, centred on
        // screen.
        val dialogWindow = window
        val lp = dialogWindow!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        dialogWindow.attributes = lp
    }
}
