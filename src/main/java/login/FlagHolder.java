/*
 * A serializable holder of one immutable boolean flag set once by the constructor.
 */
package login;

import java.io.Serializable;

public class FlagHolder implements Serializable {

    private final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
