/*
 * Names int result codes from -1 to 18 as public constants, not an enum, so any int can be passed
 * where one of these is expected.
 */
package ltd.deepblue.eip.http.model;

public class InvoiceValidateCode {

    /**
     * Declaration order does not follow value order: UnkownError is 14, Cancel is 12, and no
     * constant has the value 11.
     */
    public static final int UnkownError = 14;

    public static final int Really = 0;
    public static final int LackInfoError = 1;
    public static final int Expired = 2;
    public static final int NotPass = 3;
    public static final int TodayInvoice = 4;
    public static final int Different = 5;
    public static final int OutLimit = 6;
    public static final int InvoiceCodeNumberError = 7;
    public static final int InvoiceDateError = 8;
    public static final int TotalPriceError = 9;
    public static final int CheckCodeError = 10;
    public static final int ChinataxServerError = 13;
    public static final int Fail = 15;
    public static final int Cancel = 12;
    public static final int CannotValidate = 16;
    public static final int InsufficientBalance = 17;
    public static final int DataError = 18;

    public static final int Nono = -1;
}
