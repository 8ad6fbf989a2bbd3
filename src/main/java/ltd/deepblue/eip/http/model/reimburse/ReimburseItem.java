/*
 * Gathers the full detail of one reimbursement as a serializable bean: its amount, purpose, status
 * and type codes, the people involved, the approval data as lists of ApprovalNode and
 * ApprovalRecord, and the attached invoices. Each getter returns its public field and each setter
 * overwrites it, with no checks or derived values, so callers can equally use the fields directly.
 * List getters hand out the stored list itself, so changes made through a returned list alter this
 * object.
 */
package ltd.deepblue.eip.http.model.reimburse;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import ltd.deepblue.eip.http.model.invoice.InvoiceListItem;

public class ReimburseItem implements Serializable {
    /**
     * The node list and the record list are filled independently; nothing here relates their sizes
     * or order.
     */
    public List<ApprovalNode> ApprovalNodes;

    public List<ApprovalRecord> ApprovalRecords;

    public String ApproveDescription;

    public String ApproveTitle;

    public String ApproveUrl;

    /**
     * Defaults to false until set.
     */
    public boolean CanCancel;

    public String CreateUser;

    /**
     * A plain string that nothing checks against the ApproverId of any entry in ApprovalNodes.
     */
    public String CurrentApproverId;

    public String EnterpriseId;

    public String Id;

    public List<String> Images;

    /**
     * InvoiceIds and Invoices are separate lists, so their counts can differ; setting one does not
     * rebuild the other.
     */
    public List<String> InvoiceIds;

    public List<InvoiceListItem> Invoices;

    public String Purpose;

    /**
     * Null until set; no sign or scale rule is enforced, so a negative amount, or one of any
     * scale, is stored as given.
     */
    public BigDecimal ReimburseAmount;

    public String ReimburseDate;

    /**
     * Left unset this reads 0, which equals ReimburseStatus.All; a set value of 1 equals
     * ReimburseStatus.Approving.
     */
    public int ReimburseStatus;

    public String ReimburseStatusDescription;

    public int ReimburseType;

    public String ReimburseTypeName;

    public String ReimburseUser;

    public List<ApprovalNode> getApprovalNodes() {
        return ApprovalNodes;
    }

    public List<ApprovalRecord> getApprovalRecords() {
        return ApprovalRecords;
    }

    public String getApproveDescription() {
        return ApproveDescription;
    }

    public String getApproveTitle() {
        return ApproveTitle;
    }

    public String getApproveUrl() {
        return ApproveUrl;
    }

    public boolean getCanCancel() {
        return CanCancel;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public String getCurrentApproverId() {
        return CurrentApproverId;
    }

    public String getEnterpriseId() {
        return EnterpriseId;
    }

    public String getId() {
        return Id;
    }

    public List<String> getImages() {
        return Images;
    }

    public List<String> getInvoiceIds() {
        return InvoiceIds;
    }

    public List<InvoiceListItem> getInvoices() {
        return Invoices;
    }

    public String getPurpose() {
        return Purpose;
    }

    public BigDecimal getReimburseAmount() {
        return ReimburseAmount;
    }

    public String getReimburseDate() {
        return ReimburseDate;
    }

    public int getReimburseStatus() {
        return ReimburseStatus;
    }

    public String getReimburseStatusDescription() {
        return ReimburseStatusDescription;
    }

    public int getReimburseType() {
        return ReimburseType;
    }

    public String getReimburseTypeName() {
        return ReimburseTypeName;
    }

    public String getReimburseUser() {
        return ReimburseUser;
    }

    /**
     * Stores the caller's list reference as is, so later edits to that list show up here; null is
     * accepted too.
     */
    public void setApprovalNodes(List<ApprovalNode> approvalNodes) {
        ApprovalNodes = approvalNodes;
    }

    public void setApprovalRecords(List<ApprovalRecord> approvalRecords) {
        ApprovalRecords = approvalRecords;
    }

    public void setApproveDescription(String approveDescription) {
        ApproveDescription = approveDescription;
    }

    public void setApproveTitle(String approveTitle) {
        ApproveTitle = approveTitle;
    }

    public void setApproveUrl(String approveUrl) {
        ApproveUrl = approveUrl;
    }

    public void setCanCancel(boolean canCancel) {
        CanCancel = canCancel;
    }

    public void setCreateUser(String createUser) {
        CreateUser = createUser;
    }

    public void setCurrentApproverId(String currentApproverId) {
        CurrentApproverId = currentApproverId;
    }

    public void setEnterpriseId(String enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setImages(List<String> images) {
        Images = images;
    }

    public void setInvoiceIds(List<String> invoiceIds) {
        InvoiceIds = invoiceIds;
    }

    public void setInvoices(List<InvoiceListItem> invoices) {
        Invoices = invoices;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public void setReimburseAmount(BigDecimal reimburseAmount) {
        ReimburseAmount = reimburseAmount;
    }

    public void setReimburseDate(String reimburseDate) {
        ReimburseDate = reimburseDate;
    }

    public void setReimburseStatus(int reimburseStatus) {
        ReimburseStatus = reimburseStatus;
    }

    public void setReimburseStatusDescription(String reimburseStatusDescription) {
        ReimburseStatusDescription = reimburseStatusDescription;
    }

    public void setReimburseType(int reimburseType) {
        ReimburseType = reimburseType;
    }

    public void setReimburseTypeName(String reimburseTypeName) {
        ReimburseTypeName = reimburseTypeName;
    }

    public void setReimburseUser(String reimburseUser) {
        ReimburseUser = reimburseUser;
    }
}
