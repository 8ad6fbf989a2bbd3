/*
 * Five int codes, 0 to 4. As plain ints, they give no type check against other values.
 */
package ltd.deepblue.eip.http.model;

public class InvoiceFileIdentityOptions {
    public static final int None = 0;
    public static final int EAndFile = 1;
    public static final int EAndNotFile = 2;
    public static final int PaperAndImg = 3;
    public static final int PaperAndNotImg = 4;
}
