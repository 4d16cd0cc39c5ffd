/*
 * Resolves a binder to a bitmap descriptor factory by returning the same-process object when one
 * is attached, and otherwise wrapping the binder in a proxy.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BitmapDescriptorFactoryStub extends RemoteStub
        implements BitmapDescriptorFactory {
    public static BitmapDescriptorFactory asInterface(IBinder binder) {
        // A null binder yields null instead of a proxy.
        if (binder == null) return null;
        IInterface local = binder
                .queryLocalInterface(
                        "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
        // A local match skips parceling entirely, because the call goes straight to the object in
        // this process.
        if (local instanceof BitmapDescriptorFactory) return (BitmapDescriptorFactory) local;
        return new BitmapDescriptorFactoryProxy(binder);
    }

    protected BitmapDescriptorFactoryStub() {
        super(null);
    }
}
