/*
 * Holds a count and an amount and formats them for display as plain text or as styled
 * `SpannableStringBuilder` text. The amount is cut, never rounded up, to two decimals, and values
 * of 10000 or more are shown divided by 10000 with a "万" suffix. The span methods size the numeric
 * part of the text apart from its unit suffix.
 */
package ltd.deepblue.eip.http.model.invoice;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class HomeInvoiceTable implements Serializable {
    public int Count;
    /**
     * Starts at zero, so each formatter works before a value is assigned.
     */
    public BigDecimal bigDecimal = new BigDecimal(0);

    /**
     * The parameter shadows the field. `intValue` truncates, so 9999.99 stays unscaled, while
     * 12345.678 becomes 1.2345678, floored to "1.23万". Dividing by 10000 always ends in a finite
     * decimal, so `divide` cannot throw here.
     */
    public String FAmount(BigDecimal bigDecimal) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化小数
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);//设置成不进位
        if (bigDecimal.intValue() >= 10000) {
            return decimalFormat.format(bigDecimal.divide(new BigDecimal(10000))) + "万";
        } else {
            return decimalFormat.format(bigDecimal);
        }

    }

    //计算万元金额
    public String FAmount1() {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化小数
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);//设置成不进位
        if (bigDecimal.intValue() >= 10000) {
            return decimalFormat.format(bigDecimal.divide(new BigDecimal(10000))) + "万元";
        } else {
            return decimalFormat.format(bigDecimal) + "元";
        }

    }

    //计算万元金额
    public String FAmount2() {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化小数
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);//设置成不进位
        if (bigDecimal.intValue() >= 10000) {
            return decimalFormat.format(bigDecimal.divide(new BigDecimal(10000))) ;
        } else {
            return decimalFormat.format(bigDecimal) ;
        }

    }

    /**
     * Gives the digits from `FAmount2` an 18dp absolute size and leaves the unit suffix at default
     * size. For example, 12345.678 gives "1.23万元" with the span over the first 4 characters. This
     * relies on `FAmount1` and `FAmount2` sharing the same number prefix.
     */
    public SpannableStringBuilder getAmountSpannableFAount() {
        String Count = FAmount1();
        SpannableStringBuilder amountLikeAString = new SpannableStringBuilder(Count);
        amountLikeAString.setSpan(
                new AbsoluteSizeSpan(18, true), 0,
                FAmount2().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return amountLikeAString;
    }

    /**
     * Spans only the digits, so 25 gives "25张" with 18dp applied to "25".
     */
    public SpannableStringBuilder getCountSpannable() {
        String Count = this.Count+"张";
        SpannableStringBuilder amountLikeAString = new SpannableStringBuilder(Count);
        amountLikeAString.setSpan(
                new AbsoluteSizeSpan(18, true), 0,
                String.valueOf(this.Count).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return amountLikeAString;
    }

    /**
     * Shrinks everything after the decimal point to 78%, including any "万" suffix. For example,
     * "123.45" shrinks "45" and "1.23万" shrinks "23万".
     */
    public SpannableStringBuilder getSpannableFAmount() {
        String money = FAmount(bigDecimal);
        SpannableStringBuilder amountLikeAString = new SpannableStringBuilder(money);
        amountLikeAString.setSpan(
                new RelativeSizeSpan(0.78f),
                money.indexOf('.') + 1,
                money.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return amountLikeAString;
    }
}
