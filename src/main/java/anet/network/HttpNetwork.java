/*
 * Passes the context and the integer 0 to the b constructor and adds no behaviour of its own.
 */
package anet.network;

import android.content.Context;

import anetwork.channel.aidl.adapter.b;

public class HttpNetwork extends b {

	protected static final String LOG_TAG = "anet.HttpNetwork";

	public HttpNetwork(Context context) {
		super(context, 0);
	}
}
