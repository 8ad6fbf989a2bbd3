/*
 * Defines a Binder interface whose single call sends an optional Bundle and an optional
 * BundleCallback and returns an optional Bundle. Proxy flattens the call into transaction 1 with a
 * presence flag before the Bundle and the callback as a strong binder; Stub reads the same layout
 * in the same order, calls exchange, and writes the result back with its own presence flag. The
 * callback reaches the implementing side as a BundleCallback, usually a proxy, so that side can
 * call populate back into the caller's process.
 */
package app.ipc.bundle;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BundleExchange extends IInterface {
    Bundle exchange(Bundle bundle, BundleCallback bundleCallback) throws RemoteException;

    abstract class Stub extends Binder implements BundleExchange {
        /**
         * This literal is repeated in the constructor, asInterface, onTransact and Proxy, and all
         * copies must match for enforceInterface to accept calls.
         */
        private static final String DESCRIPTOR = "OooO.OooOO0O.OooO0O0.OooO0O0";
        static final int TRANSACTION_exchange = 1;

        public Stub() {
            attachInterface(this, "OooO.OooOO0O.OooO0O0.OooO0O0");
        }

        public static BundleExchange asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface query = binder.queryLocalInterface("OooO.OooOO0O.OooO0O0.OooO0O0");
            if (query != null && (query instanceof BundleExchange)) {
                return (BundleExchange) query;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle request;
            if (code == 1) {
                data.enforceInterface("OooO.OooOO0O.OooO0O0.OooO0O0");
                // Presence flag: nonzero means a Bundle follows, 0 means the client passed null;
                // this read order must mirror the write order in Proxy.exchange.
                if (data.readInt() != 0) {
                    request = Bundle.CREATOR.createFromParcel(data);
                } else {
                    request = null;
                }
                // A null strong binder becomes a null callback through asInterface, and a binder
                // from this same process is used directly instead of through a Proxy.
                Bundle bundle = exchange(request, BundleCallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                // For example, when exchange returns null the reply holds only the no-exception
                // header and a 0, which Proxy turns back into null.
                if (bundle != null) {
                    reply.writeInt(1);
                    bundle.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // Interface transaction: answer with the descriptor
                reply.writeString("OooO.OooOO0O.OooO0O0.OooO0O0");
                return true;
            }
        }

        private static class Proxy implements BundleExchange {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return "OooO.OooOO0O.OooO0O0.OooO0O0";
            }

            @Override
            public Bundle exchange(Bundle bundle, BundleCallback bundleCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("OooO.OooOO0O.OooO0O0.OooO0O0");
                    // Write order is token, presence flag, optional Bundle, then binder, which is
                    // exactly what onTransact reads.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // For a local Stub, asBinder returns the Stub itself, giving the other side a
                    // binder it can transact on.
                    data.writeStrongBinder(bundleCallback != null ? bundleCallback.asBinder() : null);
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    // A 0 flag returns null without reading further from the reply.
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    // Both pooled parcels are recycled even if transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
