/*
 * Binds each invoice title row of a selectable list and tracks which single row is chosen. The
 * adapter registers one layout for item type 2, and convert fills it from the row's
 * invoiceTitleModel: the name, a company or person label, optional detail fields, and the
 * enterprise and default markers. The chosen row is held in selectedPosition. Tapping a row
 * overwrites it and redraws the whole list, so only the tapped row shows the selected icon, and a
 * company row also expands its detail block.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview.invoicetitle

import androidx.constraintlayout.widget.Group
import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import ltd.deepblue.business.R
import ltd.deepblue.eip.util.ResourceUtils
import ltd.deepblue.eip.ui.adapter.entity.invoicetitle.InvoiceTitleItem2

/**
 * 发票抬头选择
 */
class InvoiceTitleSelectAdapter(data : List<InvoiceTitleItem2>) : BaseMultiItemQuickAdapter<InvoiceTitleItem2, BaseViewHolder>(data){

    init{
        // Only items whose itemType is 2 get this layout, and convert binds nothing for any other
        // type.
        addItemType(2, R.layout.layout_invoice_title_select_item)
    }

    /**
     * 当前选中的位置
     */
    var selectedPosition : Int = 0

    /**
     * Runs each time a row is bound or rebound. Holders are reused, so most optional fields set
     * both visibility and text to keep a reused holder from showing the previous title's values.
     */
    override fun convert(helper: BaseViewHolder, item: InvoiceTitleItem2) {
        helper.apply {

            when(item.itemType){
                2->{
                    item.invoiceTitleModel.apply {
                        setText(R.id.tv_name,Name)
                        // UseType 0 gets the company label and 1 the person label; any other value
                        // sets no label text.
                        when(UseType){
                            0 ->{
                                setText(R.id.tvType,ResourceUtils.getString(R.string.eip_company))
                            }
                            1 ->{
                                setText(R.id.tvType,ResourceUtils.getString(R.string.eip_person))
                            }
                        }
                        //纳税人识别码
                        if (TextUtils.isEmpty(TaxpayerCode)){
                            // TextUtils.isEmpty is true for null or zero-length text. An empty
                            // TaxpayerCode hides the whole constraint Group for that field and
                            // clears its text, and the same hide-or-show pattern repeats for the
                            // fields below.
                            getView<Group>(R.id.groupTaxpayer).visibility = View.GONE
                            helper.setText(R.id.tv_taxpayer,null)
                        }else{
                            getView<Group>(R.id.groupTaxpayer).visibility = View.VISIBLE
                            helper.setText(R.id.tv_taxpayer,TaxpayerCode)
                        }

                        //注册地址
                        if (TextUtils.isEmpty(Address)){
                            getView<Group>(R.id.group_address).visibility = View.GONE
                            helper.setText(R.id.tv_address,null)
                        }else{
                            getView<Group>(R.id.group_address).visibility = View.VISIBLE
                            helper.setText(R.id.tv_address,Address)
                        }

                        //单位电话
                        if (TextUtils.isEmpty(TelPhone)){
                            getView<Group>(R.id.group_unit_phone).visibility = View.GONE
                            helper.setText(R.id.tv_unit_phone,null)
                        }else{
                            getView<Group>(R.id.group_unit_phone).visibility = View.VISIBLE
                            helper.setText(R.id.tv_unit_phone,item.invoiceTitleModel.TelPhone)
                        }

                        //开户银行
                        if (TextUtils.isEmpty(BankName)){
                            getView<Group>(R.id.group_bank).visibility = View.GONE
                            helper.setText(R.id.tv_bank,null)
                        }else{
                            getView<Group>(R.id.group_bank).visibility = View.VISIBLE
                            helper.setText(R.id.tv_bank,BankName)
                        }
                        //银行账户
                        if (TextUtils.isEmpty(BankAccount)){
                            getView<Group>(R.id.group_bank_account).visibility = View.GONE
                            helper.setText(R.id.tv_bank_account,null)
                        }else{
                            getView<Group>(R.id.group_bank_account).visibility = View.VISIBLE
                            helper.setText(R.id.tv_bank_account,BankAccount)
                        }
                        //手机号码
                        if (TextUtils.isEmpty(MobilePhone)){
                            getView<Group>(R.id.groupPhone).visibility = View.GONE
                            helper.setText(R.id.tv_phone,null)
                        }else{
                            getView<Group>(R.id.groupPhone).visibility = View.VISIBLE
                            helper.setText(R.id.tv_phone,MobilePhone)
                        }
                        //邮箱
                        if (TextUtils.isEmpty(ReceiveEmail)){
                            getView<Group>(R.id.groupMail).visibility = View.GONE
                        }else{
                            getView<Group>(R.id.groupMail).visibility = View.VISIBLE
                            helper.setText(R.id.tv_mail,item.invoiceTitleModel.ReceiveEmail)
                        }
                        // BaseViewHolder.setGone shows the view for true and removes it from
                        // layout for false, so the enterprise icon appears only for enterprise
                        // titles.
                        if (isEnterpriseInvoiceTitle()){
                            setGone(R.id.iv_enterprise,true)
                        }else{
                            setGone(R.id.iv_enterprise,false)
                        }
                        // setVisible hides with INVISIBLE rather than GONE, so the default marker
                        // keeps its space on rows that are not the default.
                        if (isDefault()){
                            setVisible(R.id.iv_default,true)
                        }else{
                            setVisible(R.id.iv_default,false)
                        }
                        // The row counts as selected when the stored position equals this holder's
                        // current layoutPosition. For example, with selectedPosition 2, only a
                        // company row at position 2 shows clDetail and the divider and gets the
                        // selected icon.
                        if (UseType == 0){//只有企业显示详细信息
                            if (selectedPosition == helper.layoutPosition){
                                setGone(R.id.clDetail,true)
                                setGone(R.id.view_line,true)
                                setImageResource(R.id.btnSelecte,R.drawable.ic_invoice_title_selected)
                            }else{
                                setGone(R.id.clDetail,false)
                                setGone(R.id.view_line,false)
                                setImageResource(R.id.btnSelecte,R.drawable.ic_invoice_title_no_selected)
                            }
                        }else if (UseType == 1){//不显示详细信息
                            // Person rows keep clDetail and view_line hidden whether or not they
                            // are selected; only the selector icon changes.
                            setGone(R.id.clDetail,false)
                            if (selectedPosition == helper.layoutPosition){
                                setGone(R.id.view_line,false)
                                setImageResource(R.id.btnSelecte,R.drawable.ic_invoice_title_selected)
                            }else{
                                setImageResource(R.id.btnSelecte,R.drawable.ic_invoice_title_no_selected)
                                setGone(R.id.view_line,false)
                            }
                        }
                    }
                    // The listener is reattached on every bind and reads layoutPosition at click
                    // time, so it follows the row even after items shift. notifyDataSetChanged is
                    // needed so that the previously selected row is rebound and loses its selected
                    // look.
                    itemView.setOnClickListener {
                        selectedPosition = helper.layoutPosition
                        notifyDataSetChanged()
                    }

                }
            }
        }
    }

}
