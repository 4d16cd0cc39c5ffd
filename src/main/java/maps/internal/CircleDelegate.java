/*
 * A binder interface for a circle that offers remote equality against another circle and a remote
 * hash code.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface CircleDelegate extends IInterface {
    boolean equalsCircle(CircleDelegate other) throws RemoteException;

    int getRemoteHash() throws RemoteException;
}
