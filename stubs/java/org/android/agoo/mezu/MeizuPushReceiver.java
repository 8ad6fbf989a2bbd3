package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Meizu channel receiver of Umeng push (not served by any registry). On a device
 * the Meizu push service delivers its broadcasts here; no such service exists in this host, so a
 * broadcast that reaches the receiver is ignored.
 */
public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
