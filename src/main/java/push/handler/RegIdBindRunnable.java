/*
 * Reports a bind result to the owner's callback when run, first delivering the registration id if
 * one is present.
 */
package push.handler;

import android.text.TextUtils;
import push.command.OnBindCommand;

final class RegIdBindRunnable implements Runnable {
    final String regId;
    final OnBindCommand bindInfo;
    final PushCallback owner;

    RegIdBindRunnable(PushCallback owner, String regId, OnBindCommand bindInfo) {
        this.owner = owner;
        this.regId = regId;
        this.bindInfo = bindInfo;
    }

    @Override
    public final void run() {
        // An empty or null regId skips onReceiveRegId, but onBind is still called with the
        // command's request code and bind id.
        if (!TextUtils.isEmpty(regId)) {
            owner.callback.onReceiveRegId(owner.context, regId);
        }
        owner.callback.onBind(owner.context,
                bindInfo.getRequestCode(), bindInfo.getBindId());
    }
}
