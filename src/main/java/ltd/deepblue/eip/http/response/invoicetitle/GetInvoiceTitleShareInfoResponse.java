package ltd.deepblue.eip.http.response.invoicetitle;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * 发票抬头分享信息：分享链接、标题与描述
 */
public class GetInvoiceTitleShareInfoResponse extends ApiResponseBase {
    public String Url;
    public String Title;
    public String Description;
}
