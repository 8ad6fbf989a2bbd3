package ltd.deepblue.eip.ui.activity;

import O00000o.O000000o.O000000o.O000000o.O00000o.O000000o_2;
import O00000o.O000000o.O000000o.O000000o.O00000o.O00000Oo.O00000Oo_2;

/**
 * Closes the given activity whenever O00000o is invoked; the request argument is not used.
 */
class CrawlFinishListener extends O00000Oo_2 {

    private final CrawlThirdPlatformProcessActivity activity;

    CrawlFinishListener(CrawlThirdPlatformProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void O00000o(O000000o_2 request) {
        activity.finish();
    }
}
