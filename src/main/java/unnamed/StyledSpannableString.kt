package unnamed

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Simple and Easy to use Spannable Text Styling.
 */
class StyledSpannableString(private val context: Context, charSequence: CharSequence) : SpannableString(charSequence) {

    /**
     * Text inserted at either edge of a span is not added to it.
     */
    private val spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    /**
     * This holds the last color resolved by textColor() and stays 0 until that is called.
     */
    private var textColor: Int = 0
    /**
     * The current selection starts as the whole text. Selector methods replace it, and style
     * methods apply to every range in it, so a selector must come before the styles it limits.
     */
    private val rangeList = mutableListOf<Pair<Int, Int>>(0 to charSequence.length)

    /**
     * Used to set style span to italic.
     */
    fun italic(): StyledSpannableString {
        rangeList.forEach {
            setSpan(StyleSpan(android.graphics.Typeface.ITALIC), it.first, it.second, spanFlags)
        }
        return this
    }

    /**
     * @param text the text which you want to style
     */
    fun all(text: String): StyledSpannableString {
        rangeList.clear()
        indexesOf(toString(), text).forEach {
            rangeList.add(it to it + text.length)
        }
        return this
    }

    /**
     * @param startText the text which styling will start from
     * @param endText the text which styling will stop at
     */
    fun between(startText: String, endText: String): StyledSpannableString {
        rangeList.clear()
        // With text "Price: 10 USD", between("Price:", "USD") gives start 0+6+1 = 7 and end 10-1 =
        // 9, styling "10". One character next to each marker is skipped, and the end uses the last
        // match of endText.
        val start = (toString().indexOf(startText) + startText.length) + 1
        val end = (toString().lastIndexOf(endText)) - 1
        if (toString().indexOf(startText) >= 0 && toString().lastIndexOf(endText) >= 0) {
            rangeList.add(start to end)
        }
        return this
    }

    /**
     * Used to set style span to bold.
     */
    fun bold(): StyledSpannableString {
        rangeList.forEach {
            setSpan(StyleSpan(android.graphics.Typeface.BOLD), it.first, it.second, spanFlags)
        }
        return this
    }

    /**
     * Used to set style span to bold-italic.
     */
    fun bold_italic(): StyledSpannableString {
        rangeList.forEach {
            setSpan(StyleSpan(android.graphics.Typeface.BOLD_ITALIC), it.first, it.second, spanFlags)
        }
        return this
    }

    /**
     * @param text the text which you want to style
     */
    fun first(text: String): StyledSpannableString {
        rangeList.clear()
        toString().indexOf(text).let {
            if (it >= 0) rangeList.add(it to it + text.length)
        }
        return this
    }

    /**
     * @param indentation leading margin styling
     * @param color the color of bullet text
     */
    fun bullet(indentation: Int, @ColorRes color: Int?): StyledSpannableString {
        rangeList.forEach {
            setSpan(
                BulletSpan(indentation, color?.let { c -> ContextCompat.getColor(context, c) } ?: textColor),
                it.first,
                it.second,
                spanFlags
            )
        }
        return this
    }

    /**
     * @param name name of the font
     */
    fun font(name: String): StyledSpannableString {
        rangeList.forEach {
            setSpan(TypefaceSpan(name), it.first, it.second, spanFlags)
        }
        return this
    }

    /**
     * Get all the indexes of given text
     * @param src base text where you want to get the indexes
     * @param subText text to find positions of
     */
    fun indexesOf(src: String, subText: String): List<Int> {
        val indexes = mutableListOf<Int>()
        var index = src.indexOf(subText)
        while (index >= 0) {
            indexes.add(index)
            // Searching again from index + 1 keeps overlapping matches, so "aa" in "aaa" gives 0
            // and 1.
            index = src.indexOf(subText, index + 1)
        }
        return indexes
    }

    /**
     * @param text the text which you want to style
     */
    fun last(text: String): StyledSpannableString {
        rangeList.clear()
        toString().lastIndexOf(text).let {
            if (it >= 0) rangeList.add(it to it + text.length)
        }
        return this
    }

    /**
     * Used to set style span to normal.
     */
    fun normal(): StyledSpannableString {
        rangeList.forEach {
            setSpan(StyleSpan(android.graphics.Typeface.NORMAL), it.first, it.second, spanFlags)
        }
        return this
    }

    /**
     * Set the click event to style.
     * @param textView the TextView
     * @param func callback to listen click event on styled text
     */
    fun onClick(textView: TextView, func: () -> Unit): StyledSpannableString {
        rangeList.forEach {
            // Every range gets its own span, and all of them call the same func.
            setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    func()
                }
            }, it.first, it.second, spanFlags)
        }
        // This hides the highlight drawn behind a tapped span.
        textView.highlightColor = Color.TRANSPARENT
        // ClickableSpan only gets taps when the TextView uses LinkMovementMethod.
        textView.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    /**
     * @param rangeList Pairs of range of text which you want to style
     */
    fun ranges(rangeList: List<Pair<Int, Int>>): StyledSpannableString {
        this.rangeList.clear()
        // The pairs are copied into the internal list, so later changes to the caller's list do
        // not change the selection.
        this.rangeList.addAll(rangeList)
        return this
    }

    /**
     * @param startIndex start the index of text you want to style
     * @param endIndex end the index of text you want to style
     */
    fun range(startIndex: Int, endIndex: Int): StyledSpannableString {
        rangeList.clear()
        // endIndex is inclusive, so range(2, 4) is stored as 2 to 5 and covers characters 2, 3 and
        // 4.
        rangeList.add(startIndex to endIndex + 1)
        return this
    }

    /**
     * @param proportion proportion of size styling
     */
    fun proportion(proportion: Int): StyledSpannableString {
        rangeList.forEach {
            // The Int becomes a float multiplier, so only whole multiples are possible, such as 2
            // for double size.
            setSpan(RelativeSizeSpan(proportion.toFloat()), it.first, it.second, spanFlags)
        }
        return this
    }

    /**
     * @param value size styling
     */
    fun size(value: Int): StyledSpannableString {
        rangeList.forEach {
            // Passing true makes value a size in dp rather than pixels.
            setSpan(AbsoluteSizeSpan(value, true), it.first, it.second, spanFlags)
        }
        return this
    }

    /**
     * Used to set style span to subscript.
     */
    fun subscript(): StyledSpannableString {
        rangeList.forEach {
            setSpan(SubscriptSpan(), it.first, it.second, spanFlags)
        }
        return this
    }

    /**
     * Used to set style span to strikethrough.
     */
    fun strikethrough(): StyledSpannableString {
        rangeList.forEach {
            setSpan(StrikethroughSpan(), it.first, it.second, spanFlags)
        }
        return this
    }

    /**
     * Used to set style span to superscript.
     */
    fun superscript(): StyledSpannableString {
        rangeList.forEach {
            setSpan(SuperscriptSpan(), it.first, it.second, spanFlags)
        }
        return this
    }

    /**
     * Used to set style span to underline.
     */
    fun underline(): StyledSpannableString {
        rangeList.forEach {
            setSpan(UnderlineSpan(), it.first, it.second, spanFlags)
        }
        return this
    }

    /**
     * @param color the color of styled text
     */
    fun textColor(@ColorRes color: Int): StyledSpannableString {
        textColor = ContextCompat.getColor(context, color)
        rangeList.forEach {
            setSpan(ForegroundColorSpan(textColor), it.first, it.second, spanFlags)
        }
        return this
    }
}
