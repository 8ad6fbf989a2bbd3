/*
 * Paged invoice listing in which Data wraps the InvoiceItemModel entries in PageData, and
 * IsEmailReceive marks whether the user is email-verified.
 */
package ltd.deepblue.eip.http.response.invoice;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.base.PageData;

public class GetInvoicesResponse extends ApiResponseBase {
    public PageData<InvoiceItemModel> Data;

    /**
     * 是否邮箱认证用户
     */
    public boolean IsEmailReceive;

    public PageData<InvoiceItemModel> getData() {
        return Data;
    }

    /**
     * The flag is a primitive boolean, so it reads as false when never set, and an absent value
     * looks the same as a user who is not email-verified.
     */
    public boolean getIsEmailReceive() {
        return IsEmailReceive;
    }

    public void setData(PageData<InvoiceItemModel> data) {
        Data = data;
    }

    public void setIsEmailReceive(boolean emailReceive) {
        IsEmailReceive = emailReceive;
    }
}
