package ltd.deepblue.eip.event.invoiceemail;

/** Asks the mail detail screen to open or download the attachment whose id is text. */
public class DownloadEmailAttachmentEvent {
    public String text;

    public DownloadEmailAttachmentEvent(String text) {
        this.text = text;
    }
}
