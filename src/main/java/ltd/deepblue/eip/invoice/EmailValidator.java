package ltd.deepblue.eip.invoice;

/** Checks on the first character of a sender's name, which picks the colour of its mail icon. */
public class EmailValidator {

    public static boolean isDigit(String text) {
        return text != null && !text.isEmpty() && text.charAt(0) >= '0' && text.charAt(0) <= '9';
    }

    public static boolean isLetter(String text) {
        if (text == null || text.isEmpty()) return false;
        char c = text.charAt(0);
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }
}
