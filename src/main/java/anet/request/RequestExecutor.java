/*
 * Contract for running a RequestCall, which supplies a Request and a ResponseCallback and can
 * execute them, returning a Future.
 */
package anet.request;

import anet.channel.request.Request;

import java.util.concurrent.Future;

public interface RequestExecutor {

	Future execute(RequestCall requestCall);

	public interface RequestCall {

		Request request();

		ResponseCallback callback();

		Future execute(Request request, ResponseCallback callback);
	}
}
