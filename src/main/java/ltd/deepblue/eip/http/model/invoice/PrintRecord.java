/*
 * A print record holding ids, creation times, a count, a user, a file and a share file, and an
 * amount both as a BigDecimal and as text. It also holds a query string, page and e-invoice
 * counts, three flags, and the ids of the invoices it includes. All fields are public, and the
 * accessors pass values through without checks.
 */
package ltd.deepblue.eip.http.model.invoice;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 *
 *打印文件信息
 */
public class PrintRecord implements Serializable {
    public String Id;
    public String LastCreateTime;
    public String CreateTime;
    /**
     * Not derived from PageInvoiceCount or EInvoiceCount; the three counts are set separately, so
     * nothing here makes them add up.
     */
    public int Count;
    public String UserId;
    public String File;
    public BigDecimal Amount;
    /**
     * Text form of the amount kept beside the BigDecimal Amount; setting either one leaves the
     * other unchanged.
     */
    public String FAmount;
    /**
     * 分享文件
     */
    public String ShareFile;
    /**
     * 查询参数
     */
    public String QueryString;
    public int PageInvoiceCount;
    public int EInvoiceCount;
    /**
     * 打印标识
     */
    public boolean HadPrint;
    /**
     * 行程单标识
     */
    public boolean HadItinerary;

    /**
     * 是否打印行程单
     */
    public boolean PrintItinerary;
    /**
     * 所包含的发票Id
     */
    public List<String> DetailIds;


    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getLastCreateTime() {
        return LastCreateTime;
    }

    public void setLastCreateTime(String lastCreateTime) {
        LastCreateTime = lastCreateTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getFile() {
        return File;
    }

    public void setFile(String file) {
        File = file;
    }

    /**
     * Returns the stored BigDecimal, which is null when no amount has been set.
     */
    public BigDecimal getAmount() {
        return Amount;
    }

    public void setAmount(BigDecimal amount) {
        Amount = amount;
    }

    public String getFAmount() {
        return FAmount;
    }

    public void setFAmount(String FAmount) {
        this.FAmount = FAmount;
    }

    public String getShareFile() {
        return ShareFile;
    }

    public void setShareFile(String shareFile) {
        ShareFile = shareFile;
    }

    /**
     * Held as given; nothing here parses or encodes it.
     */
    public String getQueryString() {
        return QueryString;
    }

    public void setQueryString(String queryString) {
        QueryString = queryString;
    }

    public int getPageInvoiceCount() {
        return PageInvoiceCount;
    }

    public void setPageInvoiceCount(int pageInvoiceCount) {
        PageInvoiceCount = pageInvoiceCount;
    }

    public int getEInvoiceCount() {
        return EInvoiceCount;
    }

    public void setEInvoiceCount(int EInvoiceCount) {
        this.EInvoiceCount = EInvoiceCount;
    }

    public boolean getHadPrint() {
        return HadPrint;
    }

    public void setHadPrint(boolean hadPrint) {
        HadPrint = hadPrint;
    }

    public boolean getHadItinerary() {
        return HadItinerary;
    }

    public void setHadItinerary(boolean hadItinerary) {
        HadItinerary = hadItinerary;
    }

    public boolean getPrintItinerary() {
        return PrintItinerary;
    }

    public void setPrintItinerary(boolean printItinerary) {
        PrintItinerary = printItinerary;
    }

    /**
     * Returns the list itself, so changes made through it alter this record.
     */
    public List<String> getDetailIds() {
        return DetailIds;
    }

    /**
     * Stores the caller's list, not a copy; null is accepted and is then returned by getDetailIds.
     */
    public void setDetailIds(List<String> detailIds) {
        DetailIds = detailIds;
    }
}
