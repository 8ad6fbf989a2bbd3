/*
 * Holds a reimbursement id together with a share URL and a PDF path; all three are set in one
 * constructor call and can be changed afterwards through the setters.
 */
package ltd.deepblue.eip.http.model.invoice;

import java.io.Serializable;

public class ReimbursePrintModel implements Serializable {

    String shareUrl;
    String reimburseId;
    String pdfPath;

    /**
     * Stores the arguments as given, with no checks, so any of them may be null; the argument
     * order is share URL, reimbursement id, then PDF path.
     */
    public ReimbursePrintModel(String shareUrl, String reimburseId, String pdfPath) {
        this.shareUrl = shareUrl;
        this.reimburseId = reimburseId;
        this.pdfPath = pdfPath;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public String getReimburseId() {
        return reimburseId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public void setReimburseId(String reimburseId) {
        this.reimburseId = reimburseId;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
