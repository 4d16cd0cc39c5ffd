package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base class for proxies that send binder transactions. */
public abstract class RemoteProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /** Transacts and reads the reply. Recycles the request before returning. */
    protected final Parcel transactAndRead(int code, Parcel requestData) throws RemoteException {
        Parcel replyData = Parcel.obtain();
        try {
            binder.transact(code, requestData, replyData, 0);
            // Turns an exception written by the remote side into a thrown exception here.
            replyData.readException();
            return replyData;
        } catch (RuntimeException e) {
            replyData.recycle();
            throw e;
        } finally {
            requestData.recycle();
        }
    }

    /** Returns a parcel with the interface token written. Caller must fill and recycle. */
    protected final Parcel newRequest() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Transacts, checks the reply for an exception and recycles both parcels. */
    protected final void transactVoid(int code, Parcel requestData) throws RemoteException {
        Parcel replyData = Parcel.obtain();
        try {
            binder.transact(code, requestData, replyData, 0);
            replyData.readException();
        } finally {
            requestData.recycle();
            replyData.recycle();
        }
    }
}
