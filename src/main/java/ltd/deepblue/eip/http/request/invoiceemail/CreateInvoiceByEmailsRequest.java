/*
 * Request extending BaseRequest that carries email entries, a cookies string, an integer invoice
 * property and a task id. Each is a public field with a getter and setter.
 */
package ltd.deepblue.eip.http.request.invoiceemail;

import java.util.List;
import java.util.Vector;

import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailInfo;
import ltd.deepblue.eip.http.request.base.BaseRequest;

public class CreateInvoiceByEmailsRequest extends BaseRequest {
    public String getCookies() {
        return Cookies;
    }

    public List<InvoiceEmailInfo> getEmails() {
        return Emails;
    }

    public int getInvoiceProperty() {
        return InvoiceProperty;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setCookies(String cookies) {
        Cookies = cookies;
    }

    public void setEmails(List<InvoiceEmailInfo> emails) {
        Emails = emails;
    }

    public void setInvoiceProperty(int invoiceProperty) {
        InvoiceProperty = invoiceProperty;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    /**
     * 邮件信息
     */
    public List<InvoiceEmailInfo> Emails;
    /**
     * Cookies信息
     */
    public String Cookies;
    /**
     * 发票属性
     */
    public int InvoiceProperty;
    /**
     * 任务编号
     */
    public String TaskId;

    /**
     * Emails starts as an empty Vector, so callers can add through getEmails() without a null
     * check. setEmails swaps in another list, which may be null.
     */
    public CreateInvoiceByEmailsRequest() {
        Emails = new Vector<>();
    }
}
