/*
 * Describes one invoice share from a creator to a receiver: the invoices or their ids, the total
 * amount and count, the creation time and a numeric status. Besides plain accessors, it turns
 * these values into display text. It formats an amount in plain or ten-thousand units and shortens
 * the creation date. It also picks a status label and colour, each by switching on ShareStatus.
 */
package ltd.deepblue.eip.http.model.invoiceshare;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.util.DateUtils;
import ltd.deepblue.eip.util.ResourceUtils;

public class InvoiceShare implements Serializable {

    public String CreateTime; // 创建时间
    public String Id; // id
    public List<String> InvoiceIds; // 该分享下的发票id列表
    public List<InvoiceItemModel> Invoices; // 发票详情
    public String ReceiveUserName; // 接收人姓名
    public int ShareStatus;
    public BigDecimal TotalAmount; // 总金额
    public int TotalCount; // 总张数
    public String UserId; // 创建人id

    /**
     * Formats with two decimals rounded down (FLOOR, toward negative infinity). From 10000 upward,
     * the amount is divided by 10000 and gets the 万 suffix, so 12345.678 gives 1.23万 and 9999.999
     * gives 9999.99. The amount must not be null.
     */
    public String FAmount(BigDecimal amount) {
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.FLOOR);
        if (amount.doubleValue() >= 10000) {
            return df.format(amount.divide(new BigDecimal(10000))) + "万";
        } else {
            return df.format(amount);
        }
    }

    public String getCreateTime() {
        return CreateTime;
    }

    /**
     * Parses CreateTime through DateUtils. Within the current year it keeps characters 5 to 9,
     * otherwise characters 0 to 9. CreateTime therefore needs at least ten characters, and the
     * text is cut, not reformatted.
     */
    public String getDateFormat() {
        if (DateUtils.isSameYear(DateUtils.parseDateTime(CreateTime).getTime())) {
            return CreateTime.substring(5, 10);
        } else {
            return CreateTime.substring(0, 10);
        }
    }

    public String getId() {
        return Id;
    }

    public List<String> getInvoiceIds() {
        return InvoiceIds;
    }

    public List<InvoiceItemModel> getInvoices() {
        return Invoices;
    }

    public String getReceiveUserName() {
        return ReceiveUserName;
    }

    public int getShareStatus() {
        return ShareStatus;
    }

    /**
     * Starts from the eip_text_color_1 resource and replaces it with a fixed opaque ARGB value
     * only for statuses 1, 2 and 3; status 0, status 4 and any other code keep the resource
     * colour.
     */
    public int getShareStatusColor() {
        int color = ResourceUtils.getColor(R.color.eip_text_color_1);
        switch (ShareStatus) {
            case 2:
                color = 0xff999999;
                break;
            case 1:
                color = 0xff3c9eeb;
                break;
            case 3:
                color = 0xfff05959;
                break;
        }
        return color;
    }

    /**
     * Status 0 gives an empty label, and any code outside 0 to 4 leaves the result null, so
     * callers must handle null. Status 2 names the receiver when ReceiveUserName is non-empty;
     * otherwise it only says the share was claimed.
     */
    public String getShareStatusName() {
        String shareStatusName = null;
        switch (ShareStatus) {
            case 0:
                shareStatusName = "";
                break;
            case 1:
                shareStatusName = "等待领取";
                break;
            case 2:
                if (!TextUtils.isEmpty(ReceiveUserName)) {
                    shareStatusName = "已被" + ReceiveUserName + "领取";
                } else {
                    shareStatusName = "已被领取";
                }
                break;
            case 3:
                shareStatusName = "已取消分享";
                break;
            case 4:
                shareStatusName = "无人领取，过期退回";
                break;
        }
        return shareStatusName;
    }

    public BigDecimal getTotalAmount() {
        return TotalAmount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public String getUserId() {
        return UserId;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setInvoiceIds(List<String> invoiceIds) {
        InvoiceIds = invoiceIds;
    }

    public void setInvoices(List<InvoiceItemModel> invoices) {
        Invoices = invoices;
    }

    public void setReceiveUserName(String receiveUserName) {
        ReceiveUserName = receiveUserName;
    }

    public void setShareStatus(int shareStatus) {
        ShareStatus = shareStatus;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        TotalAmount = totalAmount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
