/*
 * List-row form of an invoice: InvoiceItem plus a display colour, a short name, a parent type id,
 * a latest mode and a total-with-tax value, each a public field with a pass-through getter and
 * setter.
 */
package ltd.deepblue.eip.http.model.invoice;

/**
 *
 * 发票Model
 */
public class InvoiceListItem extends InvoiceItem {

    public String DisplayColor;
    public String DisplayShortName;

    public String InvoiceTypeParentId;

    public int LatestMode;

    public String getDisplayColor() {
        return DisplayColor;
    }

    public void setDisplayColor(String displayColor) {
        DisplayColor = displayColor;
    }

    public String getDisplayShortName() {
        return DisplayShortName;
    }

    public void setDisplayShortName(String displayShortName) {
        DisplayShortName = displayShortName;
    }

    public String getInvoiceTypeParentId() {
        return InvoiceTypeParentId;
    }

    public void setInvoiceTypeParentId(String invoiceTypeParentId) {
        InvoiceTypeParentId = invoiceTypeParentId;
    }

    /**
     * Kept as text rather than a number, so no formatting or arithmetic happens here; the
     * accessors pass it through as given.
     */
    public String FTotalTaxPrice;

    public int getLatestMode() {
        return LatestMode;
    }

    public void setLatestMode(int latestMode) {
        LatestMode = latestMode;
    }

    public String getFTotalTaxPrice() {
        return FTotalTaxPrice;
    }

    public void setFTotalTaxPrice(String FTotalTaxPrice) {
        this.FTotalTaxPrice = FTotalTaxPrice;
    }



}
