package ltd.deepblue.eip.util;

/**
 * Character-class checks for the mail-sender avatar (InvoiceAdapter colours the first character
 * of a sender name by kind: digits, Latin letters, anything else).
 */
public class StringUtils {

    /** True for a non-empty text of the digits 0-9 only. */
    public static boolean isNumeric(String text) {
        if (text == null || text.isEmpty()) return false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') return false;
        }
        return true;
    }

    /** True for a non-empty text of the Latin letters a-z and A-Z only. */
    public static boolean isAlphabetic(String text) {
        if (text == null || text.isEmpty()) return false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'))) return false;
        }
        return true;
    }
}
