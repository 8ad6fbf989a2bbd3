/*
 * Lists the user's invoice print records from the server, reloading them on every resume and
 * whenever a RefreshPrintHistoryEvent arrives. fetch fills the list and also enables or greys out
 * a top-bar clear button, depending on whether any records came back. Clearing deletes all records
 * on the server, then removes the local download directory and reloads. Each record's menu dialog
 * offers mark-as-printed (only for unprinted records) and delete. Both actions post
 * RefreshPrintHistoryEvent on success, and refreshEvent turns that back into fetch.
 */
package ltd.deepblue.eip.ui.activity

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.umeng.analytics.MobclickAgent

import java.io.File

import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityNewResultForCollectionBinding
import ltd.deepblue.eip.event.invoice.RefreshPrintHistoryEvent
import ltd.deepblue.eip.api.service.InvoiceApi2
import ltd.deepblue.eip.http.callback.DialogObserver
import ltd.deepblue.eip.http.model.invoice.PrintRecord
import ltd.deepblue.eip.http.request.invoice.DeleteInvoicePrintRecordRequest
import ltd.deepblue.eip.http.request.invoice.GetInvoicePrintRecordsRequest
import ltd.deepblue.eip.http.request.invoice.UpdateInvoicePrintRecordRequest
import ltd.deepblue.eip.http.response.base.ApiResponseBase
import ltd.deepblue.eip.http.response.invoice.DeleteInvoicePrintRecordResponse
import ltd.deepblue.eip.http.response.invoice.GetInvoicePrintRecordsResponse
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.adapter.TypeListAdapter3
import ltd.deepblue.eip.ui.adapter.itemdecoration.InvoiceItemMultiDecoration
import ltd.deepblue.eip.ui.adapter.recyclerview.PrintRecordListAdapter
import ltd.deepblue.eip.util.FileDownloader
import ltd.deepblue.eip.util.FileUtils
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.view.dialog.DialogBuilder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * This route path is the key ARouter uses to open the screen; initData calls ARouter's inject on
 * this instance.
 */
@Route(path = "/App/Invoice/InvoicePrintListHistoryActivity")
class InvoicePrintListHistoryActivity : DataBindingActivity<ActivityNewResultForCollectionBinding>() {

    /**
     * This is the adapter's initial backing list. fetch later reassigns it to the server's list,
     * so after the first non-empty result it no longer points to the list created here.
     */
    private var records = arrayListOf<PrintRecord>()
    private lateinit var adapter: PrintRecordListAdapter
    /**
     * This button is assigned in initTopBar and read in fetch's success callback, so initTopBar
     * must have run before any fetch result arrives, or the lateinit access throws.
     */
    lateinit var mClearBtn: Button

    override fun initData() {
        super.initData()
        ARouter.getInstance().inject(this)
    }

    override fun isApplyEventBus(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_result_for_collection
    }

    override fun initTopBar() {
        super.initTopBar()
        // The button gets a freshly generated view id rather than one from a layout.
        mClearBtn = mViewBinding.topbar.addRightTextButton("清空", QMUIViewHelper.generateViewId())
        mClearBtn.setOnClickListener { view ->
            MobclickAgent.onEvent(view.context, "click", "打印历史-清空")
            DialogBuilder(activityContext)
                    .setTitle("是否清空全部打印历史")
                    .setRightButtonStyle(R.string.eip_dialog_right_2, R.color.dialog_right_2)
                    .setRightListener {
                        MobclickAgent.onEvent(view.context, "click", "打印历史-清空全部打印历史")
                        // IsAll is set and no ids are given, so this one request asks the server
                        // to delete every print record.
                        val request = DeleteInvoicePrintRecordRequest()
                        request.IsAll = true
                        addSubscription(
                                InvoiceApi2.getService()
                                        .deleteInvoicePrintRecord(request)
                                        .compose(RxTransformers.ioToMainTransformer())
                                        .subscribeWith(object : DialogObserver<DeleteInvoicePrintRecordResponse>(this) {
                                            override fun onSuccess(response: DeleteInvoicePrintRecordResponse) {
                                                // The list is reloaded first. Then the whole local
                                                // download base directory is deleted recursively,
                                                // since none of its files belong to a remaining
                                                // record.
                                                fetch()
                                                FileUtils.deleteRecursiveByPath(FileDownloader.getFilesBaseDir())
                                            }

                                            // Data failures and transport errors show the same
                                            // toast after the base observer's own handling; the
                                            // list is left untouched.
                                            override fun onDataFailure(message: String?) {
                                                super.onDataFailure(message)
                                                toaster.showShort("删除失败")
                                            }

                                            override fun onError(t: Throwable) {
                                                super.onError(t)
                                                toaster.showShort("删除失败")
                                            }
                                        })
                        )
                    }
                    .createDialog()
                    .show()
        }
    }

    override fun initView() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // The adapter is created once over records; later fetches hand it new data through
        // setNewData instead of creating a new adapter.
        adapter = PrintRecordListAdapter(records)
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(activityContext)
        mViewBinding.recyclerView.addItemDecoration(InvoiceItemMultiDecoration())
        mViewBinding.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume means the list reloads when the user returns from another
        // screen, as well as on first display.
        fetch()
    }

    private fun fetch() {
        val request = GetInvoicePrintRecordsRequest()
        addSubscription(
                InvoiceApi2.getService()
                        .getInvoicePrintRecords(request)
                        .compose(RxTransformers.ioToMainTransformer())
                        .subscribeWith(object : DialogObserver<GetInvoicePrintRecordsResponse>(this) {
                            override fun onSuccess(response: GetInvoicePrintRecordsResponse) {
                                // records is cleared before the result is checked. In the empty
                                // branch no new list is passed to the adapter, and initViewEmpty's
                                // notify call refreshes the view.
                                records.clear()
                                // For example, a response with 3 records enables the button, shows
                                // it white and displays them. A response with 0 records greys the
                                // button and makes it unclickable.
                                if (response.data.size > 0) {
                                    mClearBtn.isClickable = true;
                                    mClearBtn.setTextColor(resources.getColor(R.color.eipWhite))
                                    // From here on, the server's list is both the field's value
                                    // and the adapter's data.
                                    records = response.data as ArrayList<PrintRecord>
                                    adapter.setNewData(records)
                                } else {
                                    mClearBtn.setTextColor(resources.getColor(R.color.eip_gray2))
                                    mClearBtn.isClickable = false;
                                }
                                // This runs after every outcome, including a success with data, so
                                // the placeholder is reinstalled on each load.
                                initViewEmpty()
                            }

                            override fun onDataFailure(message: String?) {
                                super.onDataFailure(message)
                                initViewEmpty()
                            }

                            override fun onError(t: Throwable) {
                                super.onError(t)
                                initViewEmpty()
                            }
                        })
        )
    }

    private fun initViewEmpty() {
        // A new placeholder view is inflated on each call. Its text comes from the no-printed-list
        // tips string.
        val viewEmpty = View.inflate(activityContext, R.layout.view_no_invoice_data, null)
        val textView = viewEmpty.findViewById<View>(R.id.textview) as TextView
        val tips = resources.getString(R.string.eip_str_no_printed_list_data_tips)
        textView.text = tips
        adapter.emptyView = viewEmpty
        adapter.notifyDataSetChanged()
    }

    /**
     * The update marks only this record as printed. The screen is not reloaded directly; the
     * posted RefreshPrintHistoryEvent reaches refreshEvent, which calls fetch.
     */
    private fun setPrintRecordAlreadyPrinted(record: PrintRecord) {
        val request = UpdateInvoicePrintRecordRequest()
        request.Id = record.Id
        request.HadPrint = true
        InvoiceApi2.getService()
                .updateInvoicePrintRecord(request)
                .compose(RxTransformers.loginResultTransformer<ApiResponseBase>())
                .subscribeWith(object : DialogObserver<ApiResponseBase>(activityContext) {
                    override fun onSuccess(response: ApiResponseBase) {
                        EventBus.getDefault().post(RefreshPrintHistoryEvent())
                    }
                })
    }

    /**
     * The menu items depend on the record: an unprinted record gets ["设为已打印", "删除"], and a printed
     * one gets only ["删除"].
     */
    fun showInvoicePrintRecordMenuDialog(printRecord: PrintRecord) {
        val dlg = Dialog(activityContext, R.style.dialog)
        val root = View.inflate(activityContext, R.layout.dialog_selector, null)
        val listView = root.findViewById<View>(R.id.dialog_list_view) as ListView
        dlg.setCanceledOnTouchOutside(true)
        dlg.setContentView(root)
        val titles = java.util.ArrayList<String>()
        if (!printRecord.HadPrint) {
            titles.add("设为已打印")
        }
        titles.add("删除")
        val adapter = TypeListAdapter3(
                activityContext,
                titles
        ) { index ->
            dlg.dismiss()
            // The choice is matched by title, not by position, because the same index means
            // different actions in the two lists. For example, index 0 is delete for a printed
            // record but mark-as-printed for an unprinted one.
            val title = titles.get(index)
            if (title == "设为已打印") {
                MobclickAgent.onEvent(activityContext, "click", "打印历史-设为已打印")
                setPrintRecordAlreadyPrinted(printRecord)
            } else if (title == "删除") {
                showDeleteDialog(printRecord)
            }
        }
        listView.adapter = adapter
        dlg.show()
    }

    /**
     * After confirmation, only this record is deleted, by sending a one-element id list.
     */
    private fun showDeleteDialog(record: PrintRecord) {
        DialogBuilder(activityContext)
                .setTitle("是否删除此打印单?")
                .setRightButtonStyle(R.string.eip_dialog_right_2, R.color.dialog_right_2)
                .setRightListener {
                    MobclickAgent.onEvent(activityContext, "click", "打印历史-删除")
                    val request = DeleteInvoicePrintRecordRequest()
                    val ids = arrayListOf<String>()
                    ids.add(record.Id)
                    request.setIds(ids)
                    InvoiceApi2.getService()
                            .deleteInvoicePrintRecord(request)
                            .compose(RxTransformers.loginResultTransformer<DeleteInvoicePrintRecordResponse>())
                            .subscribeWith(object : DialogObserver<DeleteInvoicePrintRecordResponse>(activityContext) {
                                override fun onSuccess(response: DeleteInvoicePrintRecordResponse) {
                                    // On success, the record's local copy is removed. Its path is
                                    // the download base directory plus the name
                                    // FileDownloader.buildFileName derives from record.File. The
                                    // refresh event then reloads the list.
                                    FileUtils.deleteFile(File(FileDownloader.getFilesBaseDir(), FileDownloader.buildFileName(record.File)))
                                    EventBus.getDefault().post(RefreshPrintHistoryEvent())
                                }
                            })
                }
                .createDialog().show()
    }

    /**
     * Runs on the main thread, which fetch needs because its callbacks update views. This applies
     * both to events posted from this screen's own update and delete callbacks and to any other
     * poster.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: RefreshPrintHistoryEvent) {
        fetch()
    }


}
