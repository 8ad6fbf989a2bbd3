package ltd.deepblue.eip.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The 60-second wait of a "get code" button after an SMS code was asked for: the button is
 * disabled and counts down, then offers a new code.
 */
public class TextViewTimeCountUtils extends CountDownTimer {
    private final TextView textView;

    public TextViewTimeCountUtils(TextView textView) {
        super(60 * 1000, 1000);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setEnabled(false);
        textView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setClickable(true);
        textView.setEnabled(true);
        textView.setText("获取验证码");
    }
}
