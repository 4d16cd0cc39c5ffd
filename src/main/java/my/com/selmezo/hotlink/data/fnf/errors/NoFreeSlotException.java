package my.com.selmezo.hotlink.data.fnf.errors;

/**
 * Thrown when a friends-and-family list has no free slot to add a number to.
 */
public class NoFreeSlotException extends Exception {

    private static final long serialVersionUID = 1L;

    public NoFreeSlotException(String message) {
        super(message);
    }
}
