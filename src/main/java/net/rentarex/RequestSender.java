/*
 * Three ways to dispatch a Request2 with a caller context: as a connection, as an asynchronous
 * Future, or as a blocking Response2.
 */
package net.rentarex;

import android.os.Handler;

import anetwork.channel.NetworkListener;

import java.util.concurrent.Future;

public interface RequestSender {
    anetwork.channel.aidl.Connection send(Request2 request, Object context);


    Future<Response2> executeAsync(Request2 request, Object context, Handler handler, NetworkListener requestListener);


    Response2 sendSync(Request2 request, Object context);

}
