package ltd.deepblue.eip.invoice;

import android.view.View;

/** A click listener that ignores a click coming within a second of the last one it let through. */
public abstract class SafeClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL_MS = 1000;
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > MIN_INTERVAL_MS) {
            lastClickTime = now;
            onSafeClick(v);
        }
    }

    public abstract void onSafeClick(View v);
}
