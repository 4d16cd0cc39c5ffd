package imaging;

import coil.size.RealSizeResolver;
import coil.size.Size;
import coil.size.SizeResolver;

public abstract class Wrappers {
    /**
     * Wraps a Size in a new RealSizeResolver.
     */
    public static final SizeResolver wrap(Size target) {
        return new RealSizeResolver(target);
    }
}
