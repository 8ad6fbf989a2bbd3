/*
 * Holds one email's id, sender, recipient, subject, text and HTML bodies, attachments and send
 * time. Instances can be created only through the nested Builder because the constructor is
 * private. Equality rests on InvoiceMailId alone, since equals and hashCode both use it. As a
 * result, two records with the same id match in a HashSet even when their other fields differ.
 */
package ltd.deepblue.eip.http.model.crawl.invoiceemail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InvoiceEmailInfo implements Serializable {
    public String InvoiceMailId;
    public String From;
    public String To;
    public String Subject;
    public String TextBody;
    public String HtmlBody;
    public List<AttachmentInfo> Attachments;
    public String SendTime;

    /**
     * Only the id is compared, and a null argument or an object of another class gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof InvoiceEmailInfo) {
            return ((InvoiceEmailInfo) obj).InvoiceMailId.equals(InvoiceMailId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, so hashCode never throws.
        return InvoiceMailId == null ? 0 : InvoiceMailId.hashCode();
    }

    private InvoiceEmailInfo(Builder builder) {
        InvoiceMailId = builder.InvoiceMailId;
        From = builder.From;
        To = builder.To;
        Subject = builder.Subject;
        TextBody = builder.TextBody;
        HtmlBody = builder.HtmlBody;
        Attachments = builder.Attachments;
        // The builder stores the send time in a field named Time, which is filled by
        // EmailSendTime.
        SendTime = builder.Time;
    }

    public static final class Builder {
        private String InvoiceMailId;
        private String From;
        private String To;
        private String Subject;
        private String TextBody;
        private String HtmlBody;
        /**
         * Starts as an empty list, so a builder that never calls Attachments still yields a
         * non-null list. Attachments(val) replaces it with the caller's reference as given.
         */
        private List<AttachmentInfo> Attachments = new ArrayList<>();

        private String Time;

        public Builder() {
        }




        public Builder Attachments(List<AttachmentInfo> val) {
            Attachments = val;
            return this;
        }
        public Builder EmailSendTime(String val) {
            Time = val;
            return this;
        }

        public Builder From(String val) {
            From = val;
            return this;
        }

        public Builder HtmlBody(String val) {
            HtmlBody = val;
            return this;
        }

        public Builder InvoiceMailId(String val) {
            InvoiceMailId = val;
            return this;
        }

        public Builder Subject(String val) {
            Subject = val;
            return this;
        }

        public Builder TextBody(String val) {
            TextBody = val;
            return this;
        }

        public Builder To(String val) {
            To = val;
            return this;
        }

        /**
         * Each call creates a new instance from the builder's current values, so the same builder
         * can be changed and built again. Every instance built without replacing the list shares
         * the same attachment list.
         */
        public InvoiceEmailInfo build() {
            return new InvoiceEmailInfo(this);
        }
    }
}
