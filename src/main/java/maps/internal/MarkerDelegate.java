/*
 * A binder interface for a marker that offers remote equality against another marker and a remote
 * hash code.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface MarkerDelegate extends IInterface {
    boolean equalsMarker(MarkerDelegate other) throws RemoteException;

    int getRemoteHash() throws RemoteException;
}
