/*
 * Turns a binder into a CircleDelegate, preferring an object already attached in this process and
 * otherwise building a proxy.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class CircleDelegateStub extends RemoteStub implements CircleDelegate {
    public static CircleDelegate asInterface(IBinder binder) {
        // Null input gives null, so callers must check the result.
        if (binder == null) return null;
        IInterface local = binder
                .queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
        // A same-process match is returned directly, which avoids any transaction.
        if (local instanceof CircleDelegate) return (CircleDelegate) local;
        return new CircleDelegateProxy(binder);
    }

    protected CircleDelegateStub() {
        super(null);
    }
}
