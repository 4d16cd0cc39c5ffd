/*
 * Adds nothing to DelegateWrapper, inheriting its remote-delegate equality and hashing.
 */
package maps.wrapper;

import maps.internal.MarkerDelegate;

public class OverlayWrapper extends DelegateWrapper {
    public OverlayWrapper(MarkerDelegate delegate) {
        super(delegate);
    }
}
