/*
 * Request holding a list of invoice Ids, a PrintId layout reference, a QueryString and three
 * boolean print options. The booleans default to false, so any option left unset is off.
 */
package ltd.deepblue.eip.http.request.invoice;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class PreviewInvoicePrintRequest extends BaseRequest {

    public boolean OneInvoicePerPage;//是否按发票1页1张打印发票
    public boolean PrintEnterpriseId;//打印企业账号信息
    public boolean PrintItinerary;//打印行程信息
    public String PrintId;//打印格式ID
    /**
     * The setter keeps the caller's list itself, not a copy, so later changes to that list show up
     * in this request; the field is null until set.
     */
    public List<String> InvoiceIds;//预览发票ID集合
    public String QueryString;//发票夹请求参数

    public List<String> getInvoiceIds() {
        return InvoiceIds;
    }

    public void setInvoiceIds(List<String> invoiceIds) {
        InvoiceIds = invoiceIds;
    }

    public boolean getOneInvoicePerPage() {
        return OneInvoicePerPage;
    }

    public void setOneInvoicePerPage(boolean oneInvoicePerPage) {
        OneInvoicePerPage = oneInvoicePerPage;
    }

    public boolean getPrintEnterpriseId() {
        return PrintEnterpriseId;
    }

    public void setPrintEnterpriseId(boolean printEnterpriseId) {
        PrintEnterpriseId = printEnterpriseId;
    }

    public String getPrintId() {
        return PrintId;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is what makes the
     * assignment reach the field.
     */
    public void setPrintId(String PrintId) {
        this.PrintId = PrintId;
    }

    public boolean getPrintItinerary() {
        return PrintItinerary;
    }

    public void setPrintItinerary(boolean printItinerary) {
        PrintItinerary = printItinerary;
    }

    public String getQueryString() {
        return QueryString;
    }

    public void setQueryString(String queryString) {
        QueryString = queryString;
    }
}
