/*
 * A client-side binder proxy that ships a Bitmap to the remote bitmap descriptor factory and
 * unwraps the binder it returns as an IObjectWrapper.
 */
package maps.internal;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class BitmapDescriptorFactoryProxy extends RemoteProxy
        implements BitmapDescriptorFactory {
    BitmapDescriptorFactoryProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    @Override
    public final IObjectWrapper createDescriptor(Bitmap image) throws RemoteException {
        Parcel data = newRequest();
        ParcelUtil.writeBitmap(data, image);
        // Code 6 picks this call on the remote side, and transactAndRead recycles the request and
        // checks the reply for an exception first.
        Parcel reply = transactAndRead(6, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is owned here, so it is recycled once the binder has been read.
        reply.recycle();
        return result;
    }
}
