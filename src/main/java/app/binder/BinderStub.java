/*
 * Server side of a Binder interface. The constructor registers the stub under its descriptor.
 * onTransact checks each call's interface token, then passes the call code to handleTransaction,
 * which subclasses override.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base implementation to utilize simple stub.
 */
public class BinderStub extends Binder implements IInterface {

    protected BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean rslt = false;
        // Codes above LAST_CALL_TRANSACTION go to Binder's own handling. User codes must first
        // carry this descriptor's token, as written by RemoteInterfaceProxy.newRequestParcel.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            rslt = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return rslt || handleTransaction(code, data, reply, flags);
    }

    // Subclasses handle their own transaction codes here.
    protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        throw new NullPointerException();
    }
}
