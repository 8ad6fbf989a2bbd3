/*
 * Shows a list of invoice results passed in through router extras, one row per invoice, and titles
 * the screen with how many there are. initData injects DataList and IsEmailReceive, wraps each
 * invoice in a row item and hands the list to the adapter. initView reads DataList for the title
 * and the empty check, so it reflects the injected data only if initData ran first. When the list
 * is empty, the adapter gets an empty view whose message depends on IsEmailReceive.
 */
package ltd.deepblue.eip.ui.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityNewResultForCollectionBinding
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase
import ltd.deepblue.eip.ui.adapter.entity.invoice.InvoiceRowItem
import ltd.deepblue.eip.ui.adapter.itemdecoration.InvoiceItemDecoration
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceAdapter

@Route(path = "/App/ResultForCollection")
class NewResultForCollectionActivity : DataBindingActivity<ActivityNewResultForCollectionBinding>() {
    companion object {
        const val DATA_LIST_KEY = "DataList"
        /**
         * Extra key for the IsEmailReceive field; its string matches the field name, not this
         * constant's name.
         */
        const val DATA_TYPE_KEY = "IsEmailReceive"
    }

    @Autowired
    @JvmField
    var IsEmailReceive = false

    /**
     * The adapter is built over this same list, and initData fills it in place before passing it
     * to setNewData again.
     */
    var mList: MutableList<ExpandableItemBase> = mutableListOf()
    val mAdapter: InvoiceAdapter = InvoiceAdapter(mList)

    @Autowired
    @JvmField
    var DataList : List<InvoiceItemModel> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_new_result_for_collection
    }

    override fun initData() {
        ARouter.getInstance().inject(this)
        for (i in DataList.indices) {
            // The row also gets its position, so the third invoice is built with index 2.
            val firstType = InvoiceRowItem(DataList[i], i)
            mList.add(firstType)
        }
        mAdapter.setNewData(mList)
    }

    override fun initView() {
        mViewBinding.topBar.findViewById<View>(R.id.qmui_topbar_item_left_back).setOnClickListener {
            finish()
        }
        //统计查验总数
        var totalFormat = resources.getString(R.string.eip_invoice_collection_result)
        // The count is formatted into the title string, so three invoices give the format filled
        // with 3.
        var total = String.format(totalFormat, DataList.size)
        // With no invoices, the count title is replaced by a plain result title and the empty view
        // is installed.
        if (DataList.size == 0){
            total = resources.getString(R.string.eip_input_result)
            initViewEmpty()
        }
        mViewBinding.topBar.setTitle(total)
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(activityContext)
        mViewBinding.recyclerView.adapter = mAdapter
        // Long presses on rows are turned off for this screen.
        mAdapter.enableLongClick = false
        mViewBinding.recyclerView.addItemDecoration(InvoiceItemDecoration())
    }

    /**
     * 初始化显示空数据
     */
    private fun initViewEmpty() {
        val contentView = View.inflate(activityContext, R.layout.view_no_invoice_data, null)
        val textView = contentView.findViewById<TextView>(R.id.textview)
        //没有发票
        val tip = resources.getString(R.string.eip_no_invoice_data)
        if(IsEmailReceive){
            val str = resources.getString(R.string.eip_import_invoice_str)
            val ss = SpannableStringBuilder(str)
            // The color span starts at the first occurrence of the fixed four-character phrase and
            // ends four characters later, covering just that phrase; EXCLUSIVE_INCLUSIVE lets text
            // inserted right after it take the color too.
            ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.EipcolorAccent)), str.indexOf("发票列表"), str.indexOf("发票列表")+4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            textView.text = ss
        }else{
            textView.text = tip
        }
        // The empty view is set first, then the adapter is notified so it redraws with it.
        mAdapter.setEmptyView(contentView)
        mAdapter.notifyDataSetChanged()
    }

}
