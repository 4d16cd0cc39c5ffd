package imaging;

public abstract class TransformFactory {
    /**
     * Wraps the int in a new Item on every call.
     */
    public static final LandingPageQuickLinkItemNavigator.Item create(int i) {
        return new LandingPageQuickLinkItemNavigator.Item(i);
    }
}
