/*
 * Implements all four UMShareListener callbacks with empty bodies. It can be passed wherever the
 * share API needs a listener but the caller wants no reaction to the result.
 */
package ltd.deepblue.eip.invoice.social;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class EmptyShareListener implements UMShareListener {
    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }
}
