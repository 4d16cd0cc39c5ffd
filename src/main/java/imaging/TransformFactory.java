package imaging;

import coil.size.Dimension;

public abstract class TransformFactory {
    /**
     * Wraps the int in a new Pixels dimension on every call.
     */
    public static final Dimension.Pixels create(int i) {
        return new Dimension.Pixels(i);
    }
}
