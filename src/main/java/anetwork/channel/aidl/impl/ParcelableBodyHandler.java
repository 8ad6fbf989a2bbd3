package anetwork.channel.aidl.impl;

import android.os.RemoteException;

import anetwork.channel.aidl.OooO0o_2;
import net.rentarex.ByteReader;

/**
 * Exposes a ByteReader over the binder interface. With a null handle, OooO00o returns true and
 * read returns 0.
 */
public class ParcelableBodyHandler extends OooO0o_2.OooO00o {

    private final static String TAG = "anet.ParcelableBodyHandlerWrapper";
    private ByteReader handle;

    public ParcelableBodyHandler(ByteReader handle) {
        this.handle = handle;
    }

    @Override
    public boolean OooO00o() throws RemoteException {
        return handle != null ? handle.hasMore() : true;
    }

    @Override
    public int read(byte[] buffer) throws RemoteException {
        return handle != null ? handle.read(buffer) : 0;
    }

    @Override
    public String toString() {
        return super.toString() + " handle:" + handle;
    }
}
