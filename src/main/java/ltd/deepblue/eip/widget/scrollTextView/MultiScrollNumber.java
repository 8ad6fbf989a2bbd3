package ltd.deepblue.eip.widget.scrollTextView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A number shown digit by digit, each digit rolling up from 0 to its value when the number is set.
 */
public class MultiScrollNumber extends LinearLayout {

    public MultiScrollNumber(Context context) {
        this(context, null);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setNumber(int number) {
        removeAllViews();
        String digits = String.valueOf(number);
        for (int i = 0; i < digits.length(); i++) {
            final TextView digitView = new TextView(getContext());
            digitView.setTextColor(Color.BLACK);
            digitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            char c = digits.charAt(i);
            if (!Character.isDigit(c)) {
                digitView.setText(String.valueOf(c));
                addView(digitView);
                continue;
            }
            ValueAnimator roll = ValueAnimator.ofInt(0, c - '0');
            roll.setDuration(600);
            roll.addUpdateListener(a -> digitView.setText(String.valueOf(a.getAnimatedValue())));
            digitView.setText("0");
            addView(digitView);
            roll.start();
        }
    }
}
