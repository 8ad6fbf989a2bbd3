package app.ipc.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleExchangeTest {

    /** A binder of another process: no local interface, calls arrive as parcels. */
    private static IBinder remote(final Binder target) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return target.transact(code, data, reply, flags);
            }
        };
    }

    @Test
    public void bundlesAndCallbackCrossTheBinder() throws Exception {
        BundleExchange.Stub service = new BundleExchange.Stub() {
            @Override
            public Bundle exchange(Bundle request, BundleCallback callback) throws RemoteException {
                if (request == null) return null;
                Bundle filled = new Bundle();
                callback.populate(filled);
                Bundle answer = new Bundle();
                answer.putString("echo", request.getString("q"));
                answer.putString("filled", filled.getString("by"));
                return answer;
            }
        };
        BundleCallback.Stub callback = new BundleCallback.Stub() {
            @Override
            public void populate(Bundle bundle) {
                bundle.putString("by", "caller");
            }
        };
        assertSame(service, BundleExchange.Stub.asInterface(service));

        BundleExchange proxy = BundleExchange.Stub.asInterface(remote(service));
        Bundle request = new Bundle();
        request.putString("q", "hi");
        Bundle answer = proxy.exchange(request, callback);
        assertEquals("hi", answer.getString("echo"));
        assertEquals("caller", answer.getString("filled"));
        assertNull(proxy.exchange(null, callback));
    }
}
