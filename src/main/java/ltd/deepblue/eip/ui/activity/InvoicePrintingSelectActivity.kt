/*
 * Loads the user's invoices, shows them as a checkable list and lets the user send a chosen subset
 * to the print-preview screen. getData queries invoices, and the observer rebuilds mList with one
 * InvoiceSummaryItem per result before handing it to the adapter. mList is the state shared by the
 * adapter, which renders it, and by the selection getters, which scan its checked flags. An
 * adapter data observer reruns selecteSwitch after every full or ranged change, so the confirm
 * button label and color, the total amount and the visible select-all toggle all follow those
 * flags. A RefreshPrintHistoryEvent reloads the whole list.
 */
package ltd.deepblue.eip.ui.activity

import ltd.deepblue.eip.util.ToastUtil
import base.util.log.Logger
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.util.QMUIViewHelper
import java.math.BigDecimal
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityInvoicePrintingBinding
import ltd.deepblue.eip.event.invoice.RefreshPrintHistoryEvent
import ltd.deepblue.eip.cache2.InvoiceQueries
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel
import ltd.deepblue.eip.http.request.invoice.GetInvoicesRequest
import ltd.deepblue.eip.http.response.invoice.GetInvoicesResponse
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase
import ltd.deepblue.eip.ui.adapter.entity.invoice.InvoiceSummaryItem
import ltd.deepblue.eip.ui.adapter.itemdecoration.InvoiceItemMultiDecoration
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceAdapter
import ltd.deepblue.eip.util.ResourceUtils
import ltd.deepblue.eip.util.RxTransformers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/App/Invoice/Print")
class InvoicePrintingSelectActivity : DataBindingActivity<ActivityInvoicePrintingBinding>() {


    /**
     * Backing list shared with the adapter. The selection code casts every entry to
     * InvoiceSummaryItem, so only that type may be added here.
     */
    private var mList: ArrayList<ExpandableItemBase> = ArrayList()

    private lateinit var mAdapter: InvoiceAdapter

    /**
     * Count of invoices from the last load. The value -1 means nothing has loaded yet, which stops
     * selecteSwitch from touching the select-all toggles before the first response.
     */
    private var electronicInvoiceSize = -1


    override fun getLayoutId(): Int {
        return R.layout.activity_invoice_printing
    }

    override fun isApplyEventBus(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()
        ARouter.getInstance().inject(this)
        // A fresh list is created and given to the adapter, so both hold the same instance. The
        // adapter must exist before initRecyclerView attaches it.
        mList = ArrayList()
        mAdapter = InvoiceAdapter(mList)
        mAdapter.enableLongClick = false
    }

    override fun initTopBar() {
        super.initTopBar()
        binding.topbar.addRightTextButton(R.string.eip_str_print_list_history, QMUIViewHelper.generateViewId())
            .setOnClickListener { v ->
                ARouter.getInstance().build("/App/Invoice/InvoicePrintListHistoryActivity").navigation();
            }
    }

    /**
     * The adapter observer and button listeners are set up before getData, so the first load
     * already updates the bottom bar.
     */
    override fun initView() {
        initRecyclerView()
        getData()
    }

    private fun initRecyclerView() {
        binding.mRecyclerView.adapter = mAdapter
        binding.mRecyclerView.layoutManager = LinearLayoutManager(activityContext)
        binding.mRecyclerView.addItemDecoration(InvoiceItemMultiDecoration())
        //监听全选状态
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Both full and ranged change notifications recompute the bottom bar. Any code that
            // changes checked flags must notify the adapter, or the count and total go stale.
            override fun onChanged() {
                super.onChanged()
                selecteSwitch()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                selecteSwitch()
            }
        })
        // btnSelect is visible when every invoice is selected; tapping it clears all selections
        // and shows btnNoSelect. The casts rely on mList holding only InvoiceSummaryItem rows.
        binding.btnSelect.setOnClickListener { v: View ->
            for (invoiceItem in mList) {
                (invoiceItem as InvoiceSummaryItem).checked = false
            }
            v.visibility = View.INVISIBLE
            binding.btnNoSelect.visibility = View.VISIBLE
            // The resulting onChanged runs selecteSwitch, which re-derives the totals and the
            // toggle visibility from the flags.
            mAdapter.notifyDataSetChanged()
        }
        // Inverse of btnSelect: it marks every row checked and swaps the toggles, so repeated taps
        // alternate between all and none.
        binding.btnNoSelect.setOnClickListener { v: View ->
            for (invoiceItem in mList) {
                (invoiceItem as InvoiceSummaryItem).checked = true
            }
            v.visibility = View.INVISIBLE
            binding.btnSelect.visibility = View.VISIBLE
            mAdapter.notifyDataSetChanged()
        }
        binding.btnOk.setOnClickListener {
            batchPrint()
        }
    }

    /**
     * Recomputes the bottom bar from the checked flags. Example: with 3 invoices loaded and 3
     * checked, the count equals electronicInvoiceSize, so btnSelect shows; unchecking one gives 2,
     * so btnNoSelect shows. With 0 invoices, the last block forces btnNoSelect, overriding the 0
     * == 0 match.
     */
    private fun selecteSwitch() {
        val selectConut = selectedConut
        binding.btnOk.text = "生成打印单(" + selectedConut + ")"
        if (selectConut > 0) {
            binding.btnOk.setBackgroundColor(ResourceUtils.getColor(R.color.bgEnable))
        } else {
            binding.btnOk.setBackgroundColor(ResourceUtils.getColor(R.color.bgNoEnable))
        }
        // toPlainString keeps the summed BigDecimal out of scientific notation.
        binding.tvMoney.text = "￥" + getSumMoney().toPlainString()
        Logger.d("====", selectConut, electronicInvoiceSize)
        if (electronicInvoiceSize != -1) {
            if (selectConut == electronicInvoiceSize) {
                binding.btnSelect.visibility = View.VISIBLE
                binding.btnNoSelect.visibility = View.INVISIBLE
            } else {
                binding.btnSelect.visibility = View.INVISIBLE
                binding.btnNoSelect.visibility = View.VISIBLE
            }
        }
        if (electronicInvoiceSize == 0) {
            binding.btnSelect.visibility = View.INVISIBLE
            binding.btnNoSelect.visibility = View.VISIBLE
        }
    }

    private fun getData() {
        // The login transformer is applied before subscribing. This observer only changes mList in
        // onSuccess.
        InvoiceQueries.queryInvoices(GetInvoicesRequest())
            .compose(RxTransformers.loginResultTransformer<GetInvoicesResponse>())
            .subscribe(observer)
    }

    /**
     * A getter, so each access builds a new observer, and every getData call subscribes a fresh
     * one.
     */
    private val observer: BaseObserver<GetInvoicesResponse>
        get() = object : BaseObserver<GetInvoicesResponse>() {
            override fun onSuccess(response: GetInvoicesResponse) {
                // The list is cleared and the counter reset before refilling, so a reload from
                // refreshEvent replaces rows instead of appending. Each row is built from its item
                // and its index in the response.
                mList.clear()
                electronicInvoiceSize = 0
                for (i in response.Data.DataList.indices) {
                    val invoice = InvoiceSummaryItem(response.Data.DataList[i], i)
                    mList.add(invoice)
                    electronicInvoiceSize++
                    Logger.d("dzfp1", electronicInvoiceSize)
                }
                // An empty result offers select-all through btnNoSelect, matching the rule in
                // selecteSwitch.
                if (electronicInvoiceSize == 0) {
                    binding.btnSelect.visibility = View.INVISIBLE
                    binding.btnNoSelect.visibility = View.VISIBLE
                }
                mAdapter.setNewData(mList)
                Logger.d("dzfp", electronicInvoiceSize)
            }
        }

    private fun batchPrint() {
        // Blocks opening the preview with nothing selected and shows a toast instead.
        if (selectedConut == 0) {
            ToastUtil.getInstance().show("请选择发票")
            return
        }
        // The selected models are built from the current checked flags and passed as an object
        // extra under mSelectedList.
        ARouter.getInstance().build("/App/Invoice/PreviewPrintingActivity")
                .withObject("mSelectedList", selectedList).navigation()
    }

    /**
     * 获取选中数量
     *
     * @return 数量
     */
    private val selectedConut: Int
        get() {
            // Recomputed on every read with nothing cached, so it always matches the current
            // flags.
            var count = 0
            for (invoice in mList) {
                if ((invoice as InvoiceSummaryItem).checked) {
                    count++
                }
            }
            return count
        }

    /**
     * 获取选中发票列表
     *
     * @return 发票列表
     */
    private val selectedList: List<InvoiceItemModel>
        get() {
            // Keeps list order, so the preview receives invoices in the order they are shown.
            val selectedList = ArrayList<InvoiceItemModel>()
            for (invoice in mList) {
                if ((invoice as InvoiceSummaryItem).checked) {
                    selectedList.add(invoice.invoiceItem)
                }
            }
            return selectedList
        }

    /**
     * 获取选中发票ID
     *
     * @return 发票ID
     */
    fun getSelectItemsIds(): ArrayList<String> {
        // Built from selectedList, so it reflects the checked flags at call time.
        val ids = ArrayList<String>()
        for (item in selectedList) {
            ids.add(item.Id)
        }
        return ids
    }

    /**
     * 选中发票的总金额
     *
     * @return 总金额
     */
    fun getSumMoney(): BigDecimal {
        // The sum starts at zero, so an empty selection yields 0. Each selected amount is wrapped
        // in a BigDecimal and added; for example, two selected invoices of 10 and 5 give 15.
        var amount = BigDecimal(0)
        for (model in selectedList) {
            amount = amount.add(BigDecimal(model.amount))
            Logger.d("=====", electronicInvoiceSize)
        }
        return amount
    }

    /**
     * Delivered on the main thread because getData's result updates views. Each event reloads the
     * full list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: RefreshPrintHistoryEvent) {
        getData()
    }
}
