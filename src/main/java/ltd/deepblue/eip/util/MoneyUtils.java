package ltd.deepblue.eip.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Amounts as shown to the user: two decimals, rounded half up, no grouping. */
public class MoneyUtils {

    public static String formatDecimal(BigDecimal amount) {
        if (amount == null) return "0.00";
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A numeric string in the same form; text that is no number comes back as it is ("" for null). */
    public static String formatAmount(String amount) {
        if (amount == null || amount.trim().isEmpty()) return "0.00";
        try {
            return formatDecimal(new BigDecimal(amount.trim()));
        } catch (NumberFormatException e) {
            return amount;
        }
    }
}
