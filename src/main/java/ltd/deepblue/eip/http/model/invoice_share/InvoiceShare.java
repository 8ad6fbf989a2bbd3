/*
 * Serializable model of one invoice share: the shared invoices or their ids, totals, the
 * recipient, a status code and the creation time. Besides plain getters and setters, it derives
 * display text from these fields. Amounts are formatted with a 万 unit from ten thousand up, and
 * the creation date is shortened. ShareStatus also selects a status label and a text colour.
 */
package ltd.deepblue.eip.http.model.invoice_share;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import ltd.deepblue.business.R;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.util.DateUtils;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;

public class InvoiceShare implements Serializable
{
    public String CreateTime;

    public String Id;

    public List<String> InvoiceIds;

    /**
     * 分享的发票列表.
     */
    public List<InvoiceItemModel> Invoices;

    /**
     * 领取人名.
     */
    public String ReceiveUserName;

    /**
     * 分享状态.
     */
    public int ShareStatus;

    /**
     * 分享金额.
     */
    public BigDecimal TotalAmount;

    /**
     * 分享数量.
     */
    public int TotalCount;

    public String UserId;

    /**
     * Formats to two decimals, rounding toward negative infinity, and amount must be non-null. For
     * example, 9999.999 gives "9999.99" and -1.234 gives "-1.24".
     */
    public String FAmount(BigDecimal amount){
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.FLOOR);
        // From 10000 up, the value is shown in units of 万: 12345.678 / 10000 = 1.2345678, floored
        // to "1.23万". Division by 10000 always terminates, so the divide without a scale does not
        // throw.
        if(amount.doubleValue() >= 10000){
            return df.format(amount.divide(new BigDecimal(10000))) + "万";
        }else{
            return df.format(amount);
        }
    }

    public String getCreateTime() {
        return CreateTime;
    }

    /**
     * Picks the date part of CreateTime by character position. CreateTime must therefore be
     * non-null, parseable by DateUtils and at least ten characters with a yyyy-MM-dd prefix, or
     * substring throws StringIndexOutOfBoundsException.
     */
    public String getDateFormat() {
        long time = DateUtils.parseDate(this.CreateTime).getTime();
        boolean isCurrentYear = DateUtils.isSameYear(time);
        if(isCurrentYear){
            // In the current year, keeps characters 5 to 9, the MM-dd part, and drops the year.
            return CreateTime.substring(5,10);
        }else{
            // In any other year, keeps the full yyyy-MM-dd prefix.
            return CreateTime.substring(0,10);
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
     * Returns an ARGB colour for the status label. Status 0, status 4 and any unlisted value keep
     * the resource's default text colour.
     */
    public int getShareStatusColor() {
        int txtcolor = ResourceUtils.getColor(R.color.eip_text_color_1);
        switch (this.ShareStatus) {
            case 0:
                break;
            case 1:
                txtcolor = 0xFF3C9EEB;
                break;
            case 2:
                txtcolor = 0xFF999999;
                break;
            case 3:
                txtcolor = 0xFFF05959;
                break;
        }
        return txtcolor;
    }

    /**
     * Builds the label for ShareStatus. Status 0 gives an empty string, and any value outside 0 to
     * 4 leaves null, so callers must handle null.
     */
    public String getShareStatusName() {
        String txt = null;
        switch (this.ShareStatus) {
            case 0:
                txt = "";
                break;
            case 1:
                txt = "等待领取";
                break;
            case 2:
                // Names the recipient only when ReceiveUserName is neither null nor empty.
                if (!TextUtils.isEmpty(ReceiveUserName)) {
                    txt = "已被" + ReceiveUserName + "领取";
                } else {
                    txt = "已被领取";
                }
                break;
            case 3:
                txt = "已取消分享";
                break;
            case 4:
                txt = "无人领取，过期退回";
                break;
        }
        return txt;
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

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setInvoiceIds(List<String> InvoiceIds) {
        this.InvoiceIds = InvoiceIds;
    }

    public void setInvoices(List<InvoiceItemModel> Invoices) {
        this.Invoices = Invoices;
    }

    public void setReceiveUserName(String ReceiveUserName) {
        this.ReceiveUserName = ReceiveUserName;
    }

    public void setShareStatus(int ShareStatus) {
        this.ShareStatus = ShareStatus;
    }

    public void setTotalAmount(BigDecimal TotalAmount) {
        this.TotalAmount = TotalAmount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
}
