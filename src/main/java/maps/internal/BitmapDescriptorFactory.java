/*
 * A binder interface whose one call turns a Bitmap into a remote IObjectWrapper descriptor and may
 * throw RemoteException.
 */
package maps.internal;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface BitmapDescriptorFactory extends IInterface {
    IObjectWrapper createDescriptor(Bitmap bitmap) throws RemoteException;
}
