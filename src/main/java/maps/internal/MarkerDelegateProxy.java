/*
 * A proxy for a remote marker delegate. Each call writes the interface token, sends a numbered
 * transaction, reads one value and then recycles the reply.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MarkerDelegateProxy extends RemoteProxy implements MarkerDelegate {
    MarkerDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    @Override
    public final boolean equalsMarker(MarkerDelegate other) throws RemoteException {
        Parcel data = newRequest();
        ParcelUtil.writeInterface(data, other);
        // Here equality uses code 16, not the 17 that circles use, so the codes must match the
        // remote marker interface.
        Parcel reply = transactAndRead(16, data);
        boolean result = ParcelUtil.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final int getRemoteHash() throws RemoteException {
        // Code 17 carries only the interface token, and the hash comes back as a single int.
        Parcel reply = transactAndRead(17, newRequest());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }
}
