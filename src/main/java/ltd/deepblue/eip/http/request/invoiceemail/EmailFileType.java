/*
 * Integer constants naming whether an email file is the body, an attachment or none.
 */
package ltd.deepblue.eip.http.request.invoiceemail;

public class EmailFileType {
    /**
     * 正文
     */
    public static final int Body = 1;
    /**
     * 附件
     */
    public static final int Attachment = 2;
    public static final int None = 0;
}
