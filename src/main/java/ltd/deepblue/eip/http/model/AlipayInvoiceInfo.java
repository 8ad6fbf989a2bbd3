/*
 * A serializable holder that pairs an expense order number with a reimbursement status, both
 * strings, readable through public fields or plain getters and setters.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class AlipayInvoiceInfo implements Serializable {
    public String ExpenseOrderNo;
    public String ReimburseStatus;

    public String getExpenseOrderNo() {
        return ExpenseOrderNo;
    }

    public String getReimburseStatus() {
        return ReimburseStatus;
    }

    public void setExpenseOrderNo(String expenseOrderNo) {
        ExpenseOrderNo = expenseOrderNo;
    }

    public void setReimburseStatus(String reimburseStatus) {
        ReimburseStatus = reimburseStatus;
    }
}
