/*
 * Integer codes 0 to 4 for a share's state: none, sharing, received, cancelled and expired.
 */
package ltd.deepblue.eip.http.model.invoice;

/**
 *
 *发票分享状态信息
 */
public class InvoiceShareStatus {
    public static final int None = 0;
    public static final int Sharing = 1;
    public static final int Received = 2;
    public static final int Cancel = 3;
    public static final int Expired = 4;
}
