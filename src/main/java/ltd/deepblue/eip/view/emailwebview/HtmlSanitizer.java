package ltd.deepblue.eip.view.emailwebview;

import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.HtmlSerializer;
import org.htmlcleaner.SimpleHtmlSerializer;
import org.htmlcleaner.TagNode;
import org.htmlcleaner.CleanerProperties;

/**
 * Utility class to provide a convenience method to transform 'unsafe' HTML into
 * 'safe' HTML.
 *
 */
public class HtmlSanitizer {

    private static final HtmlCleaner parser;
    private static final HtmlSerializer writer;

    static {
        CleanerProperties settings = createSettings();

        parser = new HtmlCleaner(settings);
        writer = new SimpleHtmlSerializer(settings);
    }

    private HtmlSanitizer() {
    }

    /**
     * Creates the settings shared by the parser and the writer.
     * <p>
     * @return settings describing which tags, attributes and other things
     * are kept.
     */
    private static CleanerProperties createSettings() {
        CleanerProperties settings = new CleanerProperties();

        settings.setNamespacesAware(false);
        settings.setAdvancedXmlEscape(false);
        settings.setKeepWhitespaceAndCommentsInHead(true);

        settings.setTranslateSpecialEntities(false);
        settings.setRecognizeUnicodeChars(false);
        settings.setOmitComments(false);

        return settings;
    }

    /**
     * Removes Meta Refresh tags, as they would cause the WebView to load
     * another page.
     * <p>
     * @param document the document to remove any Meta Refresh tags from.
     */
    private static void removeMetaRefresh(TagNode document) {
        for (TagNode node : document.getElementsByName("meta", true)) {
            String httpEquiv = node.getAttributeByName("http-equiv");
            if (httpEquiv != null && httpEquiv.trim().equalsIgnoreCase("refresh")) {
                node.removeFromTree();
            }
        }
    }

    /**
     * Method that cleans the document with the settings created above and
     * removes any Meta Refresh tags.
     * <p>
     * @param html
     * @return A 'safe' version of the given input.
     */
    public static String sanitize(String html) {
        TagNode document = parser.clean(html);

        removeMetaRefresh(document);

        return writer.getAsString(document, "UTF8");

    }
}
