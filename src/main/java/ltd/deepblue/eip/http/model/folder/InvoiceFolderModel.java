/*
 * Describes one invoice folder: its owner, identity, display name, type, sort position,
 * timestamps, invoice totals and the invoices themselves. Plain getters and setters expose the
 * fields, which are also public. Three static factories build the special folders "all invoices",
 * "uncategorised" and "mailbox invoices". Each of these sets only a fixed display name and a
 * `TypeEnum` string.
 */
package ltd.deepblue.eip.http.model.folder;

import java.math.BigDecimal;
import java.util.List;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;

public class InvoiceFolderModel {

    public String UserId;
    public String Id;
    public String Name;
    /**
     * The shown factories set this to a `TypeEnum` constant; nothing here stops any other string
     * from being assigned.
     */
    public String Type;
    public int Sort;
    public String ModifyTime;
    public int TotalCount; // 发票总数量
    public BigDecimal TotalAmount; //发票总金额
    public String FTotalAmount; //发票总金额美化显示.
    /**
     * Starts as null; an empty folder needs an empty list assigned before iteration.
     */
    public List<InvoiceItemModel> Invoices;
    public String RecordDate;
    public String LastUpdatedDate;

    public String getFTotalAmount() {
        return FTotalAmount;
    }

    public void setFTotalAmount(String FTotalAmount) {
        this.FTotalAmount = FTotalAmount;
    }

    public String getLastUpdatedDate() {
        return LastUpdatedDate;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        LastUpdatedDate = lastUpdatedDate;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

    public List<InvoiceItemModel> getInvoices() {
        return Invoices;
    }

    public void setInvoices(List<InvoiceItemModel> invoices) {
        Invoices = invoices;
    }

    public String getModifyTime() {
        return ModifyTime;
    }

    public void setModifyTime(String modifyTime) {
        ModifyTime = modifyTime;
    }

    public String getUserId() {
        return UserId;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public int getSort() {
        return Sort;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public BigDecimal getTotalAmount() {
        return TotalAmount;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        TotalAmount = totalAmount;
    }

    /**
     * Builds a fresh pseudo-folder with only Name and Type set. Id, UserId and the dates stay
     * null, counts are 0 and `TotalAmount` is null, so callers must not assume totals exist.
     */
    public static InvoiceFolderModel getNoInvoiceMail() {
        InvoiceFolderModel folder = new InvoiceFolderModel();
        folder.setName("邮箱发票");
        folder.Type = TypeEnum.noInvoiceMail;
        return folder;
    }

    /**
     * Same pattern as above with the `ALL_TYPE` marker. A new instance is returned on each call,
     * so identity comparison between calls fails.
     */
    public static InvoiceFolderModel getAll() {
        InvoiceFolderModel folder = new InvoiceFolderModel();
        folder.setName("全部发票");
        folder.Type = TypeEnum.ALL_TYPE;
        return folder;
    }
    /**
     * Same pattern with the `NO_FOLDER_TYPE` marker, giving the folder for invoices that belong to
     * no folder.
     */
    public static InvoiceFolderModel getNofolder() {
        InvoiceFolderModel folder = new InvoiceFolderModel();
        folder.setName("未分类");
        folder.Type = TypeEnum.NO_FOLDER_TYPE;
        return folder;
    }

    /**
     * String values for `Type`; because they are Strings, compare them with `equals`, not `==`.
     */
    public static class TypeEnum {
        public static final String ALL_TYPE = "All";
        public static final String NO_FOLDER_TYPE = "nofolder";
        public static final String normal = "normal";
        public static final String noInvoiceMail = "noInvoiceMail";
        public static final String email = "email";
    }
}
