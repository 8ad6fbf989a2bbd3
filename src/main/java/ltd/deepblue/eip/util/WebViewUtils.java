package ltd.deepblue.eip.util;

import android.view.ViewGroup;
import android.webkit.WebView;

/** Tear-down of the app's WebViews. */
public class WebViewUtils {

    /**
     * Stops the page, detaches the view from its parent and destroys it, so the page and its
     * JavaScript objects don't outlive the screen. A null view is ignored.
     */
    public static void destroy(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
    }
}
