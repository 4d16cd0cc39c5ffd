package maps.wrapper;

import common.Preconditions;

import f4.BitmapDescriptorDelegate;

/**
 * Immutable holder for a non-null descriptor delegate.
 */
public final class BitmapDescriptor {
    private final BitmapDescriptorDelegate delegate;

    public BitmapDescriptor(BitmapDescriptorDelegate delegate) {
        this.delegate = (BitmapDescriptorDelegate) Preconditions.checkNotNull(delegate);
    }

    public final BitmapDescriptorDelegate getDelegate() {
        return delegate;
    }
}
