package maps.wrapper;

import android.os.RemoteException;

/**
 * Runtime exeption that wraps a checked exception.
 */
public final class WrappedRemoteException
        extends RuntimeException {

    /**
     * Lets remote failures pass through methods that cannot declare checked exceptions.
     */
    public WrappedRemoteException(RemoteException remoteException) {
        super(remoteException);
    }
}
