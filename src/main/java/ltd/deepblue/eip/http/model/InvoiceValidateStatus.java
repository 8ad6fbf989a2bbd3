/*
 * Names int states from -1 to 8. Several names match InvoiceValidateCode with other values (Really
 * is 1 here but 0 there), so the two sets cannot be mixed.
 */
package ltd.deepblue.eip.http.model;

public class InvoiceValidateStatus {
    public static final int Validating = 0;
    public static final int Really = 1;
    public static final int NotPass = 2;
    public static final int Different = 3;
    public static final int Cancel = 4;
    public static final int Expired = 5;
    public static final int LackInfo = 6;
    public static final int Fail = 7;
    public static final int RedFlush = 8;

    public static final int CannotValidate = -1;
}
