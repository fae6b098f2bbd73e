/*
 * Client side of a Binder interface. Subclasses build a request with newRequestParcel, which
 * writes the descriptor token the stub checks. They then send it with transact on the wrapped
 * remote binder.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base implementation to utilize simple proxy.
 */
public class RemoteInterfaceProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected RemoteInterfaceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    protected final Parcel newRequestParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(descriptor);
        return request;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Takes ownership of pwrite and recycles it along with the reply, so callers must not touch it
     * afterwards. readException rethrows an error reported by the remote side.
     */
    protected final void transact(int code, Parcel pwrite) throws RemoteException {
        Parcel preply = Parcel.obtain();
        try {
            remote.transact(code, pwrite, preply, 0);
            preply.readException();
        } finally {
            pwrite.recycle();
            preply.recycle();
        }
    }
}
