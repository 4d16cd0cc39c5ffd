/*
 * Holds a non-null IObjectWrapper handle, such as the one BitmapDescriptorFactory.fromBitmap
 * creates, and returns it unchanged through getDelegate.
 */
package maps.wrapper;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class BitmapDescriptor {
    private final IObjectWrapper delegate;

    public BitmapDescriptor(IObjectWrapper delegate) {
        this.delegate = (IObjectWrapper) Preconditions.checkNotNull(delegate);
    }

    public final IObjectWrapper getDelegate() {
        return delegate;
    }
}
