/*
 * Plain holder that pairs a label and a code with a BigDecimal amount, all read and written
 * through getters and setters.
 */
package ltd.deepblue.eip.ui.adapter.entity.invoice;

import java.math.BigDecimal;

public class InvoiceAmount {
    public String label;
    public String code;
    public BigDecimal amount;

    public InvoiceAmount() {
    }

    public String getCode() {
        return code;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getLabel() {
        return label;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * Sets only the amount; label and code stay null until their setters run.
     */
    public InvoiceAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
