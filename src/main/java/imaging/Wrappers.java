package imaging;

public abstract class Wrappers {
    /**
     * Wraps a Target in a new WrappedMapper.
     */
    public static final Mapper wrap(Target target) {
        return new WrappedMapper(target);
    }
}
