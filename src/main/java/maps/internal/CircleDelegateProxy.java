/*
 * A proxy for a remote circle delegate. Each call writes the interface token, sends a numbered
 * transaction, reads one value from the reply and then recycles the reply.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CircleDelegateProxy extends RemoteProxy implements CircleDelegate {
    CircleDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.ICircleDelegate");
    }

    @Override
    public final boolean equalsCircle(CircleDelegate other) throws RemoteException {
        Parcel data = newRequest();
        ParcelUtil.writeInterface(data, other);
        // Code 17 is the equality call; the other delegate is written after the token, and the
        // answer comes back as a boolean.
        Parcel reply = transactAndRead(17, data);
        boolean result = ParcelUtil.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final int getRemoteHash() throws RemoteException {
        // Code 18 sends only the interface token and reads the hash back as one int.
        Parcel reply = transactAndRead(18, newRequest());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }
}
