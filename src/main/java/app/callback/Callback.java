package app.callback;

/**
 * Callback used to determine when an event has been trigger.
 */
public interface Callback {

    /**
     * The argument is untyped, so each implementation must cast it to the type it expects.
     */
    void accept(Object object);
}
