package ltd.deepblue.eip.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.widget.QMUITopBar
import io.reactivex.Observable
import java.util.concurrent.CopyOnWriteArrayList
import ltd.deepblue.eip.R
import ltd.deepblue.eip.api.service.InvoiceApi2
import ltd.deepblue.eip.http.callback.LoadingObserver
import ltd.deepblue.eip.http.model.invoice.PhotoInvoiceItemModel
import ltd.deepblue.eip.http.response.base.ApiResponseBase
import ltd.deepblue.eip.invoice.photo.PhotoUploadManager
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity
import ltd.deepblue.eip.ui.adapter.viewpager.ReceiptAdapter
import ltd.deepblue.eip.util.RxTransformers

/**
 * The invoice form screen: one ReceiptFragment page per invoice. It shows either the invoice handed
 * in (mPhotoInvoiceItemModel: one to edit, or one to fill in by hand) or, in OCR mode, the photos
 * that PhotoUploadManager uploads and gets back recognised, page by page as they arrive. Saving sends
 * every page's form to the server: an invoice the server has is updated, a new one is created.
 */
@Route(path = "/App/Invoice/InvoiceEditAndAddPXM")
class AddOrEditActivity : BasicAnimActivity(), PhotoUploadManager.UploadListener {

    @Autowired
    @JvmField
    var mPhotoInvoiceItemModel: PhotoInvoiceItemModel? = null

    @Autowired
    @JvmField
    var isEdited = false

    @Autowired
    @JvmField
    var isFinance = false

    @Autowired(name = "VerifyEnterpriseId")
    @JvmField
    var verifyEnterpriseId: String? = null

    @Autowired(name = "IsAgency")
    @JvmField
    var isAgency = false

    @Autowired
    @JvmField
    var isMultiple = false

    /** An invoice that the server already has is edited. */
    val isEditMode: Boolean
        get() = isEdited

    /** The pages are the recognised photos of PhotoUploadManager. */
    val isOcrMode: Boolean
        get() = mPhotoInvoiceItemModel == null

    /** The photos were taken in a row (multiple mode), so no page is checked on its own. */
    val isContinuousShot: Boolean
        get() = isMultiple

    private lateinit var adapter: ReceiptAdapter
    private lateinit var pager: ViewPager
    private lateinit var stateText: TextView
    private var saving = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_add_or_edit)
        val topBar = findViewById<QMUITopBar>(R.id.topbar)!!
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.setTitle(if (isEditMode) "编辑发票" else "添加发票")
        stateText = findViewById<TextView>(R.id.tv_upload_state)!!
        pager = findViewById<ViewPager>(R.id.view_pager)!!
        adapter = ReceiptAdapter(supportFragmentManager)
        pager.adapter = adapter
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                refreshInvoiceView()
            }
        })
        findViewById<Button>(R.id.btn_save)!!.setOnClickListener { onSaveClick(it) }

        val model = mPhotoInvoiceItemModel
        if (model != null) {
            model.isEdited = isEdited
            adapter.setItems(CopyOnWriteArrayList(listOf(model)))
        } else {
            PhotoUploadManager.getInstance().addListener(this)
            adapter.setItems(CopyOnWriteArrayList(PhotoUploadManager.getInstance().photos))
        }
        adapter.notifyDataSetChanged()
        refreshInvoiceView()
    }

    override fun onDestroy() {
        if (isOcrMode) {
            PhotoUploadManager.getInstance().removeListener(this)
        }
        super.onDestroy()
    }

    /** A page's checked invoice may replace its form while the screen is open and not saving. */
    fun canUpdateInvoice(): Boolean {
        return !isFinishing && !saving
    }

    /** Shows which page is open and how many photos are still being recognised. */
    fun refreshInvoiceView() {
        val pending = outstandingPhotos()
        val page = if (adapter.count == 0) "" else "${pager.currentItem + 1}/${adapter.count}"
        stateText.text = if (pending > 0) "$page  识别中${pending}张" else page
    }

    /**
     * Photos sent and not back yet: PhotoUploadManager counts every photo sent (less the failed
     * ones), each page is one that came back.
     */
    private fun outstandingPhotos(): Int {
        return if (isOcrMode) PhotoUploadManager.getInstance().pendingCount - adapter.count else 0
    }

    /** The result the opener gets when this screen closes (0 after a failed check). */
    fun setResultCode(code: Int) {
        setResult(code)
    }

    private fun onSaveClick(view: View) {
        if (outstandingPhotos() > 0) {
            toaster.show("发票识别中，请稍候")
            return
        }
        val models = adapter.fragments.map { it.getPhotoInvoiceItemModel() }
        if (models.isEmpty()) {
            toaster.show("没有可保存的发票")
            return
        }
        for (m in models) {
            if (!TextUtils.isEmpty(verifyEnterpriseId)) {
                m.VerifyEnterpriseId = verifyEnterpriseId
                m.IsAgency = isAgency
            }
        }
        saving = true
        addSubscription(Observable.fromIterable(models)
            .concatMap<ApiResponseBase> { m ->
                if (TextUtils.isEmpty(m.id)) InvoiceApi2.getService().createInvoiceByText(m)
                    .doOnNext { r -> if (r.resCode == 1000 && r.Data != null) m.id = r.Data.id }
                else InvoiceApi2.getService().updateInvoice2(m)
            }
            .toList().toObservable()
            .map { responses -> responses.firstOrNull { it.resCode != 1000 } ?: responses.last() }
            .compose(RxTransformers.loginResultTransformer())
            .subscribeWith(object : LoadingObserver<ApiResponseBase>(this, "正在保存") {
                override fun onSuccess(response: ApiResponseBase) {
                    toaster.showResShort(R.string.eip_success)
                    // The saved photos are done with: the next photo session starts on none.
                    if (isOcrMode) PhotoUploadManager.getInstance().reset()
                    setResult(RESULT_OK)
                    finish()
                }

                override fun showMessage(msg: String?) {
                    saving = false
                    super.showMessage(msg)
                }
            }))
    }

    override fun onPhotoAdded(photo: PhotoInvoiceItemModel) {
        runOnUiThread { addPage(photo) }
    }

    override fun onWarning(photo: PhotoInvoiceItemModel, message: String?) {
        runOnUiThread {
            addPage(photo)
            if (!TextUtils.isEmpty(message)) toaster.show(message)
        }
    }

    private fun addPage(photo: PhotoInvoiceItemModel) {
        if (adapter.items.contains(photo)) return
        adapter.addItem(photo)
        adapter.notifyDataSetChanged()
        refreshInvoiceView()
    }

    override fun onPhotoReady(photo: PhotoInvoiceItemModel) {
        runOnUiThread { adapter.updateItem(photo) }
    }

    override fun onPhotoUploaded(photo: PhotoInvoiceItemModel) {
        runOnUiThread { adapter.updateItem(photo) }
    }

    override fun onError(e: Throwable) {
        runOnUiThread { refreshInvoiceView() }
    }

    override fun onPhotosChanged(photos: CopyOnWriteArrayList<PhotoInvoiceItemModel>) {
    }

    override fun onUploadStarted() {
        runOnUiThread { refreshInvoiceView() }
    }

    override fun onUploadFinished() {
        runOnUiThread { refreshInvoiceView() }
    }

    override fun onCountChanged(photosSize: Int, pendingCount: Int) {
        runOnUiThread { refreshInvoiceView() }
    }
}
