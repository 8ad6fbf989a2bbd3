/*
 * Pairs an attachment's file name with its URL, exposed both as public fields and through getters
 * and setters. It is Serializable, so lists of it can be serialized inside InvoiceEmailInfo.
 */
package ltd.deepblue.eip.http.model.crawl.invoiceemail;

import java.io.Serializable;

public class AttachmentInfo implements Serializable {
    public String FileName;
    public String Url;

    public String getFileName() {
        return FileName;
    }

    public String getUrl() {
        return Url;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
