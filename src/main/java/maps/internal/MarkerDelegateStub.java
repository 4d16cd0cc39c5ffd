/*
 * Turns a binder into a MarkerDelegate, preferring an object already attached in this process and
 * otherwise building a proxy.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerDelegateStub extends RemoteStub implements MarkerDelegate {
    public static MarkerDelegate asInterface(IBinder binder) {
        // Null input gives null, so callers must check the result.
        if (binder == null) return null;
        IInterface local = binder
                .queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        // A same-process match is returned directly, which avoids any transaction.
        if (local instanceof MarkerDelegate) return (MarkerDelegate) local;
        return new MarkerDelegateProxy(binder);
    }

    protected MarkerDelegateStub() {
        super(null);
    }
}
