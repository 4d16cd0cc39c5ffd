package my.com.selmezo.hotlink.model.others;

/**
 * Checked exception with no message or cause; it signals only by its type.
 */
public class IneligibleLoanException extends Exception {

    private static final long serialVersionUID = 636901671338039172L;

}
