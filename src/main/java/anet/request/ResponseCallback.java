/*
 * Response callback with separate methods for the status code and headers, each received data
 * chunk with its size and speed, and the finish event.
 */
package anet.request;

import anet.channel.bytes.ByteArray;

import anetwork.channel.aidl.DefaultFinishEvent;

import java.util.List;
import java.util.Map;

public interface ResponseCallback {
	void onResponseCode(int code, Map<String, List<String>> headers);

	void onDataReceived(int size, int downloadSpeed, ByteArray data);

	void onFinished(DefaultFinishEvent finishEvent);
}
