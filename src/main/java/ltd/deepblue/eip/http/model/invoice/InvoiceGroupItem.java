/*
 * One group of invoice list entries with its group type, name, value, count, total amount and
 * formatted total, exposed as public fields and plain accessors.
 */
package ltd.deepblue.eip.http.model.invoice;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class InvoiceGroupItem implements Serializable {

    /**
     * An integer whose allowed values are not defined in this class.
     */
    public int GroupType;
    public int TotalCount;
    /**
     * `TotalAmout` and `FTotalAmout` are separate fields. Setting one does not update the other,
     * and `TotalCount` is not derived from the `Invoices` list.
     */
    public BigDecimal TotalAmout;
    public String FTotalAmout; //发票总金额美化显示.
    public String Name;
    public String Value;
    /**
     * Null until assigned, so check it before iterating.
     */
    public List<InvoiceListItem> Invoices;

    public String getFTotalAmout() {
        return FTotalAmout;
    }

    public void setFTotalAmout(String FTotalAmout) {
        this.FTotalAmout = FTotalAmout;
    }

    public int getGroupType() {
        return GroupType;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public BigDecimal getTotalAmout() {
        return TotalAmout;
    }

    public String getName() {
        return Name;
    }

    public List<InvoiceListItem> getInvoices() {
        return Invoices;
    }

    public String getValue() {
        return Value;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public void setTotalAmout(BigDecimal totalAmout) {
        TotalAmout = totalAmout;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setInvoices(List<InvoiceListItem> invoices) {
        Invoices = invoices;
    }

    public void setValue(String value) {
        Value = value;
    }

    public void setGroupType(int groupType) {
        GroupType = groupType;
    }



}
