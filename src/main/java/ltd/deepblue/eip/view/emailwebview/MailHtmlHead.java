package ltd.deepblue.eip.view.emailwebview;

/**
 * The style put into the head of a mail shown in {@link EipMailWebView}: text wraps and images and
 * tables keep within the screen's width.
 */
public class MailHtmlHead {

    public static String getHeadContent() {
        return "<style type=\"text/css\">"
                + "body{margin:8px;word-wrap:break-word;overflow-wrap:break-word;}"
                + "img{max-width:100%;height:auto;}"
                + "table{max-width:100%;}"
                + "pre{white-space:pre-wrap;}"
                + "</style>";
    }
}
