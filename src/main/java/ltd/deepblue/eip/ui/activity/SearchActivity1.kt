/*
 * Lets the user narrow an invoice search by keyword, keyword type, date mode, invoice property,
 * reimbursement status, print state and invoice date range, and re-runs the query after each
 * change. A GetInvoicesRequest arrives in the launching Intent, and restoreFilterUi pushes its
 * values into the filter rows. Each listener writes its choice back into that same request object
 * and then calls loadInvoices, which drops the previous query and shows the new count. The search
 * button posts the request and the latest result list through EventBus and closes the screen.
 * Invoice items held in SessionCache are keyed by page name: a new key is made here, the previous
 * page's key is removed on search, and this page's own key is removed on destroy when search was
 * not pressed.
 */
package ltd.deepblue.eip.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bigkoo.pickerview.TimePickerView
import com.umeng.analytics.MobclickAgent
import java.util.Date
import java.util.concurrent.ThreadLocalRandom
import base.util.log.Logger
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivitySearch2Binding
import ltd.deepblue.eip.cache2.InvoiceQueries
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel
import ltd.deepblue.eip.http.request.invoice.GetInvoicesRequest
import ltd.deepblue.eip.http.response.invoice.GetInvoicesResponse
import ltd.deepblue.eip.invoice.data.InvoiceQueryResult
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.util.DateUtils
import ltd.deepblue.eip.util.ResourceUtils
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.util.ToastUtil
import ltd.deepblue.eip.util.ViewAnimUtils
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.view.SearchLayout
import ltd.deepblue.eip.view.dialog.CalendarDialog
import ltd.deepblue.eip.view.popupWindow.SearchFilterPopWindow
import ltd.deepblue.eip.widget.calendarView.CalendarDay
import ltd.deepblue.eip.widget.calendarView.CalendarUtils
import ltd.deepblue.eip.widget.calendarView.CalendarView
import net.cachapa.expandablelayout.ExpandableLayout
import org.greenrobot.eventbus.EventBus

class SearchActivity1 : DataBindingActivity<ActivitySearch2Binding>() {
    /**
     * Declared but not read or assigned anywhere in this class.
     */
    private var timePickerView: TimePickerView? = null

    /**
     * 是否点击了搜索按钮
     */
    var btnSearchIsPressed: Boolean = false// 标记是否点击了搜索按钮
    var searchFilterPopWindow: SearchFilterPopWindow? = null
    /**
     * Replaced on each successful query by the response's list; this is the list that the search
     * button sends on.
     */
    var invoiceList = ArrayList<InvoiceItemModel>()
    /**
     * Replaced in initViews by the request from the Intent; all filter listeners then change this
     * one object in place.
     */
    var invoicesRequest = GetInvoicesRequest()
    /**
     * Dates are kept as formatted strings. An empty pair means no explicit range, which
     * restoreFilterUi and highlightCalendarRange both check for.
     */
    var startDate = ""
    var endDate = ""
    /**
     * Overwritten in initViews with the full class name plus a random number, and that value is
     * also written into the request.
     */
    var pageName = SearchActivity1::class.java.simpleName// 当前搜索结果 Fragment 内存
    /**
     * Taken from the incoming request's pageName when it has one, so the search button can remove
     * the cache entry of the page that opened this screen.
     */
    var lastPageName = SearchActivity1::class.java.simpleName// 记录上个搜索结果的 Fragment 内存
    /**
     * Holds only the latest query so loadInvoices can dispose it before starting the next one.
     */
    private var invoicesQuery: BaseObserver<GetInvoicesResponse>? = null

    /**
     * 根据请求条件恢复筛选界面
     */
    private fun restoreFilterUi() {
        // 日期类型 全部、本月、上月...
        val dateMode = invoicesRequest.DateMode
        // DateMode holds the item title, not its position, so the position is found again with
        // indexOf over dateModeList.
        if (dateMode != null && dateMode.isNotEmpty()) {
            val index = dateModeList.indexOf(dateMode)
            binding.layoutDate.selectItem(index)
            val content = binding.layoutDate.getChildAt(index).findViewById<TextView>(R.id.btn_content)!!
            if ("全部" != dateModeList[index]) {
                // Selected date-mode items show their title plus a two-character suffix, the same
                // marking the click listener adds and later strips.
                content.text = String.format("%s添加", dateModeList[index])
            }
            // Delayed so the items have been measured. The scroll offset is index times the width
            // of the selected item; with a 60px item at index 3 it scrolls to 180.
            binding.horizontalScrollView.postDelayed({
                binding.horizontalScrollView.smoothScrollTo(content.width * index, 0)
            }, 500)
        }
        // 发票属性 全部、单位、家庭
        val invoiceProperty = invoicesRequest.invoiceProperty
        // invoiceProperty stores the row position as a string (see the layoutProperty listener),
        // so it converts back to the same index.
        if (!invoiceProperty.isNullOrEmpty()) {
            val index = invoiceProperty.toInt()
            binding.layoutProperty.selectItem(index)
        }
        // 发票状态 全部、未报销、报销中、已报销
        val invoiceStatus = invoicesRequest.invoiceStatus
        // The status listener stores position - 1, so adding 1 undoes it: the stored -1 for the
        // first item maps back to position 0.
        binding.layoutInvoiceState.selectItem(invoiceStatus + 1)
        // 打印状态
        val hadPrint = invoicesRequest.hadPrint
        // hadPrint is stored as (position - 1) as a string, so "-1" becomes index 0 and "1"
        // becomes index 2.
        if (!hadPrint.isNullOrEmpty()) {
            val index = hadPrint.toInt()
            binding.layoutHasPrint.selectItem(index + 1)
        }
        // 开票日期 全部、本月、上月...
        val index = invoicesRequest.InvoiceDateGroup
        binding.layoutInvoiceDate.selectItem(index)
        val childAt = binding.layoutInvoiceDate.getChildAt(index)
        val content = childAt.findViewById<TextView>(R.id.btn_content)!!
        binding.horizontalScrollView2.postDelayed({
            binding.horizontalScrollView2.smoothScrollTo(content.width * index, 0)
        }, 500)
        // 高级筛选
        if (index != 0) { // 如果不是全部，那么高级筛选默认展开
            binding.expandSearch.toggle()
        } else {
            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                binding.expandSearch.toggle()
            }
        }
        // 开票日期
        when (index) {// 属性赋值
            InvoiceDateGroupEnum.THIS_WEEK -> {
                val start = DateUtils.getThisWeekStart()
                val end = DateUtils.getTodayEnd()
                val localStart = DateUtils.formatDate(start)
                val localEnd = DateUtils.formatDate(end)
                binding.tvInvoiceDate.text = String.format("%s 至 %s", localStart, localEnd)
            }

            InvoiceDateGroupEnum.THIS_MONTH -> {
                val start = DateUtils.getThisMonthStart()
                val end = DateUtils.getTodayEnd()
                val localStart = DateUtils.formatDate(start)
                val localEnd = DateUtils.formatDate(end)
                binding.tvInvoiceDate.text = String.format("%s 至 %s", localStart, localEnd)
            }

            InvoiceDateGroupEnum.LAST_MONTH -> {
                val start = DateUtils.getLastMonthStart()
                val end = DateUtils.getLastMonthEnd()
                val localStart = DateUtils.formatDate(start)
                val localEnd = DateUtils.formatDate(end)
                binding.tvInvoiceDate.text = String.format("%s 至 %s", localStart, localEnd)
            }

            InvoiceDateGroupEnum.LAST_QUARTER -> {
                val range = DateUtils.getLastQuarterRange()
                val localStart = DateUtils.formatDate(range.getStart())
                val localEnd = DateUtils.formatDate(range.getEnd())
                binding.tvInvoiceDate.text = String.format("%s 至 %s", localStart, localEnd)
            }

            InvoiceDateGroupEnum.THIS_QUARTER -> {
                val range = DateUtils.getThisQuarterRange()
                val localStart = DateUtils.formatDate(range.getStart())
                // This quarter ends at the current moment (Date()) instead of the end of today,
                // matching the listener's choice for this quarter.
                val localEnd = DateUtils.formatDate(Date())
                binding.tvInvoiceDate.text = String.format("%s 至 %s", localStart, localEnd)
            }

            InvoiceDateGroupEnum.LAST_YEAR -> {
                val start = DateUtils.getLastYearStart()
                val end = DateUtils.getLastYearEnd()
                val localStart = DateUtils.formatDate(start)
                val localEnd = DateUtils.formatDate(end)
                binding.tvInvoiceDate.text = String.format("%s 至 %s", localStart, localEnd)
            }

            InvoiceDateGroupEnum.THIS_YEAR -> {
                val start = DateUtils.getThisYearStart()
                val end = DateUtils.getTodayEnd()
                val localStart = DateUtils.formatDate(start)
                val localEnd = DateUtils.formatDate(end)
                binding.tvInvoiceDate.text = String.format("%s 至 %s", localStart, localEnd)
            }

            else -> {
                if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                    binding.layoutInvoiceDate.selectItem(-1)// 取消开票日期上方的选中项
                    binding.tvInvoiceDate.text = String.format("%s 至 %s", startDate, endDate)
                } else {
                    binding.tvInvoiceDate.text =
                        resources.getText(R.string.eip_str_search_date_pick)
                }
            }
        }
        // 关键字
        binding.etSearch.setText(invoicesRequest.Keyword)
        // 关键字筛选类型
        val keywordTypeName = invoicesRequest.KeywordTypeName
        // The label keeps its layout text unless the request already carries a keyword type name
        // chosen earlier.
        if (!TextUtils.isEmpty(keywordTypeName)) {
            binding.tvFilterName.text = keywordTypeName
        }
    }

    /**
     * 点击事件初始化
     */
    private fun initViews() {
        // 上一个界面传过来的请求参数
        if (intent != null) {
            // This is the request written by startActivity in the companion under EXTRA_DATA. Null
            // dates become empty strings, the "no custom range" value.
            invoicesRequest = intent.getSerializableExtra(EXTRA_DATA) as GetInvoicesRequest
            // 日期
            startDate = invoicesRequest.StartDate ?: ""
            endDate = invoicesRequest.EndDate ?: ""
        }

        // 返回按钮
        binding.btnBack.setOnClickListener({ v: View? ->
            finish()
            // Runs after finish(), which only asks for the activity to close, so the event is
            // still recorded.
            MobclickAgent.onEvent(activityContext, "click", "搜索页-返回键")
        })
        // 关键字输入框
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every keystroke, and every setText call, updates the clear button, writes the
            // keyword into the request and starts a new query. loadInvoices disposes the older
            // one.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val keyword: String = binding.etSearch.text.toString()
                if (TextUtils.isEmpty(keyword)) {
                    binding.btnClear.visibility = View.GONE
                } else {
                    binding.btnClear.visibility = View.VISIBLE
                }
                invoicesRequest.setKeyword(keyword)
                MobclickAgent.onEvent(activityContext, "click", "搜索页-关键字")
                loadInvoices()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        //日期类型 全部、本月、上月...
        binding.layoutDate.setItems(dateModeList)
        // DateMode is set from the title, and the selected item's label is marked so the active
        // mode is visible.
        binding.layoutDate.setMOnItemClickListener(object : SearchLayout.OnItemClickListener {
            override fun onItemClick(position: Int, view: View, title: String) {
                // 1.取消其他item的标记
                val size = binding.layoutDate.childCount
                // Strips the two-character marker from every item before marking the new one, so
                // at most one item carries it. For example, a label of the title plus the marker
                // loses its last two characters.
                for (offset in 0 until size) {
                    val textView = binding.layoutDate.getChildAt(offset).findViewById<TextView>(R.id.btn_content)!!
                    if (textView.text.contains("添加")) {
                        textView.text = textView.text.subSequence(0, textView.text.length - 2).toString()
                    }
                }
                // 2.设置item标记
                val childAt = binding.layoutDate.getChildAt(position)
                val content = childAt.findViewById<TextView>(R.id.btn_content)!!
                // The first item ("全部") is never marked, so choosing it leaves no item marked.
                if ("全部" != title) {
                    content.text = String.format("%s添加", title)
                }
                MobclickAgent.onEvent(activityContext, "click", "搜索页-" + content.text)
                // 3.加载发票数据
                invoicesRequest.DateMode = title
                loadInvoices()
            }
        })

        //发票属性 全部、单位、家庭
        binding.layoutProperty.setItems(invoiceTypeList)
        binding.layoutProperty.setMOnItemClickListener(object : SearchLayout.OnItemClickListener {
            override fun onItemClick(position: Int, view: View, title: String) {
                // The position itself is the request value: 0, 1 or 2 for the three entries of
                // invoiceTypeList.
                invoicesRequest.invoiceProperty = position.toString()
                MobclickAgent.onEvent(activityContext, "click", "搜索页-" + title)
                loadInvoices()
            }
        })
        //发票状态 全部、未报销、报销中、已报销
        binding.layoutInvoiceState.setItems(reportStatusList)
        binding.layoutInvoiceState.setMOnItemClickListener(object : SearchLayout.OnItemClickListener {
            override fun onItemClick(position: Int, view: View, title: String) {
                MobclickAgent.onEvent(activityContext, "click", "搜索页-" + title)
                // Shifted down by one, so the first entry becomes -1 and the three statuses become
                // 0 to 2.
                invoicesRequest.invoiceStatus = position - 1
                loadInvoices()
            }
        })
        //打印状态
        binding.layoutHasPrint.setItems(printStatusList)
        binding.layoutHasPrint.setMOnItemClickListener(object : SearchLayout.OnItemClickListener {
            override fun onItemClick(position: Int, view: View, title: String) {
                // Same shift as status, but stored as a string: "-1", "0" or "1".
                invoicesRequest.hadPrint = (position - 1).toString()
                MobclickAgent.onEvent(activityContext, "click", "搜索页-" + title)
                loadInvoices()
            }
        })
        //开票日期 全部、本月、上月...
        binding.layoutInvoiceDate.setItems(invoiceDateGroupList)
        binding.layoutInvoiceDate.setMOnItemClickListener(object : SearchLayout.OnItemClickListener {
            override fun onItemClick(position: Int, view: View, title: String) {
                // The position is stored before the range is set. Each preset title maps to a
                // DateUtils range, and setDateRange writes the dates and reloads.
                invoicesRequest.InvoiceDateGroup = position
                when (title) {
                    "本月" -> {
                        MobclickAgent.onEvent(activityContext, "click", "搜索页-本月")
                        val start = DateUtils.getThisMonthStart()
                        val end = DateUtils.getTodayEnd()
                        setDateRange(start, end)
                    }

                    "上月" -> {
                        MobclickAgent.onEvent(activityContext, "click", "搜索页-上月")
                        val start = DateUtils.getLastMonthStart()
                        val end = DateUtils.getLastMonthEnd()
                        setDateRange(start, end)
                    }

                    "上季" -> {
                        MobclickAgent.onEvent(activityContext, "click", "搜索页-上季")
                        val range =
                            DateUtils.getLastQuarterRange()
                        val start = range.getStart()
                        val end = range.getEnd()
                        setDateRange(start, end)
                    }

                    "本季" -> {
                        MobclickAgent.onEvent(activityContext, "click", "搜索页-本季")
                        val thisQuarterRange = DateUtils.getThisQuarterRange()
                        val start = thisQuarterRange.getStart()
                        setDateRange(start, Date())
                    }

                    "今年" -> {
                        MobclickAgent.onEvent(activityContext, "click", "搜索页-今年")
                        val start = DateUtils.getThisYearStart()
                        val end = DateUtils.getTodayEnd()
                        setDateRange(start, end)
                    }

                    "本周" -> {
                        MobclickAgent.onEvent(activityContext, "click", "搜索页-本周")
                        val start = DateUtils.getThisWeekStart()
                        val end = DateUtils.getTodayEnd()
                        setDateRange(start, end)
                    }

                    "去年" -> {
                        MobclickAgent.onEvent(activityContext, "click", "搜索页-去年")
                        val start = DateUtils.getLastYearStart()
                        val end = DateUtils.getLastYearEnd()
                        setDateRange(start, end)
                    }

                    else -> {
                        // The first entry clears both the fields and the request's dates, so no
                        // range is sent and the picker label goes back to its prompt text.
                        binding.tvInvoiceDate.text =
                            resources.getText(R.string.eip_str_search_date_pick)
                        startDate = ""
                        endDate = ""
                        invoicesRequest.setStartDate(startDate)
                        invoicesRequest.setEndDate(endDate)
                        loadInvoices()
                    }
                }
            }
        })
        //高级筛选展开/收缩
        binding.relativeSearch.setOnClickListener({ v: View? ->
            MobclickAgent.onEvent(activityContext, "click", "搜索页-高级筛选")
            // The expansion listener below turns the arrow to match the new state.
            binding.expandSearch.toggle()
        })
        // 点击出现“开票日期”时间筛选框
        binding.layoutDatePick.setOnClickListener({ v: View? ->
            val dialog = CalendarDialog(this)
            // Any range already chosen is preselected before the dialog is shown.
            highlightCalendarRange(dialog)
            dialog.show()
            // The first callback (isEnd false) only stores the start and asks for the end date.
            // The second stores the end, sends both to the request and reloads.
            dialog.calendarView.setOnCalendarRangeSelectListener(object : CalendarView.OnCalendarRangeSelectListener {
                override fun onCalendarSelect(calendar: CalendarDay?, isEnd: Boolean) {
                    if (!isEnd) {
                        ToastUtil.getInstance().showShort("请选择结束日期")
                        startDate = DateUtils.formatDate(Date(calendar!!.getTimeInMillis()))
                    } else {
                        endDate = DateUtils.formatDate(Date(calendar!!.getTimeInMillis()))
                        binding.tvInvoiceDate.text = String.format("%s 至 %s", startDate, endDate)
                        dialog.dismiss()
                        invoicesRequest.setStartDate(startDate)
                        invoicesRequest.setEndDate(endDate)
                        MobclickAgent.onEvent(activityContext, "click", "搜索页-开票日期选择")
                        // A hand-picked range counts as no preset group. Setting 0 here is what
                        // makes restoreFilterUi take its else branch and show startDate/endDate.
                        invoicesRequest.InvoiceDateGroup = 0
                        binding.layoutInvoiceDate.selectItem(-1)// 取消开票日期的标记
                        // 加载数据
                        loadInvoices()
                    }
                }

                override fun onCalendarSingleSelect(calendar: CalendarDay?) {}
                override fun onCalendarRangeChange(calendar: CalendarDay?, isEnd: Boolean) {}
            })
        })
        //关键字筛选列表
        binding.expandSearch.setListener(object : ExpandableLayout.OnExpansionListener {
            override fun onCollapse() {
                ViewAnimUtils.rotateBackward(binding.viewExpand)
            }

            override fun onExpand() {
                ViewAnimUtils.rotateForward(binding.viewExpand)
            }
        })
        //关键字筛选弹窗
        binding.btnFilter.setOnClickListener({ view: View ->
            val type = invoicesRequest.KeywordType
            // A new popup is created on each click, seeded with the current KeywordType so the
            // current choice can be shown.
            searchFilterPopWindow = SearchFilterPopWindow(view, type)
            searchFilterPopWindow?.show(view)
            searchFilterPopWindow?.mOnItemClickListener = (object : SearchFilterPopWindow.OnItemClickListener {
                override fun onClick(itemPosition: Int, mView: View) {
                    // The visible name is read from the first child TextView of the clicked item.
                    // The position becomes KeywordType whether or not the view is a ViewGroup.
                    if (mView is ViewGroup) {
                        val name =
                            (mView as ViewGroup).getChildAt(0) as TextView
                        binding.tvFilterName.text = name.text
                        invoicesRequest.KeywordTypeName = name.text.toString()
                    }
                    invoicesRequest.KeywordType = itemPosition
                    Logger.d("====", itemPosition.toString())
                    MobclickAgent.onEvent(
                        activityContext,
                        "click",
                        "搜索页-" + binding.tvFilterName.text.toString()
                    )
                    loadInvoices()
                }
            })
            searchFilterPopWindow?.show(view)
        })
        // 搜索按钮
        binding.btnSearch.setOnClickListener({ v: View? ->
            SessionCache.getInstance().removeInvoiceItems(lastPageName)// 执行搜索前 删除旧 Fragment
            btnSearchIsPressed = true// 标记点击了搜索按钮
            val result = InvoiceQueryResult()
            result.request = invoicesRequest
            result.items = invoiceList
            // The receiver gets the same mutable request object and the list from the latest
            // successful query. That list stays empty if no query has finished yet.
            EventBus.getDefault().post(result)
            // umeng 埋点
            MobclickAgent.onEvent(activityContext, "click", "搜索页-搜索")
            finish()
        })
        // 清除按钮
        binding.btnClear.setOnClickListener({ v -> binding.etSearch.setText(null) })
        // Runs after every listener is set, so the values restored into the views go through the
        // same handlers.
        restoreFilterUi()
        // The incoming pageName must be read here, before the request's pageName is overwritten
        // with this page's own key.
        if (!TextUtils.isEmpty(invoicesRequest.pageName)) {
            lastPageName = invoicesRequest.pageName
        }
        // For example, the class name followed by 417. The random part ranges from 0 to 999.
        pageName = SearchActivity1::class.java.getName() + ThreadLocalRandom.current()
            .nextInt(0, 1000)
        invoicesRequest.pageName = pageName
        // Starts the query for the restored filters and replaces any query started while
        // restoring.
        loadInvoices()
    }

    /**
     * 加载开票信息
     */
    private fun loadInvoices() {
        // Every filter change starts another query and drops the one before it, so the result
        // text and invoiceList come from the filters chosen last.
        invoicesQuery?.dispose()
        // The subscription is also passed to addSubscription, besides being kept here for the next
        // dispose.
        val query = InvoiceQueries.queryInvoices(invoicesRequest)
            .compose(RxTransformers.ioToMainTransformer())
            .subscribeWith(createInvoicesObserver())
        invoicesQuery = query
        addSubscription(query)
    }

    /**
     * 创建发票数据处理Observer
     */
    private fun createInvoicesObserver(): BaseObserver<GetInvoicesResponse> {
        return object : BaseObserver<GetInvoicesResponse>() {
            override fun onSuccess(response: GetInvoicesResponse) {
                // Empties the previous list object before the field is pointed at the response's
                // list at the end of this method.
                invoiceList.clear()
                Logger.d("fragment", "getObserver")
                val dataList = response.Data.DataList
                val size = dataList.size
                val length = size.toString().length

                // 更换搜索结果文字颜色
                val spannableBuilder =
                    SpannableStringBuilder("已选条件共搜出 $size 张发票")
                // The text before the count is seven characters plus a space, so the count starts
                // at index 8. For 25 invoices, length is 2 and both spans cover indices 8 to 10.
                val startIndex = 8
                val endIndex = startIndex + length
                val colorSpan =
                    ForegroundColorSpan(ResourceUtils.getColor(R.color.EipcolorPrimary))
                spannableBuilder.setSpan(
                    colorSpan,
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // 更换搜索结果文字大小
                val sizeSpan = AbsoluteSizeSpan(22, true)
                spannableBuilder.setSpan(
                    sizeSpan,
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.tvSearchResult.text = spannableBuilder

                invoiceList = dataList as ArrayList<InvoiceItemModel>
            }
        }
    }

    /**
     * 设置开票日期范围并重新加载
     */
    private fun setDateRange(start: Date, end: Date) {
        // Updates the fields read by the calendar dialog, the label and the request together, then
        // reloads.
        val localStart = DateUtils.formatDate(start)
        startDate = localStart
        val localEnd = DateUtils.formatDate(end)
        endDate = localEnd
        binding.tvInvoiceDate.text =
            String.format("%s 至 %s", startDate, localEnd)
        invoicesRequest.setStartDate(startDate)
        invoicesRequest.setEndDate(endDate)
        loadInvoices()
    }

    /**
     * 发票开始日期、结束日期选择器高亮
     */
    private fun highlightCalendarRange(calendarDialog: CalendarDialog) {
        // Runs only when both dates are set. The strings go back through DateUtils.parseDate, so
        // they must be in the same format that formatDate writes.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            val startDay = DateUtils.parseDate(startDate)
            val endDay = DateUtils.parseDate(endDate)
            calendarDialog.calendarView
                .setSelectRange(CalendarUtils.toCalendar(startDay), CalendarUtils.toCalendar(endDay))
        }
    }

    override fun initView() {
        initViews()
    }

    override fun getLayoutId(): Int = R.layout.activity_search2

    /**
     * If search was not pressed, nothing will use this page's cached items, so its own key is
     * removed. Otherwise the entry is kept for the receiving screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!btnSearchIsPressed) // 未点击搜索按钮，删除内存即可
        {
            SessionCache.getInstance().removeInvoiceItems(pageName)
        }
    }

    /**
     * The values match positions in invoiceDateGroupList, and position 0 ("全部") has no constant.
     * In restoreFilterUi, it falls to the when's else branch.
     */
    class InvoiceDateGroupEnum {
        companion object {
            const val THIS_WEEK: Int = 1  // 本周
            const val THIS_MONTH: Int = 2  // 本月
            const val LAST_MONTH: Int = 3  // 上月
            const val LAST_QUARTER: Int = 4  // 上季
            const val THIS_QUARTER: Int = 5  // 本季
            const val THIS_YEAR: Int = 6  // 今年
            const val LAST_YEAR: Int = 7  // 去年
        }
    }

    companion object {
        const val EXTRA_DATA: String = "data"

        // 静态数组
        val dateModeList = listOf(
            "全部", "本周", "本月", "上月", "上季",
            "本季", "今年", "去年"
        )
        /**
         * For these three lists, the request stores a position rather than a title:
         * invoiceTypeList as is, and the status and print lists shifted by -1.
         */
        val invoiceTypeList = listOf("全部", "单位发票", "家庭发票")
        val reportStatusList = listOf("全部", "未报销", "报销中", "已报销")
        val printStatusList = listOf("全部", "未打印", "已打印")
        /**
         * The same titles as dateModeList. The invoice-date row keeps its position, while the
         * date-mode row keeps its title.
         */
        val invoiceDateGroupList = listOf("全部", "本周", "本月", "上月", "上季", "本季", "今年", "去年")

        /**
         * 开启搜索页
         *
         * @param activity
         * @param invoicesRequest 之前的请求条件
         */
        fun startActivity(
            activity: Activity,
            invoicesRequest: GetInvoicesRequest
        ) {
            // The request travels under EXTRA_DATA and is read back in initViews with
            // getSerializableExtra.
            val intent = Intent(activity, SearchActivity1::class.java)
            intent.putExtra(EXTRA_DATA, invoicesRequest)
            activity.startActivity(intent)
        }
    }
}
