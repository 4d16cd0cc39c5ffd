package my.com.selmezo.hotlink.model.others;

/**
 * Checked exception with no message or cause; its type alone carries the meaning.
 */
public class NoDataException extends Exception {

    private static final long serialVersionUID = 6607428528802139103L;

}
