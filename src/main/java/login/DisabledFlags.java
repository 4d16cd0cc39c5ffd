/*
 * A FlagHolder whose stored flag is always false, fixed at construction.
 */
package login;

public final class DisabledFlags extends FlagHolder {
    public DisabledFlags() {
        super(false);
    }
}
