/*
 * Wraps a non-null MarkerDelegate and defines equality and hashing through remote calls on it, so
 * two wrappers are equal when equalsMarker reports true, not by reference. A RemoteException from
 * either call surfaces as the unchecked WrappedRemoteException, so equals and hashCode can throw.
 */
package maps.wrapper;

import com.google.android.gms.common.internal.Preconditions;

import android.os.RemoteException;

import maps.internal.MarkerDelegate;

public class DelegateWrapper {
    protected final MarkerDelegate delegate;

    public DelegateWrapper(MarkerDelegate delegate) {
        this.delegate = (MarkerDelegate) Preconditions.checkNotNull(delegate);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DelegateWrapper)) {
            return false;
        }
        try {
            return delegate.equalsMarker(((DelegateWrapper) other).delegate);
        } catch (RemoteException remoteException) {
            throw new WrappedRemoteException(remoteException);
        }
    }

    @Override
    public int hashCode() {
        try {
            return delegate.getRemoteHash();
        } catch (RemoteException remoteException) {
            throw new WrappedRemoteException(remoteException);
        }
    }

}
