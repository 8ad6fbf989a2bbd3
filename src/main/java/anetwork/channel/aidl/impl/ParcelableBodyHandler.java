package anetwork.channel.aidl.impl;

import android.os.RemoteException;

import net.rentarex.ByteReader;

/**
 * Exposes a ByteReader over the binder interface. With a null handle, isCompleted returns true and
 * read returns 0.
 */
public class ParcelableBodyHandler extends anetwork.channel.aidl.ParcelableBodyHandler.Stub {

    private final static String TAG = "anet.ParcelableBodyHandlerWrapper";
    private ByteReader handle;

    public ParcelableBodyHandler(ByteReader handle) {
        this.handle = handle;
    }

    @Override
    public boolean isCompleted() throws RemoteException {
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
