/*
 * Draws the text itself, line by line, using the line breaks of the view's own Layout. Each line
 * except the last, and except lines ending in a newline, is stretched to the measured width by
 * spreading the spare width evenly between characters. onDraw sets the baseline and viewWidth
 * fields before each line is drawn, and drawJustifiedLine reads them, so it only gives correct
 * output during a draw pass.
 */
package ltd.deepblue.eip.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {

    /**
     * Y coordinate of the line being drawn. It is reset to the text size at the start of each
     * onDraw and moves down one line height per line.
     */
    private int baseline;
    private int viewWidth;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Draws one character at a time. Each advance is the character's width plus (viewWidth minus
     * lineWidth) divided by the line length less one. For example, viewWidth 300, lineWidth 280
     * and 11 characters give a gap of 20 / 10 = 2 px after each character.
     */
    private void drawJustifiedLine(Canvas canvas, int startPos, String text, float lineWidth)
    {
        float x = 0;
        // indent
        if (this.startsWithIndent(startPos, text)) {
            // A leading pair of half-width spaces is drawn as one block and stripped from the
            // text, so those spaces get no extra gap.
            String indentBlank = "  ";
            canvas.drawText(indentBlank, x, this.baseline, this.getPaint());
            x += StaticLayout.getDesiredWidth(indentBlank, this.getPaint());

            text = text.substring(indentBlank.length());
        }

        float d = this.viewWidth - lineWidth;
        int spaceCount = text.length() - 1;

        // Two leading full-width spaces are also drawn as one block and skipped by the loop. They
        // still count in the length that divides the gap.
        int startPos2 = 0;
        // 两个全角空格开头的对话
        if (text.length() > 2 && text.charAt(0) == '\u3000' && text.charAt(1) == '\u3000') {
            startPos2 = 2;
            String indentBlank = "\u3000\u3000"; // 两个全角空格
            float w = StaticLayout.getDesiredWidth(indentBlank, getPaint());
            canvas.drawText(indentBlank, x, this.baseline, this.getPaint());
            x += w;
        }

        for (int j = startPos2; j < text.length(); ++j) {
            String c = String.valueOf(text.charAt(j));
            float w = StaticLayout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, x, this.baseline, getPaint());

            float a = d / spaceCount;
            x += (w + a);
        }
    }

    /**
     * Decides from the line text alone: true only when it is longer than three characters and
     * begins with two half-width spaces.
     */
    private boolean startsWithIndent(int startPos, String text) {
        // 开头两个半角空格
        if (text.length() > 3 && text.charAt(0) == ' ' && text.charAt(1) == ' ') {
            return true;
        }
        return false;
    }

    private boolean isJustifiable(String lineString) {
        if (lineString == null || lineString.length() == 0) {
            return false;
        }
        // A line ending in a newline closes a paragraph, so it is drawn left-aligned rather than
        // stretched.
        if (lineString.charAt(lineString.length() - 1) == '\n') {
            return false;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        // The text is drawn by hand, so the paint needs the current text color and drawable state
        // applied first.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        this.viewWidth = getMeasuredWidth();

        String text = getText().toString();

        this.baseline = 0;
        this.baseline = (int) (this.baseline + getTextSize());

        Layout layout = getLayout();
        if (layout == null) {
            return;
        }

        final int lineCount = layout.getLineCount();
        final Paint.FontMetrics fm = paint.getFontMetrics();
        // Line height is the font height scaled by the spacing multiplier plus the extra spacing.
        // For example, ascent -40 and descent 10 give 50, and a multiplier of 1.2 with 4 added
        // gives 64.
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());

        for (int i = 0; i < lineCount; ++i) {
            int startPos = layout.getLineStart(i);
            int endPos = layout.getLineEnd(i);

            float lineWidth = StaticLayout.getDesiredWidth(text, startPos, endPos, getPaint());

            String lineString = text.substring(startPos, endPos);

            // The final line is always drawn at x 0 without stretching.
            if (i < layout.getLineCount() - 1) {
                if (isJustifiable(lineString)) {
                    drawJustifiedLine(canvas, startPos, lineString, lineWidth);
                } else {
                    canvas.drawText(lineString, 0, this.baseline, paint);
                }
            } else {
                canvas.drawText(lineString, 0, this.baseline, paint);
            }

            this.baseline += textHeight;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
