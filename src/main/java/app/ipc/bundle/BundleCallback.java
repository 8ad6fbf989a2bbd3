/*
 * Defines a one-method Binder interface in the stub-and-proxy shape: a remote caller sends no
 * arguments and receives a Bundle that the implementing side fills in. Stub handles transaction
 * code 1 by building an empty Bundle, calling populate on it and writing it into the reply; Proxy
 * sends code 1 and reads the reply into the caller's own Bundle. asInterface chooses between the
 * local object and a Proxy by the descriptor.
 */
package app.ipc.bundle;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BundleCallback extends IInterface {
    void populate(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements BundleCallback {
        /**
         * The same descriptor literal is repeated in the constructor, asInterface, onTransact and
         * Proxy; every copy must stay identical or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "OooO.OooOO0O.OooO0O0.OooO00o";
        static final int TRANSACTION_populate = 1;

        public Stub() {
            attachInterface(this, "OooO.OooOO0O.OooO0O0.OooO00o");
        }

        /**
         * Returns the object itself when the binder is in this process and registered under the
         * descriptor, so no parceling happens; otherwise wraps it in a Proxy. A null binder gives
         * null.
         */
        public static BundleCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface query = binder.queryLocalInterface("OooO.OooOO0O.OooO0O0.OooO00o");
            if (query != null && (query instanceof BundleCallback)) {
                return (BundleCallback) query;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("OooO.OooOO0O.OooO0O0.OooO00o");
                // The request carries nothing beyond the interface token, so the implementation
                // always starts from a fresh empty Bundle.
                Bundle bundle = new Bundle();
                populate(bundle);
                reply.writeNoException();
                // The 1 tells Proxy a Bundle follows; the flag passed to writeToParcel is
                // PARCELABLE_WRITE_RETURN_VALUE.
                reply.writeInt(1);
                bundle.writeToParcel(reply, 1);
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // Interface transaction: answer with the descriptor
                reply.writeString("OooO.OooOO0O.OooO0O0.OooO00o");
                return true;
            }
        }

        private static class Proxy implements BundleCallback {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return "OooO.OooOO0O.OooO0O0.OooO00o";
            }

            @Override
            public void populate(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("OooO.OooOO0O.OooO0O0.OooO00o");
                    remote.transact(1, data, reply, 0);
                    // Rethrows an exception the remote side wrote before any payload is read.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        bundle.readFromParcel(reply);
                    }
                } finally {
                    // Parcels from obtain are pooled, so both are recycled even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
