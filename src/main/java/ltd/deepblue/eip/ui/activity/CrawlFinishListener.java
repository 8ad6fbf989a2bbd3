package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

/**
 * Closes the given activity when the route has arrived; the postcard is not used.
 */
class CrawlFinishListener extends NavCallback {

    private final CrawlThirdPlatformProcessActivity activity;

    CrawlFinishListener(CrawlThirdPlatformProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onArrival(Postcard request) {
        activity.finish();
    }
}
