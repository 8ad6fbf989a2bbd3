package ltd.deepblue.eip.view.emailwebview;

import OooOOo.OooO0Oo.o0000;
import OooOOo.OooO0Oo.o0000O0O;
import OooOOo.OooO0Oo.o000O0;
import OooOOo.OooO0Oo.o000OO00;
import OooOOo.OooO0Oo.o00Ooo;

/**
 * Utility class to provide a convenience method to transform 'unsafe' HTML into
 * 'safe' HTML.
 *
 */
public class HtmlSanitizer {

    private static final o0000 parser;
    private static final o0000O0O writer;

    static {
        o00Ooo settings = createSettings();

        parser = new o0000(settings);
        writer = new o000O0(settings);
    }

    private HtmlSanitizer() {
    }

    /**
     * Creates the settings shared by the parser and the writer.
     * <p>
     * @return settings describing which tags, attributes and other things
     * are kept.
     */
    private static o00Ooo createSettings() {
        o00Ooo settings = new o00Ooo();

        settings.Oooooo(false);
        settings.OoooOO0(false);
        settings.o00Ooo(true);

        settings.ooOO(false);
        settings.o0ooOO0(false);
        settings.o00ooo(false);

        return settings;
    }

    /**
     * Removes Meta Refresh tags, as they would cause the WebView to load
     * another page.
     * <p>
     * @param document the document to remove any Meta Refresh tags from.
     */
    private static void removeMetaRefresh(o000OO00 document) {
        for (o000OO00 node : document.Oooo00O("meta", true)) {
            String httpEquiv = node.OooOo0o("http-equiv");
            if (httpEquiv != null && httpEquiv.trim().equalsIgnoreCase("refresh")) {
                node.OoooooO();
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
        o000OO00 document = parser.OooOOO(html);

        removeMetaRefresh(document);

        String sanitizedHtml = writer.OooO0OO(document, "UTF8");

        return sanitizedHtml;

    }
}
