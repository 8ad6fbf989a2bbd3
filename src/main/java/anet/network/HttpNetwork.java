package anet.network;

import android.content.Context;

import anetwork.channel.aidl.OooOOOO.OooOO0O_2;

public class HttpNetwork extends OooOO0O_2 {

	/**
	 * Protected so that subclasses can log under the same tag.
	 */
	protected static final String LOG_TAG = "anet.HttpNetwork";

	public HttpNetwork(Context context) {
		super(context, 0);
	}
}
