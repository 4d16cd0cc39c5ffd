package my.com.selmezo.hotlink.model.others;

/**
 * Checked exception whose only constructor requires a message text, which is passed up to
 * Exception.
 */
public class NullArrayException extends Exception {


    private static final long serialVersionUID = -915864946918763655L;

    public NullArrayException(String errorText) {
        super(errorText);
    }
}
