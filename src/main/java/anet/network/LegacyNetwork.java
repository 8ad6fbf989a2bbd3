/*
 * Builds a BaseNetworkSdk from the context, then overwrites the inherited initParams field with 0.
 */
package anet.network;

import android.content.Context;

import app.net.task.BaseNetworkSdk;

public class LegacyNetwork extends BaseNetworkSdk {

    public LegacyNetwork(Context context) {
        super(context);
        this.initParams = 0;
    }
}
