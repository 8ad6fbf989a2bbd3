/*
 * Shows one email's details from an EmailBodyInfo that ARouter injects. The body loads from a
 * server URL into a web view, the header fields and an invoice summary panel are filled in, and
 * the attachments are listed in a RecyclerView. initData must inject the fields before initView
 * reads mEmailBodyInfo, and initView ends by marking the email read on the server. Top-bar actions
 * delete the email or re-parse it for invoices, and found invoice ids go to
 * InvoiceDetailsObserver. Attachment taps arrive as EventBus events that open a saved file or
 * start FileDownloader with this activity as listener, whose callbacks update the row found
 * through the adapter's holderHashMap by attachment id.
 */
package ltd.deepblue.eip.ui.activity

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.util.QMUIViewHelper

import java.math.BigDecimal

import ltd.deepblue.eip.App
import ltd.deepblue.eip.R
import ltd.deepblue.eip.callback.OnDownloadEipEmailListener
import ltd.deepblue.eip.databinding.ActivityEipEmailDetailsBinding
import ltd.deepblue.eip.event.invoiceemail.DownloadEmailAttachmentEvent
import ltd.deepblue.eip.holder.text.NoteHolder
import ltd.deepblue.eip.callback2.ApiClient
import ltd.deepblue.eip.api.service.InvoiceApi2
import ltd.deepblue.eip.api.service.InvoiceEmailApi
import ltd.deepblue.eip.cache2.CacheStore
import ltd.deepblue.eip.cache2.EmailStore
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.http.callback.LoadingObserver
import ltd.deepblue.eip.http.model.email.EmailAttachment
import ltd.deepblue.eip.http.model.email.EmailBodyInfo
import ltd.deepblue.eip.http.model.email.EmailInvoice
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel
import ltd.deepblue.eip.http.request.invoice.GetInvoicesByIdRequest
import ltd.deepblue.eip.http.request.invoiceemail.DeleteEmailsRequest
import ltd.deepblue.eip.http.request.invoiceemail.MarkEmailReadRequest
import ltd.deepblue.eip.http.requestmodel.ReParseEmailInvoicesRequest
import ltd.deepblue.eip.http.requestmodel.ReParseEmailInvoicesResponse
import ltd.deepblue.eip.http.response.base.ApiResponseBase
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.adapter.itemdecoration.MessageItemDecoration
import ltd.deepblue.eip.ui.adapter.recyclerview.EipMailAttachmentsAdapter
import ltd.deepblue.eip.util.DateUtils
import ltd.deepblue.eip.util.FileDownloader
import ltd.deepblue.eip.util.FileUtils
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.util.MoneyUtils
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.util.ToastUtil
import ltd.deepblue.eip.invoice.config.SystemConfig
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.crash.TicketOfflineSync
import ltd.deepblue.eip.view.circularProgressButton.CircleProgressButton
import ltd.deepblue.eip.view.dialog.DialogBuilder
import ltd.deepblue.eip.view.emailwebview.EipMailWebView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Email详情
 *
 */
@Route(path = "/App/Invoice/EipEmailDetailsActivity")
class EipEmailDetailsActivity : DataBindingActivity<ActivityEipEmailDetailsBinding>(),
    OnDownloadEipEmailListener {
    /**
     * ARouter fills this in initData from the extra with the same name as KEY_EMAIL_BODY_INFO. A
     * null value makes initView close the screen. The other methods dereference it with !!, so
     * they assume initView got past that check.
     */
    @Autowired
    @JvmField
    var mEmailBodyInfo: EmailBodyInfo? = null
    /**
     * Delete button that initTopBar adds on the right of the top bar.
     */
    var mTopBarMore: QMUIAlphaImageButton? = null
    /**
     * Parsed from AttachmentsJson in initView. The download callbacks and the event handler search
     * it by attachment Id to find an item's file info.
     */
    var mAttachmentsList: List<EmailAttachment> = ArrayList()
    var mEmailInvoiceList: List<EmailInvoice> = ArrayList()
    /**
     * One reused list of invoice ids. initView and a successful re-parse each clear and refill it,
     * and the invoice panel's click handler captures this same instance, so a tap always sends the
     * latest ids.
     */
    val mEmailInvoiceIdList = ArrayList<String>()
    /**
     * Built over the empty starting list; initView later hands it the parsed attachments with
     * setNewData. Its holderHashMap, keyed by attachment id, is the only route the download
     * callbacks use to reach a row's views.
     */
    var mailAttachmentsAdapter = EipMailAttachmentsAdapter(
        mAttachmentsList
    )
    /**
     * Email body URL (FileType=1, empty AttachmentId, session token) that the web view loads. It
     * is set in showEmailHtml.
     */
    var emailBrowserUrl = ""
    /**
     * URL of the H5 detail page for the same email, opened outside the app by the browser button.
     * It is empty until showEmailHtml runs.
     */
    var emailContentHtmlUrl = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_eip_email_details
    }

    /**
     * Returns true so the base activity applies EventBus to this screen. onEipEmailDownloadEvent
     * needs this to receive attachment taps.
     */
    override fun isApplyEventBus(): Boolean {
        return true
    }

    override fun initData() {
        // Copies routed extras into the @Autowired fields. It has to happen before initView reads
        // mEmailBodyInfo.
        ARouter.getInstance().inject(this)
    }

    override fun initTopBar(title: String?) {
        super.initTopBar(title)
        // The title stays blank because the subject is shown in tvEmailSubject instead.
        topBar.setTitle("")
        // The import area sends this email back to the server for invoice parsing.
        binding.llImport!!.setOnClickListener { view: View? ->
            reParseEmailInvoices()
        }
        binding.llOpenBrowser!!.setOnClickListener {
            // Passes the H5 URL to whichever app handles ACTION_VIEW for it.
            val uri = Uri.parse(emailContentHtmlUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
        // The view passed to deleteEmail supplies the context for its confirmation dialog.
        mTopBarMore = topBar.addRightImageButton(R.drawable.eip_img_topbar_delete, QMUIViewHelper.generateViewId())
        mTopBarMore!!.setOnClickListener { view ->
            deleteEmail(view)
        }
    }

    override fun initView() {
        val mInfo = mEmailBodyInfo
        // Without email data the screen closes with the deleted-email toast. Returning here stops
        // the rest of the method and makeRead from running.
        if (mInfo == null) {
            finish()
            ToastUtil.getInstance().showShort(resources.getString(R.string.eip_is_delete_emails_2))
            return
        }
        // Builds both URLs and starts loading the body before the header fields are filled.
        showEmailHtml()
        // An empty or null subject is replaced with a placeholder, written back into the injected
        // object itself.
        if (TextUtils.isEmpty(mInfo.subject)) {
            mInfo.subject = "（无主题）"
        }
        binding.tvEmailSubject.text = mInfo.subject
        binding.tvEmailFromName.text = mInfo.fromUser.trim()
        binding.tvSendTime.text = DateUtils.formatFullDateTime(mInfo.sendTime)
        // A positive invoiceCount shows the count and formatted total and makes the panel open
        // those invoices. Otherwise the not-imported hint is shown, and a tap opens the help page.
        if (mInfo.invoiceCount > 0) {
            mEmailInvoiceIdList.clear()
            // Each parsed EmailInvoice adds its InvoiceId. For example, JSON holding two invoices
            // puts two ids in mEmailInvoiceIdList.
            mEmailInvoiceList = GsonUtils.jsonToList(
                mInfo.InvoiceInfosJson,
                EmailInvoice::class.java
            )
            for (invoice in mEmailInvoiceList) {
                mEmailInvoiceIdList.add(invoice.InvoiceId)
            }
            // openDetail true tells InvoiceDetailsObserver that the request came from the user
            // tapping the panel.
            binding.bgEmailInvoiceInfo.setOnClickListener { view ->
                openInvoiceDetails(mEmailInvoiceIdList, true)
            }
            binding.bgEmailInvoiceInfo.setBackgroundColor(resources.getColor(R.color.eip_bg_color1))
            binding.ivEmailInvoiceInfoIcon.visibility = View.VISIBLE
            binding.tvText1.visibility = View.VISIBLE
            binding.tvEmailInvoiceDetails.visibility = View.VISIBLE
            binding.imageView9.visibility = View.VISIBLE
            binding.tvInvoicePrice.visibility = View.VISIBLE
            binding.imgUnImport.visibility = View.GONE
            binding.tvUnImportHint.visibility = View.GONE
            binding.tvUnImportHint2.visibility = View.GONE
            binding.imgUnImportRightArrow.visibility = View.GONE
            // With invoiceCount 3 this reads 发票张数: 3.
            binding.tvEmailInvoiceDetails.text = String.format("发票张数: %s", mInfo.invoiceCount)
            binding.tvInvoicePrice.text =
                String.format("金额合计: %s", MoneyUtils.formatAmount(mInfo.InvoiceAmount))
        } else {
            binding.bgEmailInvoiceInfo.setBackgroundColor(resources.getColor(R.color.eip_bg_color2))
            binding.imgUnImport.visibility = View.VISIBLE
            binding.tvUnImportHint.visibility = View.VISIBLE
            binding.tvUnImportHint2.visibility = View.VISIBLE
            binding.imgUnImportRightArrow.visibility = View.VISIBLE
            binding.ivEmailInvoiceInfoIcon.visibility = View.GONE
            binding.tvText1.visibility = View.GONE
            binding.tvEmailInvoiceDetails.visibility = View.GONE
            binding.imageView9.visibility = View.GONE
            binding.tvInvoicePrice.visibility = View.GONE
            // The help page URL comes from SystemConfig and is passed to WebViewActivity under the
            // "url" extra.
            binding.bgEmailInvoiceInfo.setOnClickListener { view: View? ->
                val intent = Intent(activityContext, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    SystemConfig.getInstance().emailTipUrl
                )
                startActivity(intent)
            }
        }
        // Attachments are parsed in both branches, whatever the invoice count.
        mAttachmentsList = GsonUtils.jsonToList(
            mInfo.AttachmentsJson,
            EmailAttachment::class.java
        )
        if (mAttachmentsList.isNotEmpty()) {
            binding.rvAttachmentsList.adapter = mailAttachmentsAdapter
            binding.rvAttachmentsList.layoutManager = LinearLayoutManager(this)
            // Each initView run with attachments adds one MessageItemDecoration to the list.
            binding.rvAttachmentsList.addItemDecoration(
                MessageItemDecoration()
            )
            binding.tvAttachmentsCount.text = mAttachmentsList.size.toString()
            binding.tvAttachmentsCount.visibility = View.VISIBLE
            // Tapping the count scrolls the outer scroll view to the attachments header. post runs
            // the scroll after pending layout, so tvAttachmentsIcon.top is measured.
            binding.tvAttachmentsCount.setOnClickListener { view ->
                binding.mScrollView.post {
                    binding.mScrollView.scrollTo(
                        0,
                        binding.tvAttachmentsIcon.top
                    )
                }
            }
            // Replaces the adapter's data with the parsed list, then redraws every row.
            mailAttachmentsAdapter.setNewData(mAttachmentsList)
            mailAttachmentsAdapter.notifyDataSetChanged()
        } else {
            // With no attachments the list, its icon and the count are all hidden.
            binding.rvAttachmentsList.visibility = View.GONE
            binding.tvAttachmentsIcon.visibility = View.GONE
            binding.tvAttachmentsCount.visibility = View.GONE
        }
        // Runs last, after the screen is filled.
        makeRead()
    }

    /**
     * An email that already has invoices is deleted at once; any other email first asks for
     * confirmation. Both paths send the same one-id DeleteEmailsRequest. On success they remove
     * the local copy from EmailStore, show a toast, post a NoteHolder on the default bus and close
     * the screen.
     */
    private fun deleteEmail(view: View) {
        if (mEmailBodyInfo!!.invoiceCount > 0) {
            val request = DeleteEmailsRequest()
            val emailIds: MutableList<String> = ArrayList()
            emailIds.add(mEmailBodyInfo!!.id)
            request.emailIds = emailIds
            addSubscription(
                InvoiceEmailApi.getService().deleteEmails(request).compose(RxTransformers.ioToMainTransformer()).subscribeWith(
                    object : BaseObserver<ApiResponseBase>() {
                        override fun onSuccess(response: ApiResponseBase) {
                            EmailStore.deleteById(mEmailBodyInfo!!.id)
                            ToastUtil.getInstance()
                                .showShort(resources.getString(R.string.eip_is_delete_emails_2))
                            // Any subscriber to NoteHolder on the default bus hears about the
                            // deletion.
                            EventBus.getDefault().post(NoteHolder())
                            finish()
                        }
                    })
            )
        } else {
            val title =
                resources.getString(R.string.eip_is_delete_emails_1)
            // Only the dialog's right button sends the request; dismissing the dialog leaves the
            // email in place.
            DialogBuilder(view.context)
                .setTitle(title)
                .setRightListener { view1: View? ->
                    val request = DeleteEmailsRequest()
                    val emailIds: MutableList<String> =
                        ArrayList()
                    emailIds.add(mEmailBodyInfo!!.id)
                    request.emailIds = emailIds
                    addSubscription(
                        InvoiceEmailApi.getService().deleteEmails(request).compose(RxTransformers.ioToMainTransformer())
                            .subscribeWith(object : BaseObserver<ApiResponseBase>() {
                                override fun onSuccess(response: ApiResponseBase) {
                                    EmailStore.deleteById(mEmailBodyInfo!!.id)
                                    ToastUtil.getInstance()
                                        .showShort(resources.getString(R.string.eip_is_delete_emails_2))
                                    EventBus.getDefault().post(NoteHolder())
                                    finish()
                                }
                            })
                    )
                }.createDialog().show()
        }
    }

    /**
     * Fetches the given invoices by id, with WithDelete set on the request, through
     * loginResultTransformer. The result goes to InvoiceDetailsObserver together with openDetail
     * and this activity, and the observer decides what to show.
     */
    fun openInvoiceDetails(emailInvoiceIdList: ArrayList<String>, openDetail: Boolean) {
        val request = GetInvoicesByIdRequest()
        request.InvoiceIds = emailInvoiceIdList
        request.WithDelete = true
        InvoiceApi2.getService().getInvoicesById(request)
            .compose(RxTransformers.loginResultTransformer())
            .subscribe(
                InvoiceDetailsObserver(
                    openDetail,
                    this
                )
            )
    }

    /**
     * Returns at once if the email is already read. Otherwise it sends a one-id
     * MarkEmailReadRequest with read set to true and leaves the result to MakeReadObserver.
     */
    private fun makeRead() {
        if (mEmailBodyInfo!!.IsRead) {
            return
        }
        val markEmailReadRequest = MarkEmailReadRequest()
        val emailIds = ArrayList<String>()
        emailIds.add(mEmailBodyInfo!!.id)
        markEmailReadRequest.EmailIds = emailIds
        markEmailReadRequest.setIsRead(true)
        addSubscription(
            InvoiceEmailApi.getService().markEmailRead(markEmailReadRequest)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(MakeReadObserver())
        )
    }

    /**
     * Asks the server to re-parse this email, with a loading indicator labelled 导入中 while the
     * request runs. The outcome is reported through a toast and, when invoices were found, through
     * openInvoiceDetails.
     */
    private fun reParseEmailInvoices() {
        val request = ReParseEmailInvoicesRequest()
        val emailIds: MutableList<String> = ArrayList()
        emailIds.add(mEmailBodyInfo!!.id)
        request.emailIds = emailIds
        addSubscription(
            InvoiceEmailApi.getService().reParseEmailInvoices(request).compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(
                    object : LoadingObserver<ReParseEmailInvoicesResponse>(
                        activityContext, "  导入中  "
                    ) {
                        override fun onSuccess(response: ReParseEmailInvoicesResponse) {
                            // Invoice sync is started on every success, whether or not invoices
                            // were found.
                            TicketOfflineSync.startSync()
                            // Only data[0] is read, matching the single email id in the request.
                            val parseEmail = response.data[0]
                            var str = "未导入发票"
                            if (parseEmail.getInvoiceInfos() != null && parseEmail.getInvoiceInfos().size > 0) {
                                mEmailInvoiceIdList.clear()
                                for (invoice in parseEmail.getInvoiceInfos()) {
                                    mEmailInvoiceIdList.add(invoice.getInvoiceId())
                                }

                                // Two found invoices give the toast 导入2张发票 and open them with
                                // openDetail false. With none found, the toast keeps 未导入发票 and
                                // nothing opens.
                                if (mEmailInvoiceIdList.size > 0) {
                                    str = "导入" + mEmailInvoiceIdList.size + "张发票"
                                    openInvoiceDetails(mEmailInvoiceIdList, false)
                                }
                            }

                            toaster.showShort(str)
                        }
                    })
        )
    }

    /**
     * Builds both URLs from the API base URL, the email id and the current session token, then
     * loads the body. It also installs a scroll listener that decides, at each scroll change,
     * whether the web view or its parent should handle touches.
     */
    private fun showEmailHtml() {
        val api = ApiClient.getInstance().baseUrl
        emailBrowserUrl =
            api + "InvoiceEmail/GetEmailFile/" + mEmailBodyInfo!!.id + "/?FileType=1&AttachmentId=&Token=" + SessionCache.getInstance().token

        emailContentHtmlUrl =
            ApiClient.getInstance().baseUrl + "web/mini2H5/index.html#/pages/jincai/emailInvoice/emailInvoiceDetail?Id=" + mEmailBodyInfo!!.id + "&token=" + SessionCache.getInstance().token

        binding.emailWebView.setupWebView()
        // The body is loaded from the FileType=1 URL, not from the H5 page.
        binding.emailWebView.loadUrl(emailBrowserUrl)
        binding.emailWebView.setOnCustomScrollChangeListener { scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val webView = binding.emailWebView
            // contentHeight times scale is the content's pixel height, and subtracting height plus
            // scrollY leaves the distance still to scroll. For example, contentHeight 1000 at
            // scale 2.0 gives 2000; with height 800 and scrollY 1200 the result is 0, so the else
            // branch runs. Any other value keeps the parent from intercepting, so the web view
            // scrolls itself.
            if (webView.contentHeight * webView.scale - (webView.height + webView.scrollY) != 0f && webView.scaleY != 0f) {
                webView.requestDisallowInterceptTouchEvent(true)
                // On the next touch the listener clears the disallow flag again. Returning false
                // lets the web view still handle the event.
                webView.setOnTouchListener { view, motionEvent ->
                    (view as EipMailWebView).requestDisallowInterceptTouchEvent(
                        false
                    )
                    false
                }
            } else {
                webView.requestDisallowInterceptTouchEvent(false)
                // At the bottom, this listener lets the parent intercept touches, so the enclosing
                // scroll view can take over while the web view can still scroll back up.
                webView.setOnTouchListener { view, motionEvent ->
                    (view as EipMailWebView).requestDisallowInterceptTouchEvent(
                        false
                    )
                    false
                }
            }
        }
    }

    /**
     * 文件：下载失败
     */
    override fun onDownloadFailed(attachmentId: String?) {
        // Only acts when the row for this id is in holderHashMap. It shows the download button
        // again and hides the progress ring. Views are changed inside runOnUiThread so this works
        // whichever thread FileDownloader calls from.
        if (mailAttachmentsAdapter.holderHashMap.containsKey(attachmentId)) {
            val holder = mailAttachmentsAdapter.holderHashMap[attachmentId!!]!!
            val cpDownloading = holder.getView<CircleProgressButton>(R.id.cpDownloading)
            val btnAttachMentDown = holder.getView<Button>(R.id.btnAttachMentDown)
            runOnUiThread {
                btnAttachMentDown.visibility =
                    View.VISIBLE
                cpDownloading.visibility = View.GONE
            }
        }
    }

    /**
     * 文件：下载完成
     */
    override fun onDownloadSuccess(attachmentId: String?, filePath: String?) {
        // Resets the row, then finds the attachment by id and opens the downloaded file. It also
        // rebinds the row's click so that later taps open the same file without downloading it
        // again.
        if (mailAttachmentsAdapter.holderHashMap.containsKey(attachmentId)) {
            val holder = mailAttachmentsAdapter.holderHashMap[attachmentId!!]!!
            val cpDownloading = holder.getView<CircleProgressButton>(R.id.cpDownloading)
            val btnAttachMentDown = holder.getView<Button>(R.id.btnAttachMentDown)
            runOnUiThread {
                // 下载完毕后：1.隐藏下载按钮 2.隐藏 CircleProgressButton 3.重置下载进度
                btnAttachMentDown.visibility = View.GONE
                cpDownloading.visibility = View.GONE
                cpDownloading.progress = 0
                for (attachment in mAttachmentsList) {
                    if (attachment.Id == attachmentId) {
                        if (attachment.fileItem != null) {
                            val fileExtension = attachment.fileItem.FileExtension

                            //是 ofd 文件
                            if (fileExtension.endsWith(".ofd")) {
                                val downloadUrl = attachment.fileItem.DownloadUrl
                                val intent = Intent(
                                    App.getInstance().topActivity, UploadInvoiceByPDFActivity::class.java
                                )
                                intent.putExtra("pic_file_path", filePath)
                                intent.putExtra(
                                    "pic_service_file_url",
                                    downloadUrl
                                )
                                intent.putExtra("isTempFile", true)
                                App.getInstance().topActivity.startActivity(intent)

                                // Later taps on the row start the same intent again.
                                holder.getView<View>(R.id.root)
                                    .setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            App.getInstance().topActivity.startActivity(intent)
                                        }
                                    })

                            } else {
                                // Other file types open through FileUtils.openFile with the
                                // downloaded path, and the row then reopens that path on tap.
                                FileUtils.openFile(filePath)
                                holder.getView<View>(R.id.root).setOnClickListener { view ->
                                    FileUtils.openFile(
                                        filePath
                                    )
                                }
                            }
                        } else {
                            // Attachments without fileItem are opened the same way as non-ofd
                            // files.
                            FileUtils.openFile(filePath)
                            holder.getView<View>(R.id.root).setOnClickListener { view ->
                                FileUtils.openFile(
                                    filePath
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 文件：下载进度变化
     */
    override fun onDownloading(attachmentId: String?, progress: Int) {
        // Each progress update hides the download button, shows the ring and sets its value, all
        // on the UI thread.
        if (mailAttachmentsAdapter.holderHashMap.containsKey(attachmentId)) {
            val holder = mailAttachmentsAdapter.holderHashMap[attachmentId!!]!!
            val cpDownloading = holder.getView<CircleProgressButton>(R.id.cpDownloading)
            val btnAttachMentDown = holder.getView<Button>(R.id.btnAttachMentDown)
            runOnUiThread {
                cpDownloading.progress =
                    progress
                btnAttachMentDown.visibility = View.GONE
                cpDownloading.visibility = View.VISIBLE
            }
        }
    }

    /**
     * downloadEvent.text holds the attachment id, and events for ids without a row in
     * holderHashMap are ignored. If the saved download map has the id and the file exists, the
     * file is opened. If the map has the id but the file is gone, the entry is dropped and the
     * file is downloaded again. If the map lacks the id, a fresh download starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEipEmailDownloadEvent(downloadEvent: DownloadEmailAttachmentEvent) {
        if (mailAttachmentsAdapter.holderHashMap.containsKey(downloadEvent.text)) {
            val holder =
                mailAttachmentsAdapter.holderHashMap[downloadEvent.text]
            var attachItem: EmailAttachment? = null
            // The loop has no break, so with duplicate ids the last match wins.
            for (attachment in mAttachmentsList) {
                if (attachment.Id == downloadEvent.text) {
                    attachItem = attachment
                }
            }
            // Maps attachment ids to the file names saved under the mail attachment directory.
            val downloadMap = FileUtils.loadDownloadAttachmentMap()
            if (downloadMap != null && downloadMap.isNotEmpty() && downloadMap.keys.contains(
                    downloadEvent.text
                )
            ) {
                val fileName = downloadMap[downloadEvent.text]
                // The full path is the attachment directory followed by the stored file name.
                val fileFullPath = FileDownloader.getMailAttachDir() + fileName
                if (FileUtils.fileExistsByPath(fileFullPath)) {
                    // A saved .ofd file goes to UploadInvoiceByPDFActivity, the same way
                    // onDownloadSuccess handles it; any other type opens directly.
                    if (attachItem!!.FileItem != null && attachItem.FileItem.FileExtension.endsWith(".ofd")) {
                        val intent = Intent(
                            activityContext, UploadInvoiceByPDFActivity::class.java
                        )
                        intent.putExtra("pic_file_path", fileFullPath)
                        intent.putExtra(
                            "pic_service_file_url",
                            attachItem.FileItem.DownloadUrl
                        )
                        intent.putExtra("isTempFile", true)
                        startActivity(intent)
                    } else {
                        FileUtils.openFile(fileFullPath)
                    }
                } else {
                    // Removes the stale entry and writes the map back under "DownloadAttachment",
                    // so the next lookup does not point at the missing file.
                    downloadMap.remove(downloadEvent.text)
                    CacheStore.putCache(
                        "DownloadAttachment",
                        GsonUtils.toJsonMap(downloadMap)
                    )
                    var attachUrl: String?
                    if (attachItem!!.fileItem != null) {
                        val url: String?
                        val fileItem = attachItem.fileItem
                        attachUrl = fileItem.downloadUrl
                        if (attachItem.fileItem.fileExtension.endsWith(".ofd")) {
                            val otherTypeFiles = fileItem.otherTypes
                            if (otherTypeFiles != null && otherTypeFiles.isNotEmpty()) {
                                attachUrl = otherTypeFiles[0].downloadUrl
                            }
                        }
                        url = FileDownloader.getMd5NameFromUrl(attachUrl)
                        FileDownloader.getInstance()
                            .downloadAttachment(attachUrl, url, downloadEvent.text, this)
                    } else {
                        // Without fileItem, the name is a unique name derived from the
                        // attachment's Name. The URL is the GetEmailFile endpoint with FileType=2
                        // and this attachment id.
                        val url = FileUtils.getUniqueFileName(attachItem.Name)
                        attachUrl = ApiClient.getInstance().baseUrl + "/InvoiceEmail/GetEmailFile/" + mEmailBodyInfo!!.id + "/?FileType=2&AttachmentId=" + downloadEvent.text + "&Token=" + SessionCache.getInstance().token
                        FileDownloader.getInstance()
                            .downloadAttachment(attachUrl, url, downloadEvent.text, this)
                    }
                    // Hides the download button and shows the ring at 0 until onDownloading
                    // reports progress.
                    val cpDownloading =
                        holder!!.getView<CircleProgressButton>(R.id.cpDownloading)
                    val btnAttachMentDown = holder.getView<Button>(R.id.btnAttachMentDown)
                    runOnUiThread {
                        btnAttachMentDown.visibility = View.GONE
                        cpDownloading.visibility = View.VISIBLE
                        cpDownloading.progress = 0
                    }
                }
            } else {
                // This unique name is the one checked and deleted below.
                val fileName = FileUtils.getUniqueFileName(attachItem!!.Name)
                val dir = FileDownloader.getMailAttachDir()

                // 删除同名的已存在的文件
                val path = dir + fileName
                if (FileUtils.fileExistsByPath(path)) {
                    FileUtils.deleteFileByPath(path)
                }
                // The URL is chosen the same way as in the re-download branch above: downloadUrl,
                // or for .ofd the first otherTypes entry when present.
                if (attachItem.fileItem != null) {
                    val url: String?
                    val fileItem = attachItem.fileItem
                    var attachUrl = fileItem.downloadUrl
                    if (attachItem.fileItem.fileExtension.endsWith(".ofd")) {
                        val otherTypeFiles = fileItem.otherTypes
                        if (otherTypeFiles != null && otherTypeFiles.isNotEmpty()) {
                            attachUrl = otherTypeFiles[0].downloadUrl
                        }
                    }
                    url = FileDownloader.getMd5NameFromUrl(attachUrl)
                    FileDownloader.getInstance()
                        .downloadAttachment(attachUrl, url, downloadEvent.text, this)
                } else {
                    // FileType=2 with this AttachmentId requests the attachment, whereas
                    // FileType=1 in showEmailHtml requests the body.
                    val attachUrl = ApiClient.getInstance().baseUrl + "/InvoiceEmail/GetEmailFile/" + mEmailBodyInfo!!.id + "/?FileType=2&AttachmentId=" + downloadEvent.text + "&Token=" + SessionCache.getInstance().token
                    FileDownloader.getInstance()
                        .downloadAttachment(attachUrl, fileName, downloadEvent.text, this)
                }
                val cpDownloading =
                    holder!!.getView<CircleProgressButton>(R.id.cpDownloading)
                val btnAttachMentDown = holder.getView<Button>(R.id.btnAttachMentDown)
                runOnUiThread {
                    btnAttachMentDown.visibility = View.GONE
                    cpDownloading.visibility = View.VISIBLE
                    cpDownloading.progress = 0
                }
            }
        }
    }

    /**
     * Starts from zero and adds each item's amount as a BigDecimal, so an empty list returns 0.
     * For example, amounts 12.50 and 7.25 give 19.75.
     */
    fun getSumMoney(invoices: List<InvoiceItemModel>): BigDecimal {
        var sum = BigDecimal(0)
        for (item in invoices) {
            sum = sum.add(BigDecimal(item.amount))
        }
        return sum
    }

    companion object {
        const val KEY_EMAIL_BODY_INFO = "mEmailBodyInfo"
    }
}
