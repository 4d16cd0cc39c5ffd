/*
 * Static entry point that turns Bitmaps into BitmapDescriptor handles through a shared delegate
 * set by initialize. initialize must run before fromBitmap, and a RemoteException from the
 * delegate is rethrown unchecked as WrappedRemoteException.
 */
package maps.wrapper;

import com.google.android.gms.common.internal.Preconditions;

import android.graphics.Bitmap;
import android.os.RemoteException;


public abstract class BitmapDescriptorFactory {
    private static maps.internal.BitmapDescriptorFactory factoryDelegate;

    public static void initialize(maps.internal.BitmapDescriptorFactory delegate) {
        // Once a delegate is stored, later calls are ignored, even with a different delegate.
        if (factoryDelegate != null) {
            return;
        }

        factoryDelegate = (maps.internal.BitmapDescriptorFactory) Preconditions.checkNotNull(delegate, "delegate must not be null");
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        Preconditions.checkNotNull(image, "image must not be null");
        try {
            return new BitmapDescriptor(getDelegate().createDescriptor(image));
        } catch (RemoteException remoteException) {
            throw new WrappedRemoteException(remoteException);
        }
    }

    private static maps.internal.BitmapDescriptorFactory getDelegate() {
        // Throws with the not-initialized message when initialize never stored a delegate.
        return (maps.internal.BitmapDescriptorFactory) Preconditions.checkNotNull(factoryDelegate, "IBitmapDescriptorFactory is not initialized");
    }

}
