package ltd.deepblue.eip.view.emailwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that does not follow size changes coming faster than {@link #MIN_RESIZE_INTERVAL_MS}
 * apart: a mail whose layout depends on the view's height would otherwise resize it again and
 * again. A change that comes too soon is applied once the interval has passed.
 */
public class RigidWebView extends WebView {

    private static final long MIN_RESIZE_INTERVAL_MS = 200;

    private final Clock clock = Clock.instance;
    private long lastResize;
    private boolean resizePending;

    public RigidWebView(Context context) {
        super(context);
    }

    public RigidWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RigidWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final Runnable delayedResize = new Runnable() {
        @Override
        public void run() {
            resizePending = false;
            lastResize = clock.currentMillis();
            RigidWebView.super.onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
            requestLayout();
        }
    };

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        long now = clock.currentMillis();
        if (now - lastResize >= MIN_RESIZE_INTERVAL_MS) {
            lastResize = now;
            super.onSizeChanged(w, h, ow, oh);
        } else if (!resizePending) {
            resizePending = true;
            postDelayed(delayedResize, MIN_RESIZE_INTERVAL_MS - (now - lastResize));
        }
    }
}
