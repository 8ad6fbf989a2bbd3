/*
 * Response type returning two results side by side: a plain list of InvoiceFolderModel in Folders
 * and a PageData of InvoiceListItem in Invoices.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.util.List;

import ltd.deepblue.eip.http.model.folder.InvoiceFolderModel;
import ltd.deepblue.eip.http.model.invoice.InvoiceListItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.base.PageData;

public class SearchInvoicesAndFoldersResponse extends ApiResponseBase {

    public List<InvoiceFolderModel> Folders;
    /**
     * Only the invoices come wrapped in PageData; Folders is a bare list with no paging wrapper of
     * its own.
     */
    public PageData<InvoiceListItem> Invoices;

    public List<InvoiceFolderModel> getFolders() {
        return Folders;
    }

    public PageData<InvoiceListItem> getInvoices() {
        return Invoices;
    }

    public void setFolders(List<InvoiceFolderModel> folders) {
        Folders = folders;
    }

    public void setInvoices(PageData<InvoiceListItem> invoices) {
        Invoices = invoices;
    }

}
