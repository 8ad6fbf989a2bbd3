/*
 * Shows one invoice's details and offers delete, print, move-to-folder, edit and share actions on
 * it. The invoice arrives in the injected data field during initData. initView wires the expand
 * buttons, their rotation animations and the action buttons, and ends by calling bindData, which
 * writes the model into the top and bottom bound sections and may clear expand listeners.
 * Event-bus handlers keep the screen current: a matching model reruns initView, and a SlotHolder
 * event does the same after reloading the invoice from InvoiceQueries. A ModeHolder event reopens
 * the folder dialog, and a share event patches the share fields of data in place.
 */
package ltd.deepblue.eip.ui.activity

import android.animation.ObjectAnimator
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIViewHelper
import ltd.deepblue.eip.R
import ltd.deepblue.eip.cache2.InvoiceQueries
import ltd.deepblue.eip.http.callback.LoadingObserver
import ltd.deepblue.eip.api.service.InvoiceApi2
import ltd.deepblue.eip.databinding.ActivityNewInvoiceDetails1Binding
import ltd.deepblue.eip.event.invoice.InvoiceShareEvent
import ltd.deepblue.eip.holder.general.ExtraHolder
import ltd.deepblue.eip.holder.general.ModeHolder
import ltd.deepblue.eip.holder.general.SlotHolder
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel
import ltd.deepblue.eip.http.request.builder.NewDeleteInvoicesRequestBuilder
import ltd.deepblue.eip.http.response.base.ApiResponseBase
import ltd.deepblue.eip.http.response.invoice.EnumTypeModel
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceActionManager
import ltd.deepblue.eip.util.RoundShapeDrawable
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.util.ToastUtil
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.view.dialog.DialogBuilder
import ltd.deepblue.eip.view.dialog.InvoiceFolderDialog
import net.cachapa.expandablelayout.ExpandableLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/App/Invoice/InvoiceDetails")
class InvoiceDetailsActivity1 : DataBindingActivity<ActivityNewInvoiceDetails1Binding>() {

    companion object {
        /**
         * Same name as the intent extra that injection parses into data.
         */
        const val DATA_KEY = "data"
    }

    /**
     * Filled by ARouter.inject in initData and reassigned or mutated by the event handlers below;
     * being lateinit, any read before a successful injection throws.
     */
    @Autowired
    lateinit var data: InvoiceItemModel
    /**
     * The folder dialog most recently built by the move-folder click or showFolderDialog; only
     * showFolderDialog dismisses a still-showing one before replacing it.
     */
    var dialog: InvoiceFolderDialog? = null

    /**
     * Copies model into the views. It runs at the end of initView, after the click listeners there
     * are set, so the no-op listeners it installs for empty companies override them.
     */
    private fun bindData(model: InvoiceItemModel) {

        // One specific category literal is shown under a different label; every other category is
        // shown as stored.
        mViewBinding.topBinding.mTvInvoiceNam.setText(if(model.InvoiceCategory=="其它发票") "其它票据" else model.InvoiceCategory)

        // The printed stamp is set first so that Status 1 or 2 below overwrites it; with neither,
        // the image keeps whatever it already shows.
        if (model.HadPrint) {
            mViewBinding.topBinding.mIvInvoiceState.setImageResource(R.drawable.ic_invoice_detail_yidayin)
        }

        when (model.Status) {
            1 -> {
                mViewBinding.topBinding.mIvInvoiceState.setImageResource(R.drawable.ic_invoice_detail_baoxiaozhong)
            }
            2 -> {
                mViewBinding.topBinding.mIvInvoiceState.setImageResource(R.drawable.ic_invoice_detail_yibaoxiao)
            }
            else -> {
            }
        }

        // Only share states 1 and 2 show the label; any other value hides it.
        when (model.shareStatus) {
            2 -> {
                mViewBinding.shareStatusText.visibility = View.VISIBLE
                mViewBinding.shareStatusText.text = "已被领取"
            }
            1 -> {
                mViewBinding.shareStatusText.visibility = View.VISIBLE
                mViewBinding.shareStatusText.text = "分享中，等待领取"
            }
            else -> {
                mViewBinding.shareStatusText.visibility = View.GONE
            }
        }

        // The listener reads InvoiceShareId at click time, so an in-place update by the share
        // event on this same object is seen without rebinding.
        mViewBinding.shareStatusText.setOnClickListener {
            if (!TextUtils.isEmpty(model.InvoiceShareId)) {
                ARouter.getInstance().build("/App/ShareHistoryInvoice")
                        .withString("data", model.InvoiceShareId)
                        .navigation()
            } else {
                toaster.showShort("数据有问题！")
            }
        }

        mViewBinding.topBinding.mTvInvoiceCompany.text = model.InvoiceCompany
        mViewBinding.topBinding.mTvTaxpayerCode.text = model.TaxpayerCode
        mViewBinding.topBinding.mTvAddressAndTelephone.text = model.Contact
        mViewBinding.topBinding.tvBankAccount.text = model.BankAccount

        mViewBinding.topBinding.mTvBuyerCompany.text = model.BuyerCompany
        mViewBinding.topBinding.mTvBuyerCompanyTaxpayerCode.text = model.BuyerTaxCode
        mViewBinding.topBinding.mTvBuyerCompanyAddressAndTelephone.text = model.BuyerContact
        mViewBinding.topBinding.mTvBuyerCompanyBankAccount.text = model.BuyerBankAccount

        mViewBinding.topBinding.mTvInvoiceDate.text = model.InvoiceDate

        // The amount is shown with the currency sign prepended to its string form.
        mViewBinding.topBinding.mTvAmount.text = ("￥" + model.Amount)
        mViewBinding.topBinding.mTvTotalPrice.text = model.TotalPrice.toString()
        mViewBinding.topBinding.mTvTotalTaxrate.text = model.TotalTaxrate
        mViewBinding.topBinding.mTvTotalTaxPrice.text = model.TotalTaxPrice.toString()

        mViewBinding.topBinding.mTvInvoiceCode.text = model.InvoiceCode
        mViewBinding.topBinding.mTvInvoiceNumber.text = model.InvoiceNumber
        mViewBinding.topBinding.mTvInvoiceCheckCode.text = model.InvoiceCheckCode

        mViewBinding.topBinding.mTvBuyContent.text = model.BuyContent

        // The stored property name is the fallback; codes 0 to 3 replace it with a string
        // resource, and any other code keeps it.
        mViewBinding.bottomBinding.mTvInvoiceProperty.text = model.InvoicePropertyName
        when (model.invoiceProperty) {
            0 -> {
                mViewBinding.bottomBinding.mTvInvoiceProperty.setText(R.string.eip_invoice_manage)
            }
            2 -> {
                mViewBinding.bottomBinding.mTvInvoiceProperty.setText(R.string.eip_home_invoice)
            }
            1 -> {
                mViewBinding.bottomBinding.mTvInvoiceProperty.setText(R.string.eip_unit_invoice)
            }
            3 -> {
                mViewBinding.bottomBinding.mTvInvoiceProperty.setText(R.string.eip_email_invoice)
            }
            else -> {
            }
        }

        // Status is used directly as the list index, e.g. Status 2 reads the third entry, so a
        // Status with no entry at that position throws.
        val list: List<EnumTypeModel> = SessionCache.getInstance().getEnumTypes7()
        mViewBinding.bottomBinding.mTvInvoiceStatus.text = list[model.Status].Name
        mViewBinding.bottomBinding.mTvInvoiceType.text = model.invoiceTypeName
        mViewBinding.bottomBinding.mTvInvoiceValidate.text = model.invoiceValidateName
        mViewBinding.bottomBinding.mTvRecordDate.text = model.recordDateFormat
        mViewBinding.bottomBinding.mTvInvoicePurpose.text = model.invoicePurpose

        // An empty company swaps the expand button's listener for a no-op and hides the button.
        // Its Ex twin only calls performClick on this button, so the twin is disabled too.
        if (TextUtils.isEmpty(model.BuyerCompany)) {
            mViewBinding.topBinding.mBtenExpanBuyerCompany.setOnClickListener { }
            mViewBinding.topBinding.mBtenExpanBuyerCompany.visibility = View.INVISIBLE
        } else {
            mViewBinding.topBinding.mBtenExpanBuyerCompany.visibility = View.VISIBLE
        }

        if (TextUtils.isEmpty(model.InvoiceCompany)) {
            mViewBinding.topBinding.mBtnExpandInvoiceParty.setOnClickListener { }
            mViewBinding.topBinding.mBtnExpandInvoiceParty.visibility = View.INVISIBLE
        } else {
            mViewBinding.topBinding.mBtnExpandInvoiceParty.visibility = View.VISIBLE
        }
    }


    /**
     * Runs the injection that parses the data extra into data; if no serialization service exists
     * or parsing yields null, data stays uninitialized.
     */
    override fun initData() {
        super.initData()
        ARouter.getInstance().inject(this)
    }

    /**
     * Adds a delete button; invoices with Status 1 or 2 are refused with a toast, others are
     * deleted after confirmation.
     */
    override fun initTopBar(title: String?) {
        super.initTopBar(title)
        topBar.addRightImageButton(R.drawable.ic_invoice_detail_delete, QMUIViewHelper.generateViewId())
                .setOnClickListener { view ->
                    if (data.Status != 1 && data.Status != 2) {
                        DialogBuilder(this)
                                .setMessage(resources.getString(R.string.eip_delete_tips))
                                .setRightListener { view ->
                                    val ids = ArrayList<String>()
                                    ids.add(data.Id)
                                    val request = NewDeleteInvoicesRequestBuilder()
                                            .Ids(ids)
                                            .DeleteType(0)
                                            .build()
                                    val observer = InvoiceApi2.getService()
                                            .deleteInvoices(request)
                                            .compose(RxTransformers.loginResultTransformer())
                                            .subscribeWith(object : LoadingObserver<ApiResponseBase>(activityContext) {
                                                // Only this success path calls finish, after the
                                                // toast.
                                                override fun onSuccess(response: ApiResponseBase) {
                                                    ToastUtil.getInstance().showResShort(R.string.eip_success)
                                                    finish()
                                                }
                                            })
                                }
                                .setRightButtonStyle(R.string.eip_dialog_right_2, R.color.dialog_right_2)
                                .createDialog()
                                .show()
                    } else {
                        toaster.showShort("已报销或报销中的发票无法删除")
                    }
                }
    }

    /**
     * Also rerun by the event handlers to rebind everything; setOnClickListener replaces rather
     * than adds, so repeated calls don't stack click handlers.
     */
    override fun initView() {
        RoundShapeDrawable.setSolidShadowBackground(mViewBinding.topBinding.mClRoot
        , Color.parseColor("#ffffff")
        , QMUIDisplayHelper.dpToPx(8)
        , Color.parseColor("#0F070001")
        , QMUIDisplayHelper.dpToPx(8)
        , 0
        , 1)

        RoundShapeDrawable.setSolidShadowBackground(mViewBinding.bottomBinding.mLayoutInvoiceDetailBottom
                , Color.parseColor("#ffffff")
                , QMUIDisplayHelper.dpToPx(8)
                , Color.parseColor("#0F070001")
                , QMUIDisplayHelper.dpToPx(8)
                , 0
                , 0)

        // Each expand button toggles its section, and its Ex twin forwards through performClick,
        // so both run whatever listener the button currently has.
        mViewBinding.topBinding.mBtnExpandInvoiceParty.setOnClickListener { view ->
            mViewBinding.topBinding.expandInvoiceParty.toggle()
        }
        mViewBinding.topBinding.mBtnExpandInvoicePartyEx.setOnClickListener { view ->
            mViewBinding.topBinding.mBtnExpandInvoiceParty.performClick()
        }

        //销方隐藏展开
        mViewBinding.topBinding.expandInvoiceParty.setListener(object : ExpandableLayout.OnExpansionListener {
            // Collapse turns the arrow back from 180 to 0 degrees; expand turns it from 0 to 180.
            override fun onCollapse() {
                EndRotateAnimator(mViewBinding.topBinding.mBtnExpandInvoiceParty)
            }
            override fun onExpand() {
                StartRotateAnimator(mViewBinding.topBinding.mBtnExpandInvoiceParty)
            }
        })

        mViewBinding.topBinding.mBtnExpandAmount.setOnClickListener { view ->
            mViewBinding.topBinding.mExpandLayoutAmount.toggle()
        }
        mViewBinding.topBinding.mBtnExpandAmountEx.setOnClickListener { view ->
            mViewBinding.topBinding.mBtnExpandAmount.performClick()
        }
        mViewBinding.topBinding.mExpandLayoutAmount.setListener(object : ExpandableLayout.OnExpansionListener {
            override fun onCollapse() {
                EndRotateAnimator(mViewBinding.topBinding.mBtnExpandAmount)
            }
            override fun onExpand() {
                StartRotateAnimator(mViewBinding.topBinding.mBtnExpandAmount)
            }
        })

        mViewBinding.topBinding.mBtenExpanBuyerCompany.setOnClickListener { view ->
            mViewBinding.topBinding.mExpandInvoiceBuyerCompany.toggle()
        }
        mViewBinding.topBinding.mBtenExpanBuyerCompanyEx.setOnClickListener { view ->
            mViewBinding.topBinding.mBtenExpanBuyerCompany.performClick()
        }
        mViewBinding.topBinding.mExpandInvoiceBuyerCompany.setListener(object : ExpandableLayout.OnExpansionListener {
            override fun onCollapse() {
                EndRotateAnimator(mViewBinding.topBinding.mBtenExpanBuyerCompany)
            }
            override fun onExpand() {
                StartRotateAnimator(mViewBinding.topBinding.mBtenExpanBuyerCompany)
            }
        })


        // Print preview receives the invoice wrapped in a one-element list under the mSelectedList
        // key.
        mViewBinding.printButton.setOnClickListener { view ->
            val list=arrayListOf(data)
            ARouter.getInstance().build("/App/Invoice/PreviewPrintingActivity")
                    .withObject("mSelectedList",list)
                    .navigation()
        }

        mViewBinding.previewButton.setOnClickListener { view ->

        }

        // Builds a fresh folder dialog on each click without dismissing an earlier one, unlike
        // showFolderDialog.
        mViewBinding.moveFolderLayout.setOnClickListener { view ->
            val list=arrayListOf(data)
            dialog= InvoiceFolderDialog(this, list).apply {
                setSourceType(2)
            }
            dialog?.show()
        }

        // Checks run in order: Status 2, then Status 1, then ShareStatus 1. Only when none holds
        // is editing opened, with category code "10" going to EditInvoiceActivity and every other
        // code to the edit route with isEdited set.
        mViewBinding.editLayout.setOnClickListener { view ->
            when {
                data.Status == 2 -> {
                    toaster.showShort("已报销的发票无法编辑")
                }
                data.Status == 1 -> {
                    toaster.showShort("报销中的发票无法编辑")
                }
                data.ShareStatus == 1 -> {
                    toaster.showShort("分享中的发票无法编辑")
                }
                else -> {
                    if(data.invoiceCategoryCode == "10"){
                        EditInvoiceActivity.start(view.context,data)
                    }else{
                        ARouter.getInstance().build("/App/Invoice/InvoiceEditAndAddPXM")
                                .withObject("mPhotoInvoiceItemModel", data)  /* 传递数据 */
                                .withBoolean("isEdited", true)
                                .navigation(activityContext)
                    }
                }
            }
        }

        // Sharing is refused for ShareStatus 1 or 2, while editing above refuses only 1.
        mViewBinding.shareLayout.setOnClickListener { view ->
            if(data.ShareStatus==1 || data.ShareStatus==2){
                toaster.showShort("分享中的发票无法再次分享")
            }else{
                val invoiceShare = ArrayList<InvoiceItemModel>()
                invoiceShare.add(data)
                InvoiceActionManager.getInstance().showShareDialog(this,invoiceShare)
            }
        }

        // Must stay last so bindData's no-op listeners for empty companies replace the toggles set
        // above.
        bindData(data)
    }

    fun StartRotateAnimator(target: View){
        createRotateAnimator(target,0f,180f).start()
    }

    fun EndRotateAnimator(target: View){
        createRotateAnimator(target,180f,0f).start()
    }


    /**
     * Builds a 300 ms linear rotation between two fixed angles. The view jumps to from when it
     * starts, so an interrupted turn restarts from that angle rather than its current one.
     */
    fun createRotateAnimator(target: View,from: Float,to: Float): ObjectAnimator {

        val animator = ObjectAnimator.ofFloat(target, View.ROTATION, from, to)
        animator.duration = 300
        animator.interpolator = LinearInterpolator()
        return animator
    }

    /**
     * Dismisses and drops any dialog still showing, then opens a new one for data with source type
     * 2.
     */
    private fun showFolderDialog(){
        if(dialog!=null&&dialog!!.isShowing){
            dialog?.dismiss()
            dialog=null
        }

        val list=arrayListOf(data)
        dialog= InvoiceFolderDialog(this, list).apply {
            setSourceType(2)
        }
        dialog?.show()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_new_invoice_details1
    }

    override fun isApplyEventBus(): Boolean {
        return true
    }


    /**
     * An equal model only triggers a rebind of the existing data; the received object is not
     * stored, and null never matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(model: InvoiceItemModel?) {
        if(data.equals(model)){
            initView()
        }
    }

    /**
     * SlotHolder reloads the invoice by Id from InvoiceQueries, replaces data and rebinds.
     * ModeHolder with mode 1 or 2 reopens the folder dialog, and anything else is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventSync: ExtraHolder<*>) {

        val holder=eventSync.value

        if (holder is SlotHolder){
            val model=InvoiceQueries.queryInvoiceById(data.Id)
            data=model
            initView()
        } else if (holder is ModeHolder) {
            if (holder.mode == 1) {
                showFolderDialog()
            }
            if (holder.mode == 2) {
                showFolderDialog()
            }
        }
    }

    /**
     * Only the matching invoice is patched, and the view is not rebound. shareStatusText keeps its
     * old label until the next initView, while its click listener already sees the new share id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(invoiceShareEvent: InvoiceShareEvent) {
        if(data.Id==invoiceShareEvent.invoiceId){
            data.shareStatus=invoiceShareEvent.shareStatus
            data.InvoiceShareId=invoiceShareEvent.shareId
        }
    }
}
