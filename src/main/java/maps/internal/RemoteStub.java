/*
 * A base for binder objects that serve their own interface. The constructor attaches the
 * descriptor so that asInterface factories find the local object, and onTransact splits codes into
 * user calls, which are checked and handed to dispatchTransaction, and higher system codes, which
 * go to Binder first.
 */
package maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base class for binder-backed implementations. */
public abstract class RemoteStub extends Binder implements IInterface {
    protected RemoteStub(String descriptor) {
        super();
        // Attaching makes queryLocalInterface return this object for the descriptor, which lets
        // the asInterface factories skip the proxy in this process.
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Handles a transaction passed on by {@link #onTransact}.
     */
    protected abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // User call codes, up to 0x00FFFFFF, must carry the matching interface token;
        // enforceInterface throws on a mismatch. For example, code 17 is checked and then
        // dispatched.
        if (code <= INTERFACE_TRANSACTION_THRESHOLD) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    private static final int INTERFACE_TRANSACTION_THRESHOLD = 0x00FFFFFF;
}
