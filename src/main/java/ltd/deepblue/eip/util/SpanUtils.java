package ltd.deepblue.eip.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorRes;

import ltd.deepblue.eip.R;

/**
 * Description:关键字替换
 */
public class SpanUtils {



    /**
     替换关键字颜色
     * @param color  color
     * @param start  start
     * @param end    end
     * @param word   keyword
     * @return SpannableString
     */
    public static SpannableString setColorSpan(Context context, @ColorRes int color,
                                         int start, int end, SpannableString word) {
        // color is a resource id. end is exclusive. INCLUSIVE_INCLUSIVE makes text inserted at
        // either edge take the color as well. The passed SpannableString is modified in place.
        word.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)),
                start,
                end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return word;
    }


    /**
     * 将全文中第一次出现的关键字标注成主题色
     */

    public static SpannableString highlightSubstring(Context context, String fullText, String keyword) {
        // Only the first occurrence is colored. If the keyword is absent, startIdx is -1 and
        // the text is returned without a color span.
        int startIdx = fullText.indexOf(keyword);
        int endIdx = startIdx + keyword.length();
        SpannableString spannableString = new SpannableString(fullText);
        if (startIdx >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.EipcolorPrimary)), startIdx, endIdx,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }
}
