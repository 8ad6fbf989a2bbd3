/*
 * Result of creating an invoice from a scanned code, where the int CodeType selects which payload
 * slot applies: Data, MerchantForm, InvoiceTitle or BindEnterpriseResult. The values 0 to 6 match
 * the constants in CodeTypeEnum. CodeType is an int field, so it reads as 0 (Invoice) when it is
 * never set, and a missing type cannot be told apart from the invoice case.
 */
package ltd.deepblue.eip.http.response.invoice;

import ltd.deepblue.eip.http.model.invoice.CreateInvoiceItem;
import ltd.deepblue.eip.http.model.invoice.MerchantFormModel;
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.http.response.BindEnterpriseResult;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class CreateInvoiceByCodeResponse extends ApiResponseBase {

    /**
     * The constants are static, so they are read as CodeTypeEnum.Url and the others without
     * creating an instance; compare them with CodeType using ==.
     */
    public class CodeTypeEnum {
        /**
         * 发票PDF或图片
         */
        public final static int Invoice = 0;

        /**
         * 仅扫二维码获取文本
         */
        public final static int String = 1;

        /**
         * 仅扫码获取URL地址
         */
        public final static int Url = 2;

        /**
         * 开票确认信息
         */
        public final static int InvoiceTitle = 3;

        /**
         * 服务商生成开票信息
         */
        public final static int MakeInvoice = 4;

        /**
         * 百旺二维码
         */
        public final static int InnerUrl = 5;

        /**
         * 供应商绑定企业
         */
        public final static int BindVenderEnterprise = 6;
    }

    public CreateInvoiceItem Data;

    public CreateInvoiceItem getData() {
        return Data;
    }

    public void setData(CreateInvoiceItem data) {
        Data = data;
    }

    /**
     * 结果类型： 0=发票，1=二维码字符串，2=二维码地址，3=开票确认信息，4=服务商生成开票信息，5= 百旺二维码，6=供应商绑定企业
     */
    public int CodeType;

    public String Source;

    public MerchantFormModel MerchantForm;

    public InvoiceTitleModel InvoiceTitle;

    /**
     * 供应商绑定企业
     */
    public BindEnterpriseResult BindEnterpriseResult;
}
