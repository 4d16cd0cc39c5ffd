/*
 * Wraps a non-null CircleDelegate and bases equality and hashing on remote calls, so two handles
 * are equal when equalsCircle reports true, not by reference. A RemoteException from either call
 * is rethrown as the unchecked WrappedRemoteException, so equals and hashCode can throw.
 */
package maps.wrapper;

import com.google.android.gms.common.internal.Preconditions;

import android.os.RemoteException;

import maps.internal.CircleDelegate;

public final class ObjectHandle {

    private final CircleDelegate delegate;

    public ObjectHandle(CircleDelegate delegate) {
        this.delegate = (CircleDelegate) Preconditions.checkNotNull(delegate);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ObjectHandle)) {
            return false;
        }
        try {
            return delegate.equalsCircle(((ObjectHandle) other).delegate);
        } catch (RemoteException remoteException) {
            throw new WrappedRemoteException(remoteException);
        }
    }

    @Override
    public final int hashCode() {
        try {
            return delegate.getRemoteHash();
        } catch (RemoteException remoteException) {
            throw new WrappedRemoteException(remoteException);
        }
    }

}
