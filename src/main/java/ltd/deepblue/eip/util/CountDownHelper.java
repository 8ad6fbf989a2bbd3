/*
 * Runs a countdown on a TextView. On each tick it shows the remaining whole seconds and keeps the
 * view disabled and unclickable. When the timer finishes it shows a retry label and re-enables the
 * view.
 */
package ltd.deepblue.eip.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownHelper extends CountDownTimer {
    TextView textView;

    /**
     *
     * @param millisInFuture //总时间
     * @param countDownInterval //倒计时间隔
     */
    public CountDownHelper(TextView textView,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView=textView;
    }

    public CountDownHelper(TextView textView) {
        // Default timing is 60 seconds total with one tick per second.
        super(1000*60, 1000);
        this.textView=textView;
    }

    @Override
    public void onFinish() {
              textView.setText("重新验证");
              textView.setClickable(true);
              textView.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4,600 ms remaining shows as "4s".
        textView.setText(millisUntilFinished / 1000 + "s");
        textView.setClickable(false);
        textView.setEnabled(false);
    }
}
