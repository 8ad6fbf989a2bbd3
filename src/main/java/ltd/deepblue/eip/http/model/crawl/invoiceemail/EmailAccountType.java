/*
 * Three int codes for email account kinds, numbered 0 to 2.
 */
package ltd.deepblue.eip.http.model.crawl.invoiceemail;

public class EmailAccountType {
    public static final int Psb = 0;
    public static final int QQ = 1;
    public static final int NetEase163 = 2;
}
